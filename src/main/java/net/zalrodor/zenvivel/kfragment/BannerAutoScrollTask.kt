package net.zalrodor.zenvivel.kfragment

import androidx.viewpager.widget.ViewPager

import net.zalrodor.zenvivel.R

class BannerAutoScrollTask(private val fragment: KStationFragment) : Runnable {
    override fun run() {
        // Move the banner one page forward and schedule the next step while it is playing
        fragment.scrollPosition = fragment.rootView.findViewById<ViewPager>(R.id.home_banner_vp).currentItem
        fragment.rootView.findViewById<ViewPager>(R.id.home_banner_vp).currentItem = ++fragment.scrollPosition
        if (fragment.isBannerPlaying) {
            // Reschedules through hideTabRunnable; once isBannerPlaying is false, no further step
            // is queued.
            fragment.mainHandler.postDelayed(fragment.hideTabRunnable!!, fragment.delayMillis.toLong())
        }
    }
}
