/*
 * Plain holder for one station entry in the one-key list. It has eleven fields, each with a getter
 * and setter that store and return the value unchanged, with no validation or defaults.
 * OneKeyStationsBean keeps these entries in a list. Every field except stationId is a String, so
 * the caller must parse distince, latitude, longitude or isForceScanCode before using them as
 * numbers or flags.
 */
package net.zalrodor.zenvivel.model.onkey;

public class OneKeyStationBean {

    /**
     * Kept as text exactly as set; nothing here parses it or fixes a unit.
     */
    private String distince;
    private String isForceScanCode;
    private String latitude;
    private String longitude;
    private String picUrl;
    private String qrCode;
    private String scanStationPic;
    private String stationAddress;
    /**
     * An int here, whereas StationBean holds stationId as a String, so matching a station across
     * the two beans needs a conversion; it reads 0 until set.
     */
    private int stationId;
    private String stationName;
    private String townsName;

    public String getDistince() {
        return distince;
    }

    public void setDistince(String distince) {
        this.distince = distince;
    }

    public String getIsForceScanCode() {
        return isForceScanCode;
    }

    public void setIsForceScanCode(String isForceScanCode) {
        this.isForceScanCode = isForceScanCode;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }

    public String getScanStationPic() {
        return scanStationPic;
    }

    public void setScanStationPic(String scanStationPic) {
        this.scanStationPic = scanStationPic;
    }

    public String getStationAddress() {
        return stationAddress;
    }

    public void setStationAddress(String stationAddress) {
        this.stationAddress = stationAddress;
    }

    public int getStationId() {
        return stationId;
    }

    public void setStationId(int stationId) {
        this.stationId = stationId;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTownsName() {
        return townsName;
    }

    public void setTownsName(String townsName) {
        this.townsName = townsName;
    }
}
