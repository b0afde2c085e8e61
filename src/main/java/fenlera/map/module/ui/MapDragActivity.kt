package fenlera.map.module.ui

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener
import com.baidu.mapapi.search.poi.PoiCitySearchOption
import com.baidu.mapapi.search.poi.PoiDetailResult
import com.baidu.mapapi.search.poi.PoiDetailSearchResult
import com.baidu.mapapi.search.poi.PoiIndoorResult
import com.baidu.mapapi.search.poi.PoiNearbySearchOption
import com.baidu.mapapi.search.poi.PoiResult
import com.baidu.mapapi.search.poi.PoiSearch
import com.jeremyliao.liveeventbus.LiveEventBus

import fenlera.common.module.base.BaseAppBindActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.StoreUtils
import fenlera.map.module.R
import fenlera.map.module.adapter.MapAdapter
import fenlera.map.module.databinding.MapViewActivityBinding
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter

/**
 * 地图拖拽选点：拖动地图后列出中心附近的地点，也可按关键字在城市内搜索；
 * 选中地点后写入当前位置（latitude、longitude、cityName）并通知首页按新位置刷新。
 */
@Route(path = "/map/ui/drag")
class MapDragActivity : BaseAppBindActivity<MapViewActivityBinding>() {

    private var mapView: MapView? = null
    private var baiduMap: BaiduMap? = null
    private val poiSearch: PoiSearch by lazy { PoiSearch.newInstance() }
    private val mapAdapter by lazy { MapAdapter() }
    private val poiList = mutableListOf<PoiInfo>()

    override fun layoutRes(): Int = R.layout.map_view_activity

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder().setBack(true).setTitle("选择位置")
            .setBgColor(R.color.white)
            .build()
    }

    override fun injectTarget(): View? = null

    override fun initialize(savedInstanceState: Bundle?) {
        mapView = MapView(this).also {
            binding.linearLayout.addView(it)
            baiduMap = it.map
        }
        baiduMap?.setOnMapStatusChangeListener(object : BaiduMap.OnMapStatusChangeListener {
            override fun onMapStatusChangeStart(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeStart(mapStatus: MapStatus?, reason: Int) {
            }

            override fun onMapStatusChange(mapStatus: MapStatus?) {
            }

            override fun onMapStatusChangeFinish(mapStatus: MapStatus?) {
                mapStatus?.target?.let { searchNearby(it) }
            }
        })
        poiSearch.setOnGetPoiSearchResultListener(poiListener)

        mapAdapter.setItems(poiList)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = mapAdapter
        mapAdapter.setOnItemClickListener(object : BaseRecyclerAdapter.OnItemClickListener<PoiInfo> {
            override fun onItemClick(holder: Any, item: PoiInfo, position: Int) {
                choosePoi(item)
            }
        })

        binding.zoomInButton.setOnClickListener {
            baiduMap?.animateMapStatus(MapStatusUpdateFactory.zoomIn())
        }
        binding.zoomOutButton.setOnClickListener {
            baiduMap?.animateMapStatus(MapStatusUpdateFactory.zoomOut())
        }
        binding.imageView.setOnClickListener { moveTo(storedLatLng()) }
        binding.editText.setOnEditorActionListener { v, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = v.text.toString().trim()
                if (keyword.isNotEmpty()) {
                    poiSearch.searchInCity(PoiCitySearchOption().city(storedCity()).keyword(keyword))
                }
                true
            } else {
                false
            }
        }
        moveTo(storedLatLng())
    }

    /**
     * 当前保存的位置，没有时用默认点（与首页一致）
     */
    private fun storedLatLng(): LatLng {
        val latitude = StoreUtils.getInstance().getString("latitude", "")?.toDoubleOrNull() ?: DEFAULT_LATITUDE
        val longitude = StoreUtils.getInstance().getString("longitude", "")?.toDoubleOrNull() ?: DEFAULT_LONGITUDE
        return LatLng(latitude, longitude)
    }

    private fun storedCity(): String {
        val city = StoreUtils.getInstance().getString("cityName", "")
        return if (city.isNullOrEmpty()) DEFAULT_CITY else city
    }

    private fun moveTo(latLng: LatLng) {
        baiduMap?.animateMapStatus(MapStatusUpdateFactory.newLatLng(latLng))
        searchNearby(latLng)
    }

    private fun searchNearby(latLng: LatLng) {
        poiSearch.searchNearby(
            PoiNearbySearchOption().location(latLng).keyword(NEARBY_KEYWORD).radius(NEARBY_RADIUS)
        )
    }

    private val poiListener = object : OnGetPoiSearchResultListener {
        override fun onGetPoiResult(result: PoiResult?) {
            poiList.clear()
            result?.allPoi?.let { poiList.addAll(it) }
            mapAdapter.setItems(poiList)
            mapAdapter.notifyDataSetChanged()
        }

        override fun onGetPoiDetailResult(result: PoiDetailResult?) {
        }

        override fun onGetPoiDetailResult(result: PoiDetailSearchResult?) {
        }

        override fun onGetPoiIndoorResult(result: PoiIndoorResult?) {
        }
    }

    /**
     * 选中地点：保存为当前位置并通知首页刷新
     */
    private fun choosePoi(poi: PoiInfo) {
        val location = poi.location ?: return
        StoreUtils.getInstance().put("latitude", location.latitude.toString())
        StoreUtils.getInstance().put("longitude", location.longitude.toString())
        if (!poi.city.isNullOrEmpty()) {
            StoreUtils.getInstance().put("cityName", poi.city)
        }
        LiveEventBus.get<Int>("index_location").post(10000)
        finish()
    }

    override fun onResume() {
        super.onResume()
        mapView?.onResume()
    }

    override fun onPause() {
        mapView?.onPause()
        super.onPause()
    }

    override fun onDestroy() {
        poiSearch.destroy()
        mapView?.onDestroy()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_LATITUDE = 22.54899
        const val DEFAULT_LONGITUDE = 114.062827
        const val DEFAULT_CITY = "深圳市"
        const val NEARBY_KEYWORD = "加油站"
        const val NEARBY_RADIUS = 3000
    }
}
