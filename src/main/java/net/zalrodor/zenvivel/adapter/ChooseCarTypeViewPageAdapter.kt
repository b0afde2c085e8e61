/*
 * Pages through a caller-owned list of arbitrary views, each acting as its own page.
 * instantiateItem attaches the view at a position and returns it as the key, and destroyItem
 * removes the same view.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.viewpager.widget.PagerAdapter

class ChooseCarTypeViewPageAdapter : PagerAdapter {

    private val context: Context
    private val viewList: ArrayList<View>

    constructor(context: Context, viewList: ArrayList<View>) : super() {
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
        container.addView(viewList[position])
        return viewList[position]
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        // The view and its key are one object, so this equality identifies the page.
        return view == obj
    }


}
