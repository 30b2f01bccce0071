/*
 * Holds a list of channel entries. Each entry has channelName, colorVal and logoPath as text, an
 * int amount, an int productChannel, an int itemDay, a boolean isysx and a nested DCObj in
 * currentDetailBean. All are plain fields with getters and setters, and nothing is computed or
 * checked.
 */
package com.quabetra.ja.loan.tz.obj;

import java.util.List;

public class ProListObj {


    /**
     * channels stays null until setChannels is called, so a caller iterating it must handle null
     * as well as an empty list.
     */
    private List<ItemsBean> channels;

    public List<ItemsBean> getChannels() {
        return channels;
    }

    public void setChannels(List<ItemsBean> channels) {
        this.channels = channels;
    }

    public static class ItemsBean {

        private int amount;
        private String channelName;
        private String colorVal;
        private String logoPath;
        /**
         * productChannel is an int here but a String in PostBody, so passing it across needs a
         * conversion, for example 3 to "3".
         */
        private int productChannel;
        private int itemDay;
        private DCObj currentDetailBean;

        /**
         * isysx defaults to false; its accessor is named isIsysx because the bean pattern for a
         * boolean prefixes the capitalised field name with "is".
         */
        private boolean isysx;

        public boolean isIsysx() {
            return isysx;
        }

        public void setIsysx(boolean isysx) {
            this.isysx = isysx;
        }

        public int getAmount() {
            return amount;
        }

        public void setAmount(int amount) {
            this.amount = amount;
        }

        public String getChannelName() {
            return channelName;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public String getColorVal() {
            return colorVal;
        }

        public void setColorVal(String colorVal) {
            this.colorVal = colorVal;
        }

        public String getLogoPath() {
            return logoPath;
        }

        public void setLogoPath(String logoPath) {
            this.logoPath = logoPath;
        }

        public int getProductChannel() {
            return productChannel;
        }

        public void setProductChannel(int productChannel) {
            this.productChannel = productChannel;
        }

        public int getItemDay() {
            return itemDay;
        }

        public void setItemDay(int itemDay) {
            this.itemDay = itemDay;
        }

        public DCObj getCurrentDetailBean() {
            return currentDetailBean;
        }

        public void setCurrentDetailBean(DCObj currentDetailBean) {
            this.currentDetailBean = currentDetailBean;
        }
    }
}
