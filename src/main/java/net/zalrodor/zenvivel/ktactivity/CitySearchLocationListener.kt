/*
 * When a location fix arrives, starts a POI search for the activity's current keyword in the
 * located city, asking for the first page of up to 20 results.
 */
package net.zalrodor.zenvivel.ktactivity

import com.baidu.location.BDLocation
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.map.LocationManager2

class CitySearchLocationListener(private val activity: KSearchActivity) : LocationManager2.LocationCallback() {

    override fun onLocationDone(location: BDLocation) {
        val city = location.city

        Logger.d("开启检索,检索的关键词为:${activity.keyword}")
        Logger.d("开启检索的城市:$city")
        val searchOption = PoiCitySearchOption()
        // cityLimit(false) lets results from outside the city come back too.
        searchOption.keyword(activity.keyword).pageNum(0).pageCapacity(20).city(city).cityLimit(false)
        // poiSearch must be set before a fix arrives, or the non-null assertion throws.
        activity.poiSearch!!.searchInCity(searchOption)
    }
}
