/*
 * Shows a centered dialog with a transparent window background that holds a banner carousel of the
 * given modal entries' images, and handles taps on them. The init block configures the window when
 * the dialog is constructed. onCreate inflates the layout, sets up the banner and fills it with
 * each entry's img string in list order, so banner position i corresponds to modal[i]. A tap needs
 * a logged-in user. If there is none, it sends the user to login instead. Otherwise it passes the
 * matching entry's fields to CommonUtil.onCommonWebClick.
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
import net.zalrodor.zenvivel.utils.CommonUtil
import net.zalrodor.zenvivel.utils.LoginUtils2
import net.zalrodor.zenvivel.utils.LoginStateUtils

class ActivityAdverDialog(private val mContext: Context, private val modal: List<HomeBannerBean.DataBean.ModalBean>) : Dialog(mContext){

    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        // Taps outside the dialog do not close it, so close_btn is the dismiss path wired up in
        // onCreate.
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LayoutInflater.from(mContext).inflate(R.layout.activity_ad_dialog, null)
        setContentView(content)
        content.findViewById<ImageView>(R.id.close_btn).setOnClickListener { dismiss() }
        content.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).setAdapter(GlideImageLoader2())//设置图片加载器
        content.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).setIndicatorGravity(6)
        content.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).isAutoLoop(false)
        // The list keeps modal's order, so the click listener can index modal directly with the
        // banner position.
        val  list = ArrayList<Any>()
        modal.apply {
            for (i in 0 until this.size){
                list.add(this[i].img.toString())
            }
        }
        content.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).setDatas(list)//设置广告图片集合
        content.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).start()
        content.findViewById<Banner<Any, GlideImageLoader2>>(R.id.activity_ad_banner).setOnBannerListener { _, it ->
            if (!LoginStateUtils.isLoggedIn(mContext)) {
                LoginUtils2.load2Login(mContext, 0)
                return@setOnBannerListener
            }
            // Ignores positions past the end of modal, e.g. position 3 with three entries.
            if (it >= modal.size) return@setOnBannerListener
            val data = modal[it]
            // Entries with a null url do nothing when tapped.
            if (null != data.url){
                CommonUtil.onCommonWebClick(mContext,data.collect,data.url!!,data.type,data.appId,data.miniprogramType)
            }
        }
    }



}
