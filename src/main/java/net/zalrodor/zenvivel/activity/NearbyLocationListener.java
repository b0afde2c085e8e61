/*
 * Handles a location fix on the search screen by ranking the current POI results by distance. It
 * sets each POI's distance to the integer part of its distance from the fix and sorts the results
 * nearest first. It then shows them in a new PoiSearchAdapter and keeps them as historyPois. A
 * null fix only shows a retry toast.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import java.util.Collections;

import net.zalrodor.zenvivel.adapter.PoiSearchAdapter;
import net.zalrodor.zenvivel.map.LocationManager2;

class NearbyLocationListener extends LocationManager2.LocationCallback {
    final SearchActivity searchActivity;

    NearbyLocationListener(SearchActivity instance) {
        this.searchActivity = instance;
    }

    @Override
    public void onLocationDone(BDLocation bdLocation) {
        if (bdLocation == null) {
            Toast toast = Toast.makeText(this.searchActivity.activity, "定位失败请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            Logger.d("定位成功");
            // The fix is saved on the search activity before distances are worked out, so it is
            // kept even when no results exist.
            this.searchActivity.location = bdLocation;
            double latitude = this.searchActivity.location.getLatitude();
            double longitude = this.searchActivity.location.getLongitude();
            LatLng current = new LatLng(latitude, longitude);
            // With null or empty results the fix is stored and nothing else changes.
            if (this.searchActivity.poiResults != null && !this.searchActivity.poiResults.isEmpty()) {
                for (int index = 0; index < this.searchActivity.poiResults.size(); ++index) {
                    PoiInfo poi = this.searchActivity.poiResults.get(index);
                    double distance = DistanceUtil.getDistance(current, poi.getLocation());
                    // A negative distance clears historyPois and the list adapter, shows the
                    // history label and returns before sorting; POIs already visited keep the
                    // distances written to them.
                    if (distance < 0.0D) {
                        this.searchActivity.historyPois = null;
                        this.searchActivity.resultList.setAdapter(null);
                        this.searchActivity.historyLabel.setVisibility(View.VISIBLE);
                        this.searchActivity.emptyHistoryText.setVisibility(View.GONE);
                        return;
                    }

                    // The cast drops the fraction, so 12.7 becomes 12.
                    poi.setDistance((int) distance);
                }

                Collections.sort(this.searchActivity.poiResults, new PoiDistanceComparator(this));
                this.searchActivity.resultList.setAdapter(new PoiSearchAdapter(this.searchActivity.poiResults, this.searchActivity.activity, false, this.searchActivity.keyword));
                // The footer is removed once the sorted list is shown.
                this.searchActivity.resultList.removeFooterView(this.searchActivity.footerView);
                this.searchActivity.historyPois = this.searchActivity.poiResults;
                // After the sort, index 0 holds the nearest POI.
                Logger.d("计算后距离:" + this.searchActivity.poiResults.get(0).distance);
            }

        }
    }
}
