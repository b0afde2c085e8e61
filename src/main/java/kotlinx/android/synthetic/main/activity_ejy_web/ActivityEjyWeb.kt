// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_ejy_web (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_ejy_web

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.ProgressWebview2

val Activity.error_tip_msg: TextView get() = findViewById(R.id.error_tip_msg)
val Activity.loading_view_fail: LinearLayout get() = findViewById(R.id.loading_view_fail)
val Activity.navigation_back_img: ImageView get() = findViewById(R.id.navigation_back_img)
val Activity.navigation_close_img: ImageView get() = findViewById(R.id.navigation_close_img)
val Activity.navigation_title: TextView get() = findViewById(R.id.navigation_title)
val Activity.reset_btn: Button get() = findViewById(R.id.reset_btn)
val Activity.web_view: ProgressWebview2 get() = findViewById(R.id.web_view)
