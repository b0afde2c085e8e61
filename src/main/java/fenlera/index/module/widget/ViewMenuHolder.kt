/*
 * Holds a recycler row's menu icon view, which is looked up once when the holder is built.
 */
package fenlera.index.module.widget

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import fenlera.index.module.R

class ViewMenuHolder(view: View?) : RecyclerView.ViewHolder(view!!) {
    val indexIvMenuIcon: ImageView? = view?.findViewById<ImageView>(R.id.index_iv_menu_icon)
}
