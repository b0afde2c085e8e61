// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_private_car_two (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_private_car_two

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.expedited_review_disable_img: ImageView get() = findViewById(R.id.expedited_review_disable_img)
val Activity.ll_auth_des: LinearLayout get() = findViewById(R.id.ll_auth_des)
val Activity.ll_expedited_review: LinearLayout get() = findViewById(R.id.ll_expedited_review)
val Activity.ll_normal_review: LinearLayout get() = findViewById(R.id.ll_normal_review)
val Activity.lm_des: TextView get() = findViewById(R.id.lm_des)
val Activity.navigation_back_img: ImageView get() = findViewById(R.id.navigation_back_img)
val Activity.normal_review_disable_img: ImageView get() = findViewById(R.id.normal_review_disable_img)
val Activity.payAmount_tv: TextView get() = findViewById(R.id.payAmount_tv)
