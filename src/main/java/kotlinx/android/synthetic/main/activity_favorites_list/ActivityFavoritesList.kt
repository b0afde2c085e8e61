// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_favorites_list (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_favorites_list

import android.app.Activity
import android.widget.ImageView
import android.widget.RelativeLayout
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.LoadMoreListView

val Activity.back_img: ImageView get() = findViewById(R.id.back_img)
val Activity.list_view: LoadMoreListView get() = findViewById(R.id.list_view)
val Activity.rl_no_list: RelativeLayout get() = findViewById(R.id.rl_no_list)
