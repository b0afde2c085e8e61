package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * The car-type authentication reply: what the authentication costs and the car types offered,
 * each with its icon.
 */
public class AuthDataBean {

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

        private String payAmount;
        private String payDescribe;
        private String ruleId;
        private List<CarTypeIconBean> carTypeIcon;

        public String getPayAmount() {
            return payAmount;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public String getPayDescribe() {
            return payDescribe;
        }

        public void setPayDescribe(String payDescribe) {
            this.payDescribe = payDescribe;
        }

        public String getRuleId() {
            return ruleId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public List<CarTypeIconBean> getCarTypeIcon() {
            return carTypeIcon;
        }

        public void setCarTypeIcon(List<CarTypeIconBean> carTypeIcon) {
            this.carTypeIcon = carTypeIcon;
        }

        public static class CarTypeIconBean {

            private String icon;
            private String carType;
            private String adIcon;

            public String getCarType() {
                return carType;
            }

            public String getAdIcon() {
                return adIcon;
            }

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }
        }
    }
}
