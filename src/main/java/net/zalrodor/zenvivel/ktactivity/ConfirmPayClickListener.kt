/*
 * Handles the confirm-pay tap on the station detail screen by checking activity state, then
 * sending the user to login, showing one of several dialogs, or navigating to payment. Station
 * type 4 skips all input checks. Other types first need a selected gun with a ready price, and an
 * entered amount within the activity's minimum and maximum limits. Only after these checks pass is
 * login tested; then type 5, type 6 and the price-info flags pick which dialog, if any, comes
 * before navigation. Any exception, including a non-numeric amount, is only logged.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.view.View
import android.widget.EditText

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.orhanobut.logger.Logger

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils

internal class ConfirmPayClickListener(private val activity: KStationDetailActivity2) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        try {
            // The type-4 path never reads the gun, the amount or the price info; a logged-in user
            // only gets the next button refreshed.
            if (activity.limitStationType == 4) {
                if (!LoginStateUtils.isLoggedIn(activity)) {
                    LoginNavigator.navigateToLogin(activity, 1)
                } else {
                    activity.refreshNextButton()
                }
            } else {
                // A gun position of -1 means no gun is selected. Each failed check shows a toast
                // and returns, so the checks after it never run.
                if (activity.selectedGunPosition == -1 || !activity.isPriceReady) {
                    activity.showToast("请选择油枪")
                    return
                }
                val inputMonet = activity.tabLeftView!!.findViewById<EditText>(R.id.detail_input_et)
                val text = inputMonet.text.toString().trim()

                if (TextUtils.isEmpty(text)) {
                    activity.showToast("请输入金额")
                    return
                }

                // Both bounds are strict, so an amount equal to a limit passes; with a minimum of
                // 10, "5" stops here. Text such as "1.2.3" makes toFloat throw, and the outer
                // catch only logs it, with no toast.
                if (text.toFloat() < activity.minMoneyLimit2) {
                    activity.showToast("输入金额不得小于" + activity.minMoneyLimit2 + "元")
                    return
                }

                if (text.toFloat() > activity.maxMoneyLimit2) {
                    activity.showToast("输入金额不得大于" + activity.maxMoneyLimit2 + "元")
                    return
                }

                if (!LoginStateUtils.isLoggedIn(activity)) {
                    LoginNavigator.navigateToLogin(activity, 1)
                } else {
                    if (activity.limitStationType == 5) {
                        activity.showTipDialog()
                    } else if (activity.limitStationType == 6) {
                        activity.showConfirmDialog()
                    } else {
                        // These checks run in order: with registerFlag 0 and the force-scan dialog
                        // not yet shown, the price dialog wins even when isFirstPay is 1. The
                        // click event is reported only when neither dialog applies.
                        if (activity.oilPriceInfo2!!.registerFlag == 0 && !activity.isForceScanShown) {
                            activity.showPriceDialog()
                        } else if (activity.oilPriceInfo2!!.isFirstPay == 1 && !activity.isCouponDialogShown) {
                            activity.showFirstPayDialog()
                        } else {
                            EventReporter.getInstance().sendClickEvent("android_details_nextstep_index")
                            activity.navigateToPay()
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Logger.d(e.toString())
        }
    }
}
