/*
 * Lets the user type a coupon code and redeem it, then closes after a countdown. A text watcher
 * enables the confirm button only while the field has text, and a click sends the code to the view
 * model's exchangeCoupon. A non-null couponExchange result shows a toast and starts a named
 * countdown, whose running tick posts true on "coupon_refresh" and finishes the page. Leaving
 * through the bar back button or the back key also posts that refresh and sets boolBack. Once
 * boolBack is set, a tick that is still pending does nothing.
 */
package fenlera.coupon.module.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View

import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.ui.BarOnBackListener
import fenlera.common.module.utils.ToastUtils
import fenlera.common.module.utils.countdown.CountdownUtils
import fenlera.common.module.utils.countdown.Ticker
import fenlera.coupon.module.R
import fenlera.coupon.module.databinding.CouponVoucherActivityBinding
import fenlera.coupon.module.http.coupon.CouponViewModel

import com.jeremyliao.liveeventbus.LiveEventBus

class CouponVoucherActivity : BaseAppBVMActivity<CouponVoucherActivityBinding, CouponViewModel>() {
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

    override fun layoutRes(): Int = R.layout.coupon_voucher_activity

    override fun netWorkFailure() {
        super.netWorkFailure()
        showStateRetry()
    }

    override fun goRetryClick() {
        super.goRetryClick()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        initData()
        addObserve()
    }

    private fun addObserve() {
        // A successful redemption does not close the page at once; backSuccess leaves that to the
        // countdown.
        viewModel.couponExchange.observeNonNull(this) {
            ToastUtils.showToast("兑换成功")
            backSuccess()
        }
    }

    /**
     * Set once the user leaves by the bar back button or the back key, so a pending countdown tick
     * neither finishes the page again nor posts another refresh.
     */
    private var boolBack=false
    // Closes the page after the countdown unless the user has already left it
    private fun backSuccess() {
        // The countdown is registered under the name "backSuccess" in the shared CountdownUtils
        // instance.
        CountdownUtils.getInstance().start("backSuccess", 1000, 2000, object : Ticker.OnTickListener {
            override fun onTick(index: Int, time: Long, isRun: Boolean) {
                // A tick that arrives with isRun false, or after the user has already left, does
                // nothing.
                if (isRun&&!boolBack){
                    LiveEventBus.get<Boolean>("coupon_refresh").post(true)
                    finish()
                }
            }
        })
    }

    private fun initData() {
        // The text color is set once; only the background color and the enabled state follow the
        // input.
        binding.confirmButton.setNormalTextColor(Color.parseColor("#FFFFFF"))
        binding.contentEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Empty or null text turns the button grey and disables it. Any text gives the
                // field an orange stroked background and enables an orange button.
                if (null == s || s.isEmpty()) {
                    binding.confirmButton.setNormalBgColor(Color.parseColor("#C6C9CC"))
                    binding.confirmButton.setEnabled(false)
                } else {
                    binding.contentEditText.setBackgroundResource(R.drawable.ensd_shape_ffffff_12_stroke_ff681c)
                    binding.confirmButton.setNormalBgColor(Color.parseColor("#FF6034"))
                    binding.confirmButton.setEnabled(true)
                }
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })

        binding.confirmButton.setOnClickListener {
            val toString = binding.contentEditText.text.toString()
            // The click is still checked, because the button's state before the first text change
            // is not set here; an empty code only shows a toast and sends nothing.
            if (TextUtils.isEmpty(toString)) {
                ToastUtils.showToast("请输入兑换券码")
                return@setOnClickListener
            }
            viewModel.exchangeCoupon(toString)
        }
    }

    override fun initBarHelperConfig(): BarHelperConfig {
        // boolBack is set before the refresh is posted and the page closes, so a countdown already
        // running cannot post or finish a second time.
        return BarHelperConfig.builder().setBack(true).setOnBackListener(object :BarOnBackListener{
            override fun onBackClick() {
                boolBack=true
                LiveEventBus.get<Boolean>("coupon_refresh").post(true)
                finishPage(this@CouponVoucherActivity)
            }
        }).setTitle("优惠券兑换").setBgColor(R.color.white).build()
    }

    override fun createViewModel(): CouponViewModel {
        return CouponViewModel()
    }

    /**
     * Runs for every key, but only the back key marks the page as left and posts a
     * refresh before default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            boolBack=true
            LiveEventBus.get<Boolean>("coupon_refresh").post(true)
        }
        return super.onKeyDown(keyCode, event)
    }
}
