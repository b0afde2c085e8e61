// Stands in for the Kotlin Android Extensions synthetic properties of layout view_common_item2 on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.view_common_item2.view

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

val View.item_bottom_line: LinearLayout get() = findViewById(R.id.item_bottom_line)
val View.item_icon: ImageView get() = findViewById(R.id.item_icon)
val View.item_sub_title: TextView get() = findViewById(R.id.item_sub_title)
val View.item_title: TextView get() = findViewById(R.id.item_title)
val View.red_point: TextView get() = findViewById(R.id.red_point)
