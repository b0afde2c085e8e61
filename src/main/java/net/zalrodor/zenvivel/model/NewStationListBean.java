package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * A page of stations near the user.
 */
public class NewStationListBean {

    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int carType;
        private List<StationListBean> stationList;

        public int getCarType() {
            return carType;
        }

        public void setCarType(int carType) {
            this.carType = carType;
        }

        public List<StationListBean> getStationList() {
            return stationList;
        }

        public void setStationList(List<StationListBean> stationList) {
            this.stationList = stationList;
        }

        public static class StationListBean {


            public static class ActivityLabels {


            }

            public static class TagsBean {


            }

        }

        public static class TopTabTags {


        }

    }
}
