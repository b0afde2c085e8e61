package net.zalrodor.zenvivel.model;

/**
 * The account info reply (/oreo/rs/user/account/info/v1/): whether the user is real-name
 * certified and has a pay password, with the certified name and ID number.
 */
public class AccountInfoBean extends BaseModel<AccountInfoBean.DataBean> {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int hadCertification;
        private int isHadPassword;
        private Integer isShowEcardInterface;
        private String name;
        private String idCardNo;
        private String userPhone;
        private WeiXinInfoI wechatInfo;

        public String getUserPhone() {
            return userPhone;
        }

        public WeiXinInfoI getWechatInfo() {
            return wechatInfo;
        }

        public int getHadCertification() {
            return hadCertification;
        }

        public void setHadCertification(int hadCertification) {
            this.hadCertification = hadCertification;
        }

        public int getIsHadPassword() {
            return isHadPassword;
        }

        public void setIsHadPassword(int isHadPassword) {
            this.isHadPassword = isHadPassword;
        }

        public Integer getIsShowEcardInterface() {
            return isShowEcardInterface;
        }

        public void setIsShowEcardInterface(Integer isShowEcardInterface) {
            this.isShowEcardInterface = isShowEcardInterface;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdCardNo() {
            return idCardNo;
        }

        public void setIdCardNo(String idCardNo) {
            this.idCardNo = idCardNo;
        }
    }
}
