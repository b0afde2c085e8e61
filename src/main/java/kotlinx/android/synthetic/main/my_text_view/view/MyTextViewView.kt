// Stands in for the Kotlin Android Extensions synthetic properties of layout my_text_view on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.my_text_view.view

import android.view.View
import android.widget.TextView
import net.zalrodor.zenvivel.R

val View.custom_tv: TextView get() = findViewById(R.id.custom_tv)
val View.left_tv: TextView get() = findViewById(R.id.left_tv)
val View.middle_tv: TextView get() = findViewById(R.id.middle_tv)
val View.right_tv: TextView get() = findViewById(R.id.right_tv)
