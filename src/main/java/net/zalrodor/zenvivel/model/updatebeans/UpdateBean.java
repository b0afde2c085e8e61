/*
 * Holder for an update response: a code and a message as Strings, an int severStatus that reads 0
 * until set, and a nested UpdateDataBean in data. Setters store values unchanged. Unlike the
 * station beans it is not Serializable, and its toString includes data's own toString.
 */
package net.zalrodor.zenvivel.model.updatebeans;

public class UpdateBean {

    private String code;
    private String message;
    private int severStatus;
    private UpdateDataBean data;

    public String getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public int getSeverStatus() {
        return severStatus;
    }

    public UpdateDataBean getData() {
        return data;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSeverStatus(int severStatus) {
        this.severStatus = severStatus;
    }

    public void setData(UpdateDataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "UpdateBean{" +
                "code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", severStatus=" + severStatus +
                ", data=" + data +
                '}';
    }
}
