// Stands in for the Kotlin Android Extensions synthetic properties of layout activity_station_evaluate_web (gone from Kotlin 2).
package kotlinx.android.synthetic.main.activity_station_evaluate_web

import android.app.Activity
import android.webkit.WebView
import net.zalrodor.zenvivel.R

val Activity.station_evaluate_webview: WebView get() = findViewById(R.id.station_evaluate_webview)
