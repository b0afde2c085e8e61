// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_online_car (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_online_car

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.diesel_tv: TextView get() = findViewById(R.id.diesel_tv)
val Activity.driving_license_img: ImageView get() = findViewById(R.id.driving_license_img)
val Activity.driving_license_rl: RelativeLayout get() = findViewById(R.id.driving_license_rl)
val Activity.driving_license_tv: TextView get() = findViewById(R.id.driving_license_tv)
val Activity.info_title: TextView get() = findViewById(R.id.info_title)
val Activity.ll_auth_des: LinearLayout get() = findViewById(R.id.ll_auth_des)
val Activity.ll_expedited_review: LinearLayout get() = findViewById(R.id.ll_expedited_review)
val Activity.ll_input_name_and_plate_num: EditText get() = findViewById(R.id.ll_input_name_and_plate_num)
val Activity.ll_normal_review: LinearLayout get() = findViewById(R.id.ll_normal_review)
val Activity.navigation_back_img: ImageView get() = findViewById(R.id.navigation_back_img)
val Activity.next_btn: TextView get() = findViewById(R.id.next_btn)
val Activity.number_plate_et: TextView get() = findViewById(R.id.number_plate_et)
val Activity.owner_name_et: TextView get() = findViewById(R.id.owner_name_et)
val Activity.payAmount_tv: TextView get() = findViewById(R.id.payAmount_tv)
val Activity.petrol_diesel_ll: LinearLayout get() = findViewById(R.id.petrol_diesel_ll)
val Activity.petrol_tv: TextView get() = findViewById(R.id.petrol_tv)
val Activity.select_pt: TextView get() = findViewById(R.id.select_pt)
val Activity.top_progress_img: ImageView get() = findViewById(R.id.top_progress_img)
