// Stands in for the Kotlin Android Extensions synthetic properties of layout float_webview (gone from Kotlin 2).
package kotlinx.android.synthetic.main.float_webview

import android.app.Activity
import android.webkit.WebView
import net.zalrodor.zenvivel.R

val Activity.float_webview: WebView get() = findViewById(R.id.float_webview)
