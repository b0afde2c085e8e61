/*
 * Recycler adapter that shows each campaign item as one line of text. Every position uses the
 * station_detail_ad_item layout, and binding copies item.text into the markedPrice view.
 */
package fenlera.station.module.adapter

import fenlera.station.module.R
import fenlera.station.module.databinding.StationDetailAdItemBinding
import fenlera.station.module.model.CampaignItemDto
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class StationCampaignAdapter :
    BaseBindRecyclerAdapter<StationDetailAdItemBinding, CampaignItemDto>() {
    override fun getLayoutId(position: Int): Int {
        return R.layout.station_detail_ad_item
    }

    override fun onBindingItem(
        binding: StationDetailAdItemBinding,
        item: CampaignItemDto,
        position: Int
    ) {

        binding.markedPrice.text = item.text
    }
}
