/*
 * Hosts a single MeFragment in the home_fragment container under the tag index.
 */
package fenlera.me.module.ui

import android.os.Bundle
import android.view.View
import fenlera.common.module.base.BaseAppBindActivity
import fenlera.me.module.R
import fenlera.me.module.databinding.MeMainActivityBinding

class MeMainActivity : BaseAppBindActivity<MeMainActivityBinding>() {
    override fun layoutRes() = R.layout.me_main_activity
    override fun injectTarget(): View? {
        return null
    }

    override fun initialize(instance: Bundle?) {
        // When the activity is recreated the fragment manager restores the tagged fragment, so
        // returning early avoids adding a second copy.
        if (supportFragmentManager.findFragmentByTag("index") != null) return
        val transaction = supportFragmentManager.beginTransaction()
        val myIndexFragment = MeFragment()
        transaction.add(R.id.home_fragment, myIndexFragment, "index")
        transaction.commit()
    }
}
