/*
 * Shows the order list screen: a tab strip bound to a ViewPager with three tabs, each backed by
 * OrderTypeFragment. The header also has a phone icon and a clickable root layout that opens
 * OrderAfterSalesActivity. The current page index lives in currentPageIndex and is mirrored into
 * StoreUtils under "pay_current_index", so other code can read which tab is showing.
 */
package fenlera.order.module.fragment

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.utils.CallUtils
import fenlera.common.module.utils.ScreenUtils
import fenlera.common.module.utils.StoreUtils
import fenlera.order.module.R
import fenlera.order.module.databinding.OrderFragmentBinding
import fenlera.order.module.http.OrderViewModel
import fenlera.order.module.ui.OrderAfterSalesActivity

@Route(path = "/order/ui/list")
class OrderFragment
    : BaseAppBVMFragment<OrderFragmentBinding, OrderViewModel>(),
    ViewPager.OnPageChangeListener {


    override fun layoutRes(): Int {
        return R.layout.order_fragment
    }

    override fun initialize(bundle: Bundle?) {
        // The property initializer has already run, so this stores 0 on first creation and the key
        // exists before any page change.
        StoreUtils.getInstance().put("pay_current_index", currentPageIndex);
        // Push the title below the status bar
        binding.firstTextView.apply {
            val layoutParams = binding.firstTextView.layoutParams
            // The cast assumes the title's parent is a ConstraintLayout; any other parent would
            // throw ClassCastException.
            val params = layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = ScreenUtils.getStatuesBarHeight()
            binding.firstTextView.layoutParams = params
        }

        binding.rightIcon.setOnClickListener {
            CallUtils.callPhone(requireContext(), "400-0000-000")
        }

        binding.viewPager.addOnPageChangeListener(this@OrderFragment)

        val pages: FragmentPagerItems = FragmentPagerItems.with(requireContext())
            .add("全部订单", OrderTypeFragment::class.java)
            .add("待付款", OrderTypeFragment::class.java)
            .add("已取消", OrderTypeFragment::class.java)
            .create()
        val adapter = FragmentPagerItemAdapter(childFragmentManager, pages)

        binding.viewPager.apply {
            setScanScroll(true)
            // Setting the limit to the page count (3) keeps every tab fragment alive, so switching
            // tabs never recreates one.
            offscreenPageLimit = pages.size
            setAdapter(adapter)
        }
        binding.tabLayout.setViewPager(binding.viewPager)


        binding.rootLayout.setOnClickListener {
            OrderAfterSalesActivity.startActivity(requireContext())
        }
    }

    private var currentPageIndex: Int = 0

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Scrolling updates only the in-memory index; for example, dragging from page 0 toward 1
        // reports 0 until the pager settles, and nothing is stored.
        this.currentPageIndex = position
    }

    override fun onPageSelected(position: Int) {
        this.currentPageIndex = position
        // Writing only here makes the stored value always match the page the user last landed on.
        StoreUtils.getInstance().put("pay_current_index", position);
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun injectTarget(): View? {
        return null
    }

    // This gives the base class its own plain OrderViewModel, separate from the instances
    // OrderServiceImpl creates.
    override fun createViewModel(): OrderViewModel {
        return OrderViewModel()
    }

}
