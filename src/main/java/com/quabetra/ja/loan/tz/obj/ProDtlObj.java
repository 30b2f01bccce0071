/*
 * Models a loan schedule for data binding. It keeps double totals for disbursed amount, fee,
 * interest and repayment, the same totals before a reduction, and a list of TrialBean rows whose
 * values are kept as text. Setters only assign and never notify, so after changing values a caller
 * invokes notifyChange on the parent, which refreshes the first one or two rows and then the
 * parent itself. The parent and every row are BaseObservable, so each can also be refreshed on its
 * own.
 */
package com.quabetra.ja.loan.tz.obj;

import androidx.databinding.BaseObservable;

import java.util.List;

/**
 * The double totals and the String row values are independent, and nothing here sums the rows into
 * the totals. For example, rows with disburseAmt "1000" and "500" do not make totalDisburseAmt
 * 1500 unless a caller sets it.
 */
public class ProDtlObj extends BaseObservable {

    private String dueDate;
    private double totalDisburseAmt;
    private double totalFeeAmt;
    private double totalInterestAmt;
    private double totalRepaymentAmt;
    private double befTotalFeeAmount;//减免前的费用
    private double befTotalInterestAmount;
    private double befTotalRepaymentAmount;
    private String reduceContent;
    private String pentyRateDesc;
    /**
     * reduceOnOf starts at 1 rather than 0, so an object built without calling setReduceOnOf
     * already holds 1.
     */
    private int reduceOnOf = 1;

    /**
     * Requires trialList to be non-null with at least one entry: a null list throws
     * NullPointerException and an empty one throws IndexOutOfBoundsException from get(0). Only
     * indexes 0 and 1 are refreshed, so with three rows the third is not. The rows are notified
     * before this object's own listeners hear that all of its properties changed.
     */
    @Override
    public void notifyChange() {
        trialList.get(0).notifyChange();
        if (trialList.size() > 1) {
            trialList.get(1).notifyChange();
        }
        super.notifyChange();
    }

    public int getReduceOnOf() {
        return reduceOnOf;
    }

    public void setReduceOnOf(int reduceOnOf) {
        this.reduceOnOf = reduceOnOf;
    }

    public void setDueDate(String dueDate) {
        this.dueDate = dueDate;
    }

    public String getPentyRateDesc() {
        return pentyRateDesc;
    }

    public void setPentyRateDesc(String pentyRateDesc) {
        this.pentyRateDesc = pentyRateDesc;
    }

    public double getBefTotalFeeAmount() {
        return befTotalFeeAmount;
    }

    public void setBefTotalFeeAmount(double befTotalFeeAmount) {
        this.befTotalFeeAmount = befTotalFeeAmount;
    }

    public double getBefTotalInterestAmount() {
        return befTotalInterestAmount;
    }

    public void setBefTotalInterestAmount(double befTotalInterestAmount) {
        this.befTotalInterestAmount = befTotalInterestAmount;
    }

    public double getBefTotalRepaymentAmount() {
        return befTotalRepaymentAmount;
    }

    public void setBefTotalRepaymentAmount(double befTotalRepaymentAmount) {
        this.befTotalRepaymentAmount = befTotalRepaymentAmount;
    }

    public String getReduceContent() {
        return reduceContent;
    }

    public void setReduceContent(String reduceContent) {
        this.reduceContent = reduceContent;
    }

    /**
     * The list reference set by setTrialList is held and returned by getTrialList as is, so
     * changes made through either reference are seen by both and by notifyChange.
     */
    private List<TrialBean> trialList;

    public String getDueDate() {
        return dueDate;
    }

    public double getTotalDisburseAmt() {
        return totalDisburseAmt;
    }

    public void setTotalDisburseAmt(double totalDisburseAmt) {
        this.totalDisburseAmt = totalDisburseAmt;
    }

    public double getTotalFeeAmt() {
        return totalFeeAmt;
    }

    public void setTotalFeeAmt(double totalFeeAmt) {
        this.totalFeeAmt = totalFeeAmt;
    }

    public double getTotalInterestAmt() {
        return totalInterestAmt;
    }

    public void setTotalInterestAmt(double totalInterestAmt) {
        this.totalInterestAmt = totalInterestAmt;
    }

    public double getTotalRepaymentAmt() {
        return totalRepaymentAmt;
    }

    public void setTotalRepaymentAmt(double totalRepaymentAmt) {
        this.totalRepaymentAmt = totalRepaymentAmt;
    }

    public List<TrialBean> getTrialList() {
        return trialList;
    }

    public void setTrialList(List<TrialBean> trialList) {
        this.trialList = trialList;
    }

    /**
     * One schedule row. Every value is text, so amounts must be parsed before any arithmetic, and
     * the pairs fee/befFee, interest/befInterest and dueAmt/befAmountDue are not tied together
     * here.
     */
    public static class TrialBean extends BaseObservable {
        private String amount;
        private String fee;
        private String interest;
        private String dueAmt;
        private String dueDate;
        private String befFee;//减免前的费用
        private String befInterest;
        private String befAmountDue;
        private String disburseAmt;
        private String disburseDate;
        private String feePrepaid;
        private String interestPrepaid;

        /**
         * Adds nothing to BaseObservable's behaviour: it tells this row's listeners that all its
         * properties changed, which is what the parent's notifyChange relies on for rows 0 and 1.
         */
        @Override
        public void notifyChange() {
            super.notifyChange();
        }


        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getDueAmt() {
            return dueAmt;
        }

        public void setDueAmt(String dueAmt) {
            this.dueAmt = dueAmt;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getBefFee() {
            return befFee;
        }

        public void setBefFee(String befFee) {
            this.befFee = befFee;
        }

        public String getBefInterest() {
            return befInterest;
        }

        public void setBefInterest(String befInterest) {
            this.befInterest = befInterest;
        }

        public String getBefAmountDue() {
            return befAmountDue;
        }

        public void setBefAmountDue(String befAmountDue) {
            this.befAmountDue = befAmountDue;
        }

        public String getDisburseAmt() {
            return disburseAmt;
        }

        public void setDisburseAmt(String disburseAmt) {
            this.disburseAmt = disburseAmt;
        }

        public String getDisburseDate() {
            return disburseDate;
        }

        public void setDisburseDate(String disburseDate) {
            this.disburseDate = disburseDate;
        }

        public String getFeePrepaid() {
            return feePrepaid;
        }

        public void setFeePrepaid(String feePrepaid) {
            this.feePrepaid = feePrepaid;
        }

        public String getInterestPrepaid() {
            return interestPrepaid;
        }

        public void setInterestPrepaid(String interestPrepaid) {
            this.interestPrepaid = interestPrepaid;
        }
    }
}
