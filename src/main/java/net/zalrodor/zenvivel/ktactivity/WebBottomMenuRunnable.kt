/*
 * Builds KWebActivity's bottom menu from a list of share menu items. A null or empty list hides
 * bottom_recycle_view. Otherwise the view is shown with a WebViewBottomRecycleAdapter, and item
 * clicks go to a ShareMenuClickListener that receives this runnable. Because it changes views, it
 * has to run on the UI thread.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.WebViewBottomRecycleAdapter
import net.zalrodor.zenvivel.model.NewShareBean

/**
 * 底部的菜单的线程
 */
internal class WebBottomMenuRunnable(internal val activity: KWebActivity, internal val list: List<NewShareBean.MenuBean>?) : Runnable {
    override fun run() {
        if (list != null && list.isNotEmpty()) {
            activity.findViewById<RecyclerView>(R.id.bottom_recycle_view).visibility = View.VISIBLE
            val manager: RecyclerView.LayoutManager
            // Up to five items share one row as grid columns, so 3 items give 3 columns. Six or
            // more items go into a horizontally scrolling list.
            if (list.size <= 5) {
                manager = GridLayoutManager(activity, list.size)
                activity.findViewById<RecyclerView>(R.id.bottom_recycle_view).layoutManager = manager
            } else {
                manager = LinearLayoutManager(activity)
                manager.setOrientation(LinearLayoutManager.HORIZONTAL)
                activity.findViewById<RecyclerView>(R.id.bottom_recycle_view).layoutManager = manager
            }
            // The cast requires the caller to pass an ArrayList; any other List implementation
            // throws ClassCastException here.
            val adapter = WebViewBottomRecycleAdapter(activity, list as ArrayList<NewShareBean.MenuBean>)
            activity.findViewById<RecyclerView>(R.id.bottom_recycle_view).adapter = adapter
            adapter.setOnItemClickListener(ShareMenuClickListener(this))

        } else {
            activity.findViewById<RecyclerView>(R.id.bottom_recycle_view).visibility = View.GONE
        }
    }
}
