/*
 * Handles banner clicks on the MeFragment by sending an analytics click event, then sharing the
 * clicked entry through ShareUtils with its own fields.
 */
package net.zalrodor.zenvivel.kfragment

import fenlera.me.module.ui.MeFragment
import com.youth.banner.listener.OnBannerListener

import net.zalrodor.zenvivel.model.MyBannerBean
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.ShareUtils

class MyBannerClickListener(private val fragment: MeFragment, private val bannerList: List<MyBannerBean.DataBean>): OnBannerListener<Any> {

    override fun OnBannerClick(data: Any?, position: Int) {
        EventReporter.getInstance().sendClickEvent("android_my_advertisingtwo_index")
        // position indexes bannerList directly, so the list must match the banner's items.
        bannerList[position].also {
            fragment.activity?.let { activity ->
                ShareUtils.share(activity, it.collect,it.url,it.type,it.appId,it.miniprogramType)
            }
        }
    }

}
