/*
 * Binds station rows in a multi-type list: name, address with optional distance, a price with a
 * small currency sign and a larger amount, an optional price tag, a coupon badge and a wrapping
 * row of tag chips. Each chip row gets its own IndexTagAdapter, laid out by a flexbox manager. The
 * row count comes from the list passed to addAdapterItemData, so that call should come before the
 * list is shown. Taps on the whole row report index 0 to the listener, and taps on the position
 * icon report index 1.
 */
package fenlera.index.module.adapter

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent

import fenlera.common.module.utils.DistanceUtil
import fenlera.index.module.R
import fenlera.index.module.model.IndexItem
import fenlera.index.module.model.IndexItemAdDto
import fenlera.index.module.ui.IndexFragment
import fenlera.uikit.module.getDpToPx
import fenlera.uikit.module.recyclerview.BaseRecyclerAdapter
import fenlera.uikit.module.recyclerview.SpaceItemDecoration

class IndexItemAdapter(list: MutableList<IndexItem>? = null) :
    BaseMultiItemQuickAdapter<IndexItem, BaseViewHolder>(list) {
    /**
     * Set only through setOnItemClickListener; while it is null, taps do nothing.
     */
    var itemClickListener: OnItemClickListener? = null
        private set

    /**
     * Called on every bind of a row that has tag names, so each bind gives the chip list a new
     * adapter and a new layout manager; chips flow left to right, wrap onto new lines and are
     * centred vertically.
     */
    private fun adTagAdapter(view: RecyclerView, list: MutableList<IndexItemAdDto>) {
        val adapter: BaseRecyclerAdapter<IndexItemAdDto> = IndexTagAdapter()
        view.adapter = adapter
        adapter.setItems(list)
        val layoutManager: FlexboxLayoutManager = IndexFragment.FlexboxLayoutManagerCustom(context, 1)
        layoutManager.flexDirection = FlexDirection.ROW
        layoutManager.flexWrap = FlexWrap.WRAP
        layoutManager.alignItems = AlignItems.CENTER
        layoutManager.justifyContent = JustifyContent.FLEX_START
        view.layoutManager = layoutManager
        val decoration = FlexboxItemDecoration(context).apply {
            setOrientation(FlexboxItemDecoration.HORIZONTAL)
            setDrawable(ContextCompat.getDrawable(context, R.drawable.index_item_ad_line))
        }
        // Recycled rows keep their decorations, so this guard adds the 10dp spacing only once
        // instead of stacking it on each rebind.
        if (view.itemDecorationCount == 0) {
            view.addItemDecoration(SpaceItemDecoration(getDpToPx(10), 0, 0))
        }
        view.setHasFixedSize(true)
    }

    /**
     * Items are matched to these layouts by their item type, 0 for the top layout and 1 for the
     * content layout.
     */
    init {
        addItemType(0, R.layout.index_item_top)
        addItemType(1, R.layout.index_item_content)
    }

    interface OnItemClickListener {
        /**
         * index is 0 for a tap on the whole row and 1 for a tap on the position icon.
         */
        fun onItemClick(holder: Any, item: IndexItem, position: Int, index: Int)
    }

    /**
     * Starts empty, so the adapter reports zero rows until addAdapterItemData is called.
     */
    private var indexItemDto = mutableListOf<IndexItem>()

    fun addAdapterItemData(indexItemDto: ArrayList<IndexItem>) {
        // Only the reference is kept, so later changes to the caller's list change the reported
        // count.
        this.indexItemDto = indexItemDto
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return indexItemDto.count()
    }

    /**
     * The first character is sized at 12dp and the rest at 22dp; for "￥7.5" the "￥" is drawn at
     * 12dp and "7.5" at 22dp. Empty input returns an empty builder before any span is set.
     */
    fun text(text: String): SpannableStringBuilder {
        if (TextUtils.isEmpty(text)) return SpannableStringBuilder("")
        val spannable = SpannableStringBuilder(text)
        spannable.setSpan(
            AbsoluteSizeSpan(12, true),
            0,
            1,
            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            AbsoluteSizeSpan(22, true),
            1,
            spannable.length,
            SpannableStringBuilder.SPAN_INCLUSIVE_EXCLUSIVE
        )
        return spannable
    }

    override fun convert(holder: BaseViewHolder, item: IndexItem) {
        // "1" shows index_quguo, "2" shows index_5km, and "0" or null hides the icon.
        when (item.stationTag) {
            "0",
            "1",
            "2",
            null -> {
                val iv = holder.getView<ImageView>(R.id.index_iv_spike2)
                val stationTag = item.stationTag
                // An empty tag also hides the icon; any non-empty tag other than "0" or "1" shows
                // index_5km.
                if (stationTag.isNullOrEmpty() || stationTag == "0") {
                    iv.visibility = View.GONE
                } else {
                    iv.visibility = View.VISIBLE
                    iv.setImageResource(
                        if (item.stationTag == "1") {
                            R.drawable.index_quguo
                        } else {
                            R.drawable.index_5km
                        }
                    )
                }
            }
        }
        // Only tags "0", "1", "2" or null get their station fields bound; the click listeners
        // below are set for every item.
        if (item.stationTag in arrayOf("0", "1", "2", null)) {
            holder.getView<TextView>(R.id.index_tv_station_name).text = item.stationName
            holder.getView<TextView>(R.id.index_tv_station_address).text = item.stationAddress ?: ""
            item.stationDistance?.apply {
                if (!TextUtils.isEmpty(this)) {
                    val proText = context.getString(
                        R.string.index_station_address,
                        DistanceUtil.distaceText(this.toDouble()),
                        item.stationAddress
                    )
                    holder.getView<TextView>(R.id.index_tv_station_address).text = proText
                }
            }
            holder.getView<TextView>(R.id.index_tv_price).apply {
                text = text("￥${item.userPrice}")
                // The font is loaded from assets again on every bind.
                typeface = Typeface.createFromAsset(this@IndexItemAdapter.context.assets, "fonts/MiSans-Medium.ttf")
            }
            val oilPriceTagTv = holder.getView<TextView>(R.id.index_tv_oil_price_tag)
            val oilPriceTag = item.oilPriceTag
            if (oilPriceTag.isNullOrEmpty()) {
                oilPriceTagTv.visibility = View.GONE
            } else {
                oilPriceTagTv.visibility = View.VISIBLE
                oilPriceTagTv.text = oilPriceTag
            }
            val llAd = holder.getView<LinearLayout>(R.id.index_ll_ad)
            val llAdIconCoupon = holder.getView<ImageView>(R.id.index_iv_coupon)
            val llAdCoupon = holder.getView<LinearLayout>(R.id.index_ll_ad_coupon)
            val adCoupon = holder.getView<TextView>(R.id.index_tv_ad_coupon)
            val adCouponText = holder.getView<TextView>(R.id.index_tv_ad_coupon_text)
            val adActivity = holder.getView<RecyclerView>(R.id.index_activity_ad)
            val couponTag = item.couponTag
            // Only the exact string "1" counts as checked.
            val couponTagCheck = "1" == item.checkCouponTag
            val adActivityCheck = when (item.stationTwoLevelTagName.isNullOrEmpty()) {
                false -> true
                else -> false
            }
            // The ad row shows when the coupon is checked or when there are tag names, even if the
            // coupon tag itself is empty.
            llAd.visibility = when (couponTagCheck || adActivityCheck) {
                true -> View.VISIBLE
                else -> View.GONE
            }
            llAdIconCoupon.visibility = View.GONE
            if (couponTag.isNullOrEmpty()) {
                llAdCoupon.visibility = View.GONE
            } else {
                // A checked coupon shows "券", and an unchecked one shows "领券".
                adCoupon.text = if (couponTagCheck) "券" else "领券"
                adCouponText.text = couponTag
                llAdCoupon.visibility = View.VISIBLE
            }
            // Each tag name becomes a chip with 0 as its first value; a null tag list leaves the
            // chip view as it was.
            item.stationTwoLevelTagName?.apply {
                adTagAdapter(
                    adActivity,
                    this.map { IndexItemAdDto(0, it) }.toMutableList()
                )
            }
        }
        holder.itemView.setOnClickListener {
            // The position is read when the tap happens, so it reflects where the row is at that
            // moment.
            itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition, 0)
        }
        holder.getView<ImageView>(R.id.index_index_iv_position).setOnClickListener {
            itemClickListener?.onItemClick(holder, item, holder.absoluteAdapterPosition, 1)
        }
    }
}
