package net.zalrodor.zenvivel.kfragment

import net.zalrodor.zenvivel.adapter.WebViewBottomRecycleAdapter
import net.zalrodor.zenvivel.utils.ShareUtils

class WebViewShareClickListener(private val holder: BottomMenuRunnable) : WebViewBottomRecycleAdapter.OnItemClickListener {

    override fun onClick(position: Int) {
        // The callback is stored before the share, for the share result to run. A null callBack is stored as an empty string.
        holder.fragment.successCallBack = holder.menuList!![position].callBack?: ""
        ShareUtils.handleMenuShare(holder.fragment.activity!!, holder.menuList!![position], 1)
    }
}
