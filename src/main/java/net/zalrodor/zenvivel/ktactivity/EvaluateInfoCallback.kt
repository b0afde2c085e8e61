/*
 * Loads the post-payment order and evaluation data into the evaluate screen. On any reply the
 * progress dialog is dismissed if the activity is still alive. A failure, a null body, a code
 * other than "200" or missing data only reveals the load-failure text. On success, order fields
 * are copied into activity state, the follow-up action is chosen, and the order views are filled
 * from that state. Then showPage decides whether to post the question-evaluation runnable or to
 * fill the fuel attendant panel.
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
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.PaySuccessBean2
import net.zalrodor.zenvivel.widget.RoundImageView

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class EvaluateInfoCallback(val activity: KEvaluateActivity) : Callback<PaySuccessBean2> {

    override fun onFailure(call: Call<PaySuccessBean2>, throwable: Throwable) {
        // The dialog is dismissed only while the activity is not finishing; the failure text is
        // shown in either case.
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        val tvLoadFail = activity.findViewById<TextView>(R.id.tv_load_fail)
        tvLoadFail.visibility = View.VISIBLE
    }

    override fun onResponse(call: Call<PaySuccessBean2>, response: Response<PaySuccessBean2>) {
        Logger.d("RetrofitFactory:$response")
        if (!activity.isFinishing) {
            activity.progressDialog.dismiss()
        }
        val body = response.body()
        if (body != null) {
            if (body.code == "200") {
                val data = body.data
                if (data != null) {
                    activity.firstPay = data.firstPay
                    val increasePoints = data.increasePoints
                    // Points are shown only when positive, e.g. 20 gives "+20积分" in the points
                    // row. pointsView must already be set, or the !! throws.
                    if (increasePoints > 0) {
                        val getNowLL = activity.findViewById<LinearLayout>(R.id.get_now_ll)
                        getNowLL.visibility = View.VISIBLE
                        val pointsView = activity.pointsView
                        pointsView!!.setRightTv("+" + increasePoints + "积分")
                    }
                    val orderInfo = data.orderInfo
                    // These assignments run only when orderInfo is present. Otherwise the
                    // view-filling steps below read whatever activity state was already there.
                    if (orderInfo != null) {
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
                        // An empty eplus sum leaves the saving row at its layout-default
                        // visibility.
                        if (!TextUtils.isEmpty(eplusOrderSum)) {
                            val eplus_save_layout = activity.findViewById<LinearLayout>(R.id.eplus_save_money_ll)
                            eplus_save_layout.visibility = View.VISIBLE
                            val eplus_save_money = activity.findViewById<TextView>(R.id.eplus_save_money)
                            eplus_save_money.text = eplusOrderSum
                        }
                        activity.popupType = orderInfo.stationType
                        // Type "5" shows the QR hint and defers EvaluateRunnable by 300 ms, using
                        // a Handler on the calling thread's Looper. Otherwise firstPay decides,
                        // and firstPay 1 needs reduceSum set, or the !! throws.
                        if (activity.popupType == "5") {
                            val qrcodeIcon = activity.findViewById<ImageView>(R.id.qrcode_icon)
                            qrcodeIcon.visibility = View.VISIBLE
                            val qrcodeTv = activity.findViewById<TextView>(R.id.qrcode_tv)
                            qrcodeTv.visibility = View.VISIBLE
                            Handler().postDelayed(EvaluateRunnable(this), 300)
                        } else {
                            if (activity.firstPay == 1) {
                                val reduceSum = activity.reduceSum
                                activity.showConfirmDialog(reduceSum!!)
                            } else {
                                activity.requestPopup()
                            }
                        }
                    }
                    if (!TextUtils.isEmpty(activity.stationName)) {
                        val stationNameTv = activity.findViewById<TextView>(R.id.stationName)
                        stationNameTv.text = activity.stationName
                    }
                    if (!TextUtils.isEmpty(activity.oilCode) || !TextUtils.isEmpty(activity.oilGunCode)) {
                        val oilTypeTv = activity.findViewById<TextView>(R.id.oil_type_info)
                        // Example: oilGunCode "3" and oilCode "92#" give "3号枪  92#".
                        oilTypeTv.text = activity.oilGunCode + "号枪  " + activity.oilCode
                    }
                    if (!TextUtils.isEmpty(activity.originalCost)) {
                        val unitPriceTv = activity.findViewById<TextView>(R.id.input_price)
                        unitPriceTv.text = activity.originalCost
                    }
                    // orderSum gets a 元 suffix and reduceSum a leading minus, so a reduceSum of
                    // "15" shows as "-15元".
                    if (!TextUtils.isEmpty(activity.orderSum)) {
                        val strickMoneyTv = activity.findViewById<TextView>(R.id.strickMoney)
                        strickMoneyTv.text = activity.orderSum + "元"
                    }
                    if (!TextUtils.isEmpty(activity.reduceSum)) {
                        val youhuiMoenyTv = activity.findViewById<TextView>(R.id.youhuiMoeny)
                        youhuiMoenyTv.text = "-" + activity.reduceSum + "元"
                    }

                    // showPage values other than 1 or 2 leave both the question flow and the
                    // attendant panel untouched.
                    val showPage = data.showPage
                    if (showPage == 1) {
                        activity.questionInfo = data.evaluateQuestionInfo
                        // The question info is stored on the activity before the runnable is
                        // posted, 50 ms later.
                        Handler().postDelayed(EvaluateNotFinishingRunnable(this), 50)
                    }
                    if (showPage == 2) {
                        activity.refuelingOfficerEvaluate = data.refuelingOfficerEvaluate
                        // The attendant panel, and the white background of the main view, appear
                        // only when the evaluate object is present.
                        if (activity.refuelingOfficerEvaluate != null) {
                            val mainLL = activity.findViewById<LinearLayout>(R.id.main_view)
                            mainLL.setBackgroundColor(ContextCompat.getColor(activity, R.color.white))
                            val evaluateFueLManLL = activity.findViewById<LinearLayout>(R.id.ll_evaluate_fuel_man)
                            evaluateFueLManLL.visibility = View.VISIBLE
                            activity.roInfo = activity.refuelingOfficerEvaluate!!.roInfo
                            // A list is cast only when present; one that is not an ArrayList throws.
                            activity.refuelingOfficerEvaluate!!.gradeList?.let { activity.roGradeList = it as ArrayList }
                            activity.refuelingOfficerEvaluate!!.tagSet?.let { activity.tagSets = it as ArrayList }
                            // Each attendant field is applied only when it is non-empty, so a
                            // blank name or description keeps the layout's text. roId is copied
                            // even when null. Glide shows the placeholder portrait while the head
                            // URL loads.
                            if (null != activity.roInfo) {
                                val headUrl = activity.roInfo!!.headUrl
                                if (!TextUtils.isEmpty(headUrl)) {
                                    Glide.with(activity)
                                        .load(headUrl)
                                        .placeholder(R.drawable.fule_man_portrait)
                                        .into(activity.findViewById<RoundImageView>(R.id.fule_man_portrait))
                                }
                                val des = activity.roInfo!!.des
                                if (!TextUtils.isEmpty(des)) {
                                    val fuleManDescTv = activity.findViewById<TextView>(R.id.fule_man_des)
                                    fuleManDescTv.text = des
                                }
                                activity.roId = activity.roInfo!!.roId
                                val roName = activity.roInfo!!.roName
                                if (!TextUtils.isEmpty(roName)) {
                                    val fuleManNameTv = activity.findViewById<TextView>(R.id.fule_man_name)
                                    fuleManNameTv.text = "加油员: $roName"
                                }
                            }
                        }
                    }
                } else {
                    // Missing data, like a non-"200" code or a null body below, only reveals the
                    // load-failure text; no toast is shown.
                    val tvLoadFail = activity.findViewById<TextView>(R.id.tv_load_fail)
                    tvLoadFail.visibility = View.VISIBLE
                }
            } else {
                val tvLoadFail = activity.findViewById<TextView>(R.id.tv_load_fail)
                tvLoadFail.visibility = View.VISIBLE
            }
        } else {
            val tvLoadFail = activity.findViewById<TextView>(R.id.tv_load_fail)
            tvLoadFail.visibility = View.VISIBLE
        }
    }
}
