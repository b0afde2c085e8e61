// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_evaluate_success (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_evaluate_success

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.evaluate_back_img: ImageView get() = findViewById(R.id.evaluate_back_img)
val Activity.rl_title_bar: RelativeLayout get() = findViewById(R.id.rl_title_bar)
val Activity.tv_evaluate_other: TextView get() = findViewById(R.id.tv_evaluate_other)
val Activity.tv_thank: TextView get() = findViewById(R.id.tv_thank)
