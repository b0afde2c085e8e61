/*
 * A plain holder whose three fields start as null and are set independently. Nothing ties the
 * request output to the callback addresses, so callers check each one before use.
 */
package net.zalrodor.zenvivel.model;

public class WxPayBean {
    /**
     * 返回微信可以添加订单的 数据 和 支付成功 跟 支付失败的用户前端回调地址
     */

    private WxPayReqOutputI wxPayReqOutputI;
    private String payFailCallBack;
    /**
     * The field is spelled paySuccussCallBack, and its accessors keep that spelling.
     */
    private String paySuccussCallBack;

    public WxPayReqOutputI getWxPayReqOutputI() {
        return wxPayReqOutputI;
    }

    public void setWxPayReqOutputI(WxPayReqOutputI wxPayReqOutputI) {
        this.wxPayReqOutputI = wxPayReqOutputI;
    }

    public String getPayFailCallBack() {
        return payFailCallBack;
    }

    public void setPayFailCallBack(String payFailCallBack) {
        this.payFailCallBack = payFailCallBack;
    }

    public String getPaySuccussCallBack() {
        return paySuccussCallBack;
    }

    public void setPaySuccussCallBack(String paySuccussCallBack) {
        this.paySuccussCallBack = paySuccussCallBack;
    }
}
