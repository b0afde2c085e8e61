package net.zalrodor.zenvivel.model;

import java.util.ArrayList;

/**
 * Registration type and audit status of the user (0 none, 1 submitted, 3 partner), with the car types allowed.
 */
public class RegisterTypeBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int registerType;
        private int auditStatus;
        private ArrayList<Integer> carTypes;
        private String imgUrl;

        public int getRegisterType() {
            return registerType;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public ArrayList<Integer> getCarTypes() {
            return carTypes;
        }

        public String getImgUrl() {
            return imgUrl;
        }

    }
}
