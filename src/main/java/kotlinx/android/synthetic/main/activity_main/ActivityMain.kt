// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_main (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_main

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import net.zalrodor.zenvivel.R

val Activity.auth_tag_img: ImageView get() = findViewById(R.id.auth_tag_img)
val Activity.iv_main_left_icon: ImageView get() = findViewById(R.id.iv_main_left_icon)
val Activity.iv_main_left_lottie: LottieAnimationView get() = findViewById(R.id.iv_main_left_lottie)
val Activity.iv_main_mid_lottie: LottieAnimationView get() = findViewById(R.id.iv_main_mid_lottie)
val Activity.iv_main_right_lottie: LottieAnimationView get() = findViewById(R.id.iv_main_right_lottie)
val Activity.iv_red_point: ImageView get() = findViewById(R.id.iv_red_point)
val Activity.ll_main_left_btn: LinearLayout get() = findViewById(R.id.ll_main_left_btn)
val Activity.ll_main_mid_btn: LinearLayout get() = findViewById(R.id.ll_main_mid_btn)
val Activity.ll_main_right_btn: LinearLayout get() = findViewById(R.id.ll_main_right_btn)
val Activity.ll_onekey: LinearLayout get() = findViewById(R.id.ll_onekey)
val Activity.new_features_tag: TextView get() = findViewById(R.id.new_features_tag)
val Activity.new_features_tag2: TextView get() = findViewById(R.id.new_features_tag2)
val Activity.tv_main_left_text: TextView get() = findViewById(R.id.tv_main_left_text)
