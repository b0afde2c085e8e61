// Stands in for the Kotlin Android Extensions synthetic properties of layout choose_car_type_item_two on a View (gone from Kotlin 2).
package kotlinx.android.synthetic.main.choose_car_type_item_two.view

import android.view.View
import android.widget.TextView
import net.zalrodor.zenvivel.R

val View.click_add_pci_tv: TextView get() = findViewById(R.id.click_add_pci_tv)
