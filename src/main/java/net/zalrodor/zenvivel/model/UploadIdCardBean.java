package net.zalrodor.zenvivel.model;

/**
 * Reply of the ID-card photo upload: data.status 1 means the photos were accepted for audit.
 */
public class UploadIdCardBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
