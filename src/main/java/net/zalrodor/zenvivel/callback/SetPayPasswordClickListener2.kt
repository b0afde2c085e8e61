/*
 * Handles the button of the set-password prompt that PaymentStateCallback2 shows. It closes the
 * dialog and opens password setup, either as the FlutterBoost route "mine/pwd" or as the native
 * SetPayPasswordActivity, chosen by the saved "newHome" value.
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
import net.zalrodor.zenvivel.activity.SetPayPasswordActivity
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog
import java.util.HashMap

class SetPayPasswordClickListener2(val owner: PaymentStateCallback2, val dialog: ConfirmDialog) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        // An absent value defaults to 1 and selects the Flutter route; a stored value that is not
        // an Int makes the cast throw.
        var newhome = SpUtils.get(AppContext.getContext(), "newHome", 1)
        if (newhome as Int == 1){
            val params: MutableMap<String?, Any?> = HashMap()
            params["pwdType"] = 1
            // The Flutter page is built on the cached engine, which is kept after the activity
            // ends, and it is started from the application context rather than from
            // owner.activity.
            val intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity::class.java)
                    .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
                    .destroyEngineWithActivity(false).url("mine/pwd").urlParams(params)
                    .build(SampleApplicationLike.getInstance().context)
            SampleApplicationLike.getInstance().context.startActivity(intent)
        }else{

            // The native path starts from the activity held by PaymentStateCallback2 and passes
            // the page title as an extra.
            val intent = Intent(owner.activity, SetPayPasswordActivity::class.java)
            intent.putExtra("title_text", "设置密码")
            owner.activity.startActivity(intent)
        }

    }

}
