// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_splash (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_splash

import android.app.Activity
import android.widget.Button
import android.widget.ImageView
import net.zalrodor.zenvivel.R

val Activity.splash_img: ImageView get() = findViewById(R.id.splash_img)
val Activity.time_num: Button get() = findViewById(R.id.time_num)
