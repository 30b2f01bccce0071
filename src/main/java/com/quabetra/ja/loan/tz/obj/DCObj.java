/*
 * Holds one loan application's state for data binding: scalar fields for amounts, status, dates
 * and flags, plus two lists of StageListBean entries, each entry observable on its own. The
 * getters and setters only read and write fields and fire no change event, so a caller that
 * changes values must call notifyChange afterwards for bound views to refresh. notifyChange first
 * notifies up to the first two entries of stageList and of couponStageList, then notifies
 * observers of this object. Lists are stored and returned by reference, so changes made through a
 * returned list are seen by this object too.
 */
package com.quabetra.ja.loan.tz.obj;

import android.annotation.SuppressLint;

import androidx.databinding.BaseObservable;

import java.util.List;

public class DCObj extends BaseObservable {
    private String token;
    private int status;
    /**
     * totalAmt is a double, while couponReduceAmt below is an int and applyAmt is a String, so
     * each amount is read and written in its own type and none is converted here.
     */
    private double totalAmt;
    private int couponReduceAmt;
    private int reloan;
    private int overdueDays;
    /**
     * applyAmt and applyDate are kept as text exactly as set; no parsing or formatting happens in
     * this class.
     */
    private String applyAmt;
    private String applyDate;
    private String applyId;
    private String customerPhone;
    /**
     * buttonOfs, stageList and couponStageList stay null until a setter runs; notifyChange handles
     * that, but callers of the getters must check for null.
     */
    private List<String> buttonOfs;
    private boolean usCp;
    private String ussdNo;
    private boolean ussdActive;
    private List<StageListBean> stageList;
    private String declinedReason;
    private boolean checkNational;
    private List<StageListBean> couponStageList;
    /**
     * Like the other boolean fields, this defaults to false until a setter runs.
     */
    private boolean canApplyNow;


    /**
     * Passes a full-change notification to at most two entries per stage list, then notifies this
     * object's own observers. With a list of three entries, the third is not notified. The
     * annotation silences the lint check on suspicious indentation, which the unbraced if
     * statements below trigger.
     */
    @SuppressLint("SuspiciousIndentation")
    @Override
    public void notifyChange() {
        // A null or empty list is skipped.
        if(stageList!=null && !stageList.isEmpty()) {
        stageList.get(0).notifyChange();
        // Without braces this if covers only the next call; a one-element list notifies index 0
        // and stops here, so index 1 is never read out of range.
        if(stageList.size()>1)
        stageList.get(1).notifyChange();
        }
        // Same rule as stageList: a null or empty list is skipped.
        if(couponStageList!=null && !couponStageList.isEmpty()) {
        couponStageList.get(0).notifyChange();
        if(couponStageList.size()>1)
        couponStageList.get(1).notifyChange();
        }
        // Runs after the stage entries, so observers of this object hear of the change after those
        // of the entries; it runs even when both lists are null.
        super.notifyChange();
    }

    public boolean isCanApplyNow() {
        return canApplyNow;
    }

    public void setCanApplyNow(boolean canApplyNow) {
        this.canApplyNow = canApplyNow;
    }

    public boolean isUsCp() {
        return usCp;
    }

    public void setUsCp(boolean usCp) {
        this.usCp = usCp;
    }

    public String getUssdNo() {
        return ussdNo;
    }

    public void setUssdNo(String ussdNo) {
        this.ussdNo = ussdNo;
    }

    public boolean isUssdActive() {
        return ussdActive;
    }

    public void setUssdActive(boolean ussdActive) {
        this.ussdActive = ussdActive;
    }

    public List<String> getButtonOfs() {
        return buttonOfs;
    }

    public void setButtonOfs(List<String> buttonOfs) {
        this.buttonOfs = buttonOfs;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }
    public String getDeclinedReason() {
        return declinedReason;
    }

    public void setDeclinedReason(String declinedReason) {
        this.declinedReason = declinedReason;
    }

    public boolean isCheckNational() {
        return checkNational;
    }

    public void setCheckNational(boolean checkNational) {
        this.checkNational = checkNational;
    }

    public int getReloan() {
        return reloan;
    }

    public void setReloan(int reloan) {
        this.reloan = reloan;
    }

    public int getOverdueDays() {
        return overdueDays;
    }

    public void setOverdueDays(int overdueDays) {
        this.overdueDays = overdueDays;
    }

    public String getApplyAmt() {
        return applyAmt;
    }

    public void setApplyAmt(String applyAmt) {
        this.applyAmt = applyAmt;
    }

    public String getApplyDate() {
        return applyDate;
    }

    public void setApplyDate(String applyDate) {
        this.applyDate = applyDate;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    /**
     * The setter takes an int, so a fractional reduction cannot be held at this level;
     * StageListBean keeps its own couponReduceAmt as a double.
     */
    public void setCouponReduceAmt(int couponReduceAmt) {
        this.couponReduceAmt = couponReduceAmt;
    }

    public int getCouponReduceAmt() {
        return couponReduceAmt;
    }

    public List<StageListBean> getCouponStageList() {
        return couponStageList;
    }

    /**
     * Stores the caller's list reference; entries added to that list later are included by the
     * next notifyChange, within its two-entry limit.
     */
    public void setCouponStageList(List<StageListBean> couponStageList) {
        this.couponStageList = couponStageList;
    }

    public double getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(double totalAmt) {
        this.totalAmt = totalAmt;
    }

    public List<StageListBean> getStageList() {
        return stageList;
    }

    public void setStageList(List<StageListBean> stageList) {
        this.stageList = stageList;
    }

    /**
     * One stage entry, observable on its own so bound views can refresh per entry;
     * DCObj.notifyChange reaches it only when it sits at index 0 or 1 of either list.
     */
    public static class StageListBean extends BaseObservable {
        private int stageNo;
        private double amount;
        private double fee;
        /**
         * pentyRateDesc, dueDate, disburseDate and status are held as text as received; the
         * numeric fields default to 0 and payable to false.
         */
        private String pentyRateDesc;
        private double couponReduceAmt;
        private double lateFee;
        private String dueDate;
        private double totalAmt;
        private String disburseDate;
        /**
         * This status is a String, unlike the int status of the enclosing DCObj, so the two cannot
         * be compared without conversion.
         */
        private String status;
        private double interestPrepay;
        private double feePrepay;
        private boolean payable;

        /**
         * Adds nothing to the inherited behaviour; it is the method the enclosing object calls for
         * each of the first two entries.
         */
        @Override
        public void notifyChange() {
            super.notifyChange();
        }

        public double getTotalAmt() {
            return totalAmt;
        }

        public void setTotalAmt(double totalAmt) {
            this.totalAmt = totalAmt;
        }

        public double getCouponReduceAmt() {
            return couponReduceAmt;
        }

        public void setCouponReduceAmt(double couponReduceAmt) {
            this.couponReduceAmt = couponReduceAmt;
        }

        public String getPentyRateDesc() {
            return pentyRateDesc;
        }

        public void setPentyRateDesc(String pentyRateDesc) {
            this.pentyRateDesc = pentyRateDesc;
        }

        public boolean isPayable() {
            return payable;
        }

        public void setPayable(boolean payable) {
            this.payable = payable;
        }

        public double getFeePrepay() {
            return feePrepay;
        }

        public void setFeePrepay(double feePrepay) {
            this.feePrepay = feePrepay;
        }

        public double getInterestPrepay() {
            return interestPrepay;
        }

        public void setInterestPrepay(double interestPrepay) {
            this.interestPrepay = interestPrepay;
        }

        public String getDisburseDate() {
            return disburseDate;
        }

        public void setDisburseDate(String disburseDate) {
            this.disburseDate = disburseDate;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getStageNo() {
            return stageNo;
        }

        public void setStageNo(int stageNo) {
            this.stageNo = stageNo;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public double getFee() {
            return fee;
        }

        public void setFee(double fee) {
            this.fee = fee;
        }

        public double getLateFee() {
            return lateFee;
        }

        public void setLateFee(double lateFee) {
            this.lateFee = lateFee;
        }


        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

    }

    /**
     * Returns the int status, which is 0 until setStatus is called.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * The token is a plain String taken without checks; it is null until setToken runs.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
