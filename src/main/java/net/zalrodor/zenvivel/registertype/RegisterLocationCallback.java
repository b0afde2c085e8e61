/*
 * One-shot location callback that starts the register type request with the fix, or with null
 * after a failed fix, which sends 0,0.
 */
package net.zalrodor.zenvivel.registertype;

import com.baidu.location.BDLocation;

import net.zalrodor.zenvivel.map.LocationManager2;

class RegisterLocationCallback extends LocationManager2.LocationCallback {

    final RegisterTypeTask task;
    RegisterLocationCallback(RegisterTypeTask task) {
        this.task = task;
    }

    @Override
    public void onLocationDone(BDLocation location) {
        task.requestRegisterType(location);
    }
}
