package net.zalrodor.zenvivel.model.stationlist;

/**
 * Station list reply of the map screens; code is a string, data the list page.
 */
public class StationListBean {

    private String code;
    private String message;
    private StationListDataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public StationListDataBean getData() {
        return data;
    }
}
