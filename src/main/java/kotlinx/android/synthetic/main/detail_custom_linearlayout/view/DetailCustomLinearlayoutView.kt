// Stands in for the Kotlin Android Extensions synthetic properties of layout detail_custom_linearlayout on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.detail_custom_linearlayout.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.CustomTextView

val View.can_use_img: ImageView get() = findViewById(R.id.can_use_img)
val View.coupon_price_tv: CustomTextView get() = findViewById(R.id.coupon_price_tv)
val View.ll_detail_coupon_money: LinearLayout get() = findViewById(R.id.ll_detail_coupon_money)
val View.title_money: TextView get() = findViewById(R.id.title_money)
