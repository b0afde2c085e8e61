/*
 * Supplies one pager page per entry in images. Each page is a new ImageHolderFragment given the
 * whole array and the listener, with arguments holding that page's resource id under "res_id" and
 * its index as text.
 */
package net.zalrodor.zenvivel.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import net.zalrodor.zenvivel.kfragment.ImageHolderFragment
import net.zalrodor.zenvivel.ktactivity.KLoadActivity

/**
 * fm!! throws at construction if no FragmentManager is passed.
 */
class GuideImageAdapter(fm: FragmentManager?,private val images: IntArray,private val listener: KLoadActivity.Callback2) : FragmentStatePagerAdapter(fm!!) {

    override fun getCount(): Int {
        return images.size
    }

    override fun getItem(position: Int): Fragment {
        val instance = ImageHolderFragment(images,listener)

        val bundle = Bundle()
        bundle.putInt("res_id", images[position])
        // The index is stored as a string; for example, page 2 is stored as "2".
        bundle.putString(ImageHolderFragment.positionKey, "" + position)
        instance.arguments = bundle
        return instance
    }
}
