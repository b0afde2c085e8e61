/*
 * Builds the home tab's bottom menu each time it runs. A non-empty list shows the RecyclerView,
 * picks a layout manager by item count, attaches a WebViewBottomRecycleAdapter and sends item
 * clicks to a WebViewShareClickListener, which reads this runnable's fragment and menuList. A null
 * or empty list hides the view.
 */
package net.zalrodor.zenvivel.kfragment

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.WebViewBottomRecycleAdapter
import net.zalrodor.zenvivel.model.NewShareBean

class BottomMenuRunnable(val fragment: KHomeTabFragment, val menuList: List<NewShareBean.MenuBean>?) : Runnable {

    override fun run() {
        if (menuList != null && menuList.isNotEmpty()) {
            fragment.rootView.findViewById<RecyclerView>(R.id.bottom_recycle_view).visibility = View.VISIBLE
            // Up to five items share one row; more items scroll horizontally
            if (menuList.size <= 5) {
                // One column per item, so 3 entries give a single row of 3 columns.
                fragment.rootView.findViewById<RecyclerView>(R.id.bottom_recycle_view).layoutManager = GridLayoutManager(fragment.activity, menuList.size)
            } else {
                val linearLayoutManager = LinearLayoutManager(fragment.activity)
                linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                fragment.rootView.findViewById<RecyclerView>(R.id.bottom_recycle_view).layoutManager = linearLayoutManager
            }
            // The cast throws if the list is not an ArrayList.
            val adapter = WebViewBottomRecycleAdapter(fragment.activity!!, menuList as ArrayList<NewShareBean.MenuBean>)
            fragment.rootView.findViewById<RecyclerView>(R.id.bottom_recycle_view).adapter = adapter
            adapter.setOnItemClickListener(WebViewShareClickListener(this))
        } else {
            fragment.rootView.findViewById<RecyclerView>(R.id.bottom_recycle_view).visibility = View.GONE
        }
    }
}
