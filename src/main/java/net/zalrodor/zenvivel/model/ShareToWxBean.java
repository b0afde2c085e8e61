/*
 * Collects the parameters of one share request as strings plus an int miniprogramType, with plain
 * getters and setters and a toString that lists the string fields. Values are stored as given.
 * Nothing here validates URLs or chooses between the webpage fields and the mini-program fields.
 */
package net.zalrodor.zenvivel.model;

public class ShareToWxBean {

    private String shareContent;//分享文案
    private String logoUrl;//logo图标
    private String shareTitle;//一级标题
    private String shareUrl;//跳转图片或连接
    private String shareType;//分享类型
    /**
     * The stated default of 0 holds because an int field starts at 0 when setMiniprogramType is
     * never called. The setter accepts any int and does not limit it to the three listed values.
     */
    private int miniprogramType;//默认为0，即正式版；0-正式版；1-开发版；2-体验版。
    private String brandUserName;//拉起的小程序的源ID
    private String brandPath;//拉起小程序页面的可带参路径，不填默认拉起小程序首页
    /**
     * The field name starts with a capital W, yet getWebpageUrl and setWebpageUrl still reach it.
     * The setter needs no this. prefix because its parameter, webpageUrl, differs in case.
     */
    private String WebpageUrl;//分享出去的网页url
    private String callBack;//分享结果回传H5
    private String shareSuccessUrl;//分享成功跳转地址
    private String afterShareToastText;//分享成功文案提示

    public String getAfterShareToastText() {
        return afterShareToastText;
    }

    public String getBrandPath() {
        return brandPath;
    }

    public String getBrandUserName() {
        return brandUserName;
    }

    public String getCallBack() {
        return callBack;
    }

    public String getLogoUrl() {
        return logoUrl;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareSuccessUrl() {
        return shareSuccessUrl;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public String getShareType() {
        return shareType;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getWebpageUrl() {
        return WebpageUrl;
    }

    public void setAfterShareToastText(String afterShareToastText) {
        this.afterShareToastText = afterShareToastText;
    }

    public void setBrandPath(String brandPath) {
        this.brandPath = brandPath;
    }

    public void setBrandUserName(String brandUserName) {
        this.brandUserName = brandUserName;
    }

    public void setCallBack(String callBack) {
        this.callBack = callBack;
    }

    public void setLogoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public void setShareSuccessUrl(String shareSuccessUrl) {
        this.shareSuccessUrl = shareSuccessUrl;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public void setShareType(String shareType) {
        this.shareType = shareType;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        WebpageUrl = webpageUrl;
    }

    /**
     * Builds the text by string concatenation, so a null field prints as the word null, and each
     * string value is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "ShareToWxBean{" +
                "shareContent='" + shareContent + '\'' +
                ", logoUrl='" + logoUrl + '\'' +
                ", shareTitle='" + shareTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", shareType='" + shareType + '\'' +
                ", brandUserName='" + brandUserName + '\'' +
                ", brandPath='" + brandPath + '\'' +
                ", WebpageUrl='" + WebpageUrl + '\'' +
                ", callBack='" + callBack + '\'' +
                ", shareSuccessUrl='" + shareSuccessUrl + '\'' +
                ", afterShareToastText='" + afterShareToastText + '\'' +
                '}';
    }
}
