/*
 * Binds campaign items to the station_detail_ad_coupon_item layout for every position. Only
 * item.text is written, into stationTvMarkedPrice, so any other views in the layout keep their
 * defaults.
 */
package fenlera.station.module.adapter

import fenlera.station.module.R
import fenlera.station.module.databinding.StationDetailAdCouponItemBinding
import fenlera.station.module.model.CampaignItemDto
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class StationCampaignCouponAdapter :
    BaseBindRecyclerAdapter<StationDetailAdCouponItemBinding, CampaignItemDto>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.station_detail_ad_coupon_item
    }

    override fun onBindingItem(
        binding: StationDetailAdCouponItemBinding,
        item: CampaignItemDto,
        position: Int
    ) {

        binding.stationTvMarkedPrice.text = item.text
    }
}
