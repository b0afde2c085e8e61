// Stands in for the Kotlin Android Extensions synthetic properties of layout new_eplus_recycle_view_item on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.new_eplus_recycle_view_item.view

import android.view.View
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.CustomTextView

val View.can_use_tag: TextView get() = findViewById(R.id.can_use_tag)
val View.price_ctv: CustomTextView get() = findViewById(R.id.price_ctv)
val View.price_des: TextView get() = findViewById(R.id.price_des)
