/*
 * Turns a HomeBannerBean reply into banner images for the station list view. The reply data is
 * stored on the presenter. Banner entries that have an image are copied into the presenter's
 * banner list, and their img values go to the view together with the ad. A failure, an exception
 * or an empty banner list gives one local default drawable instead.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.HomeBannerBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.ArrayList

class HomeBannerCallback(private val presenter: StationListPresenter) : Callback<HomeBannerBean> {
    override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
        val imgUrls = ArrayList<Any>()
        imgUrls.add(R.drawable.home_default_banner)
        presenter.view.onResponseBannerResult(null, imgUrls)
    }

    override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
        try {
            // A null body fails this cast; that and any later exception fall back to the
            // default banner, as on failure.
            val body = response.body() as HomeBannerBean
            presenter.homeBannerData = body.data
            // Null data returns without calling the view, so the view keeps whatever it showed
            // before.
            if (StationListPresenter.readHomeBannerData(presenter) == null)
                return
            val ad = StationListPresenter.readHomeBannerData(presenter)!!.ad
            val banner = StationListPresenter.readHomeBannerData(presenter)?.banner
            val imgUrls = ArrayList<Any>()
            // Cleared before refilling so that, entry for entry, the presenter's list lines up
            // with imgUrls.
            StationListPresenter.readBannerList(presenter).clear()
            if (banner == null || banner.isEmpty()) {
                imgUrls.add(R.drawable.home_default_banner)
            } else {
                for (i in banner.indices) {
                    // A banner without img is left out of both lists.
                    val img = banner[i].img ?: continue
                    StationListPresenter.readBannerList(presenter).add(banner[i])
                    imgUrls.add(img)
                }
            }
            presenter.view.onResponseBannerResult(ad, imgUrls)
        } catch (e: Exception) {
            // Reusing onFailure means errors show the default banner with a null ad.
            onFailure(call, e)
        }
    }
}
