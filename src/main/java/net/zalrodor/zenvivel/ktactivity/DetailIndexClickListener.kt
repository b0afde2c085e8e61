/*
 * Forwards a tap on one tag view to the rating listener's activity, which toggles the tag at the
 * index fixed when this listener was built.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class DetailIndexClickListener(val target:EvaluateRatingListener,val index:Int):View.OnClickListener {

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        target.activity.toggleTag(index)
    }
}
