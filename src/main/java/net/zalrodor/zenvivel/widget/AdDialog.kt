/*
 * Shows a centered ad dialog with a transparent background that holds a banner carousel with
 * auto-loop off. Pages are built from each item's img in list order, so banner position i maps
 * back to bannerList[i] in AdBannerClickListener. The close button dismisses the dialog through
 * AdDialogCloseListener.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import com.youth.banner.Banner
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.HomeBannerBean

class AdDialog(mContext: Context, modal: List<HomeBannerBean.DataBean.ModalBean>) : Dialog(mContext) {

    internal val dialogContext= mContext
    /**
     * Kept so the click listener can look up the tapped item by banner position.
     */
    internal val bannerList: List<HomeBannerBean.DataBean.ModalBean> = modal

    init {
        this.window!!.setBackgroundDrawableResource(android.R.color.transparent)
        this.window!!.setGravity(Gravity.CENTER)
        // Touching outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val contentView = LayoutInflater.from(dialogContext).inflate(R.layout.activity_ad_dialog, null)
        setContentView(contentView)
        contentView.findViewById<ImageView>(R.id.close_btn).setOnClickListener(AdDialogCloseListener(this))
        contentView.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).setAdapter(GlideImageLoader2())
        contentView.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).setIndicatorGravity(6)
        contentView.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).isAutoLoop(false)

        // Builds exactly one string per item, in the same order, so each page index lines up with
        // bannerList.
        val list = ArrayList<Any>()
        for (i in 0 until bannerList.size) {
            list.add(bannerList[i].img.toString())
        }
        contentView.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).setDatas(list)
        contentView.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).start()
        contentView.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).setOnBannerListener(AdBannerClickListener(this))
    }
}
