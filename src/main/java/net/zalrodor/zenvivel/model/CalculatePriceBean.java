package net.zalrodor.zenvivel.model;

/**
 * Price calculated for an amount at a station.
 */
public class CalculatePriceBean {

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
    }
}
