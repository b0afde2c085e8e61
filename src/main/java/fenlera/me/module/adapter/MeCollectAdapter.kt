/*
 * Lists collected stations with BaseQuickAdapter. A row shows the price with a small currency sign
 * and larger digits, the station name, and an address led by a distance when one is given. Tapping
 * the position icon turns the item into a BDLocation for the callback set through listener.
 */
package fenlera.me.module.adapter

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.widget.ImageView

import com.baidu.location.BDLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import fenlera.common.module.utils.DistanceUtil
import fenlera.me.module.R
import fenlera.me.module.model.CollectItem

class MeCollectAdapter :
    BaseQuickAdapter<CollectItem, BaseViewHolder>(R.layout.me_collect_index_item5) {

    /**
     * Holds a single callback; setting a new one replaces the old, and taps do nothing while it is
     * null.
     */
    private var listener: ((BDLocation) -> Unit)? = null

    fun listener(listener: (BDLocation) -> Unit) {
        this.listener = listener
    }

    /**
     * Sizes the first character at 12dp and the rest at 22dp, e.g. "￥35.5" gets a 12dp "￥" and
     * 22dp "35.5"; text needs at least one character because the first span covers index 0 to 1.
     */
    fun text(text: String): SpannableStringBuilder {
        val spannableStringBuilder = SpannableStringBuilder(text)
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            1,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableStringBuilder.setSpan(
            AbsoluteSizeSpan(22, true),
            1,
            spannableStringBuilder.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    override fun convert(holder: BaseViewHolder, item: CollectItem) {
        holder.setText(R.id.me_tv_price, text("￥${item.userPrice}"))
        holder.setText(R.id.me_tv_station_name, item.stationName)
        var distance = item.stationDistance
        // The address line carries the distance only when a distance is present, and that
        // distance must parse as a number.
        if (!TextUtils.isEmpty(distance)) {
            holder.setText(
                R.id.me_tv_station_address,
                DistanceUtil.distaceText(distance!!.toDouble()) + "·" + item.stationAddress
            )
        } else {
            holder.setText(R.id.me_tv_station_address, item.stationAddress)
        }
        holder.getView<ImageView>(R.id.me_iv_position).setOnClickListener {
            context
            val bdPoint = BDLocation()
            // Missing coordinates fall back to fixed default values, so a tap always yields a
            // location.
            bdPoint.latitude =
                (if (item.latitude.isNullOrEmpty()) 22.548990 else item.latitude!!.toDouble())
            bdPoint.longitude =
                (if (item.longitude.isNullOrEmpty()) 114.062827 else item.longitude!!.toDouble())
            bdPoint.buildingName = item.stationName
            listener?.invoke(bdPoint)
        }
    }
}
