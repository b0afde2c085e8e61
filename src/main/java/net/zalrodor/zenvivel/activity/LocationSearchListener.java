/*
 * Starts a Baidu POI keyword search in the user's current city once a location fix arrives, or
 * shows a toast when no location came back.
 */
package net.zalrodor.zenvivel.activity;

import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.map.LocationManager2;

class LocationSearchListener extends LocationManager2.LocationCallback {

	final SearchActivity activity;

	LocationSearchListener(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onLocationDone(BDLocation location) {
		if (location == null) {
			Toast toast = Toast.makeText(activity.activity, "获取位置信息失败请检查您的网络", Toast.LENGTH_SHORT);
			toast.show();
			// After it is shown, the toast is also passed to VdsAgent.
			VdsAgent.showToast(toast);
		} else {
			String city = location.getCity();
			Logger.d("开启检索,检索的关键词为:" + activity.keyword);
			Logger.d("开启检索的城市:" + city);
			final PoiCitySearchOption citySearchOption = new PoiCitySearchOption();
			citySearchOption.mKeyword = activity.keyword;
			// Requests the first page (index 0), holding at most 20 results.
			citySearchOption.mPageNum = 0;
			citySearchOption.mPageCapacity = 20;
			citySearchOption.city(city);
			// cityLimit(false) lets results outside the city be returned too. Results arrive
			// asynchronously through the listener registered on poiSearch.
			citySearchOption.cityLimit(false);
			activity.poiSearch.searchInCity(citySearchOption);
		}
	}
}
