package net.zalrodor.zenvivel.model.updatebeans;

/**
 * A new version offered by the server: its title and notes, whether it is forced (compel 1) and
 * where the package is downloaded.
 */
public class UpdateDataBean {

    private String title;
    private String desc;
    private int compel;
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getCompel() {
        return compel;
    }

    public void setCompel(int compel) {
        this.compel = compel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
