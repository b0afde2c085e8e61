/*
 * Supplies the launcher's guide pager with one holder fragment per image resource and forwards
 * each page's Boolean callback to the function given at construction.
 */
package fenlera.home.module.launcher

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * A null fragment manager throws as soon as the adapter is built.
 */
class LauncherGuideImageAdapter constructor(
    fragmentManager: FragmentManager?,
    private val images: IntArray,
    private val launcherMethod: (Boolean) -> Unit
) : FragmentStatePagerAdapter(fragmentManager!!) {

    override fun getCount(): Int = images.size

    /**
     * Each new page gets the full image array and its own position.
     */
    override fun getItem(position: Int): Fragment {
        val mHolderFragment = LauncherImageHolderFragment.newInstance(images, position)
        mHolderFragment.listener {
            launcherMethod.invoke(it)
        }
        return mHolderFragment
    }

    /**
     * A page restored from saved state is not made by getItem, so its callback is set here as well.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The cast holds because getItem creates only holder fragments.
        val fragment = super.instantiateItem(container, position) as LauncherImageHolderFragment
        fragment.listener {
            launcherMethod.invoke(it)
        }
        return fragment
    }
}
