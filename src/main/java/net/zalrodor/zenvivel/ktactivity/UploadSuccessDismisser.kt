/*
 * Hides the upload success overlay, opens the Flutter route mine/audit/done in a transparent
 * FlutterBoost container started from the application context, then finishes the activity reached
 * through owner.callback.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View
import android.widget.RelativeLayout
import com.idlefish.flutterboost.containers.FlutterBoostActivity
import io.flutter.embedding.android.FlutterActivityLaunchConfigs
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.SampleApplicationLike

internal class UploadSuccessDismisser(private val owner: UploadSuccessRunnable) : Runnable {
    override fun run() {
        val dialog = owner.callback.activity.findViewById<RelativeLayout>(R.id.upload_success_dialog)!!
        dialog.visibility = View.GONE
        // The cached Flutter engine is kept when this container closes, since
        // destroyEngineWithActivity is false; the !! above throws if the overlay view is missing
        // from the layout.
        val intent: Intent = FlutterBoostActivity.CachedEngineIntentBuilder(FlutterBoostActivity::class.java)
            .backgroundMode(FlutterActivityLaunchConfigs.BackgroundMode.transparent)
            .destroyEngineWithActivity(false)
            .url("mine/audit/done")
            .build(SampleApplicationLike.getInstance().getContext())
        SampleApplicationLike.getInstance().getContext().startActivity(intent)
        owner.callback.activity.finish()
    }
}
