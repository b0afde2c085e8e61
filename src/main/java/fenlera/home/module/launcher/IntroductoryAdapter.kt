/*
 * Supplies a ViewPager with pages from a fixed list of prebuilt views; each page's key object is
 * the View itself, which is added to the container on creation and removed on destruction.
 */
package fenlera.home.module.launcher

import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class IntroductoryAdapter(var views: ArrayList<View>) : PagerAdapter() {
    override fun getCount(): Int {
        return views.size
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        // The keys are the views themselves, so equality ties each page to its view.
        return view == `object`
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = views[position]
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(views[position])
    }
}
