/*
 * Wraps a list of OneKeyStationBean entries. The accessors are named getList and setList although
 * the field is oneKeyFuelFillings, so code that works on fields and code that works on bean
 * properties see different names.
 */
package net.zalrodor.zenvivel.model.onkey;

import java.util.List;

public class OneKeyStationsBean {

    /**
     * Package-private and null until a setter or constructor assigns it.
     */
    List<OneKeyStationBean> oneKeyFuelFillings;

    public List<OneKeyStationBean> getList() {
        return oneKeyFuelFillings;
    }

    public void setList(List<OneKeyStationBean> oneKeyFuelFillings) {
        this.oneKeyFuelFillings = oneKeyFuelFillings;
    }

    @Override
    public String toString() {
        return "OneKeyStationsBean{" +
                "list=" + oneKeyFuelFillings +
                '}';
    }

    public OneKeyStationsBean(List<OneKeyStationBean> oneKeyFuelFillings) {
        this.oneKeyFuelFillings = oneKeyFuelFillings;
    }

    public OneKeyStationsBean() {
    }
}
