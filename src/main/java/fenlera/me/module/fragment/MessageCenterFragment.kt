/*
 * Shows a message list in a vertical RecyclerView inside a pull-to-refresh container, built on a
 * base fragment that takes its layout, bar config and view model from the overrides here. All view
 * setup happens in initialize, once binding is available. The refresh container gets pull-down
 * refresh turned off and load-more turned on. The recycler then gets its adapter, layout manager
 * and item spacing.
 */
package fenlera.me.module.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.ui.BarHelperConfig
import fenlera.me.module.R
import fenlera.me.module.adapter.MeMessageCenterAdapter
import fenlera.me.module.databinding.MeMessageConterFragmentBinding
import fenlera.me.module.http.MeViewModel
import fenlera.me.module.model.MeMessageDto
import fenlera.uikit.module.recyclerview.SpaceItemDecoration

class MessageCenterFragment : BaseAppBVMFragment<MeMessageConterFragmentBinding, MeViewModel>() {
    var meMessageDtos = arrayListOf<MeMessageDto>()
    /**
     * Created on first access in initialize, so this fragment instance keeps one adapter even if
     * its view is rebuilt.
     */
    private val messageCenterAdapter: MeMessageCenterAdapter by lazy { MeMessageCenterAdapter() }
    override fun layoutRes(): Int = R.layout.me_message_conter_fragment
    override fun injectTarget(): View? = null

    override fun initBarHelperConfig(): BarHelperConfig? =
        BarHelperConfig.builder().setBgColor(R.color.app_content_bg).build()

    override fun createViewModel(): MeViewModel = MeViewModel()

    override fun initialize(savedInstanceState: Bundle?) {
        binding.apply {
            refreshLayout.setHeaderHeight(100f)
            // With refresh disabled, pulling down does not fire the refresh listener set below.
            refreshLayout.setEnableRefresh(false)
            // While a refresh or load is running, the content does not react to touches.
            refreshLayout.setDisableContentWhenRefresh(true)
            refreshLayout.setDisableContentWhenLoading(true)
            refreshLayout.setEnableOverScrollBounce(true)
            refreshLayout.setEnableOverScrollDrag(true)
            // Content moves half the finger's drag distance, then springs back over 300 ms when
            // released.
            refreshLayout.setDragRate(0.5f)
            refreshLayout.setReboundDuration(300)
            refreshLayout.setEnableLoadMore(true)//启用加载
            //下拉刷新
            refreshLayout.setOnRefreshListener {
                // Ends the refresh state at once, so the header does not stay stuck open.
                binding.refreshLayout.finishRefresh()
            }
            //上拉加载
            refreshLayout.setOnLoadMoreListener {
                // Ends the load-more state at once, so the footer closes after each pull-up.
                binding.refreshLayout.finishLoadMore()
            }
            messageRecycler.setAdapter(messageCenterAdapter)
            messageRecycler.setLayoutManager(LinearLayoutManager(requireContext()))
            messageRecycler.addItemDecoration(
                SpaceItemDecoration(12)
            )
            // Tells the RecyclerView that adapter changes do not change its own size, so it can
            // skip a full relayout on each update.
            messageRecycler.setHasFixedSize(true)
        }
    }
}
