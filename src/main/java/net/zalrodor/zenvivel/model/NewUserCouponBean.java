/*
 * Holds a small, mutable envelope with a code, a message, two status fields and a DataBean payload
 * of two strings; every class only stores values and returns them, with no checks or conversion.
 */
package net.zalrodor.zenvivel.model;

public class NewUserCouponBean {

    private String code;
    private String message;
    private DataBean data;
    private String datahot;
    /**
     * A primitive int, so it reads 0 when unset rather than null.
     */
    private int severStatus;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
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

    public String getDatahot() {
        return datahot;
    }

    public void setDatahot(String datahot) {
        this.datahot = datahot;
    }

    public int getSeverStatus() {
        return severStatus;
    }

    public void setSeverStatus(int severStatus) {
        this.severStatus = severStatus;
    }

    /**
     * Static nested payload, creatable without an enclosing instance.
     */
    public static class DataBean {

        /**
         * The end time is kept as raw text, so any countdown built from it depends on the caller
         * parsing it; it reads null until set.
         */
        private String limitEndTime;
        private String countDownImage;

        public String getLimitEndTime() {
            return limitEndTime;
        }

        public void setLimitEndTime(String limitEndTime) {
            this.limitEndTime = limitEndTime;
        }

        public String getCountDownImage() {
            return countDownImage;
        }

        public void setCountDownImage(String countDownImage) {
            this.countDownImage = countDownImage;
        }
    }


}
