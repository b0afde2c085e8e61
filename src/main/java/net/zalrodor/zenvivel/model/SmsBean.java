package net.zalrodor.zenvivel.model;

/**
 * Reply of the SMS send call: data.code is the code the server sent.
 */
public class SmsBean extends BaseModel<SmsBean.DataBean> {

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

        private int code;

        public int getCode() {
            return code;
        }

    }
}
