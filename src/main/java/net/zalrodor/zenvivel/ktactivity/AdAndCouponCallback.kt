/*
 * Parses the station-detail ad and coupon response with Gson into HomeBannerBean and fills in the
 * owning KStationDetailActivity. It stores title, describe and advert id on the activity, shows a
 * clickable ad image, and builds a horizontal coupon list whose lock state comes from the
 * activity's isShowLock. When there is neither an ad image nor a coupon, it falls back to the
 * banner ad. All three callbacks call checkNetState on the activity first. Only a status of 200
 * with non-null data changes the screen.
 */
package net.zalrodor.zenvivel.ktactivity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.DetailCouponRecycleViewAdapter
import net.zalrodor.zenvivel.model.HomeBannerBean
import net.zalrodor.zenvivel.utils.CommonUtil
import net.zalrodor.zenvivel.utils.DebugLog
import net.zalrodor.zenvivel.utils.MyOkhttpUtils
import net.zalrodor.zenvivel.utils.SchemeRouter
import net.zalrodor.zenvivel.widget.RoundImageView

internal class AdAndCouponCallback(private val stationActivity: KStationDetailActivity) : MyOkhttpUtils.StringCallBack() {
    override fun onError(e: Exception?) {
        stationActivity.checkNetState()
        DebugLog.i(e.toString())
    }

    override fun onResponse(response: String?) {
        stationActivity.checkNetState()
        DebugLog.i(response)
        // A null or empty body leaves the screen unchanged.
        if (!TextUtils.isEmpty(response))
        {
            val homeBannerBean = Gson().fromJson(response, HomeBannerBean::class.java)
            // Any status other than 200 is dropped silently, with no ad, coupon or banner shown.
            if (homeBannerBean.status == 200) {
                DebugLog.i("详情广告数据成功:${stationActivity.netCount}")
                val dataBean = homeBannerBean.data
                if (dataBean != null) {
                    // These are stored before the ad and coupon checks, so they are set even when
                    // the response carries neither.
                    stationActivity.title = dataBean.title
                    stationActivity.describe = dataBean.describe
                    val advs = dataBean.ad
                    if (advs != null) {
                        val imgUrl = advs.img
                        // The ad view is made visible only for a non-empty URL. Glide caches the
                        // downloaded data itself (DATA) rather than transformed copies. The click
                        // handler reuses the same advs object captured here.
                        if (!TextUtils.isEmpty(imgUrl))
                        {
                            stationActivity.findViewById<RoundImageView>(R.id.station_ad_img).visibility = View.VISIBLE
                            Glide.with(stationActivity)
                                    .load(imgUrl)
                                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                                    .dontAnimate()
                                    .into(stationActivity.findViewById<RoundImageView>(R.id.station_ad_img))
                            stationActivity.findViewById<RoundImageView>(R.id.station_ad_img).setOnClickListener {
                                CommonUtil.onCommonWebClick(stationActivity,advs.collect,advs.url,advs.type,advs.appId,advs.miniprogramType)
                            }
                        }
                    }
                    val couponList = dataBean.coupons
                    // An empty list is treated like a missing one, so the coupon row's visibility
                    // is not touched.
                    if (couponList != null&&!couponList.isEmpty()) {
                        stationActivity.findViewById<LinearLayout>(R.id.coupon_recycle_view).visibility = View.VISIBLE
                        val linearLayoutManager = LinearLayoutManager(stationActivity)
                        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
                        val couponListRecycleView = stationActivity.findViewById<RecyclerView>(R.id.coupon_list)
                        couponListRecycleView.layoutManager = linearLayoutManager
                        val shareType = dataBean.share_type
                        // advertId is assigned before isShowLock and the adapter are created.
                        stationActivity.advertId = dataBean.advert_id
                        // The one result from isShowLock is used three times: it is kept in
                        // isShowShareTip, it shows both share labels, and it is passed to the
                        // adapter as its lock flag.
                        val isSucc = stationActivity.isShowLock(couponList,shareType)
                        stationActivity.isShowShareTip = isSucc
                        if (isSucc) {
                            stationActivity.findViewById<ImageView>(R.id.share_label_white).visibility = View.VISIBLE
                            stationActivity.findViewById<ImageView>(R.id.share_label).visibility = View.VISIBLE
                        }
                        stationActivity.couponRecycleViewAdapter = DetailCouponRecycleViewAdapter(stationActivity, couponList,shareType,isSucc)
                        // This looks up the same RecyclerView as couponListRecycleView and
                        // attaches the adapter that was just stored on the activity.
                        stationActivity.findViewById<RecyclerView>(R.id.coupon_list).adapter = stationActivity.couponRecycleViewAdapter
                        stationActivity.couponRecycleViewAdapter?.setOnClickItemListener(object : DetailCouponRecycleViewAdapter.OnClickItemListener {
                            override fun onLockClick() {
                                stationActivity.toShareMini()
                            }

                            override fun onClickItem(position: Int) {
                                DebugLog.i("点击的position：$position")
                                // position indexes the couponList captured here, which is the same
                                // list handed to the adapter, so item positions line up.
                                stationActivity.sendMerchandise(couponList[position], position)
                            }
                        })
                    }
                    // The banner loads only when neither an ad image nor a coupon was shown and
                    // the ad switch is on.
                    if ((advs != null && !TextUtils.isEmpty(advs.img))||(couponList != null&&!couponList.isEmpty())){
                        //有优惠券或者有广告就不展示广点通
                    }else if (SchemeRouter.isAdSwitchOn(stationActivity)){
                        stationActivity.findViewById<FrameLayout>(R.id.bannerContainer).visibility = View.VISIBLE
                        stationActivity.getBanner().loadAD()
                    }
                }
            }
        }
    }

    /**
     * A failure reported here only refreshes the network state and logs; nothing on screen
     * changes.
     */
    override fun onException() {
        stationActivity.checkNetState()
        DebugLog.i("coupons：异常")
    }
}
