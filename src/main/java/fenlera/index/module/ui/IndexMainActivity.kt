package fenlera.index.module.ui

import android.os.Bundle
import android.view.View
import fenlera.common.module.base.BaseAppBindActivity
import fenlera.index.module.R
import fenlera.index.module.databinding.IndexMainActivityBinding

class IndexMainActivity : BaseAppBindActivity<IndexMainActivityBinding>() {

    override fun layoutRes(): Int = R.layout.index_main_activity

    override fun initialize(bundle: Bundle?) {
        if (supportFragmentManager.findFragmentByTag("index") != null) return
        supportFragmentManager.beginTransaction().also {

            // Tagged "index" so it can be found with findFragmentByTag; it is only added
            // when no instance with that tag exists yet.
            it.add(R.id.index_fragment, IndexFragment(), "index")
            it.commit()

        }
    }

    override fun injectTarget(): View? {
        return null
    }
}
