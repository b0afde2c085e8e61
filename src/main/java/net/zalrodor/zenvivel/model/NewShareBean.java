/*
 * Holds a share-menu description: a showMenuType number and a list of MenuBean entries. Each entry
 * names a channel, an icon and several texts, and carries one ShareTypeParamBean with further
 * share fields. Every member is a plain getter or setter with no logic or validation, so callers
 * build and read the objects entirely. Lists and nested objects are held by reference, and unset
 * values read as null or 0.
 */
package net.zalrodor.zenvivel.model;

import java.util.List;

public class NewShareBean {

    /**
     * An int, so 0 stands both for an explicit value of 0 and for never set.
     */
    private int showMenuType;
    private List<MenuBean> menu;

    public int getShowMenuType() {
        return showMenuType;
    }

    public void setShowMenuType(int showMenuType) {
        this.showMenuType = showMenuType;
    }

    /**
     * Returns the stored list itself; changes made through it alter this object, and it is null
     * until setMenu is called.
     */
    public List<MenuBean> getMenu() {
        return menu;
    }

    public void setMenu(List<MenuBean> menu) {
        this.menu = menu;
    }

    /**
     * Static nested, so instances exist independently of any NewShareBean and may be shared
     * between menus, since setMenu stores references without copying.
     */
    public static class MenuBean {

        private String billOpenUrl;
        private String callBack;
        /**
         * channel and shareContentType are ints stored as given with no range check; which numbers
         * are meaningful is decided by the code that reads them.
         */
        private int channel;
        private String copyUrlContent;
        private String icon;
        private String name;
        private String qrcodeContent;
        private int shareContentType;
        /**
         * Each menu entry has one ShareTypeParamBean, which is null until setShareTypeParam is
         * called, so readers must check it before calling its getters.
         */
        private ShareTypeParamBean shareTypeParam;

        public String getBillOpenUrl() {
            return billOpenUrl;
        }

        public void setBillOpenUrl(String billOpenUrl) {
            this.billOpenUrl = billOpenUrl;
        }

        public String getCallBack() {
            return callBack;
        }

        public void setCallBack(String callBack) {
            this.callBack = callBack;
        }

        public int getChannel() {
            return channel;
        }

        public void setChannel(int channel) {
            this.channel = channel;
        }

        public String getCopyUrlContent() {
            return copyUrlContent;
        }

        public void setCopyUrlContent(String copyUrlContent) {
            this.copyUrlContent = copyUrlContent;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQrcodeContent() {
            return qrcodeContent;
        }

        public void setQrcodeContent(String qrcodeContent) {
            this.qrcodeContent = qrcodeContent;
        }

        public int getShareContentType() {
            return shareContentType;
        }

        public void setShareContentType(int shareContentType) {
            this.shareContentType = shareContentType;
        }

        public ShareTypeParamBean getShareTypeParam() {
            return shareTypeParam;
        }

        public void setShareTypeParam(ShareTypeParamBean shareTypeParam) {
            this.shareTypeParam = shareTypeParam;
        }

        /**
         * Holds nine share fields: eight are text, and miniprogramType is an int. No field depends
         * on another, so any subset can be filled and the rest stay null or 0.
         */
        public static class ShareTypeParamBean {

            private String brandPath;
            private String brandUserName;
            private String logoUrl;
            private int miniprogramType;
            private String shareContent;
            private String sharePhotoUrl;
            private String shareTitle;
            private String shareUrl;
            private String webpageUrl;

            public String getBrandPath() {
                return brandPath;
            }

            public void setBrandPath(String brandPath) {
                this.brandPath = brandPath;
            }

            public String getBrandUserName() {
                return brandUserName;
            }

            public void setBrandUserName(String brandUserName) {
                this.brandUserName = brandUserName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public void setLogoUrl(String logoUrl) {
                this.logoUrl = logoUrl;
            }

            public int getMiniprogramType() {
                return miniprogramType;
            }

            public void setMiniprogramType(int miniprogramType) {
                this.miniprogramType = miniprogramType;
            }

            public String getShareContent() {
                return shareContent;
            }

            public void setShareContent(String shareContent) {
                this.shareContent = shareContent;
            }

            public String getSharePhotoUrl() {
                return sharePhotoUrl;
            }

            public void setSharePhotoUrl(String sharePhotoUrl) {
                this.sharePhotoUrl = sharePhotoUrl;
            }

            public String getShareTitle() {
                return shareTitle;
            }

            public void setShareTitle(String shareTitle) {
                this.shareTitle = shareTitle;
            }

            /**
             * Returns whatever was last set, with no fallback to webpageUrl when this is null.
             */
            public String getShareUrl() {
                return shareUrl;
            }

            public void setShareUrl(String shareUrl) {
                this.shareUrl = shareUrl;
            }

            /**
             * Kept separately from shareUrl, and nothing here ties the two together, so setting
             * one leaves the other unchanged.
             */
            public String getWebpageUrl() {
                return webpageUrl;
            }

            public void setWebpageUrl(String webpageUrl) {
                this.webpageUrl = webpageUrl;
            }
        }
    }
}
