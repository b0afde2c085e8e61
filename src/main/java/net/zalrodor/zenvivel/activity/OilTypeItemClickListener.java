/*
 * Applies an oil-type choice from the map's oil-type list to StationMapModeActivity.
 * saveOilSelection runs before any field changes. The chosen bean's id, type and name then replace
 * the activity's selection, and the id is also stored under frequently_used_oil_type through
 * activityHelper.
 */
package net.zalrodor.zenvivel.activity;

import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.adapter.MapOilTypeListAdapter;
import net.zalrodor.zenvivel.model.stationlist.ContryPriceBean;

class OilTypeItemClickListener implements MapOilTypeListAdapter.MapOilTypeSelectListener {
    final StationMapModeActivity activity;

    OilTypeItemClickListener(StationMapModeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapOilTypeSelected(int position) {
        Logger.d("onItemClick");
        // Runs before the fields below change, so whatever it records reflects the previous
        // choice.
        activity.saveOilSelection();
        // position indexes the adapter's current list; a value out of range throws from get.
        ContryPriceBean bean = activity.oilTypeAdapter.getOilTypes().get(position);
        activity.selectedOilIndex = position;
        activity.selectedOilId = bean.getOilId();
        activity.activityHelper.putString("frequently_used_oil_type", activity.selectedOilId);
        activity.selectedOilType = bean.getOilType();
        activity.selectedOilName = bean.getOilName();
    }
}
