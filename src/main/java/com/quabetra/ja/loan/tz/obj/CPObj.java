/*
 * Carries a list of coupon entries for data binding. Each entry is an ItemsBean of display strings
 * and integer codes. The wrapper's setter only replaces the list reference and, like the entry
 * setters, sends no change notification, so bound views refresh only when a notify method is
 * called on the wrapper.
 */
package com.quabetra.ja.loan.tz.obj;

import androidx.databinding.BaseObservable;

import java.util.List;

public class CPObj extends BaseObservable {
    /**
     * Null until setCouponList is called. The getter returns the stored list itself, so changes a
     * caller makes to it are seen here.
     */
    private List<ItemsBean> couponList;

    public List<ItemsBean> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<ItemsBean> couponList) {
        this.couponList = couponList;
    }

    /**
     * Static nested, so entries can exist without a CPObj instance; it does not extend
     * BaseObservable and sends no notifications.
     */
    public static class ItemsBean {
        /**
         * Money values such as amount and maxAmount are kept as strings exactly as set; no parsing
         * or formatting happens here.
         */
        private String amount;
        private String channelName;
        private int couponStatus;
        private String masterDesc;
        private String maxAmount;
        private String otherDesc;
        private int productChannel;
        private int reduceType;
        private String title;
        private String validTimeDesc;
        /**
         * The only field with a non-default starting value: -1, so an entry whose tag was never
         * set can be told apart from one set to 0.
         */
        private int tag=-1;

        public String getAmount() {
            return amount;
        }

        public String getChannelName() {
            return channelName;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public String getMasterDesc() {
            return masterDesc;
        }

        public String getMaxAmount() {
            return maxAmount;
        }

        public String getOtherDesc() {
            return otherDesc;
        }

        public int getProductChannel() {
            return productChannel;
        }

        public int getReduceType() {
            return reduceType;
        }

        public int getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }

        public String getValidTimeDesc() {
            return validTimeDesc;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCouponStatus(int couponStatus) {
            this.couponStatus = couponStatus;
        }

        public void setMasterDesc(String masterDesc) {
            this.masterDesc = masterDesc;
        }

        public void setMaxAmount(String maxAmount) {
            this.maxAmount = maxAmount;
        }

        public void setOtherDesc(String otherDesc) {
            this.otherDesc = otherDesc;
        }

        public void setProductChannel(int productChannel) {
            this.productChannel = productChannel;
        }

        public void setReduceType(int reduceType) {
            this.reduceType = reduceType;
        }

        public void setTag(int tag) {
            this.tag = tag;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setValidTimeDesc(String validTimeDesc) {
            this.validTimeDesc = validTimeDesc;
        }
    }
}
