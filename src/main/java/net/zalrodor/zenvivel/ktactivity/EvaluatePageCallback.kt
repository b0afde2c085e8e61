/*
 * Handles the evaluation page response for KEvaluateActivity. It parses the JSON into
 * PaySuccessBean2, copies the order fields onto the activity, and then fills the views from those
 * activity fields. It shows tv_load_fail on an empty body, a null bean, a code other than "200",
 * null data, onException or onError. The station type chooses one of three steps: a delayed reload
 * runnable, the first-pay confirm dialog, or requestPopup. showPage then chooses between a delayed
 * finish runnable and the refueling-officer panel.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.PaySuccessBean2
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.widget.RoundImageView

class EvaluatePageCallback(val activity:KEvaluateActivity) : ApiClient.StringCallback2{
    override fun onResponse(response: String) {
        Logger.d("onResponse:" + response)
        // The dialog is dismissed only while the activity is not finishing. The rest of the method
        // runs either way.
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        // An empty or null body stops here, before Gson is called.
        if (TextUtils.isEmpty(response)) {
            activity.findViewById<TextView>(R.id.tv_load_fail).visibility = View.VISIBLE
            return
        }
        val bean = Gson().fromJson(response, PaySuccessBean2::class.java)
        if (bean != null) {
            val code = bean.code
            // The code is compared as a string, so only exactly "200" counts as success. A blank
            // code or any other text goes to the failure view.
            if (!TextUtils.isEmpty(code) && "200" == code) {
                val data = bean.data
                if (data != null) {
                    // firstPay is stored before the orderInfo branch because the branch below
                    // reads it back from the activity.
                    activity.firstPay = data.firstPay
                    val increasePoints = data.increasePoints
                    // The points row appears only for a positive value. For example, 15 becomes
                    // "+15积分" on pointsView. Zero or a negative value leaves the row as laid out.
                    if (increasePoints > 0) {
                        activity.findViewById<LinearLayout>(R.id.get_now_ll).visibility = View.VISIBLE
                        val pointsView = activity.pointsView
                        pointsView!!.setRightTv("+" + increasePoints + "积分")
                    }
                    val orderInfo = data.orderInfo
                    if (orderInfo != null) {
                        // These values are kept on the activity so the view-filling steps after
                        // this block read them from there.
                        activity.popupTitle = orderInfo.shellPayInfo
                        activity.stationName = orderInfo.stationName
                        activity.oilCode = orderInfo.oilCode
                        activity.oilMass = orderInfo.oilMass
                        activity.oilGunCode = orderInfo.oilGunCode
                        activity.originalCost = orderInfo.originalCost
                        activity.orderSum = orderInfo.orderSum
                        activity.reduceSum = orderInfo.reduceSum
                        activity.stationId = orderInfo.stationId
                        val eplusOrderSum = orderInfo.eplusOrderSum
                        // The eplus saving row is shown only when eplusOrderSum is non-empty. It
                        // shows the value as received.
                        if (!TextUtils.isEmpty(eplusOrderSum)) {
                            activity.findViewById<LinearLayout>(R.id.eplus_save_money_ll).visibility = View.VISIBLE
                            activity.findViewById<TextView>(R.id.eplus_save_money).text = eplusOrderSum
                        }
                        activity.popupType = orderInfo.stationType
                        // popupType is tested for equality with "5". A null or any other
                        // stationType takes the else branch.
                        if (activity.popupType == "5") {
                            activity.findViewById<ImageView>(R.id.qrcode_icon).visibility = View.VISIBLE
                            activity.findViewById<TextView>(R.id.qrcode_tv).visibility = View.VISIBLE
                            // The reload is posted 300 ms later on a Handler for the current
                            // thread's Looper, so this method finishes filling the views first.
                            Handler().postDelayed(EvaluateReloadRunnable(this),300)

                        } else {
                            // Only firstPay equal to 1 shows the confirm dialog with reduceSum.
                            // Any other value calls requestPopup.
                            if (activity.firstPay == 1) {
                                val discount = activity.reduceSum
                                // reduceSum must be non-null on a first pay, or this assertion
                                // throws.
                                activity.showConfirmDialog(discount!!)
                            } else {
                                activity.requestPopup()
                            }
                        }
                    }
                    // These steps run even when orderInfo was null. In that case they use whatever
                    // values the activity already held.
                    if (!TextUtils.isEmpty(activity.stationName)) {
                        activity.findViewById<TextView>(R.id.stationName).text = activity.stationName
                    }
                    if (!TextUtils.isEmpty(activity.oilCode) || !TextUtils.isEmpty(activity.oilMass)) {
                        // A non-empty oilCode or oilMass is enough to enter, but the text uses
                        // only oilGunCode and oilCode. For example, "3" and "92#" give "3号枪  92#".
                        // A null part is printed as "null".
                        activity.findViewById<TextView>(R.id.oil_type_info).text = activity.oilGunCode + "号枪  "+ activity.oilCode
                    }
                    if (!TextUtils.isEmpty(activity.originalCost)) {
                        activity.findViewById<TextView>(R.id.input_price).text = activity.originalCost
                    }
                    if (!TextUtils.isEmpty(activity.orderSum)) {
                        // orderSum gets a "元" suffix, and reduceSum below also gets a "-" prefix.
                        // For example, "5" shows as "-5元".
                        activity.findViewById<TextView>(R.id.strickMoney).text = activity.orderSum + "元"
                    }
                    if (!TextUtils.isEmpty(activity.reduceSum)) {
                        activity.findViewById<TextView>(R.id.youhuiMoeny).text = "-" + activity.reduceSum + "元"
                    }
                    // showPage values other than 1 and 2 add nothing more to the page.
                    val showPage = data.showPage
                    if (showPage == 1) {
                        activity.questionInfo = data.evaluateQuestionInfo
                        // questionInfo is set before the finish runnable is posted 50 ms later.
                        Handler().postDelayed(EvaluateFinishRunnable(this),50)
                    }
                    if (showPage == 2) {
                        activity.refuelingOfficerEvaluate = data.refuelingOfficerEvaluate
                        // The fuel-man panel and the white background appear only when
                        // refuelingOfficerEvaluate is non-null.
                        if (activity.refuelingOfficerEvaluate != null) {
                            activity.findViewById<LinearLayout>(R.id.main_view).setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                            activity.findViewById<LinearLayout>(R.id.ll_evaluate_fuel_man).visibility = View.VISIBLE
                            activity.roInfo = activity.refuelingOfficerEvaluate!!.roInfo
                            // gradeList and tagSet are cast to ArrayList when present; another List
                            // type throws here.
                            activity.refuelingOfficerEvaluate!!.gradeList?.let { activity.roGradeList = it as ArrayList }
                            activity.refuelingOfficerEvaluate!!.tagSet?.let { activity.tagSets = it as ArrayList }
                            //设置加油员信息
                            if (activity.roInfo != null) {
                                // When roInfo is null, the portrait, description, name and roId
                                // are all left unchanged.
                                val url = activity.roInfo!!.headUrl
                                if (!TextUtils.isEmpty(url)) {
                                    // The placeholder drawable stays in place until the image at
                                    // url loads.
                                    Glide.with(activity).load(url).placeholder(R.drawable.fule_man_portrait).into(activity.findViewById<RoundImageView>(R.id.fule_man_portrait))
                                }
                                var des = activity.roInfo!!.des
                                if (!TextUtils.isEmpty(des)) {
                                    activity.findViewById<TextView>(R.id.fule_man_des).text = des
                                }
                                // roId is copied even when the name or description is empty.
                                activity.roId = activity.roInfo!!.roId
                                var roName = activity.roInfo!!.roName
                                if (!TextUtils.isEmpty(roName)) {
                                    activity.findViewById<TextView>(R.id.fule_man_name).text = "加油员: $roName"
                                }
                            }
                        }
                    }
                } else {
                    activity.findViewById<TextView>(R.id.tv_load_fail).visibility = View.VISIBLE
                }
            } else {
                activity.findViewById<TextView>(R.id.tv_load_fail).visibility = View.VISIBLE
            }
        } else {
            activity.findViewById<TextView>(R.id.tv_load_fail).visibility = View.VISIBLE
        }
    }

    /**
     * A data exception takes the same path as onError: dismiss the dialog, then show the failure
     * view.
     */
    override fun onException() {
        Logger.d("onException:")
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        activity.findViewById<TextView>(R.id.tv_load_fail).visibility = View.VISIBLE
    }

    override fun onError(e: Exception) {
        Logger.d("xxxonError")
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        activity.findViewById<TextView>(R.id.tv_load_fail).visibility = View.VISIBLE
    }
}
