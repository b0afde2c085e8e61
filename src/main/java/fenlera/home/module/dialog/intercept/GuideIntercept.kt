/*
 * Step in the home-page interceptor chain that lays a three-image new-user guide over the
 * activity's root layout when the upgrade flag is off, and otherwise passes straight on. The index
 * field counts the images already shown. Each tap shows the next image, and the tap after the last
 * one removes the overlay and advances the chain through nextProcess.
 */
package fenlera.home.module.dialog.intercept

import android.content.Context
import android.view.ViewGroup
import android.widget.RelativeLayout
import fenlera.common.module.api.interceptor.BaseInterceptImpl
import fenlera.common.module.api.interceptor.InterceptChain
import fenlera.common.module.api.interceptor.JobInterceptModel
import fenlera.common.module.utils.SPreUtil
import fenlera.common.module.utils.StoreUtils
import fenlera.home.module.R
import fenlera.home.module.ui.HomeMainActivity
import fenlera.common.module.widgets.ScaleImageView

/**
 *   首页新手引导 拦截器
 */
class GuideIntercept(private val ac: Context,private val bean: JobInterceptModel) : BaseInterceptImpl() {
    /**
     * Position of the next guide image to show; show() moves it to 1 as soon as the first image
     * appears.
     */
    private var index=0
    private val resourceList=mutableListOf(R.drawable.home_guide_new_user_1,
        R.drawable.home_guide_new_user_2,
        R.drawable.home_guide_new_user_3)

    override fun intercept(chain: InterceptChain) {
        super.intercept(chain)
      if(!bean.upgrade)
        show()
    else{
        chain.process()
    }
    }
    fun nextProcess() {
        mChain?.process()
    }
    private fun show(){
        // Requires ac to be a HomeMainActivity whose root_view is a RelativeLayout, or the cast or
        // lookup fails.
        val rootLayout=(ac as HomeMainActivity).findViewById<RelativeLayout>(R.id.root_view)
        val view=ScaleImageView(ac)
        // The guide image covers the whole root layout.
        view.layoutParams=ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        rootLayout.addView(view)
        // The guide flag is written to both the in-memory store and shared preferences, here and
        // again on every tap.
        StoreUtils.instance.put("guide",true)
        SPreUtil.put(ac,"guide",true)

        view.setImageResource(resourceList[index++])
        view.setScaleAnchor(ScaleImageView.ScaleAnchor.TOP)
        view.setOnClickListener {
            // Trace: the first tap sees index 1, shows image two and sets index to 2. The second
            // tap shows image three anchored to the bottom and sets index to 3. The third tap
            // falls to else.
            when(index){
                0,1->{
                    view.setImageResource(resourceList[index++])
                    view.setScaleAnchor(ScaleImageView.ScaleAnchor.TOP)
                    SPreUtil.put(ac,"guide",true)
                    StoreUtils.instance.put("guide",true)
                }
                2->{
                    view.setImageResource(resourceList[index++])
                    view.setScaleAnchor(ScaleImageView.ScaleAnchor.BOTTOM)
                    SPreUtil.put(ac,"guide",true)
                    StoreUtils.instance.put("guide",true)
                }
                else->{
                    rootLayout.removeView(view)
                    SPreUtil.put(ac,"guide",true)
                    StoreUtils.instance.put("guide",true)
                    nextProcess()
                }
            }

        }
    }

}
