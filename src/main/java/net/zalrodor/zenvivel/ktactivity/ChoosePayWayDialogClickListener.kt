/*
 * Handles a click in the pay-way dialog: the dialog is closed first, then the CCBSDK instance is
 * initialised with the AppConfig values, with the activity passed both as context and as the final
 * argument.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.ccbsdk.api.CCBSDK
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.utils.AppConfig
import net.zalrodor.zenvivel.widget.CcbDialog

internal class ChoosePayWayDialogClickListener(private val activity: KChoosePayWayActivity, private val dialog: CcbDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)

        dialog.dismiss()
        //初始化SDK
        CCBSDK.instance().initSDK(activity, AppConfig.appId, AppConfig.merchantSignUrl, AppConfig.rsaPublicKey, AppConfig.openApiBaseUrl, AppConfig.secondRsaPublicKey, activity)
    }
}
