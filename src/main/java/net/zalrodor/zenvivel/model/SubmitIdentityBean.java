package net.zalrodor.zenvivel.model;

/**
 * Reply of a truck identity application: data.status 1 means accepted.
 */
public class SubmitIdentityBean {

    private DataBean data;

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
