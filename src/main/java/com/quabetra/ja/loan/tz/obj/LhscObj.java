/*
 * Holds one reversal record: amount, time and reversal status as Strings, plus an int status and
 * an applyNo string, with no logic beyond field access.
 */
package com.quabetra.ja.loan.tz.obj;

public class LhscObj {

    private String applyNo;
    private String reversalAmt;
    private String reversalTime;
    private String reversalStatus;
    /**
     * The int status is separate from the String reversalStatus; neither setter updates the other.
     */
    private int status;
    private String mno;

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getReversalAmt() {
        return reversalAmt;
    }

    public void setReversalAmt(String reversalAmt) {
        this.reversalAmt = reversalAmt;
    }

    public String getReversalTime() {
        return reversalTime;
    }

    public void setReversalTime(String reversalTime) {
        this.reversalTime = reversalTime;
    }

    public String getReversalStatus() {
        return reversalStatus;
    }

    public void setReversalStatus(String reversalStatus) {
        this.reversalStatus = reversalStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMno() {
        return mno;
    }

    public void setMno(String mno) {
        this.mno = mno;
    }
}
