/*
 * Location callback that hands the resulting location fix straight to
 * TruckCertificationActivity.submitIdentity(), so identity submission waits until a location is
 * available.
 */
package net.zalrodor.zenvivel.activity;

import com.baidu.location.BDLocation;

import net.zalrodor.zenvivel.map.LocationManager2;

class TruckLocationListener extends LocationManager2.LocationCallback {
	final TruckCertificationActivity activity;
	
	TruckLocationListener(TruckCertificationActivity truckCertificationActivity) {
		activity = truckCertificationActivity;
	}
	
	@Override
	public void onLocationDone(BDLocation location) {
		activity.submitIdentity(location) ;
	}
}
