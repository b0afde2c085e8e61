/*
 * Serializable pair of strings, activityIcon and activityDes, for one advert entry. StationBean
 * keeps a list of these in advertList, so this class has to stay Serializable for a StationBean
 * holding them to serialize.
 */
package net.zalrodor.zenvivel.model.stationlist;

import java.io.Serializable;

public class PropagateBean implements Serializable {

    private String activityIcon;
    private String activityDes;

    public PropagateBean() {
    }

    public String getActivityDes() {
        return activityDes;
    }

    public String getActivityIcon() {
        return activityIcon;
    }

    public void setActivityDes(String activityDes) {
        this.activityDes = activityDes;
    }

    public void setActivityIcon(String activityIcon) {
        this.activityIcon = activityIcon;
    }

    @Override
    public String toString() {
        return "PropagateBean{" +
                "activityIcon='" + activityIcon + '\'' +
                ", activityDes='" + activityDes + '\'' +
                '}';
    }

    /**
     * The argument order is icon first, then description, the reverse of the getter order above.
     */
    public PropagateBean(String activityIcon, String activityDes) {
        this.activityIcon = activityIcon;
        this.activityDes = activityDes;
    }
}
