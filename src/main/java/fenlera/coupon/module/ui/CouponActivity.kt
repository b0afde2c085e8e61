/*
 * Shows the user's coupons in three tabs and lets them redeem a coupon code. Each tab is a
 * CouponFragment inside a view pager that is bound to a tab strip. The exchange control opens a
 * text dialog, and the entered code goes to the view model's exchangeCoupon. A non-null
 * couponExchange result shows a toast and posts true on the "coupon_refresh" bus key. A second
 * control opens a static usage page in the web module, and network failures switch the screen to
 * its retry state.
 */
package fenlera.coupon.module.ui

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.ToastUtils
import fenlera.coupon.module.R
import fenlera.coupon.module.databinding.CouponActivityBinding
import fenlera.coupon.module.fragment.CouponFragment
import fenlera.coupon.module.http.coupon.CouponViewModel
import fenlera.uikit.module.EEditTextDialog
import fenlera.uikit.module.EEditTextDialogConfirmListener
import fenlera.web.export.router.WebServiceUtil

import com.jeremyliao.liveeventbus.LiveEventBus

/**
 * ARouter path by which other modules open this screen.
 */
@Route(path = "/coupon/ui/activity")
class CouponActivity : BaseAppBVMActivity<CouponActivityBinding, CouponViewModel>(),
    View.OnClickListener {
    override fun injectTarget(): View? = null
    /**
     * Whatever isShow is, the base handling is followed by the retry state.
     */
    override fun showNetworkView(isShow: Boolean) {
        super.showNetworkView(isShow)
        showStateRetry()
    }

    override fun netWorkSuccess() {
        super.netWorkSuccess()
    }

    override fun layoutRes(): Int = R.layout.coupon_activity

    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    override fun goRetryClick() {
        super.goRetryClick()
    }

    /**
     * The pager and click listeners are set up before the exchange result is observed.
     */
    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        addObserve()
    }

    private fun addObserve() {
        // Only non-null emissions reach this block; the posted true lets any observer of
        // "coupon_refresh" reload its coupon list.
        viewModel.couponExchange.observeNonNull(this) {
            ToastUtils.showToast("兑换成功")
            LiveEventBus.get<Boolean>("coupon_refresh").post(true)
        }
    }

    private fun initData() {
        // All three tabs use the same CouponFragment class, added here with only a title string
        // resource each.
        val pages = FragmentPagerItems.with(this)
            .add(R.string.coupon_fragment_use_be, CouponFragment::class.java)
            .add(R.string.coupon_fragment_use_is, CouponFragment::class.java)
            .add(R.string.coupon_fragment_invalid, CouponFragment::class.java)
            .create()
        val adapter = FragmentPagerItemAdapter(
            getSupportFragmentManager(),
            pages
        )
        binding.viewPager.setScanScroll(true);
        // The offscreen limit equals the page count (3), so every tab fragment stays alive instead
        // of being rebuilt when the user swipes.
        binding.viewPager.setOffscreenPageLimit(pages.size);
        binding.viewPager.setAdapter(adapter);

        // The tab strip is bound after the adapter is set, so it can read the page titles from it.
        binding.tabLayout.setViewPager(binding.viewPager)
        binding.exchangeButton.setOnClickListener(this)
        binding.useDirectionsText.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Clicks are told apart only by view id.
        when (v?.id) {
            R.id.tv_coupon_exchange -> {
                EEditTextDialog.builder()
                    .setTitle("优惠券兑换")
                    .setEditTextHint("请输入优惠券兑换码")
                    .addConfirmListener(object : EEditTextDialogConfirmListener {
                        // The dialog text is passed on as entered; the outcome comes back through
                        // the couponExchange observer.
                        override fun confirm(content: String) {
                            viewModel.exchangeCoupon(content)
                        }
                    })
                    .build()
                    .show(this@CouponActivity)
            }
            R.id.tv_use_directions -> {

                // The page address is the shared static domain plus a fixed path.
                WebServiceUtil.navigateStaticPage(url = "${StaticUrl.domainMame}/sys/c/useSay.html")
            }
        }

    }

    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder().setBack(true).setTitle("我的优惠券").setBgColor(R.color.app_content_bg).build()
    }

    override fun createViewModel(): CouponViewModel {
        return CouponViewModel()
    }

}
