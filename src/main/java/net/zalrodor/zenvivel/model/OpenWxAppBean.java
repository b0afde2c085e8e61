package net.zalrodor.zenvivel.model;

/**
 * A web page's request to open a WeChat mini-program: its user name, the page path and the
 * program type (release, test or preview).
 */
public class OpenWxAppBean {

    private String userName;
    private String path;
    private int miniprogramType;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getMiniprogramType() {
        return miniprogramType;
    }

    public void setMiniprogramType(int miniprogramType) {
        this.miniprogramType = miniprogramType;
    }
}
