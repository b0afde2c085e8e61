/*
 * Shows Baidu POI search results, binding each PoiInfo into one row layout that is the same for
 * every position.
 */
package fenlera.map.module.adapter

import com.baidu.mapapi.search.core.PoiInfo

import fenlera.map.module.R
import fenlera.map.module.databinding.MapLocationMapItemBinding
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class MapAdapter : BaseBindRecyclerAdapter<MapLocationMapItemBinding, PoiInfo>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.map_location_map_item
    }

    override fun onBindingItem(
        binding: MapLocationMapItemBinding,
        item: PoiInfo, position: Int
    ) {
        // Only the address of each PoiInfo is displayed.
        binding.locationText.text = item.address
    }


}
