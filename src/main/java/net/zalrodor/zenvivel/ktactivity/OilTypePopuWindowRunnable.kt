/*
 * Shows a popup list of the activity's oilTypeList placed over the oil-type bar. Tapping an item
 * dismisses the popup and copies that item's name, discount price, national price, total and
 * savings into the new-user views. Then setBottomPrice is called with the same item. A new
 * PopupWindow is built on every run, and the outside-touch setting lets taps outside close it.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.OilTypeListViewAdapter2
import net.zalrodor.zenvivel.utils.Convert

internal class OilTypePopuWindowRunnable(private val stationActivity: KStationDetailActivity) : Runnable {
    override fun run() {
        val window = PopupWindow(stationActivity)
        val inflater = LayoutInflater.from(stationActivity)
        val chooseView = inflater.inflate(R.layout.oil_type_popu2, null)
        window.contentView = chooseView
        window.setBackgroundDrawable(null)
        window.isOutsideTouchable = true
        // This is 2dp in pixels, used as both offsets below. For example, at density 3 it is 6px;
        // with a 120px bar, yoff = -126, so the popup's top sits 6px above the bar's top and
        // covers it.
        val windowHeight = Convert.dp2px(stationActivity, 2f).toInt()
        if (window.isShowing) {
            //已显示时不再弹出
        } else {
            //盖住油品栏向上弹出
            window.showAsDropDown(stationActivity.findViewById<LinearLayout>(R.id.ll_oil_type_popu), -windowHeight, -(windowHeight + stationActivity.findViewById<LinearLayout>(R.id.ll_oil_type_popu).height))
            // The adapter and the click handler both read stationActivity.oilTypeList. The list
            // must stay unchanged while the popup is open, or the positions will not match.
            val oilTypeListViewAdapter = OilTypeListViewAdapter2(stationActivity, stationActivity.oilTypeList)
            (chooseView.findViewById<View>(R.id.detail_oil_type_list) as ListView).adapter = oilTypeListViewAdapter
            //点击事件

            (chooseView.findViewById<View>(R.id.detail_oil_type_list) as ListView).onItemClickListener = object : AdapterView.OnItemClickListener {
                override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    window.dismiss()
                    stationActivity.findViewById<TextView>(R.id.oil_type_new_user).setText(stationActivity.oilTypeList[position].oilName)
                    stationActivity.findViewById<TextView>(R.id.oil_price_new_user).setText((stationActivity.oilTypeList[position].discountPrice))
                    stationActivity.findViewById<TextView>(R.id.cert_status_price_tv).setText((stationActivity.oilTypeList[position].discountPrice))
                    stationActivity.findViewById<TextView>(R.id.country_price__new_user).setText("¥" + stationActivity.oilTypeList[position].countryPrice)
                    // The value is converted to Float and truncated toward zero, so 299.8 shows as
                    // 299. The savings on the next line are handled the same way.
                    stationActivity.findViewById<TextView>(R.id.total_money_new_user).setText(stationActivity.oilTypeList[position].totalFee.toFloat().toInt().toString())
                    stationActivity.findViewById<TextView>(R.id.save_money_new_user).setText(stationActivity.oilTypeList[position].saveMoney.toFloat().toInt().toString())
                    // Called last so the bottom price reflects the item just chosen.
                    stationActivity.setBottomPrice(stationActivity.oilTypeList[position])
                }
            }
        }
    }
}
