package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class ReviewSuccessClickListener (private val activity: KReviewSuccessActivity) : View.OnClickListener{

    @Instrumented
    override fun onClick(v: View?) {
        // Click handler that passes the review-success screen to finishReview.
        VdsAgent.onClick(this, v)
        KReviewSuccessActivity.finishReview(activity)
    }

}
