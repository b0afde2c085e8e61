// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_advertisement_dialog (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_advertisement_dialog

import android.app.Activity
import android.webkit.WebView
import android.widget.ProgressBar
import net.zalrodor.zenvivel.R

val Activity.adver_webview: WebView get() = findViewById(R.id.adver_webview)
val Activity.virtual_progress: ProgressBar get() = findViewById(R.id.virtual_progress)
