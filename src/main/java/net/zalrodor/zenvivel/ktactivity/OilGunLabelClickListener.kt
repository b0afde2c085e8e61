/*
 * Reacts to picking an oil type label on KStationDetailActivity2. It first clears the amount input
 * and hint texts and records the chosen position. It then copies the matching entry of the
 * activity's oil gun info list into the activity: oil code, money limits, gun list and oil id. The
 * guns are rebuilt as labels, a price request and a detail request are sent with station, location
 * and oil id, and a click event is reported last.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.donkingliang.labels.LabelsView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.DetailOilGunBean
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.MyKeyboardView
import java.util.ArrayList

class OilGunLabelClickListener(val activity: KStationDetailActivity2) : LabelsView.OnLabelClickListener {
    override fun onLabelClick(label: TextView?, data: Any?, position: Int) {
        // The hints and input belong to the previous oil type, so they are hidden and emptied
        // before the new type's data is loaded.
        KStationDetailActivity2.getLeftTabView(activity)!!.findViewById<TextView>(R.id.min_text).visibility = View.GONE
        KStationDetailActivity2.getLeftTabView(activity)!!.findViewById<TextView>(R.id.max_discount).visibility = View.GONE
        KStationDetailActivity2.getLeftTabView(activity)!!.findViewById<TextView>(R.id.oil_mass_tv).visibility = View.GONE
        KStationDetailActivity2.getLeftTabView(activity)!!.findViewById<EditText>(R.id.detail_input_et).setText("")
        activity.findViewById<MyKeyboardView>(R.id.keyboard_view).clearInput()
        KStationDetailActivity2.setOilGunReady(activity, true)
        KStationDetailActivity2.setSelectedOilTypePosition(activity, position)
        // This runs after the ready flag and position are set, so it sees the new selection.
        KStationDetailActivity2.refreshNextButtonState(activity)
        // The stored gun index is set to -1 before the gun labels are rebuilt, so no index from
        // the old gun list remains stored.
        SpUtils.put(activity, "current_oil_gun_index", -1)
        // position indexes getOilGunInfos directly, so the label order must match that list and
        // position must be within it.
        KStationDetailActivity2.setOilCode(activity, (KStationDetailActivity2.getOilGunInfos(activity)[position] as DetailOilGunBean.DataBean.OilGunInfosBean).oilCode)
        val oilCodeName = KStationDetailActivity2.getOilPriceInfo2(activity)?.oilPriceTag
        // oil_type_tag_tv keeps its old text when the price tag is null or empty.
        if (!TextUtils.isEmpty(oilCodeName))
            activity.findViewById<TextView>(R.id.oil_type_tag_tv).text = oilCodeName
        activity.findViewById<TextView>(R.id.curr_oil_code_tv).text = KStationDetailActivity2.getOilCode2(activity)
        (KStationDetailActivity2.getOilGunInfos(activity)[position] as DetailOilGunBean.DataBean.OilGunInfosBean).minMoneyLimit?.let {
            KStationDetailActivity2.setMinMoneyLimit(activity, it.toInt())
        }
        (KStationDetailActivity2.getOilGunInfos(activity)[position] as DetailOilGunBean.DataBean.OilGunInfosBean).maxMoneyLimit?.let {
            KStationDetailActivity2.setMaxMoneyLimit(activity, it.toInt())
        }
        var list = ArrayList<String>()
        val currOilGun = (KStationDetailActivity2.getOilGunInfos(activity)[position] as DetailOilGunBean.DataBean.OilGunInfosBean).gunList
        // gunList2 is cleared and refilled in place, so code holding this list sees the new guns
        // without needing a new reference.
        KStationDetailActivity2.getGunList2(activity).clear()
        KStationDetailActivity2.getGunList2(activity).addAll(currOilGun)
        for (i in currOilGun.indices) {
            // Each gun becomes its code plus "号", so code 5 gives the label "5号", in the same
            // order as gunList2.
            list.add(currOilGun[i].oilgunCode + "号")
        }
        val currTagLv = KStationDetailActivity2.getLeftTabView(activity)!!.findViewById<LabelsView>(
            R.id.station_popu_label
        )
        currTagLv.setLabels(list)
        val currOilId = (KStationDetailActivity2.getOilGunInfos(activity)[position] as DetailOilGunBean.DataBean.OilGunInfosBean).oilId
        KStationDetailActivity2.setOilId(activity, currOilId.toString())
        // Station and oil ids each go out under two key spellings, stationId/station_id and
        // oilId/oil_id, with equal values.
        val params = java.util.HashMap<String, String>()
        params["stationId"] = "${KStationDetailActivity2.getStationId(activity)}"
        params["productType"] = "0"
        val lat = SpUtils.get(
            activity,
            "latitude", ""
        )
        val lng = SpUtils.get(
            activity,
            "longitude", ""
        )
        // The string templates turn whatever SpUtils returns, including its default, into text for
        // the request.
        params["longitude"] = "${lng}"
        params["latitude"] = "${lat}"
        params["fromSource"] = KStationDetailActivity2.getFromSource(activity)

        params["oilId"] = "${currOilId}"
        params["station_id"] = "${KStationDetailActivity2.getStationId(activity)}"
        params["oil_id"] = "${currOilId}"

        activity.showLoading()
        KStationDetailActivity2.getPresenter(activity).requestOilPrice(params, 1)
        KStationDetailActivity2.getPresenter(activity).requestOilDetail(params)
        // Price input is disabled right after the requests go out; nothing in this listener
        // enables it again.
        KStationDetailActivity2.setPriceEnabled(activity, false)

        EventReporter.getInstance().sendClickEvent("android_details_oil_index")
    }
}
