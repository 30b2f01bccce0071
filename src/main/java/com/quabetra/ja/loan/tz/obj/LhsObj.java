/*
 * Holds one loan record as plain fields with getters and setters and no logic. Amounts and times
 * are Strings kept as received, while status, productChannel, isReversal and overdueDays are ints
 * that default to 0.
 */
package com.quabetra.ja.loan.tz.obj;

public class LhsObj {

    private String loanAmt;
    private int productChannel;
    private String applyNo;
    private String dueDate;
    /**
     * checkStatus is a String while status is an int; the class keeps both and ties neither to the
     * other.
     */
    private String checkStatus;
    private int status;
    private String channelName;
    /**
     * Held as an int rather than a boolean, so any value, not only 0 or 1, can be stored; the
     * getter is named getIsReversal.
     */
    private int isReversal;
    private String logoPath;
    /**
     * Defaults to 0 when never set, which reads the same as a stored value of zero.
     */
    private int overdueDays;
    private String disburseTime;

    public String getLoanAmt() {
        return loanAmt;
    }

    public void setLoanAmt(String loanAmt) {
        this.loanAmt = loanAmt;
    }

    public int getProductChannel() {
        return productChannel;
    }

    public void setProductChannel(int productChannel) {
        this.productChannel = productChannel;
    }

    public String getApplyNo() {
        return applyNo;
    }

    public void setApplyNo(String applyNo) {
        this.applyNo = applyNo;
    }

    public String getDueDate() {
        return dueDate;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getCheckStatus() {
        return checkStatus;
    }

    public void setCheckStatus(String checkStatus) {
        this.checkStatus = checkStatus;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public int getIsReversal() {
        return isReversal;
    }

    public void setIsReversal(int isReversal) {
        this.isReversal = isReversal;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setLogoPath(String logoPath) {
        this.logoPath = logoPath;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getDisburseTime() {
        return disburseTime;
    }

    public void setDisburseTime(String disburseTime) {
        this.disburseTime = disburseTime;
    }
}
