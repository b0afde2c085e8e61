/*
 * Holds a response of string code, message and datahot, an int severStatus, and a nested DataBean
 * with activityInfo text and an int hasActivity value, all set and read through plain accessors
 * with no checks or conversion.
 */
package net.zalrodor.zenvivel.model;

public class ActivityImageData {

    private String code;
    private DataBean data;
    /**
     * A plain string beside the structured data field; the two are set independently and nothing
     * here keeps them in step.
     */
    private String datahot;
    private String message;
    private int severStatus;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getDatahot() {
        return datahot;
    }

    public String getMessage() {
        return message;
    }

    public int getSeverStatus() {
        return severStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setDatahot(String datahot) {
        this.datahot = datahot;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeverStatus(int severStatus) {
        this.severStatus = severStatus;
    }

    public static class DataBean {
        private String activityInfo;
        /**
         * An int rather than a boolean, so any value is accepted; unset, it reads as 0.
         */
        private int hasActivity;

        public String getActivityInfo() {
            return activityInfo;
        }

        public int getHasActivity() {
            return hasActivity;
        }

        public void setActivityInfo(String activityInfo) {
            this.activityInfo = activityInfo;
        }

        public void setHasActivity(int hasActivity) {
            this.hasActivity = hasActivity;
        }
    }
}
