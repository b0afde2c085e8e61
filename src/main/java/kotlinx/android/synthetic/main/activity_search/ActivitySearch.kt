// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_search (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_search

import android.app.Activity
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R

val Activity.cancel: TextView get() = findViewById(R.id.cancel)
val Activity.clear: ImageView get() = findViewById(R.id.clear)
val Activity.emptyViewContainer: RelativeLayout get() = findViewById(R.id.emptyViewContainer)
val Activity.noHistory: TextView get() = findViewById(R.id.noHistory)
val Activity.noResult: TextView get() = findViewById(R.id.noResult)
val Activity.searchContainer: RelativeLayout get() = findViewById(R.id.searchContainer)
val Activity.searchInput: EditText get() = findViewById(R.id.searchInput)
val Activity.searchList: ListView get() = findViewById(R.id.searchList)
