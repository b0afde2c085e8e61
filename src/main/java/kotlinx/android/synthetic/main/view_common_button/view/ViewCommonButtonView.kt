// Stands in for the Kotlin Android Extensions synthetic properties of layout view_common_button on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.view_common_button.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import net.zalrodor.zenvivel.R

val View.button_bg: Button get() = findViewById(R.id.button_bg)
val View.button_title: TextView get() = findViewById(R.id.button_title)
