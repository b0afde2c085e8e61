/*
 * Value type for one station list tab: an integer type from the TYPE_ constants plus either a
 * title or a list of tag entries, fixed at construction. Each constructor sets the type and at
 * most one of title and tags, so the other stays null and callers must check before use.
 */
package net.zalrodor.zenvivel.myview;

import java.util.List;

import net.zalrodor.zenvivel.model.NewStationListBean;

public class StationTab {

    public static final int TYPE_1 = 0x11001;
    public static final int TYPE_2 = 0x11002;
    public static final int TYPE_3 = 0x11003;
    public static final int TYPE_4 = 0x11004;
    public static final int TYPE_5 = 0x11005;
    public static final int TYPE_6 = 0x11006;
    public static final int TYPE_7 = 0x11007;
    public static final int TYPE_8 = 0x11008;
    public static final int TYPE_9 = 0x11009;
    public static final int TYPE_10 = 0x11010;

    /**
     * 标题
     */
    private String title;
    /**
     * 类型
     */
    private int type;
    /**
     * Null unless the tab was built with the list constructor.
     */
    private List<NewStationListBean.DataBean.TopTabTags> tags;

    public String getTitle() {
        return title;
    }

    public List<NewStationListBean.DataBean.TopTabTags> getTags() {
        return tags;
    }

    public int getType() {
        return type;
    }

    public StationTab(int type) {
        this.type = type;
    }

    public StationTab(int type, String title) {
        this.title = title;
        this.type = type;
    }

    public StationTab(int type, List<NewStationListBean.DataBean.TopTabTags> tags) {
        this.tags = tags;
        this.type  = type;
    }

    private String note;


}
