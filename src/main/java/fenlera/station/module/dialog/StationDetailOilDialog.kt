/*
 * Lets the user pick from a set of oil numbers. newInstance stores the preselected oil number and
 * every oil in the arguments. initialize then builds one StationOilNumberFragment tab per oil,
 * each given its oil id, label and gun list. A pick comes back as a LiveOilGunModel posted on the
 * "station_live_model_oil" bus key; the dialog hands it to backOil and closes. The close icon and
 * cancelling run customDismiss instead. Both callbacks come from listener() and are not stored in
 * the arguments.
 */
package fenlera.station.module.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

import fenlera.station.module.R
import fenlera.station.module.databinding.StationDetailOilDialogBinding
import fenlera.station.module.fragment.StationOilNumberFragment
import fenlera.station.module.model.LiveOilGunModel
import fenlera.station.module.model.OilItemDto
import fenlera.uikit.module.dialog.BaseBindDialogFragment

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * 油号选择弹窗
 */
class StationDetailOilDialog : BaseBindDialogFragment<StationDetailOilDialogBinding>(), ViewPager.OnPageChangeListener {

    companion object {
        @JvmStatic
        fun newInstance(
            oilIdStr: String = "92#",
            oils: ArrayList<OilItemDto>
        ) =
            StationDetailOilDialog().apply {
                val bundle = Bundle().apply {
                    putString("oilIdStr", oilIdStr)//传选中的哪个油号
                    putParcelableArrayList("oils", oils)//所有的油号
                }
                arguments = bundle
            }
    }
    override fun getLayoutId(): Int = R.layout.station_detail_oil_dialog

    private var position: Int = 0
    private var oilIdStr: String? = null
    private var oils:ArrayList<OilItemDto>? = null
    private var backOil : ((LiveOilGunModel) -> Unit)? = null
    private var customDismiss : (()-> Unit)? = null


    override fun initialize(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            oils = it.getParcelableArrayList("oils")
            oilIdStr = it.getString("oilIdStr")
        }

        val pages = FragmentPagerItems.with(requireActivity().applicationContext)

        oils?.forEach {dto->
            var fragment =  StationOilNumberFragment()
            var bundle =  Bundle()
            bundle.apply {
                putInt("oilId",dto.oilId)
                putString("oilIdStr",dto.oilIdStr)
                putParcelableArrayList("oilgunDTOS",dto.oilgunDTOS)
            }
            // Each tab title is the oil's oilIdStr, which the preselection further down compares
            // against.
            pages.add(dto.oilIdStr,StationOilNumberFragment::class.java,bundle)
        }

        val items = pages.create()
        val adapter = FragmentPagerItemAdapter(
            childFragmentManager,items
        )
        // Every oil page is kept alive, so switching tabs does not rebuild their gun lists.
        binding.pager.offscreenPageLimit = items.size
        binding.pager.adapter = adapter
        binding.pager.setScanScroll(true)
        binding.pager.addOnPageChangeListener(this)
        binding.smartTabLayout.setViewPager(binding.pager)
        // Any event on this key, for the dialog's lifecycle, counts as the user's pick. Because
        // dismiss() does not go through onCancel, customDismiss is not run for a pick.
        LiveEventBus.get("station_live_model_oil", LiveOilGunModel::class.java).observe(this) { t ->
            backOil?.invoke(t)
            dismiss()
        }

        binding.closeIcon.setOnClickListener {
            customDismiss?.invoke()
            dismiss()
        }
        // 选中标题与传入油号一致的页
        var selectedIndex = 0
        // If several titles match, the last one wins. With no match, or no oils, the first page is
        // shown. For example, "95#" with tabs 92#, 95#, 98# selects index 1.
        items.forEachIndexed { index, item ->
            if (oilIdStr == item.title) {
                selectedIndex = index
            }
        }
        binding.pager.currentItem = selectedIndex

    }

    /**
     * Set this before showing the dialog. backOil receives the pick, and customDismiss hears every
     * close that is not a pick.
     */
    fun listener(backOil : (LiveOilGunModel)-> Unit,
                 customDismiss : ()-> Unit){
        this.backOil = backOil
        this.customDismiss = customDismiss
    }

    /**
     * Back presses and outside taps arrive here, so the caller is told of them the same way as a
     * close-icon tap.
     */
    override fun onCancel(dialog: DialogInterface) {
        customDismiss?.invoke()
        super.onCancel(dialog)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        this.position = position
    }

    override fun onPageSelected(position: Int) {
        this.position = position
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
