/*
 * Shows a message-center screen with a back-enabled title bar and three tabs over a ViewPager,
 * each page a MessageCenterFragment labelled from a string resource; the tab strip follows the
 * pager, and the page-change callbacks are registered but do nothing.
 */
package fenlera.me.module.ui

import android.os.Bundle
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Route
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import fenlera.common.module.base.BaseAppBindActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.me.module.R
import fenlera.me.module.databinding.MeMessageContertActivityBinding
import fenlera.me.module.fragment.MessageCenterFragment

/**
 * @description: 消息中心
 */
@Route(path = "/me/ui/message")
class MeMessageCenterActivity : BaseAppBindActivity<MeMessageContertActivityBinding>(),
    ViewPager.OnPageChangeListener {

    override fun initBarHelperConfig(): BarHelperConfig? {
        return BarHelperConfig.builder()
            .setBack(true)
            .setTitle("消息中心")
            .setBgColor(R.color.app_content_bg)
            .build()
    }


    override fun layoutRes() = R.layout.me_message_contert_activity

    override fun injectTarget(): View? = null

    override fun onPageScrollStateChanged(state: Int) {
    }

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
    }


    override fun initialize(instance: Bundle?) {
        val infoFragment = MessageCenterFragment()
        val dealFragment = MessageCenterFragment()
        val dynamicFragment = MessageCenterFragment()

        // The adapter creates each page from the class, so the three tabs get separate
        // MessageCenterFragment instances with no arguments telling them apart.
        val pagers = FragmentPagerItems.with(this)
            .add(R.string.me_fragment_all, MessageCenterFragment::class.java)
            .add(R.string.me_fragment_activity, MessageCenterFragment::class.java) //活动
            .add(R.string.me_fragment_announc, MessageCenterFragment::class.java) //公告
            .create()
        val adapter = FragmentPagerItemAdapter(supportFragmentManager, pagers)
        // Setting the limit to the page count, 3, keeps every page alive while swiping instead of
        // recreating distant ones.
        binding.viewPager.offscreenPageLimit = pagers.size
        binding.viewPager.adapter = adapter
        binding.viewPager.setScanScroll(true)
        binding.viewPager.addOnPageChangeListener(this)

        // Bound after the adapter is set, since the tab strip builds its tabs from the adapter's
        // page titles.
        binding.tabLayout.setViewPager(binding.viewPager)

    }

}
