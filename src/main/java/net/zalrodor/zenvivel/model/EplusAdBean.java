package net.zalrodor.zenvivel.model;

/**
 * E+ ad of the me tab; success is status or code 200.
 */
public class EplusAdBean {

    private int status;
    private int code;
    private Data data;

    public int getStatus() {
        return status;
    }

    public int getCode() {
        return code;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
    }
}
