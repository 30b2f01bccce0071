/*
 * Holds per-user values behind plain getters and setters: identifiers and a token, a mobile
 * string, captcha fields, three int codes and a set of boolean flags. No setter checks or converts
 * its input, so null strings and any int are stored as given. Until set, strings are null, ints 0
 * and booleans false, so a reader cannot tell an unset flag from one set to false.
 */
package com.quabetra.ja.loan.tz.obj;

public class UserObj {
    private int appSource;
    private String applyId;
    private String captchaCode;
    private String captchaType;
    private String carrier;
    private String channel;
    private boolean checkReloan;
    private String copywriting;
    private int dndPass;
    private boolean hasBasics;
    private boolean hasProfile;
    private boolean hasReferee;
    private boolean hasRegisted;
    private boolean hasWork;
    private boolean kvcFlag;
    private String mobile;
    private boolean nationalChecked;
    private int otpLayout;
    private String token;
    private String userId;
    private boolean verifyed;

    public int getAppSource() {
        return appSource;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getCaptchaCode() {
        return captchaCode;
    }

    public String getCaptchaType() {
        return captchaType;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getChannel() {
        return channel;
    }

    public String getCopywriting() {
        return copywriting;
    }

    public int getDndPass() {
        return dndPass;
    }

    public String getMobile() {
        return mobile;
    }

    public int getOtpLayout() {
        return otpLayout;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isCheckReloan() {
        return checkReloan;
    }

    /**
     * Boolean getters put the is prefix before the field name, so bean tools see a property
     * hasBasics through isHasBasics and setHasBasics, and likewise for the other flags.
     */
    public boolean isHasBasics() {
        return hasBasics;
    }

    public boolean isHasProfile() {
        return hasProfile;
    }

    public boolean isHasReferee() {
        return hasReferee;
    }

    public boolean isHasRegisted() {
        return hasRegisted;
    }

    public boolean isHasWork() {
        return hasWork;
    }

    public boolean isKvcFlag() {
        return kvcFlag;
    }

    public boolean isNationalChecked() {
        return nationalChecked;
    }

    public boolean isVerifyed() {
        return verifyed;
    }

    /**
     * appSource, dndPass and otpLayout take any int, negative included, with no range check; 0
     * means both unset and set to 0.
     */
    public void setAppSource(int appSource) {
        this.appSource = appSource;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setCaptchaCode(String captchaCode) {
        this.captchaCode = captchaCode;
    }

    public void setCaptchaType(String captchaType) {
        this.captchaType = captchaType;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setCheckReloan(boolean checkReloan) {
        this.checkReloan = checkReloan;
    }

    public void setCopywriting(String copywriting) {
        this.copywriting = copywriting;
    }

    public void setDndPass(int dndPass) {
        this.dndPass = dndPass;
    }

    public void setHasBasics(boolean hasBasics) {
        this.hasBasics = hasBasics;
    }

    public void setHasProfile(boolean hasProfile) {
        this.hasProfile = hasProfile;
    }

    public void setHasReferee(boolean hasReferee) {
        this.hasReferee = hasReferee;
    }

    public void setHasRegisted(boolean hasRegisted) {
        this.hasRegisted = hasRegisted;
    }

    public void setHasWork(boolean hasWork) {
        this.hasWork = hasWork;
    }

    public void setKvcFlag(boolean kvcFlag) {
        this.kvcFlag = kvcFlag;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setNationalChecked(boolean nationalChecked) {
        this.nationalChecked = nationalChecked;
    }

    public void setOtpLayout(int otpLayout) {
        this.otpLayout = otpLayout;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setVerifyed(boolean verifyed) {
        this.verifyed = verifyed;
    }
}
