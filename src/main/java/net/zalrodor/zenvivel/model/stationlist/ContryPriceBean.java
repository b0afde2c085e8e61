package net.zalrodor.zenvivel.model.stationlist;

import java.io.Serializable;

/**
 * One oil of the country price list: id, name (such as 92#), type (such as 汽油) and the country
 * price.
 */
public class ContryPriceBean implements Serializable {

    private String oilId;
    private String oilName;
    private String oilType;
    private String contryPrice;

    public String getOilId() {
        return oilId;
    }

    public String getOilName() {
        return oilName;
    }

    public String getOilType() {
        return oilType;
    }

    public String getContryPrice() {
        return contryPrice;
    }
}
