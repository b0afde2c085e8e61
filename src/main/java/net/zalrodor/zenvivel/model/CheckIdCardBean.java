package net.zalrodor.zenvivel.model;

/**
 * Reply of the ID-card check: data.status 1 means the name and number match.
 */
public class CheckIdCardBean extends BaseModel<CheckIdCardBean.DataBean> {

    private int code;
    private String msg;
    private DataBean data;

    @Override
    public int getCode() {
        return code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    @Override
    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int status;

        public int getStatus() {
            return status;
        }
    }
}
