package net.zalrodor.zenvivel.model;

/**
 * Reply of the pay-password update call: data.status "1" means accepted.
 */
public class UpdatePwdBean extends BaseModel<UpdatePwdBean.DataBean> {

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

        private String status;

        public String getStatus() {
            return status;
        }

    }
}
