/*
 * Holds the Chinese failure messages shown to users for network, operation and server errors as
 * shared string constants.
 */
package net.zalrodor.zenvivel.utils;

/****
 *  功能描述：访问失败或错误提示的集合
 */

public class Constants4Fail {

    /**连接失败提示*/
    public static final String FAIL_CONNECTION = "您的网络不太正常哦，请稍候再试";
    public static final String FAIL_OPERATION = "操作失败，请稍后再试。";
    public static final String SERVER_ERR = "服务器异常";
}
