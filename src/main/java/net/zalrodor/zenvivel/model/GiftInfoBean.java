package net.zalrodor.zenvivel.model;

/**
 * New-user gift state of the home screen; code is a string.
 */
public class GiftInfoBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
    }
}
