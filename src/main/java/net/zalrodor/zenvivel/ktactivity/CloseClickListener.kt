/*
 * Finishes KFavoritesListActivity when the view is clicked.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View

internal class CloseClickListener(private val activity: KFavoritesListActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.finish()
    }
}
