package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * A page of the user's order history, with the totals and the profile shown above it.
 */
public class OrderHistoryBean {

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

        private List<OrderListBean> orderList;
        private String consumeTimes;
        private String allPaySum;
        private String saveMoney;
        private PersonalInfoBean personalInfo;

        public List<OrderListBean> getOrderList() {
            return orderList;
        }

        public void setOrderList(List<OrderListBean> orderList) {
            this.orderList = orderList;
        }

        public String getConsumeTimes() {
            return consumeTimes;
        }

        public void setConsumeTimes(String consumeTimes) {
            this.consumeTimes = consumeTimes;
        }

        public String getAllPaySum() {
            return allPaySum;
        }

        public void setAllPaySum(String allPaySum) {
            this.allPaySum = allPaySum;
        }

        public String getSaveMoney() {
            return saveMoney;
        }

        public void setSaveMoney(String saveMoney) {
            this.saveMoney = saveMoney;
        }

        public PersonalInfoBean getPersonalInfo() {
            return personalInfo;
        }

        public void setPersonalInfo(PersonalInfoBean personalInfo) {
            this.personalInfo = personalInfo;
        }

        public static class OrderListBean {

            private String orderId;
            private String stationName;
            private String stationPic;
            private String stationPhone;
            private int hasStationPhone;
            private String payTime;
            private String orderSum;
            private String reduceSum;
            private int orderState;
            private int invoiceState;
            private String invoiceUrl;
            private int bsdType;
            private String bsdUrl;

            public String getOrderId() {
                return orderId;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public String getStationName() {
                return stationName;
            }

            public void setStationName(String stationName) {
                this.stationName = stationName;
            }

            public String getStationPic() {
                return stationPic;
            }

            public void setStationPic(String stationPic) {
                this.stationPic = stationPic;
            }

            public String getStationPhone() {
                return stationPhone;
            }

            public void setStationPhone(String stationPhone) {
                this.stationPhone = stationPhone;
            }

            public int getHasStationPhone() {
                return hasStationPhone;
            }

            public void setHasStationPhone(int hasStationPhone) {
                this.hasStationPhone = hasStationPhone;
            }

            public String getPayTime() {
                return payTime;
            }

            public void setPayTime(String payTime) {
                this.payTime = payTime;
            }

            public String getOrderSum() {
                return orderSum;
            }

            public void setOrderSum(String orderSum) {
                this.orderSum = orderSum;
            }

            public String getReduceSum() {
                return reduceSum;
            }

            public void setReduceSum(String reduceSum) {
                this.reduceSum = reduceSum;
            }

            public int getOrderState() {
                return orderState;
            }

            public void setOrderState(int orderState) {
                this.orderState = orderState;
            }

            public int getInvoiceState() {
                return invoiceState;
            }

            public void setInvoiceState(int invoiceState) {
                this.invoiceState = invoiceState;
            }

            public String getInvoiceUrl() {
                return invoiceUrl;
            }

            public void setInvoiceUrl(String invoiceUrl) {
                this.invoiceUrl = invoiceUrl;
            }

            public int getBsdType() {
                return bsdType;
            }

            public void setBsdType(int bsdType) {
                this.bsdType = bsdType;
            }

            public String getBsdUrl() {
                return bsdUrl;
            }

            public void setBsdUrl(String bsdUrl) {
                this.bsdUrl = bsdUrl;
            }
        }

        public static class PersonalInfoBean {

            private String joinFenleraDay;
            private String headUrl;
            private String nickName;
            private String centerPicUrl;
            private String globalPicUrl;

            public String getJoinFenleraDay() {
                return joinFenleraDay;
            }

            public void setJoinFenleraDay(String joinFenleraDay) {
                this.joinFenleraDay = joinFenleraDay;
            }

            public String getHeadUrl() {
                return headUrl;
            }

            public void setHeadUrl(String headUrl) {
                this.headUrl = headUrl;
            }

            public String getNickName() {
                return nickName;
            }

            public void setNickName(String nickName) {
                this.nickName = nickName;
            }

            public String getCenterPicUrl() {
                return centerPicUrl;
            }

            public void setCenterPicUrl(String centerPicUrl) {
                this.centerPicUrl = centerPicUrl;
            }

            public String getGlobalPicUrl() {
                return globalPicUrl;
            }

            public void setGlobalPicUrl(String globalPicUrl) {
                this.globalPicUrl = globalPicUrl;
            }
        }
    }
}
