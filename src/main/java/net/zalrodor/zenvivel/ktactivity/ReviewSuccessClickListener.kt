package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ReviewSuccessClickListener (private val activity: KReviewSuccessActivity) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View?) {
        // The back arrow leaves the same way as the back key: through goToMain.
        VdsAgent.onClick(this, v)
        activity.goToMain()
    }

}
