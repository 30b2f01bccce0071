/*
 * A plain mutable record of one package's metadata: package and version names, version code,
 * install location, first-install and last-update times, and several integer and boolean
 * attributes. Each field has a setter and a getter with no validation or derived state, so an
 * unset field reads as null, 0 or false.
 */
package com.quabetra.ja.loan.tz.obj;

public class APPObj {
    private String packageName;
    private String versionName;
    private int sharedUserLabel;
    private int baseRevisionCode;
    private int installLocation;
    /**
     * Both install times are longs, stored as given with no conversion.
     */
    private long firstInstallTime;
    private long lastUpdateTime;
    private boolean isCoreApp;
    /**
     * Unlike the other numeric codes, versionCode is a long, so values beyond the int range fit.
     */
    private long versionCode;

    public void setVersionCode(long versionCode) {
        this.versionCode = versionCode;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setSharedUserLabel(int sharedUserLabel) {
        this.sharedUserLabel = sharedUserLabel;
    }

    public void setBaseRevisionCode(int baseRevisionCode) {
        this.baseRevisionCode = baseRevisionCode;
    }

    public void setInstallLocation(int installLocation) {
        this.installLocation = installLocation;
    }

    public void setFirstInstallTime(long firstInstallTime) {
        this.firstInstallTime = firstInstallTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setCoreApp(boolean coreApp) {
        isCoreApp = coreApp;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getSharedUserLabel() {
        return sharedUserLabel;
    }

    public int getBaseRevisionCode() {
        return baseRevisionCode;
    }

    public int getInstallLocation() {
        return installLocation;
    }

    public long getFirstInstallTime() {
        return firstInstallTime;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public boolean isCoreApp() {
        return isCoreApp;
    }

    public long getVersionCode() {
        return versionCode;
    }
}
