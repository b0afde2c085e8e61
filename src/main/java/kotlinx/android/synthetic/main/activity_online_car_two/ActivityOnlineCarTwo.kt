// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_online_car_two (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_online_car_two

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import net.zalrodor.zenvivel.R

val Activity.didi_img: ImageView get() = findViewById(R.id.didi_img)
val Activity.expedited_review_disable_img: ImageView get() = findViewById(R.id.expedited_review_disable_img)
val Activity.ll_auth_des: LinearLayout get() = findViewById(R.id.ll_auth_des)
val Activity.ll_expedited_review: LinearLayout get() = findViewById(R.id.ll_expedited_review)
val Activity.ll_normal_review: LinearLayout get() = findViewById(R.id.ll_normal_review)
val Activity.navigation_back_img: ImageView get() = findViewById(R.id.navigation_back_img)
val Activity.normal_review_disable_img: ImageView get() = findViewById(R.id.normal_review_disable_img)
val Activity.qita_img: ImageView get() = findViewById(R.id.qita_img)
val Activity.screen_shot_des: TextView get() = findViewById(R.id.screen_shot_des)
val Activity.shenzhou_img: ImageView get() = findViewById(R.id.shenzhou_img)
val Activity.shouqi_img: ImageView get() = findViewById(R.id.shouqi_img)
val Activity.upload_pic_view_pager: ViewPager get() = findViewById(R.id.upload_pic_view_pager)
