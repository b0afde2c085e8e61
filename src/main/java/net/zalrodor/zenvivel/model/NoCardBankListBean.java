package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Bank cards the user can pay with without a card (generic info).
 */
public class NoCardBankListBean {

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

        private String bankName;
        private List<UserBankInfosBean> userBankInfos;

        public String getBankName() {
            return bankName;
        }

        public List<UserBankInfosBean> getUserBankInfos() {
            return userBankInfos;
        }

        public void setUserBankInfos(List<UserBankInfosBean> userBankInfos) {
            this.userBankInfos = userBankInfos;
        }

        public static class UserBankInfosBean {

            private String bankName;
            private String bankAcctNo;
            private int userBankId;
            private String userPhone;

            public String getBankName() {
                return bankName;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public String getBankAcctNo() {
                return bankAcctNo;
            }

            public void setBankAcctNo(String bankAcctNo) {
                this.bankAcctNo = bankAcctNo;
            }

            public int getUserBankId() {
                return userBankId;
            }

            public String getUserPhone() {
                return userPhone;
            }

        }

    }
}
