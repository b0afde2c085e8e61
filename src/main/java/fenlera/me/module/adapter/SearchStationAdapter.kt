/*
 * Lists station search results and colours every case-insensitive occurrence of the current
 * keywords in each name orange. matcherStr replaces the keywords; convert applies them through
 * matcherSearchText just before the name view next draws. Rows also show distance and address, a
 * title only above the first row and a divider under all but the last, and the position icon sends
 * a BDLocation to the callback set through listener.
 */
package fenlera.me.module.adapter

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView

import com.baidu.location.BDLocation
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import fenlera.common.module.utils.DistanceUtil
import fenlera.me.module.R
import fenlera.me.module.model.SearchItem

import java.util.regex.Pattern

class SearchStationAdapter :
    BaseQuickAdapter<SearchItem, BaseViewHolder>(R.layout.me_search_station_fragment_item) {
    /**
     * Each entry is matched as literal text, ignoring case.
     */
    private val matchers: MutableList<String> = mutableListOf()

    private var listener: ((BDLocation) -> Unit)? = null

    fun listener(listener: (BDLocation) -> Unit) {
        this.listener = listener
    }

    //字符串匹配
    fun matcherSearchText(text: String?): SpannableStringBuilder? {
        val spannableString: SpannableStringBuilder = SpannableStringBuilder(text)
        if (matchers.size > 0) {
            for (keyWord in matchers) {
                // Pattern.quote keeps characters such as . or * from acting as regex syntax.
                val pattern = Pattern.compile(Pattern.quote(keyWord), Pattern.CASE_INSENSITIVE)
                val matcher = pattern.matcher(spannableString)
                while (matcher.find()) {
                    val start = matcher.start()
                    val end = matcher.end()
                    spannableString.setSpan(
                        ForegroundColorSpan(Color.parseColor("#FF681C")), start, end,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        } else {
            return SpannableStringBuilder(text)
        }
        return spannableString
    }

    fun matcherStr(matchers: MutableList<String>) {
        // Copies entries into the adapter's own list, so later edits to the argument don't change
        // highlighting.
        this.matchers.clear()
        this.matchers.addAll(matchers)
    }

    override fun convert(holder: BaseViewHolder, item: SearchItem) {
        var textView = holder.getView<TextView>(R.id.me_tv_station_name)
        textView.text = item.stationName
        val vto = textView.viewTreeObserver
        // The listener removes itself first so highlighting runs once per bind rather than every
        // frame, and it reads the keywords in place at that moment.
        vto.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                textView.viewTreeObserver.removeOnPreDrawListener(this)
                val getStr = item.stationName!!
                val charSequence: SpannableStringBuilder? = matcherSearchText(getStr)
                textView.setText(charSequence)
                return true
            }
        })
        val distance = item.stationDistance
        // Without a distance the address line is left blank, even if an address exists.
        if (!TextUtils.isEmpty(distance)) {
            holder.setText(
                R.id.me_tv_station_address,
                context.getString(
                    R.string.me_station_address,
                    DistanceUtil.distaceText(distance!!.toDouble()),
                    item.stationAddress
                )
            )
        } else {
            holder.setText(R.id.me_tv_station_address, "")
        }
        // Compares against super.getItemCount(), so the divider is hidden only for the row at the
        // final adapter position.
        holder.getView<View>(R.id.me_line).visibility =
            if (holder.bindingAdapterPosition == super.getItemCount() - 1) View.GONE else View.VISIBLE
        holder.getView<View>(R.id.me_tv_title).visibility =
            if (holder.bindingAdapterPosition == 0) View.VISIBLE else View.GONE
        // Missing latitude or longitude becomes a fixed default value, so the callback always
        // receives a location.
        holder.getView<ImageView>(R.id.me_iv_position).setOnClickListener {
            val bdPoint = BDLocation()
            bdPoint.latitude =
                (if (item.latitude.isNullOrEmpty()) 22.548990 else item.latitude!!.toDouble())
            bdPoint.longitude =
                (if (item.longitude.isNullOrEmpty()) 114.062827 else item.longitude!!.toDouble())
            bdPoint.buildingName = item.stationName
            listener?.invoke(bdPoint)
        }

    }
}
