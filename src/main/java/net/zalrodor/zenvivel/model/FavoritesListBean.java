/*
 * Mirrors a list reply through public fields only, with no accessors: status, message, code and a
 * list of DataBean entries.
 */
package net.zalrodor.zenvivel.model;

import java.util.List;

public class FavoritesListBean {

    public int severStatus;
    public String message;
    public String datahot;
    public String code;
    public List<DataBean> data;

    /**
     * A non-static inner class, so each entry needs and keeps a reference to an enclosing
     * FavoritesListBean.
     */
    public class DataBean {

        public String stationName;
        public String stationId;
        public String stationAddress;
        public String icon;
    }
}
