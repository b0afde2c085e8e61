package net.zalrodor.zenvivel.model;

/**
 * A web page's request to open a native page: the page type, its target (a station id or a
 * scheme) and, for a station, the oil chosen.
 */
public class ClickBean {

    private String type;
    private String url;
    private String oilId;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getOilId() {
        return oilId;
    }

    public void setOilId(String oilId) {
        this.oilId = oilId;
    }
}
