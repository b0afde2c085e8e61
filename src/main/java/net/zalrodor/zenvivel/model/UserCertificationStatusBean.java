/*
 * Maps the response to a certification request: a data block with audit and register status, plus
 * severStatus, code, message and datahot at the top level. Here code is a String, so it is
 * compared as text.
 */
package net.zalrodor.zenvivel.model;

/*
* 认证的时候 的请求响应实体
* */
public class UserCertificationStatusBean {

    private DataBean data;
    /**
     * An int kept apart from the String code; neither one is checked here.
     */
    private int severStatus;
    private String code;
    private String message;
    private String datahot;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getSeverStatus() {
        return severStatus;
    }

    public void setSeverStatus(int severStatus) {
        this.severStatus = severStatus;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getDatahot() {
        return datahot;
    }

    public void setDatahot(String datahot) {
        this.datahot = datahot;
    }

    /**
     * Both flags stay 0 until set, and by the codes listed below 0 means not audited and not
     * registered. A response with these fields missing therefore reads the same as one in those
     * states.
     */
    public static class DataBean {
        /**
         * auditStatus : 审核状态 0:未审核 1:审核成功 2:审核失败 3:审核中
         * registerFlag : 0:未注册 1:已注册
         */

        private int auditStatus;
        private int registerFlag;

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getRegisterFlag() {
            return registerFlag;
        }

        public void setRegisterFlag(int registerFlag) {
            this.registerFlag = registerFlag;
        }
    }
}
