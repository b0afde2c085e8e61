package net.zalrodor.zenvivel.model;

/**
 * A tag the user can pick when rating the fuel attendant.
 */
public class FuleManTag {

    private String tag;
    private String tagId;

    public String getTag() {
        return tag;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
