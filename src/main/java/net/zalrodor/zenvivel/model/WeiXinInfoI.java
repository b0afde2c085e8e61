package net.zalrodor.zenvivel.model;

/**
 * WeChat account sent with an account update ("weiXinInfoI").
 */
public class WeiXinInfoI {

    private String unionId;
    private String nickName;
    private String openId;
    private String headImgUrl;

    public WeiXinInfoI() {
    }

    public WeiXinInfoI(String unionId, String nickName, String openId) {
        this.unionId = unionId;
        this.nickName = nickName;
        this.openId = openId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }
}
