/*
 * Handles the button of the real-name prompt that PaymentStateCallback2 shows. It closes the
 * dialog and opens the certification page, either as a FlutterBoost route or as the native
 * QualifyCenterActivity, chosen by the saved "newHome" value.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.SampleApplicationLike
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import java.util.HashMap

class RealAuthClickListener(val owner: PaymentStateCallback2, val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // With no stored value the default of 1 applies and the Flutter route is taken; the stored
        // value must be an Int, or the cast throws.
        var newhome = SpUtils.get(AppContext.getContext(), "newHome", 1)
        if (newhome as Int == 1){
            val params: MutableMap<String?, Any?> = HashMap()
            params["jumpPwd"] = true
            // The page opens on the cached Flutter engine with a transparent background, the
            // engine is kept when the activity ends, and jumpPwd=true is passed as a route
            // parameter.
            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                    .destroyEngineWithActivity(false).url("mine/real/auth").urlParams(params)
                    .build(SampleApplicationLike.getInstance().context)
            SampleApplicationLike.getInstance().context.startActivity(intent)
        }else{
            val intent = Intent(owner.activity, QualifyCenterActivity::class.java)
            intent.putExtra("qualify_state", 0)
            intent.putExtra("select_pay", true)
            owner.activity.startActivity(intent)
        }
    }
}
