package net.zalrodor.zenvivel.model;

/**
 * ABC bank flag from the dictionary.
 */
public class ABCSwitchBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String dictName;
        private String dictValue;

        public String getDictName() {
            return dictName;
        }

        public String getDictValue() {
            return dictValue;
        }

    }
}
