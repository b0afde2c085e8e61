/*
 * When KLoadActivity reports completion through Callback2, the activity moves on to the splash
 * screen with an empty string argument.
 */
package net.zalrodor.zenvivel.ktactivity

class LoadCallback(private val activity: KLoadActivity) : KLoadActivity.Callback2{

    override fun onComplete() {
        activity.navigateToSplash("")
    }

}
