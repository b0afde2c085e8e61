/*
 * Holds one oil's string code, int id and two double prices, with plain accessors and a toString
 * for logging.
 */
package net.zalrodor.zenvivel.model;

import java.io.Serializable;

public class OilPriceEntity implements Serializable {
    private double countryPrice;
    private String oilCode;
    private int oilId;
    private double realPrice;

    public double getCountryPrice() {
        return countryPrice;
    }

    public String getOilCode() {
        return oilCode;
    }

    public int getOilId() {
        return oilId;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public void setCountryPrice(double countryPrice) {
        this.countryPrice = countryPrice;
    }

    public void setOilCode(String oilCode) {
        this.oilCode = oilCode;
    }

    public void setOilId(int oilId) {
        this.oilId = oilId;
    }

    public void setRealPrice(double realPrice) {
        this.realPrice = realPrice;
    }

    /**
     * Joins all four fields; doubles print in Java's default form, so 7.1 prints as 7.1, and a
     * null oilCode prints as null inside the quotes.
     */
    @Override
    public String toString() {
        return "OilPriceEntity{" +
                "countryPrice=" + countryPrice +
                ", oilCode='" + oilCode + '\'' +
                ", oilId=" + oilId +
                ", realPrice=" + realPrice +
                '}';
    }
}
