// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_pay_success (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_pay_success

import android.app.Activity
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.original_price_tv: TextView get() = findViewById(R.id.original_price_tv)
