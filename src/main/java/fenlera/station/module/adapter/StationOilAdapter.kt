/*
 * Recycler adapter for the oil dialog. Every position inflates station_detail_oil_dialog_item, and
 * binding writes only each item's oilgunCode into its text view, leaving the other item fields
 * unused.
 */
package fenlera.station.module.adapter

import fenlera.station.module.R
import fenlera.station.module.databinding.StationDetailOilDialogItemBinding
import fenlera.station.module.model.OilItem
import fenlera.uikit.module.recyclerview.BaseBindRecyclerAdapter

class StationOilAdapter :
    BaseBindRecyclerAdapter<StationDetailOilDialogItemBinding, OilItem>() {

    override fun getLayoutId(position: Int): Int {
        return  R.layout.station_detail_oil_dialog_item
    }


    override fun onBindingItem(
        binding: StationDetailOilDialogItemBinding,
        item: OilItem,
        position: Int
    ) {
        binding.text.text = item.oilgunCode
    }
}
