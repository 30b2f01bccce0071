/*
 * Holds one repayment record: status, type, amount, time and mobile number as Strings, an applyNo
 * String and an int status, all read and written through plain accessors with no checks.
 */
package com.quabetra.ja.loan.tz.obj;

public class LhspObj {

    private String applyNo;
    private String repayStatus;
    private String repayType;
    /**
     * repayAmount is a String, so any sum or comparison needs the caller to parse it and handle
     * null first.
     */
    private String repayAmount;
    private String repayTime;
    private String repayMobile;
    /**
     * Independent of repayStatus; it defaults to 0 until set.
     */
    private int status;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getRepayStatus() {
        return repayStatus;
    }

    public void setRepayStatus(String repayStatus) {
        this.repayStatus = repayStatus;
    }

    public String getRepayType() {
        return repayType;
    }

    public void setRepayType(String repayType) {
        this.repayType = repayType;
    }

    public String getRepayAmount() {
        return repayAmount;
    }

    public void setRepayAmount(String repayAmount) {
        this.repayAmount = repayAmount;
    }

    public String getRepayTime() {
        return repayTime;
    }

    public void setRepayTime(String repayTime) {
        this.repayTime = repayTime;
    }

    public String getRepayMobile() {
        return repayMobile;
    }

    public void setRepayMobile(String repayMobile) {
        this.repayMobile = repayMobile;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
