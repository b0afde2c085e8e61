/*
 * Carries one message string, read back through getMsg(), which is null when the no-argument
 * constructor is used.
 */
package net.zalrodor.zenvivel.model;

public class WebPayEvent {
    private  String string ;

    public String getMsg() {
        return string;
    }

    public WebPayEvent() {
    }

    public WebPayEvent(String string) {
        this.string = string;
    }

}
