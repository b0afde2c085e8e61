/*
 * Builds the home banner images for the home view, using URL strings when the server sends banners
 * and the bundled default drawable otherwise. It refreshes the presenter's homeBanner and
 * bannerList, which line up index by index with the list sent to the view. Failures fall back to
 * the default drawable with a null ad.
 */
package net.zalrodor.zenvivel.callback

import java.util.ArrayList

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.HomeBannerBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class HomeBannerCallback3(private val presenter: HomePresenter) : Callback<HomeBannerBean> {
    override fun onFailure(call: Call<HomeBannerBean>, t: Throwable) {
        val banner = ArrayList<Any>()
        banner.add(R.drawable.home_default_banner)
        presenter.view.onResponseBannerResult(null, banner)
    }

    override fun onResponse(call: Call<HomeBannerBean>, response: Response<HomeBannerBean>) {
        try {
            val bean = response.body() as HomeBannerBean
            presenter.homeBanner = bean.data
            // Null data returns without updating the view or clearing presenter.bannerList.
            if (presenter.homeBanner == null) {
                return
            }

            val homeBanner = presenter.homeBanner
            val ad = homeBanner!!.ad
            val bannerData = presenter.homeBanner?.banner
            val bannerList= ArrayList<Any>()
            presenter.bannerList.clear()
            if (bannerData == null || bannerData.isEmpty()){
                bannerList.add(R.drawable.home_default_banner)
            }else{
                val len = bannerData.size

                for (i in 0 until len) {
                    presenter.bannerList.add(bannerData[i])
                    // A banner whose img is null throws here, and the catch then clears bannerList
                    // and shows the default.
                    val imgUrl = bannerData[i].img!!
                    bannerList.add(imgUrl)
                }
            }



            presenter.view.onResponseBannerResult(ad, bannerList)
        } catch (e: Exception) {
            presenter.bannerList.clear()
            onFailure(call, e)
        }

    }
}
