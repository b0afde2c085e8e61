package net.zalrodor.zenvivel.model;

import java.util.List;

/**
 * Live orders of a station: code is a string, data.orderList the ticker lines.
 */
public class RealOrderBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<String> orderList;

        public List<String> getOrderList() {
            return orderList;
        }

    }
}
