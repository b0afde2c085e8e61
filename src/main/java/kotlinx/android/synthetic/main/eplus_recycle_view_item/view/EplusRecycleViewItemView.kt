// Stands in for the Kotlin Android Extensions synthetic properties of layout eplus_recycle_view_item on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.eplus_recycle_view_item.view

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.CustomTextView

val View.coupon_price: CustomTextView get() = findViewById(R.id.coupon_price)
val View.coupon_price_des: TextView get() = findViewById(R.id.coupon_price_des)
val View.ll_eplus_item: LinearLayout get() = findViewById(R.id.ll_eplus_item)
val View.temp_view: View get() = findViewById(R.id.temp_view)
