/*
 * Pages through a caller-owned list of ImageViews, where each page is the view itself.
 * instantiateItem attaches the view at a position to the pager's container and returns it as the
 * page key, and destroyItem detaches that same view again.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.viewpager.widget.PagerAdapter

class CarOwnerViewPagerAdapter : PagerAdapter {

    private val context: Context
    private val viewList: ArrayList<ImageView>

    constructor(context: Context, viewList: ArrayList<ImageView>) : super() {
        this.context = context
        this.viewList = viewList
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(viewList[position])
    }

    override fun getCount(): Int {
        return viewList.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // Each view must have no parent yet, since addView rejects a child that already has one.
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The key returned by instantiateItem is the view itself, so a page matches only its own
        // view.
        return view == obj
    }


}
