/*
 * Serves a fixed list of already-built fragments to a ViewPager by position, with the page count
 * equal to the list size.
 */
package net.zalrodor.zenvivel.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class DetailViewPagerAdapter(fm: FragmentManager, private val data: ArrayList<Fragment>) : FragmentPagerAdapter(fm) {
    private val fragmentManager = fm
    override fun getItem(position: Int): Fragment {

        return data[position]
    }

    override fun getCount(): Int {
        return data.size
    }

}
