/*
 * A modal AlertDialog that shows the base_loading_view layout. Back press and outside touches
 * cannot cancel it, so the code that shows it must also dismiss it.
 */
package net.zalrodor.zenvivel.base

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import net.zalrodor.zenvivel.R

class LoadingDialog constructor(
    context: Context?,
    themeResId: Int
) : AlertDialog(context, themeResId) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.base_loading_view)
        setCanceledOnTouchOutside(false)
        setCancelable(false)
    }

}
