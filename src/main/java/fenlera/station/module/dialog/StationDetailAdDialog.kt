package fenlera.station.module.dialog

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import fenlera.station.module.R
import fenlera.station.module.adapter.StationAdDialogAdapter
import fenlera.station.module.databinding.StationDetailAdDialogBinding
import fenlera.station.module.model.AdDialogDetailItem
import fenlera.uikit.module.dialog.BaseBindDialogFragment
import fenlera.uikit.module.recyclerview.SpaceItemDecoration

// The default gives the system the no-argument constructor it rebuilds a restored dialog with.
class StationDetailAdDialog(
    var actDes: List<AdDialogDetailItem> = emptyList()
) : BaseBindDialogFragment<StationDetailAdDialogBinding>() {
    private val stationDialogAdapter by lazy { StationAdDialogAdapter() }
    var adDialogDetailItems = ArrayList<AdDialogDetailItem>()
    override fun getLayoutId(): Int = R.layout.station_detail_ad_dialog

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        // A dialog the system restores (after a rotation, say) has lost its items and window
        // settings, so it is closed rather than left showing without them.
        if (savedInstanceState != null) {
            dismiss()
            return
        }
        // Only the close icon dismisses it.
        isCancelable = false
        // Items are appended to what the list already holds, not replaced.
        adDialogDetailItems.addAll(actDes)
        stationDialogAdapter.addAdapterItemData(adDialogDetailItems)
        // The adapter gets its data before it is attached, so the first layout already has items.
        binding.adRecycler.adapter = stationDialogAdapter
        binding.adRecycler.layoutManager = LinearLayoutManager(requireContext())
        val spaceItemDecoration = SpaceItemDecoration(10, 10, 35)
        binding.adRecycler.addItemDecoration(spaceItemDecoration)
        // This tells RecyclerView that adapter changes never resize the list view itself.
        binding.adRecycler.setHasFixedSize(true)
        // Refreshes after attaching so items added before attachment are drawn.
        stationDialogAdapter.notifyDataSetChanged()
        binding.ivClose.setOnClickListener { dismiss() }
    }
}
