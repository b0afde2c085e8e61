// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_enterprise_cooperation (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_enterprise_cooperation

import android.app.Activity
import android.widget.Button
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.next_btn: Button get() = findViewById(R.id.next_btn)
val Activity.number_plate_et2: TextView get() = findViewById(R.id.number_plate_et2)
val Activity.platform_et2: TextView get() = findViewById(R.id.platform_et2)
val Activity.user_name_et: TextView get() = findViewById(R.id.user_name_et)
val Activity.user_phone_tv: TextView get() = findViewById(R.id.user_phone_tv)
