/*
 * Carries a loosely typed response code and an instance-bound data block.
 */
package net.zalrodor.zenvivel.model;

public class OilGoldBean {
    public Object code;
    public Data data;

    public class Data {
        public String yidou;
        public int isShow; //0是隐藏,1是显示
        public String accountUrl;//链接
    }
}
