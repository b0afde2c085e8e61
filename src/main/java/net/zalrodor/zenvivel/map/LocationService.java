/*
 * Keeps one process-wide Baidu LocationClient and passes its results to a list of pending
 * requests. sendLocationRequest queues a request and starts the client when the list was empty,
 * and cancelRequest withdraws one. Each callback hands the fix, or null when it is neither a GPS
 * nor a network fix, to every queued request. It then drops the non-continuous requests and stops
 * the client once none remain. After destroyService, the next getLocationService call builds a
 * fresh instance.
 */
package net.zalrodor.zenvivel.map;

import android.content.Context;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.LinkedList;
import java.util.List;

public class LocationService {

	private static LocationService mLocationService;
	private LocationClient mLocationClient;

	private LocationClientOption.LocationMode mLocationMode = LocationClientOption.LocationMode.Hight_Accuracy;
	private String mCoorType = "bd09ll";
	private BDLocationListener mLocationListener;
	/**
	 * This counter is incremented and then reset to 0 in either branch of every callback, so it
	 * never goes past 1.
	 */
	private int mLocatonTimes = 0;
	private List<LocationRequest> mLocationRequests = new LinkedList<LocationRequest>();

	private LocationService(Context context) {
		this.mLocationClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		option.setLocationMode(this.mLocationMode);
		option.setCoorType(this.mCoorType);
		option.setScanSpan(1000);
		option.disableCache(true);
		option.setPriority(LocationClientOption.GpsFirst); // gps
		option.setIsNeedAddress(true);
		this.mLocationClient.setLocOption(option);
		this.mLocationListener = new MyLocatonListener();
		this.mLocationClient.registerLocationListener(this.mLocationListener);
	}

	public static LocationService getLocationService(Context context) {
		if(mLocationService == null) {
			// The application context is stored so that the long-lived singleton does not hold on
			// to the caller's Activity.
			mLocationService = new LocationService(context.getApplicationContext());
		}
		
		return mLocationService;
	}

	public static boolean hasService() {
		return mLocationService != null;
	}

	public void sendLocationRequest(LocationRequest request) {
		if(request == null) return;

		if(this.mLocationRequests == null) {
			this.mLocationRequests = new LinkedList<LocationRequest>();
		}
		
		// The client is started only when the list goes from empty to non-empty; while requests
		// are pending it is already running.
		if(this.mLocationRequests.isEmpty()) {
			this.mLocationClient.start();
		}
		
		this.mLocationRequests.add(request);
	}

	public void destroyService() {
		this.mLocationClient.stop();
		this.mLocationClient.unRegisterLocationListener(this.mLocationListener);
		this.mLocationListener = null;
		this.mLocationClient = null;

		this.mLocationRequests.clear();
		this.mLocationRequests = null;
		
		mLocationService = null;
	}
	
	public void cancelRequest(LocationRequest request) {
		if(request != null && this.mLocationRequests != null) {
			if(this.mLocationRequests.contains(request)) {
				// Cancelling does not stop the client. The next callback runs handleRequests,
				// which stops the client if the list is empty by then.
				this.mLocationRequests.remove(request);
				request.onLocationCanceled();
			}
		}
	}

	class MyLocatonListener implements BDLocationListener {

		@Override
		@Instrumented
		public void onReceiveLocation(BDLocation location) {
			VdsAgent.onReceiveLocation(this, location);
			mLocatonTimes++;
			
			if (location.getLocType() == BDLocation.TypeGpsLocation ||
					location.getLocType() == BDLocation.TypeNetWorkLocation) {
				handleRequests(location);
				mLocatonTimes = 0;
			}
			else if (mLocatonTimes == 1) {
				handleRequests(null);
				mLocatonTimes = 0;
			}
		}
		
		private void handleRequests(BDLocation location) {
			if(mLocationRequests == null) return;
			
			for(int i = 0; i < mLocationRequests.size(); ++i) {
				LocationRequest request = mLocationRequests.get(i);
				request.onLocationDone(location);
				
				 if(!request.isContinuous()) {
					 mLocationRequests.remove(request);
					 // Stepping back stops the element that shifted into slot i from being
					 // skipped. With [A one-shot, B], A is removed and B is read at index 0 on the
					 // next pass.
					 --i;
				 }
			}
			
			if(mLocationRequests.isEmpty()) {
				mLocationClient.stop();
			}
		}
	}
	
	public static class LocationRequest {
		
		/**
		 * This is false by default, so a plain request is served once and then removed.
		 */
		private boolean isContinuous;
		
		public void onLocationDone(BDLocation location) {
			
		}
		
		public boolean isContinuous() {
			return this.isContinuous;
		}
		
		public void setIsContinuous(boolean isContinuous) {
			this.isContinuous = isContinuous;
		}
		
		public void onLocationCanceled() {
			
		}
	}

}
