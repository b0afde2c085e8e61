/*
 * Shows the payment success screen. initData sets dark status bar icons and strikes through the
 * original price by OR-ing STRIKE_THRU_TEXT_FLAG into that text's paint flags, which keeps its
 * existing flags. No listeners are attached.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Paint

import com.gyf.immersionbar.ImmersionBar

import kotlinx.android.synthetic.main.activity_pay_success.*

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.base.BaseMVPActivity
import net.zalrodor.zenvivel.callback.PaySuccessPresenter
import net.zalrodor.zenvivel.model.IPaySuccessView

/**
 * Binds PaySuccessPresenter to this view.
 */
class KPaySuccessActivity : BaseMVPActivity<IPaySuccessView,PaySuccessPresenter>(),IPaySuccessView {
    override val layoutId: Int get() = R.layout.activity_pay_success

    override fun createPresenter(): PaySuccessPresenter {
        return PaySuccessPresenter(this)
    }

    override fun initListeners() {

    }

    override fun initData() {
        ImmersionBar.with(this)
                .statusBarDarkFont(true)
                .init()
        original_price_tv.paint.flags = original_price_tv.paint.flags or Paint.STRIKE_THRU_TEXT_FLAG
    }

}
