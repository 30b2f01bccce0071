/*
 * Wraps one UpgradeDetailBean holding seven String fields of upgrade information. The wrapper and
 * the bean only store values; no version comparison or update decision is made here.
 */
package com.quabetra.ja.loan.tz.obj;

public class StartObj {

    /**
     * Null until setUpgradeDetail is called, so reading any upgrade value needs a null check on
     * getUpgradeDetail first.
     */
    private UpgradeDetailBean upgradeDetail;

    public UpgradeDetailBean getUpgradeDetail() {
        return upgradeDetail;
    }

    public void setUpgradeDetail(UpgradeDetailBean upgradeDetail) {
        this.upgradeDetail = upgradeDetail;
    }

    public static class UpgradeDetailBean {

        /**
         * appVersion and version are separate fields with no link between them. Because they are
         * text, String.compareTo orders "10" before "9", so a numeric comparison needs parsing.
         * updateType is text as well, so checks against it are string comparisons.
         */
        private String appVersion;
        private String updateTitle;
        private String updateType;
        private String updateUrl;
        private String updateDetail;
        private String platform;
        private String version;

        public String getAppVersion() {
            return appVersion;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public String getUpdateTitle() {
            return updateTitle;
        }

        public void setUpdateTitle(String updateTitle) {
            this.updateTitle = updateTitle;
        }

        public String getUpdateType() {
            return updateType;
        }

        public void setUpdateType(String updateType) {
            this.updateType = updateType;
        }

        public String getUpdateUrl() {
            return updateUrl;
        }

        public void setUpdateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
        }

        public String getUpdateDetail() {
            return updateDetail;
        }

        public void setUpdateDetail(String updateDetail) {
            this.updateDetail = updateDetail;
        }

        public String getPlatform() {
            return platform;
        }

        public void setPlatform(String platform) {
            this.platform = platform;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }
    }
}
