package net.zalrodor.zenvivel.model;

/**
 * Reply of an evaluation commit: data.reg "1" means it was recorded.
 */
public class EvaluateBean {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String reg;

        public String getReg() {
            return reg;
        }
    }
}
