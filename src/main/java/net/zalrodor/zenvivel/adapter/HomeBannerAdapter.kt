/*
 * Feeds a ViewPager with banner images that repeat without end: the page count is reported as
 * Int.MAX_VALUE and each position is folded back onto the image list by modulo. Each page is
 * inflated fresh, loaded through Glide and removed again in destroyItem.
 */
package net.zalrodor.zenvivel.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.BottomCropImageView

class HomeBannerAdapter(private val context: Context, private val datas: ArrayList<Any>) : PagerAdapter() {

    /**
     * With three images, positions 0, 3 and 6 all show the first one.
     */
    override fun getCount() = Int.MAX_VALUE

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {

        //位置
        val index = position % datas.size
        val inflate = LayoutInflater.from(context).inflate(R.layout.item_vp, container, false)
        val bannerItem = inflate.findViewById<BottomCropImageView>(R.id.banner_item)
        Glide.with(context).load(datas[index]).into(bannerItem)
        // Each page gets its own listener built with this adapter and the folded index.
        bannerItem.setOnClickListener(HomeBannerClickListener(this, index))
        inflate.parent?.let {
            (it as ViewGroup).removeView(inflate)
        }
        container.addView(inflate)
        return inflate
    }

    internal var listener: OnItemSelectedListener? = null
    fun setOnClickBanner(listener: OnItemSelectedListener) {
        this.listener = listener
    }
}
