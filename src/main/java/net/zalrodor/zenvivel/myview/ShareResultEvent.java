package net.zalrodor.zenvivel.myview;

/**
 * The outcome of a share started from a web page: result "SUCCESS…" or the share tag, and the
 * channel it went to.
 */
public class ShareResultEvent {

    private final String result;
    private final int type;

    public ShareResultEvent(String result, int type) {
        this.result = result;
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public int getType() {
        return type;
    }
}
