// Stands in for the Kotlin Android Extensions synthetic properties of layout colors_text_layout on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.colors_text_layout.view

import android.view.View
import android.widget.TextView
import net.zalrodor.zenvivel.R

val View.color_text: TextView get() = findViewById(R.id.color_text)
