package net.zalrodor.zenvivel.model;

/**
 * Reply of the account check call: data.checkResult tells whether the phone or WeChat account is already bound.
 */
public class CheckAccountStateBean extends BaseModel<CheckAccountStateBean.DataBean> {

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

        private String checkResult;

        public String getCheckResult() {
            return checkResult;
        }

    }
}
