/*
 * Public-field reply holding an int code, a message and a DataBean with two flag fields.
 */
package net.zalrodor.zenvivel.model;

public class GrowingBean {

    public int code;
    public String message;
    public DataBean data;

    public class DataBean {

        public boolean isGrowingUpload;
        public int isAppAdShow;
    }
}
