package net.zalrodor.zenvivel.model.stationlist;

import java.io.Serializable;

/**
 * One oil of the country price list: id, name (such as 92#) and type (such as 汽油).
 */
public class ContryPriceBean implements Serializable {

    private String oilId;
    private String oilName;
    private String oilType;

    public String getOilId() {
        return oilId;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilType() {
        return oilType;
    }
}
