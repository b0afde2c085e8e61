// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_review_success (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_review_success

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.auth_tv: TextView get() = findViewById(R.id.auth_tv)
val Activity.call_phone_tv: TextView get() = findViewById(R.id.call_phone_tv)
val Activity.navigation_back_img: ImageView get() = findViewById(R.id.navigation_back_img)
val Activity.next_btn: Button get() = findViewById(R.id.next_btn)
val Activity.select_pt: TextView get() = findViewById(R.id.select_pt)
val Activity.top_progress_img: ImageView get() = findViewById(R.id.top_progress_img)
