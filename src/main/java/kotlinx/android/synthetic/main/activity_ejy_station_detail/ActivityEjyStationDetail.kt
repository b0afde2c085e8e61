// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_ejy_station_detail (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_ejy_station_detail

import android.app.Activity
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.donkingliang.labels.LabelsView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.autolistview.AutoScrollListView
import net.zalrodor.zenvivel.widget.CustomTextView
import net.zalrodor.zenvivel.widget.ZoomScrollView

val Activity.ad_list_view: ListView get() = findViewById(R.id.ad_list_view)
val Activity.auto_scroll_listview: AutoScrollListView get() = findViewById(R.id.auto_scroll_listview)
val Activity.bank_activity_img2s: LinearLayout get() = findViewById(R.id.bank_activity_img2s)
val Activity.bank_activity_imgs: LinearLayout get() = findViewById(R.id.bank_activity_imgs)
val Activity.bannerContainer: FrameLayout get() = findViewById(R.id.bannerContainer)
val Activity.cert_status_price_tv: TextView get() = findViewById(R.id.cert_status_price_tv)
val Activity.cert_status_tv: TextView get() = findViewById(R.id.cert_status_tv)
val Activity.country_price__new_user: TextView get() = findViewById(R.id.country_price__new_user)
val Activity.country_price_cv: CustomTextView get() = findViewById(R.id.country_price_cv)
val Activity.detail_labels: LabelsView get() = findViewById(R.id.detail_labels)
val Activity.discounted_price: TextView get() = findViewById(R.id.discounted_price)
val Activity.distance_tv: TextView get() = findViewById(R.id.distance_tv)
val Activity.distance_tv2: TextView get() = findViewById(R.id.distance_tv2)
val Activity.evaluate_list_view: ListView get() = findViewById(R.id.evaluate_list_view)
val Activity.evaluate_total_num: TextView get() = findViewById(R.id.evaluate_total_num)
val Activity.go_auth_btn: Button get() = findViewById(R.id.go_auth_btn)
val Activity.icon_arrow_img: ImageView get() = findViewById(R.id.icon_arrow_img)
val Activity.icon_collect_img_b: ImageView get() = findViewById(R.id.icon_collect_img_b)
val Activity.icon_collect_img_w: ImageView get() = findViewById(R.id.icon_collect_img_w)
val Activity.img_loading: ImageView get() = findViewById(R.id.img_loading)
val Activity.iv_show: ImageView get() = findViewById(R.id.iv_show)
val Activity.iv_show2: ImageView get() = findViewById(R.id.iv_show2)
val Activity.ll_call_phone: LinearLayout get() = findViewById(R.id.ll_call_phone)
val Activity.ll_call_phone2: LinearLayout get() = findViewById(R.id.ll_call_phone2)
val Activity.ll_coupon_use_des: LinearLayout get() = findViewById(R.id.ll_coupon_use_des)
val Activity.ll_distance: LinearLayout get() = findViewById(R.id.ll_distance)
val Activity.ll_evl_list: LinearLayout get() = findViewById(R.id.ll_evl_list)
val Activity.ll_nav: LinearLayout get() = findViewById(R.id.ll_nav)
val Activity.ll_oil_type_popu: LinearLayout get() = findViewById(R.id.ll_oil_type_popu)
val Activity.ll_price_vip: LinearLayout get() = findViewById(R.id.ll_price_vip)
val Activity.ll_real_oil_type: LinearLayout get() = findViewById(R.id.ll_real_oil_type)
val Activity.ll_real_oil_type2: LinearLayout get() = findViewById(R.id.ll_real_oil_type2)
val Activity.ll_real_order_list: LinearLayout get() = findViewById(R.id.ll_real_order_list)
val Activity.ll_user_certification_status: LinearLayout get() = findViewById(R.id.ll_user_certification_status)
val Activity.more_evaluate: TextView get() = findViewById(R.id.more_evaluate)
val Activity.offer_oil_btn: TextView get() = findViewById(R.id.offer_oil_btn)
val Activity.oil_price_ll: LinearLayout get() = findViewById(R.id.oil_price_ll)
val Activity.oil_price_new_user: TextView get() = findViewById(R.id.oil_price_new_user)
val Activity.oil_type_labels: LabelsView get() = findViewById(R.id.oil_type_labels)
val Activity.oil_type_labels2: LabelsView get() = findViewById(R.id.oil_type_labels2)
val Activity.oil_type_new_user: TextView get() = findViewById(R.id.oil_type_new_user)
val Activity.reload_go_auth_btn: TextView get() = findViewById(R.id.reload_go_auth_btn)
val Activity.rl_loading: RelativeLayout get() = findViewById(R.id.rl_loading)
val Activity.rl_top_bar: RelativeLayout get() = findViewById(R.id.rl_top_bar)
val Activity.rl_top_bar2: RelativeLayout get() = findViewById(R.id.rl_top_bar2)
val Activity.save_money_new_user: TextView get() = findViewById(R.id.save_money_new_user)
val Activity.share_img_black: ImageView get() = findViewById(R.id.share_img_black)
val Activity.share_img_white: ImageView get() = findViewById(R.id.share_img_white)
val Activity.share_label: ImageView get() = findViewById(R.id.share_label)
val Activity.share_label_white: ImageView get() = findViewById(R.id.share_label_white)
val Activity.station_address: TextView get() = findViewById(R.id.station_address)
val Activity.station_address2: TextView get() = findViewById(R.id.station_address2)
val Activity.station_content_ll: LinearLayout get() = findViewById(R.id.station_content_ll)
val Activity.station_detail_new_user_ll: LinearLayout get() = findViewById(R.id.station_detail_new_user_ll)
val Activity.station_detail_old_user_ll: LinearLayout get() = findViewById(R.id.station_detail_old_user_ll)
val Activity.station_icon: ImageView get() = findViewById(R.id.station_icon)
val Activity.station_icon2: ImageView get() = findViewById(R.id.station_icon2)
val Activity.station_name: TextView get() = findViewById(R.id.station_name)
val Activity.station_name_tv: TextView get() = findViewById(R.id.station_name_tv)
val Activity.station_name_tv2: TextView get() = findViewById(R.id.station_name_tv2)
val Activity.station_price_cv: CustomTextView get() = findViewById(R.id.station_price_cv)
val Activity.top_bar_img: ImageView get() = findViewById(R.id.top_bar_img)
val Activity.total_money_new_user: TextView get() = findViewById(R.id.total_money_new_user)
val Activity.up_pay_ad: TextView get() = findViewById(R.id.up_pay_ad)
val Activity.up_pay_ad_new_user: TextView get() = findViewById(R.id.up_pay_ad_new_user)
val Activity.vip_card_list: RecyclerView get() = findViewById(R.id.vip_card_list)
val Activity.vip_logo_img: ImageView get() = findViewById(R.id.vip_logo_img)
val Activity.vip_text: TextView get() = findViewById(R.id.vip_text)
val Activity.zoom_scroll_view: ZoomScrollView get() = findViewById(R.id.zoom_scroll_view)
