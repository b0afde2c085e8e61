package net.zalrodor.zenvivel.model;

/**
 * A reply added to a feedback ticket; AddCallBackAdapter keeps a list of them.
 */
public class AddCallBackBean {
}
