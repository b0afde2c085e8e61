/*
 * Supplies one fragment per top tab: the first tab always gets IndexFragment, and every later tab
 * gets a KHomeTabFragment whose arguments carry its position and the tab's url. The tab list gives
 * both the page count and each title.
 */
package net.zalrodor.zenvivel.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import net.zalrodor.zenvivel.kfragment.KHomeTabFragment
import fenlera.index.module.ui.IndexFragment
import net.zalrodor.zenvivel.model.NewStationListBean

class HomeViewPagerAdapter(private val fm: FragmentManager, private val data: ArrayList<NewStationListBean.DataBean.TopTabTags>) : FragmentPagerAdapter(fm) {

    override fun getCount() = data.size

    override fun getItem(position: Int): Fragment =
            if (position == 0) {
                IndexFragment()
            } else { //展示不是首页的
                KHomeTabFragment().apply {
                    val bundle = Bundle().apply {
                        putInt("position", position)
                        // data[0].url is never read, since position 0 never reaches this branch.
                        putString("url", data[position].url)
                    }
                    arguments = bundle
                }

            }

    override fun getPageTitle(position: Int): CharSequence = data[position].name

}
