package net.zalrodor.zenvivel.activity;

import com.baidu.location.BDLocation;

import net.zalrodor.zenvivel.location.LocationHelper;

class TruckLocationListener extends LocationHelper.LocationCallback {
	final TruckCertificationActivity activity;
	
	TruckLocationListener(TruckCertificationActivity truckCertificationActivity) {
		activity = truckCertificationActivity;
	}
	
	@Override
	public void onLocationDone(BDLocation location) {
		activity.submitIdentity(location) ;
	}
}
