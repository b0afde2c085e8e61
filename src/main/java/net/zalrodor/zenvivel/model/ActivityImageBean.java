/*
 * Holds a response made of a string code, a message, an int severStatus and a nested DataBean
 * whose string fields are stored and returned unchanged by plain getters and setters. Nothing is
 * computed, checked or converted here: each setter replaces one field and each getter returns it.
 * A caller that never calls a setter reads null for every string and 0 for severStatus. The class
 * has the same code, message, severStatus and data members that BaseResponse declares abstractly,
 * but it does not extend that class, so it cannot be passed where a BaseResponse is required.
 */
package net.zalrodor.zenvivel.model;

public class ActivityImageBean {
    /**
     * Kept as a String, unlike the int severStatus, so code comparisons must be string
     * comparisons; it is null until setCode is called.
     */
    private String code;
    /**
     * Nested payload that stays null unless setData supplies one, so callers must check it before
     * reading any DataBean field.
     */
    private DataBean data;
    private String message;
    /**
     * A primitive int, so an unset value reads as 0 and cannot be told apart from an explicit 0.
     */
    private int severStatus;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public int getSeverStatus() {
        // Returns the primitive field, so unlike the other getters it never yields null.
        return severStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeverStatus(int severStatus) {
        this.severStatus = severStatus;
    }

    /**
     * Static nested class, so a DataBean can be created without an outer ActivityImageBean
     * instance; all 27 of its fields are Strings with no default besides null.
     */
    public static class DataBean {
        /**
         * The four numbered select values pair with the four unselect values below by index 1 to
         * 4; there is no array, so adding a fifth index needs a new field, getter and setter on
         * each side.
         */
        private String carTypeSelectIndex1;
        private String carTypeSelectIndex2;
        private String carTypeSelectIndex3;
        private String carTypeSelectIndex4;
        private String carTypeUnselectIndex1;
        private String carTypeUnselectIndex2;
        private String carTypeUnselectIndex3;
        private String carTypeUnselectIndex4;
        /**
         * Start and end are stored as separate strings with no format check, so whatever text is
         * set is exactly what the getters return.
         */
        private String homeListBgColorEnd;
        private String homeListBgColorStart;
        private String homeRefreshGif;
        /**
         * Background URLs are held as plain strings and are not parsed or validated as URLs here.
         */
        private String homeTopBgUrl;
        /**
         * Five numbered menu fields, each independent of the others; a gap such as a null meMenu3
         * is kept as is.
         */
        private String meMenu1;
        private String meMenu2;
        private String meMenu3;
        private String meMenu4;
        private String meMenu5;
        private String meTopBgUrl;
        /**
         * Select and unselect tips are two separate fields, so setting one leaves the other
         * unchanged.
         */
        private String paymentEplusSelectTips;
        private String paymentEplusUnselectTips;
        private String paymentTopUrl;
        /**
         * The tab bar fields also come in selected and unselected pairs: the home icon, the me
         * icon and the text color each have both forms.
         */
        private String tabbarHomeIcon;
        private String tabbarHomeUnselectIcon;
        private String tabbarMeIcon;
        private String tabbarMeUnselectIcon;
        private String tabbarSelectTextColor;
        private String tabbarUnselectTextColor;

        /**
         * Getters return the stored reference directly, so they return null for any field never
         * set.
         */
        public String getCarTypeSelectIndex1() {
            return carTypeSelectIndex1;
        }

        public String getCarTypeSelectIndex2() {
            return carTypeSelectIndex2;
        }

        public String getCarTypeSelectIndex3() {
            return carTypeSelectIndex3;
        }

        public String getCarTypeSelectIndex4() {
            return carTypeSelectIndex4;
        }

        public String getCarTypeUnselectIndex1() {
            return carTypeUnselectIndex1;
        }

        public String getCarTypeUnselectIndex2() {
            return carTypeUnselectIndex2;
        }

        public String getCarTypeUnselectIndex3() {
            return carTypeUnselectIndex3;
        }

        public String getCarTypeUnselectIndex4() {
            return carTypeUnselectIndex4;
        }

        public String getHomeListBgColorEnd() {
            return homeListBgColorEnd;
        }

        public String getHomeListBgColorStart() {
            return homeListBgColorStart;
        }

        public String getHomeRefreshGif() {
            return homeRefreshGif;
        }

        public String getHomeTopBgUrl() {
            return homeTopBgUrl;
        }

        public String getMeMenu1() {
            return meMenu1;
        }

        public String getMeMenu2() {
            return meMenu2;
        }

        public String getMeMenu3() {
            return meMenu3;
        }

        public String getMeMenu4() {
            return meMenu4;
        }

        public String getMeMenu5() {
            return meMenu5;
        }

        public String getMeTopBgUrl() {
            return meTopBgUrl;
        }

        public String getPaymentEplusSelectTips() {
            return paymentEplusSelectTips;
        }

        public String getPaymentEplusUnselectTips() {
            return paymentEplusUnselectTips;
        }

        public String getPaymentTopUrl() {
            return paymentTopUrl;
        }

        public String getTabbarHomeIcon() {
            return tabbarHomeIcon;
        }

        public String getTabbarHomeUnselectIcon() {
            return tabbarHomeUnselectIcon;
        }

        public String getTabbarMeIcon() {
            return tabbarMeIcon;
        }

        public String getTabbarMeUnselectIcon() {
            return tabbarMeUnselectIcon;
        }

        public String getTabbarSelectTextColor() {
            return tabbarSelectTextColor;
        }

        public String getTabbarUnselectTextColor() {
            return tabbarUnselectTextColor;
        }

        /**
         * Setters accept any String, including null or empty, and overwrite the previous value
         * with no check.
         */
        public void setCarTypeSelectIndex1(String carTypeSelectIndex1) {
            this.carTypeSelectIndex1 = carTypeSelectIndex1;
        }

        public void setCarTypeSelectIndex2(String carTypeSelectIndex2) {
            this.carTypeSelectIndex2 = carTypeSelectIndex2;
        }

        public void setCarTypeSelectIndex3(String carTypeSelectIndex3) {
            this.carTypeSelectIndex3 = carTypeSelectIndex3;
        }

        public void setCarTypeSelectIndex4(String carTypeSelectIndex4) {
            this.carTypeSelectIndex4 = carTypeSelectIndex4;
        }

        public void setCarTypeUnselectIndex1(String carTypeUnselectIndex1) {
            this.carTypeUnselectIndex1 = carTypeUnselectIndex1;
        }

        public void setCarTypeUnselectIndex2(String carTypeUnselectIndex2) {
            this.carTypeUnselectIndex2 = carTypeUnselectIndex2;
        }

        public void setCarTypeUnselectIndex3(String carTypeUnselectIndex3) {
            this.carTypeUnselectIndex3 = carTypeUnselectIndex3;
        }

        public void setCarTypeUnselectIndex4(String carTypeUnselectIndex4) {
            this.carTypeUnselectIndex4 = carTypeUnselectIndex4;
        }

        public void setHomeListBgColorEnd(String homeListBgColorEnd) {
            this.homeListBgColorEnd = homeListBgColorEnd;
        }

        public void setHomeListBgColorStart(String homeListBgColorStart) {
            this.homeListBgColorStart = homeListBgColorStart;
        }

        public void setHomeRefreshGif(String homeRefreshGif) {
            this.homeRefreshGif = homeRefreshGif;
        }

        public void setHomeTopBgUrl(String homeTopBgUrl) {
            this.homeTopBgUrl = homeTopBgUrl;
        }

        public void setMeMenu1(String meMenu1) {
            this.meMenu1 = meMenu1;
        }

        public void setMeMenu2(String meMenu2) {
            this.meMenu2 = meMenu2;
        }

        public void setMeMenu3(String meMenu3) {
            this.meMenu3 = meMenu3;
        }

        public void setMeMenu4(String meMenu4) {
            this.meMenu4 = meMenu4;
        }

        public void setMeMenu5(String meMenu5) {
            this.meMenu5 = meMenu5;
        }

        public void setMeTopBgUrl(String meTopBgUrl) {
            this.meTopBgUrl = meTopBgUrl;
        }

        public void setPaymentEplusSelectTips(String paymentEplusSelectTips) {
            this.paymentEplusSelectTips = paymentEplusSelectTips;
        }

        public void setPaymentEplusUnselectTips(String paymentEplusUnselectTips) {
            this.paymentEplusUnselectTips = paymentEplusUnselectTips;
        }

        public void setPaymentTopUrl(String paymentTopUrl) {
            this.paymentTopUrl = paymentTopUrl;
        }

        public void setTabbarHomeIcon(String tabbarHomeIcon) {
            this.tabbarHomeIcon = tabbarHomeIcon;
        }

        public void setTabbarHomeUnselectIcon(String tabbarHomeUnselectIcon) {
            this.tabbarHomeUnselectIcon = tabbarHomeUnselectIcon;
        }

        public void setTabbarMeIcon(String tabbarMeIcon) {
            this.tabbarMeIcon = tabbarMeIcon;
        }

        public void setTabbarMeUnselectIcon(String tabbarMeUnselectIcon) {
            this.tabbarMeUnselectIcon = tabbarMeUnselectIcon;
        }

        public void setTabbarSelectTextColor(String tabbarSelectTextColor) {
            this.tabbarSelectTextColor = tabbarSelectTextColor;
        }

        public void setTabbarUnselectTextColor(String tabbarUnselectTextColor) {
            this.tabbarUnselectTextColor = tabbarUnselectTextColor;
        }
    }
}
