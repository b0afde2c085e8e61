/*
 * Entry screen of the pay module: it shows the pay_main_activity layout and opens PayActivity when
 * the payStart view is tapped.
 */
package fenlera.pay.module.ui

import android.content.Intent
import android.os.Bundle
import android.view.View

import fenlera.common.module.base.BaseAppBindActivity
import fenlera.pay.module.R
import fenlera.pay.module.databinding.PayMainActivityBinding

class MainActivity : BaseAppBindActivity<PayMainActivityBinding>() {
    override fun layoutRes(): Int = R.layout.pay_main_activity
    override fun injectTarget(): View? = null
    override fun initialize(bundle: Bundle?) {
        binding.payStart.setOnClickListener {
            // The explicit intent carries no extras, so PayActivity starts with no input data.
            startActivity(Intent(this, PayActivity::class.java))
        }
    }


}
