package net.zalrodor.zenvivel.model;

import net.zalrodor.zenvivel.model.onkey.OneKeyStationsBean;

/**
 * The one-key refuel reply: the nearby stations offered as cards.
 */
public class OneKeyBean {

    private int code;
    private String msg;
    private OneKeyStationsBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public OneKeyStationsBean getData() {
        return data;
    }

    public void setData(OneKeyStationsBean data) {
        this.data = data;
    }
}
