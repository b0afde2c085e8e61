// Stands in for the Kotlin Android Extensions synthetic properties of layout vip_card_recycle_view_item on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.vip_card_recycle_view_item.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.CustomTextView

val View.ll_vip_card: LinearLayout get() = findViewById(R.id.ll_vip_card)
val View.ll_vip_card_bottom: LinearLayout get() = findViewById(R.id.ll_vip_card_bottom)
val View.temp_view: View get() = findViewById(R.id.temp_view)
val View.vip_card_bottom_img: ImageView get() = findViewById(R.id.vip_card_bottom_img)
val View.vip_card_bottom_tv: TextView get() = findViewById(R.id.vip_card_bottom_tv)
val View.vip_card_price: CustomTextView get() = findViewById(R.id.vip_card_price)
