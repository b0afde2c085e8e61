/*
 * Shows the coupons handed in by the previous screen, marks which of them can be used for the
 * entered pay amount, and lets the user pick one or choose no coupon. onCreate calls initData,
 * which reads the intent extras and then runs processCoupons. That step disables coupons that fail
 * the amount checks, builds sortedCoupons with the usable coupons first, and counts them in
 * availableCount. initListView must run afterwards, because it picks the list header from
 * availableCount and selectedCouponId and attaches CouponChooseHost, which reads the same
 * sortedCoupons, availableCount and selectedCouponId while binding rows. Tapping the no-coupon
 * header returns an empty "info" extra with RESULT_OK, and row clicks are handed to
 * CouponChooseClickListener.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayDiscountBean
import net.zalrodor.zenvivel.model.OilDataBean
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.image.ImageLoader2 as ImageLoaderHelper
import net.zalrodor.zenvivel.widget.RoundImageView
import net.zalrodor.zenvivel.widget.pullrefreshview.PullToRefreshBase
import net.zalrodor.zenvivel.widget.pullrefreshview.PullToRefreshListView

import org.json.JSONObject

/**
 * Implements the pull-to-refresh listener because the list widget takes one; both refresh
 * callbacks are empty and pulling and scroll loading are switched off in initListView. The click
 * listener serves the no-coupon header.
 */
class KtChooseCouponActivity : AppCompatActivity(),
    PullToRefreshBase.OnRefreshListener<ListView>,
    View.OnClickListener {

    /**
     * Set to this activity at the end of initData; the adapter inflates rows and loads images with
     * it, so it must be set before initListView runs.
     */
    lateinit var context: Context
    /**
     * Screen width in pixels, used as both the width and the height of the empty-state header.
     */
    var screenWidth = 0
    lateinit var listView: ListView
    private var selectedGun: OilDataBean.DataBean? = null
    /**
     * Coupons in display order, usable ones (enabled == 1) first and unusable ones (enabled == 2)
     * after, with virtual coupons left out; it is null until processCoupons runs, and the adapter
     * reports 0 rows while it is null.
     */
    var sortedCoupons: ArrayList<ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean>? = null
    /**
     * Number of usable coupons at the front of sortedCoupons, and so also the row index where the
     * unusable section starts; processCoupons only increments it, so that method must run once per
     * instance.
     */
    var availableCount = 0
    lateinit var chooseNoCoupon: RelativeLayout
    /**
     * Id of the coupon already chosen, parsed from the "merchandiseId" key of the incoming JSON.
     * The value -1 means none was chosen or parsing failed, and initListView then marks the
     * no-coupon header as selected. Rows compare its string form with userCouponId.
     */
    var selectedCouponId = -1
    /**
     * Pay amount as text; processCoupons parses it as a float and treats an unparsable value as 0,
     * which disables every coupon.
     */
    var totalMoney = "0"
    /**
     * Coupon list from the "COUPONLIST" extra, in the order received; processCoupons edits enabled
     * and unavailableCause on these same objects.
     */
    private val coupons = ArrayList<ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean>()
    /**
     * Size of the received list, set in processCoupons; initListView uses it to decide whether the
     * empty-state header is shown when no coupon is usable.
     */
    var couponCount: Int? = 0

    /**
     * Reads the extras and then calls processCoupons; the order matters because processCoupons
     * needs both totalMoney and coupons filled in.
     */
    private fun initData() {
        screenWidth = AppUtils(this).getScreenWidth(this)
        Logger.d("屏幕宽度:$screenWidth")

        if (intent != null) {
            val intentData = intent.getStringExtra("coupleId")//接收上一个页面传来的数据(优惠券id)
            totalMoney = intent.getStringExtra("totalMoney")//接收上一个页面传来的数据(油站支付金额)
            selectedGun =
                intent.getSerializableExtra("selectGun") as OilDataBean.DataBean?//接收上一个页面传来的数据(选择枪的实体类)

            try {
                // A missing or wrongly typed extra makes the cast throw; the exception is
                // swallowed and coupons stays empty, which leaves availableCount at 0.
                val couponsList = intent.getSerializableExtra("COUPONLIST") as
                        ArrayList<ChoosePayDiscountBean.DataBean.CouponInfoToExPayListBean>
                coupons.addAll(couponsList)
            } catch (e: Exception) {
            }

            try {
                // Expects a JSON object such as {"merchandiseId": 12}, which sets selectedCouponId
                // to 12; a null, malformed or keyless value throws, the exception is printed, and
                // selectedCouponId stays -1.
                val couponJson = JSONObject(intentData)
                selectedCouponId = couponJson.getInt("merchandiseId")
            } catch (e: Exception) {
                e.printStackTrace()
            }

            Logger.d("选中的优惠券Id:$selectedCouponId")
        }

        context = this
        processCoupons()
    }

    /**
     * Takes the inner ListView from the PullToRefreshListView, adds one header chosen by
     * availableCount and couponCount, then sets the empty view and the adapter. Headers are added
     * before the adapter is set, which older ListView versions require.
     */
    private fun initListView() {
        if (findViewById<View>(R.id.coupon_list) != null) {
            (findViewById<View>(R.id.coupon_list) as PullToRefreshListView).setPullRefreshEnabled(false)
            (findViewById<View>(R.id.coupon_list) as PullToRefreshListView).setOnRefreshListener(
                this
            )
            (findViewById<View>(R.id.coupon_list) as PullToRefreshListView).setScrollLoadEnabled(
                false
            )
            // Pull-to-refresh and scroll loading are both disabled above, so this widget acts as a
            // plain ListView.
            listView =
                (findViewById<View>(R.id.coupon_list) as PullToRefreshListView).refreshableView
        }
        listView.dividerHeight = 0

        // With no usable coupons the no-coupon row is not offered. Instead an empty-state header,
        // sized as a square of screenWidth by screenWidth pixels, is added when couponCount is
        // null or non-zero. Example: three received coupons that are all disabled give
        // availableCount 0 and couponCount 3, so the square header appears; zero received coupons
        // give no header at all.
        if (availableCount == 0) {
            if (null == couponCount || couponCount != 0) {
                val emptyHeaderView = LayoutInflater.from(this).inflate(R.layout.header_empty_coupon, null)
                val emptyLayout = emptyHeaderView.findViewById<RelativeLayout>(R.id.coupon_empty_header)
                val layoutParams = AbsListView.LayoutParams(screenWidth, screenWidth)
                emptyLayout.layoutParams = layoutParams

                listView.addHeaderView(emptyHeaderView)
            }
        } else {
            // With at least one usable coupon, the header is a no-coupon row whose icon shows as
            // selected when selectedCouponId is -1.
            val chooseHeaderView = LayoutInflater.from(this)
                .inflate(R.layout.header_choose_coupon, null)
            val headerImg = chooseHeaderView.findViewById<ImageView>(R.id.select_img)
            if (selectedCouponId == -1) {
                headerImg.setImageResource(R.drawable.coupon_selected2)
            } else {
                headerImg.setImageResource(R.drawable.coupon_unselected)
            }
            chooseNoCoupon =
                chooseHeaderView.findViewById<View>(R.id.no_use_coupon_content) as RelativeLayout
            chooseNoCoupon.setOnClickListener(this)

            listView.addHeaderView(chooseHeaderView)
        }

        // ListView shows this view when its adapter reports no rows.
        val emptyView = findViewById<RelativeLayout>(R.id.emptyView)
        listView.emptyView = emptyView
        listView.adapter = CouponChooseHost()
    }

    /**
     * Adapter over sortedCoupons. A row position equals the index in sortedCoupons, and the
     * section labels depend on availableCount.
     */
    inner class CouponChooseHost : BaseAdapter() {
        val activity: KtChooseCouponActivity get() = this@KtChooseCouponActivity

        override fun getCount(): Int {
            return if (sortedCoupons == null) {
                0
            } else {
                sortedCoupons!!.size
            }
        }

        /**
         * Called only for positions below getCount, which is 0 while sortedCoupons is null.
         */
        override fun getItem(position: Int): Any {
            return sortedCoupons!![position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Binds one coupon row in this order: section label, value area by coupon type, station
         * images, colors and selection icon by enabled state, texts, then the click listener. Rows
         * are reused through MyHolder, so each branch that sets a view's visibility or text
         * overwrites whatever the row showed for its previous coupon.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
            var convertView = convertView
            val myHolder: MyHolder
            // A new row inflates item_coupon and caches its child views in a MyHolder kept in the
            // tag; a recycled row reads the holder back from the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_coupon, null)

                myHolder = MyHolder()
                myHolder.topLayout = convertView.findViewById<View>(R.id.top_rl) as RelativeLayout
                myHolder.couponBackground =
                    convertView.findViewById<View>(R.id.coupon_background) as RelativeLayout
                myHolder.couponNumLayout =
                    convertView.findViewById<View>(R.id.coupon_num_ll) as LinearLayout
                myHolder.couponNumText = convertView.findViewById<View>(R.id.coupon_num_tv) as TextView
                myHolder.contentView = convertView.findViewById<View>(R.id.content_view) as LinearLayout
                myHolder.paddingView = convertView.findViewById(R.id.tianchong)

                myHolder.eplusIcon = convertView.findViewById<View>(R.id.eplus_icon) as ImageView
                myHolder.couponName = convertView.findViewById<View>(R.id.coupon_name) as TextView
                myHolder.couponDesc = convertView.findViewById<View>(R.id.coupon_desc) as TextView
                myHolder.useDate = convertView.findViewById<View>(R.id.use_date) as TextView
                myHolder.useTime = convertView.findViewById<View>(R.id.use_time) as TextView
                myHolder.validDate = convertView.findViewById<View>(R.id.valid_date) as TextView
                myHolder.discountLayout = convertView.findViewById<View>(R.id.zhekou) as LinearLayout
                myHolder.bigDiscount = convertView.findViewById<View>(R.id.bigZhe) as TextView
                myHolder.smallDiscount = convertView.findViewById<View>(R.id.smallZhe) as TextView
                myHolder.couponMoneyLayout =
                    convertView.findViewById<View>(R.id.coupon_money_ll) as LinearLayout
                myHolder.couponMoneyText = convertView.findViewById<View>(R.id.coupon_money_tv) as TextView
                myHolder.rmb = convertView.findViewById<View>(R.id.rmb) as TextView
                myHolder.useLimit = convertView.findViewById<View>(R.id.use_limit) as TextView
                myHolder.limitStationLayout =
                    convertView.findViewById<View>(R.id.coupon_limit_station_rl) as RelativeLayout
                myHolder.bigImage = convertView.findViewById<View>(R.id.big_image) as RoundImageView
                myHolder.stationImg1 = convertView.findViewById<View>(R.id.station_img1) as ImageView
                myHolder.stationImg2 = convertView.findViewById<View>(R.id.station_img2) as ImageView
                myHolder.stationImg3 = convertView.findViewById<View>(R.id.station_img3) as ImageView
                myHolder.stationImg4 = convertView.findViewById<View>(R.id.station_img4) as ImageView
                myHolder.limitUseStation = convertView.findViewById<View>(R.id.limit_use_station) as TextView
                myHolder.selectedIcon = convertView.findViewById<View>(R.id.selected_icon) as ImageView
                myHolder.unuseableReasonLayout =
                    convertView.findViewById<View>(R.id.unuseable_reason_rl) as RelativeLayout
                myHolder.unuseableReasonText =
                    convertView.findViewById<View>(R.id.unuseable_reason_tv) as TextView
                myHolder.noMoreCoupon = convertView.findViewById<View>(R.id.no_more_cpupon) as TextView
                myHolder.zhiJiangLayout = convertView.findViewById<View>(R.id.zhiJiangCoupon) as LinearLayout
                myHolder.zhiJiangCount = convertView.findViewById<View>(R.id.zhiJiangNum) as TextView

                convertView.tag = myHolder
            } else {
                myHolder = convertView.tag as MyHolder
            }
            // Null only when sortedCoupons is null; the null checks below then skip the type,
            // color and station branches.
            val coupon = sortedCoupons?.get(position)
            Logger.d("$position" + "优惠券:" + Gson().toJson(sortedCoupons?.get(position)))
            if (position == 0) {
                myHolder.topLayout.visibility = View.VISIBLE
                myHolder.paddingView.visibility = View.GONE
            } else {
                myHolder.topLayout.visibility = View.GONE
                myHolder.paddingView.visibility = View.VISIBLE
            }
            //因为无优惠券的item固定在可用优惠券的后面
            if (position == availableCount) {
                myHolder.topLayout.visibility = View.VISIBLE
                myHolder.paddingView.visibility = View.GONE

                myHolder.couponNumText.text =
                    resources.getString(R.string.current_cannot_used_coupon)
            } else {
                myHolder.topLayout.visibility = View.GONE
                myHolder.paddingView.visibility = View.VISIBLE

                if (position == 0 && coupon != null && coupon.enabled == 1) {
                    myHolder.topLayout.visibility = View.VISIBLE
                    myHolder.paddingView.visibility = View.GONE

                    // The count is colored by finding its digits with indexOf; the first digit in
                    // the text is the count, because the prefix holds none. Example:
                    // availableCount 3 gives "有 3 张可用优惠券", and the span covers index 2 up to 3.
                    val strTem = "有 $availableCount 张可用优惠券"
                    val spannableString = SpannableString(strTem)
                    val colorSpan =
                        ForegroundColorSpan(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_orange))
                    spannableString.setSpan(
                        colorSpan,
                        strTem.indexOf(availableCount.toString()),
                        strTem.indexOf(availableCount.toString()) + availableCount.toString().length,
                        Spanned.SPAN_INCLUSIVE_INCLUSIVE
                    )
                    myHolder.couponNumText.text = spannableString

                    // For enabled coupons this icon is set again later in the bind by the
                    // selectedCouponId comparison.
                    myHolder.selectedIcon.setImageResource(R.drawable.coupon_selected2)
                } else if (position == 0) {
                    myHolder.couponNumText.text =
                        resources.getString(R.string.current_cannot_used_coupon)
                }
            }

            // Type 1 shows value as an amount, type 2 as a discount, and type 6 in the zhiJiang
            // layout; any other type, or a null coupon, hides all three areas.
            if (coupon != null && coupon.couponType == 1) {
                myHolder.discountLayout.visibility = View.INVISIBLE
                myHolder.couponMoneyLayout.visibility = View.VISIBLE
                myHolder.zhiJiangLayout.visibility = View.INVISIBLE

                myHolder.couponMoneyText.text = coupon.value
            } else if (coupon != null && coupon.couponType == 2) {
                myHolder.discountLayout.visibility = View.VISIBLE
                myHolder.couponMoneyLayout.visibility = View.INVISIBLE
                myHolder.zhiJiangLayout.visibility = View.INVISIBLE

                try {
                    // Splits the discount text after its first character. Example: "85" shows "8"
                    // large and "5折" small, and "9" shows "9" and "折". An empty value throws, the
                    // exception is printed, and neither text is set.
                    val bigZhe = coupon.value.substring(0, 1)
                    val smallZhe = coupon.value.substring(1)

                    myHolder.bigDiscount.text = bigZhe
                    myHolder.smallDiscount.text = "${smallZhe}折"
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            } else if (coupon != null && coupon.couponType == 6) {
                myHolder.discountLayout.visibility = View.INVISIBLE
                myHolder.couponMoneyLayout.visibility = View.INVISIBLE
                myHolder.zhiJiangLayout.visibility = View.VISIBLE

                myHolder.zhiJiangCount.text = coupon.value
            } else {//若类型错误,则将金额布局隐藏
                myHolder.discountLayout.visibility = View.INVISIBLE
                myHolder.couponMoneyLayout.visibility = View.INVISIBLE
                myHolder.zhiJiangLayout.visibility = View.INVISIBLE
            }

            myHolder.useLimit.text = coupon?.valueExplain

            // stationNum -1 shows the app icon in bigImage; a non-empty limitStations list below
            // can still replace that image and its visibility.
            if (coupon != null && coupon.stationNum == -1) {
                myHolder.bigImage.visibility = View.VISIBLE
                ImageLoaderHelper.getInstance()
                    .loadImage(this@KtChooseCouponActivity, R.drawable.icon, myHolder.bigImage)
            } else {
                myHolder.bigImage.visibility = View.GONE
            }

            val limitStations = coupon?.limitStations
            val size = limitStations?.size

            // Picks the image layout from the number of limited stations. One station uses
            // bigImage, two or three fill that many small images, and four or more fill all four
            // small images with the first four URLs, so five stations load URLs 0 to 3. A null or
            // empty list leaves these views as they were set above.
            if (size != 0 && size != null) {
                if (size == 1) {
                    myHolder.bigImage.visibility = View.VISIBLE
                    myHolder.stationImg1.visibility = View.GONE
                    myHolder.stationImg2.visibility = View.GONE
                    myHolder.stationImg3.visibility = View.GONE
                    myHolder.stationImg4.visibility = View.GONE
                    ImageLoaderHelper.getInstance().loadImage(
                        context,
                        coupon?.limitStations?.get(0)?.url,
                        myHolder.bigImage
                    )
                } else if (size == 2) {
                    myHolder.bigImage.visibility = View.GONE
                    myHolder.stationImg1.visibility = View.VISIBLE
                    myHolder.stationImg2.visibility = View.VISIBLE
                    myHolder.stationImg3.visibility = View.GONE
                    myHolder.stationImg4.visibility = View.GONE
                    ImageLoaderHelper.getInstance().loadImage(
                        context,
                        coupon?.limitStations?.get(0)?.url,
                        myHolder.stationImg1
                    )
                    ImageLoaderHelper.getInstance().loadImage(
                        context, coupon?.limitStations?.get(1)?.url,
                        myHolder.stationImg2
                    )
                } else if (size == 3) {
                    myHolder.bigImage.visibility = View.GONE
                    myHolder.stationImg1.visibility = View.VISIBLE
                    myHolder.stationImg2.visibility = View.VISIBLE
                    myHolder.stationImg3.visibility = View.VISIBLE
                    myHolder.stationImg4.visibility = View.GONE
                    ImageLoaderHelper.getInstance().loadImage(
                        context,
                        coupon?.limitStations?.get(0)?.url,
                        myHolder.stationImg1
                    )
                    ImageLoaderHelper.getInstance().loadImage(
                        context, coupon?.limitStations?.get(1)?.url,
                        myHolder.stationImg2
                    )
                    ImageLoaderHelper.getInstance().loadImage(
                        context, coupon?.limitStations?.get(2)?.url,
                        myHolder.stationImg3
                    )
                } else {
                    myHolder.bigImage.visibility = View.GONE
                    myHolder.stationImg1.visibility = View.VISIBLE
                    myHolder.stationImg2.visibility = View.VISIBLE
                    myHolder.stationImg3.visibility = View.VISIBLE
                    myHolder.stationImg4.visibility = View.VISIBLE
                    ImageLoaderHelper.getInstance().loadImage(
                        context,
                        coupon?.limitStations?.get(0)?.url,
                        myHolder.stationImg1
                    )
                    ImageLoaderHelper.getInstance().loadImage(
                        context, coupon?.limitStations?.get(1)?.url,
                        myHolder.stationImg2
                    )
                    ImageLoaderHelper.getInstance().loadImage(
                        context, coupon?.limitStations?.get(2)?.url,
                        myHolder.stationImg3
                    )
                    ImageLoaderHelper.getInstance().loadImage(
                        context, coupon?.limitStations?.get(3)?.url,
                        myHolder.stationImg4
                    )
                }
            }

            // count is the adapter's row count, so only the last coupon row shows the end-of-list
            // text.
            if (position == count - 1) {
                myHolder.noMoreCoupon.visibility = View.VISIBLE
            } else {
                myHolder.noMoreCoupon.visibility = View.GONE
            }

            // Enabled rows get their colors by source: the fixed source code gets the eplus
            // palette and icon, and other sources get the normal palette. Both show the station
            // area and hide the reason area. The selection icon shows as selected only when
            // selectedCouponId as text equals userCouponId, for example 12 against "12".
            if (coupon != null && coupon.enabled == 1) {//有可用优惠券
                //判断是否是e+code券
                if (coupon.couponSource == "11110008") {
                    myHolder.eplusIcon.visibility = View.VISIBLE
                    myHolder.limitUseStation.visibility = View.GONE

                    myHolder.couponBackground
                        .setBackgroundColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus_bg))
                    myHolder.couponName.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.couponDesc
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.useDate.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.useTime.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.validDate.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.rmb.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.couponMoneyText
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.bigDiscount
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.smallDiscount
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))
                    myHolder.useLimit.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_eplus))

                    myHolder.limitStationLayout.visibility = View.VISIBLE
                    myHolder.unuseableReasonLayout.visibility = View.GONE
                    myHolder.selectedIcon.visibility = View.INVISIBLE

                    myHolder.selectedIcon.visibility = View.VISIBLE
                    if (TextUtils.equals(selectedCouponId.toString(), coupon.userCouponId)) {
                        myHolder.selectedIcon.setImageResource(R.drawable.coupon_selected2)
                    } else {
                        myHolder.selectedIcon.setImageResource(R.drawable.coupon_unselected)
                    }
                } else {
                    myHolder.eplusIcon.visibility = View.GONE
                    myHolder.limitUseStation.visibility = View.VISIBLE

                    myHolder.couponBackground
                        .setBackgroundColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.white))
                    myHolder.couponName.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name))
                    myHolder.couponDesc
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name_desc))
                    myHolder.useDate
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name_desc))
                    myHolder.useTime
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name_desc))
                    myHolder.validDate
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name_desc))
                    myHolder.rmb.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name))
                    myHolder.couponMoneyText
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name))
                    myHolder.bigDiscount
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name))
                    myHolder.smallDiscount
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name))
                    myHolder.useLimit
                        .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_name))

                    myHolder.limitStationLayout.visibility = View.VISIBLE
                    myHolder.unuseableReasonLayout.visibility = View.GONE
                    myHolder.selectedIcon.visibility = View.INVISIBLE

                    myHolder.selectedIcon.visibility = View.VISIBLE
                    if (TextUtils.equals(selectedCouponId.toString(), coupon.userCouponId)) {
                        myHolder.selectedIcon.setImageResource(R.drawable.coupon_selected2)
                    } else {
                        myHolder.selectedIcon.setImageResource(R.drawable.coupon_unselected)
                    }
                }
            } else if (coupon != null && coupon.enabled == 2) {//无可用优惠券
                // Disabled rows use the unusable color for every text, replace the station area
                // with the reason text from unavailableCause, and hide the selection icon.
                myHolder.eplusIcon.visibility = View.GONE
                myHolder.limitUseStation.visibility = View.VISIBLE

                myHolder.couponBackground
                    .setBackgroundColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.white))
                myHolder.couponName.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.couponDesc.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.useDate.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.useTime.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.validDate.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.rmb.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.couponMoneyText
                    .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.bigDiscount.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.smallDiscount
                    .setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))
                myHolder.useLimit.setTextColor(ContextCompat.getColor(this@KtChooseCouponActivity, R.color.coupon_unusable))

                myHolder.limitStationLayout.visibility = View.GONE
                myHolder.unuseableReasonLayout.visibility = View.VISIBLE

                myHolder.unuseableReasonText.text = coupon.unavailableCause
                myHolder.selectedIcon.visibility = View.GONE
            }

            myHolder.couponName.text = coupon?.name
            // nameExt is appended after a " · " separator; an empty or null nameExt clears the
            // text so the row shows no extension.
            if (!TextUtils.isEmpty(coupon?.nameExt)) {
                myHolder.couponDesc.text = " · " + coupon?.nameExt
            } else {
                myHolder.couponDesc.text = ""
            }

            myHolder.useDate.text = coupon?.limitTime
            myHolder.useTime.text = coupon?.limitTimeExplain
            myHolder.validDate.text = coupon?.validDate

            // validDate is hidden when it is empty or null.
            if (!TextUtils.isEmpty(coupon?.validDate)) {
                myHolder.validDate.visibility = View.VISIBLE
            } else {
                myHolder.validDate.visibility = View.GONE
            }

            myHolder.useLimit.text = coupon?.valueExplain

            // stationNum -1 gives the all-stations string. Otherwise the station names are joined
            // with no separator and followed by the zhuan_xiang string when stationNum is 1, or
            // else by a suffix built from the list size. Example: stations "A" and "B" with
            // stationNum 2 give "AB等2个油站专享".
            if (coupon != null && coupon.stationNum == -1) {
                myHolder.limitUseStation.text = resources.getString(R.string.all_station_useable)
            } else {
                val stationCount = coupon?.limitStations?.size
                val limitStationList = coupon?.limitStations
                val limitStationStr = StringBuilder()
                limitStationList?.forEach { station ->
                    limitStationStr.append(station.stationName)
                }
                if (coupon != null && coupon.stationNum == 1) {
                    limitStationStr.append(getString(R.string.zhuan_xiang))
                } else {
                    limitStationStr.append("等" + stationCount + "个油站专享")
                }
                myHolder.limitUseStation.text = limitStationStr
            }

            // A new listener is made on every bind, so it holds the coupon this row currently
            // shows.
            myHolder.contentView.setOnClickListener(CouponChooseClickListener(this, coupon))

            // Not null here, since the row was either passed in or just inflated.
            return convertView!!
        }

        /**
         * View holder kept in each row's tag so that binding skips repeated findViewById lookups;
         * getView sets all of its fields in the inflate branch before their first use.
         */
        private inner class MyHolder {
            internal lateinit var topLayout: RelativeLayout
            internal lateinit var couponBackground: RelativeLayout
            internal lateinit var contentView: LinearLayout
            internal lateinit var couponNumLayout: LinearLayout
            internal lateinit var couponNumText: TextView
            internal lateinit var paddingView: View

            internal lateinit var couponName: TextView
            internal lateinit var couponDesc: TextView
            internal lateinit var useDate: TextView
            internal lateinit var useTime: TextView
            internal lateinit var validDate: TextView
            internal lateinit var discountLayout: LinearLayout
            internal lateinit var bigDiscount: TextView
            internal lateinit var smallDiscount: TextView
            internal lateinit var zhiJiangLayout: LinearLayout
            internal lateinit var zhiJiangCount: TextView
            internal lateinit var couponMoneyLayout: LinearLayout
            internal lateinit var couponMoneyText: TextView
            internal lateinit var rmb: TextView
            internal lateinit var useLimit: TextView
            internal lateinit var limitStationLayout: RelativeLayout
            internal lateinit var bigImage: RoundImageView
            internal lateinit var eplusIcon: ImageView
            internal lateinit var stationImg1: ImageView
            internal lateinit var stationImg2: ImageView
            internal lateinit var stationImg3: ImageView
            internal lateinit var stationImg4: ImageView
            internal lateinit var limitUseStation: TextView
            internal lateinit var selectedIcon: ImageView
            internal lateinit var unuseableReasonLayout: RelativeLayout
            internal lateinit var unuseableReasonText: TextView
            internal lateinit var noMoreCoupon: TextView
        }
    }

    /**
     * Runs from initData. It rewrites enabled and unavailableCause on the received coupons, then
     * builds sortedCoupons and availableCount from them.
     */
    private fun processCoupons() {
        couponCount = coupons.size
        val money = try {
            java.lang.Float.parseFloat(totalMoney)
        } catch (e: Exception) {
            e.printStackTrace()
            0f
        }

        // An empty amount, a zero amount, or one that fails to parse sends every coupon to the
        // else branch, where each is disabled with the input_zero_money text.
        if (!TextUtils.isEmpty(totalMoney) && money != 0f) {
            for (couponBaseBean in coupons) {
                val limitMoney = couponBaseBean?.limitMoney
                // an unparsable or missing limit counts as 0
                val limit = try {
                    java.lang.Float.parseFloat(limitMoney)
                } catch (e: Exception) {
                    e.printStackTrace()
                    0f
                }
                // Parses totalMoney again for each coupon; the result equals money.
                val payMoney = try {
                    java.lang.Float.parseFloat(totalMoney)
                } catch (e: Exception) {
                    e.printStackTrace()
                    0f
                }
                // A coupon whose limit is 0 is disabled whatever its type and skips the type check
                // below.
                if (limit == 0f) {
                    couponBaseBean.enabled = 2
                    couponBaseBean.unavailableCause =
                        getString(R.string.illegal_coupon_no_limit_money)
                    continue
                }
                // Only type 1 coupons are checked against the amount, and only while still
                // enabled, so a cause already set on a disabled coupon is kept. Example:
                // limitMoney "200" with totalMoney "150" disables the coupon with "满200元可用"; with
                // totalMoney "200" it stays usable, because the limit is not greater than the
                // amount.
                if (couponBaseBean.couponType == 1) {//满减券
                    if (limit > payMoney
                        && couponBaseBean.enabled == 1
                    ) {
                        couponBaseBean.enabled = 2
                        couponBaseBean.unavailableCause = "满" + limitMoney + "元可用"
                    }
                }
            }
        } else {
            for (coupon in coupons) {
                coupon.enabled = 2
                coupon.unavailableCause = resources.getString(R.string.input_zero_money)
            }
        }

        // Two passes keep the received order inside each group: the usable coupons first, each
        // counted in availableCount, then the unusable ones. Coupons with virtualCouponsFlag 1, or
        // with an enabled value other than 1 or 2, are left out. Example: A(1), B(2), C(1,
        // virtual), D(1) gives [A, D, B] and availableCount 2.
        sortedCoupons = ArrayList()
        for (coupon in coupons) {
            if (coupon.virtualCouponsFlag != 1 && coupon.enabled == 1) {
                sortedCoupons?.add(coupon)
                availableCount++
            }
        }
        for (coupon in coupons) {
            if (coupon.virtualCouponsFlag != 1 && coupon.enabled == 2) {
                sortedCoupons?.add(coupon)
            }
        }

        Logger.d("处理之后的优惠券数据:")
        for (coupon in sortedCoupons!!) {
            Logger.d(coupon.toString())
        }
    }


    /**
     * Only the no-coupon header is registered with this listener.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.no_use_coupon_content -> {
                // For the no-coupon choice it returns RESULT_OK with an empty "info" extra and
                // closes the screen.
                val intent = Intent()
                intent.putExtra("info", "")
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
            else -> {
            }
        }
    }

    /**
     * Records two analytics events, then sets the layout before initData and initListView, because
     * initListView looks up views in that layout and depends on the counts that initData computes.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobclickAgent.onEvent(this, pageName)
        MobclickAgent.onEvent(this, "Android_InputAmountPage_ChooseCoupon_hit")
        setContentView(R.layout.activity_ktchoose_coupon)
        initData()
        initListView()
    }

    /**
     * Starts Umeng page tracking under pageName; onPause ends it under the same name, so the two
     * calls must stay paired.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart(pageName)
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(pageName)
        MobclickAgent.onPause(this)
    }


    /**
     * Refreshing is disabled in initListView, so these callbacks stay empty.
     */
    override fun onPullDownToRefresh(refreshView: PullToRefreshBase<ListView>?) {

    }

    override fun onPullUpToRefresh(refreshView: PullToRefreshBase<ListView>?) {

    }

    /**
     * pageName is the name passed to MobclickAgent for page tracking and for the creation event.
     */
    companion object {
        val tag = KtChooseCouponActivity::class.java.simpleName
        val pageName = "Coupons"
    }
}
