/*
 * Holds a list of message items together with a full-name string and an unread count. Each Bean
 * carries a title, time, content and a read marker, all as Strings stored exactly as set.
 */
package com.quabetra.ja.loan.tz.obj;

import java.util.List;

public class MsObj {

    private String userFullName;
    /**
     * Stored as given and not computed from the items' isRead values, so the two can disagree if
     * only one is updated.
     */
    private int unreadCount;
    private List<Bean> items;

    public String getUserFullName() {
        return userFullName;
    }

    public void setUserFullName(String userFullName) {
        this.userFullName = userFullName;
    }

    public int getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public List<Bean> getItems() {
        return items;
    }

    public void setItems(List<Bean> items) {
        this.items = items;
    }

    public static class Bean {

        private String insTitle;
        private String time;
        private String content;
        /**
         * A String rather than a boolean, so callers compare its text to decide whether an item
         * counts as read.
         */
        private String isRead;

        public String getInsTitle() {
            return insTitle;
        }

        public void setInsTitle(String insTitle) {
            this.insTitle = insTitle;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getIsRead() {
            return isRead;
        }

        public void setIsRead(String isRead) {
            this.isRead = isRead;
        }
    }
}
