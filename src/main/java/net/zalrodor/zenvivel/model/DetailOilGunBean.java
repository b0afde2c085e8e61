package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * The oil guns of a station.
 */
public class DetailOilGunBean {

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

        private List<OilGunInfosBean> oilGunInfos;

        public List<OilGunInfosBean> getOilGunInfos() {
            return oilGunInfos;
        }

        public void setOilGunInfos(List<OilGunInfosBean> oilGunInfos) {
            this.oilGunInfos = oilGunInfos;
        }

        public static class OilGunInfosBean {

            private String oilgunCode;

            public String getOilgunCode() {
                return oilgunCode;
            }

            public void setOilgunCode(String oilgunCode) {
                this.oilgunCode = oilgunCode;
            }

        }

    }
}
