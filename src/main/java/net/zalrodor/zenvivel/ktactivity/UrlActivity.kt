/*
 * Shows a single URL in a WebView. Callers launch it through start, which stores the URL under the
 * intent extra "url". onCreate first sets the layout, then copies that extra into mUrl, then
 * configures the WebView and loads mUrl. This order is required: mUrl is lateinit and must be
 * assigned before setUpWebView reads it, and findViewById only finds the views once setContentView
 * has run.
 */
package net.zalrodor.zenvivel.ktactivity

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.R

class UrlActivity : AppCompatActivity() {


    lateinit var mUrl: String

    companion object UrlLauncher2 {


        /**
         * If activity is null, the intent is still built but nothing is started.
         */
        fun start(activity: Activity?, url: String) {
            val intent = Intent(activity, UrlActivity::class.java)
            intent.putExtra("url", url)
            activity?.startActivity(intent)
        }
    }


    private fun readUrlArgument() {
        val intent = intent

        val args = intent.extras
        // Throws if the activity was started without extras or without a "url" string, for example
        // when it was not launched through start.
        mUrl = args!!.getString("url")!!
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setUpWebView() {

        // The layout may lack pb_loading, so the bar is only made visible when the view is
        // present.
        if(findViewById<ProgressBar>(R.id.pb_loading)!=null){
            val progressBar = findViewById<ProgressBar>(R.id.pb_loading)
            progressBar.visibility = View.VISIBLE
        }

        val settings = findViewById<WebView>(R.id.wv_url).settings
        settings.javaScriptEnabled = true
        findViewById<WebView>(R.id.wv_url).webViewClient = UrlWebViewClient(this)
        val chromeView = findViewById<WebView>(R.id.wv_url)
        val chromeClient = ProgressWebChromeClient(this)
        chromeView.webChromeClient = chromeClient
        // The chrome client is also registered with VdsAgent, right after being set on the view.
        VdsAgent.setWebChromeClient(chromeView, chromeClient)
        // the page is told which platform the request comes from
        val extraHeaders = HashMap<String, String>()
        extraHeaders["osType"] = "android"
        val loadView = findViewById<WebView>(R.id.wv_url)
        val url = mUrl
        loadView.loadUrl(url, extraHeaders)
        // This mirrors the same URL and headers to VdsAgent after the real load call.
        VdsAgent.loadUrl(loadView, url, extraHeaders)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_url)
        readUrlArgument()
        setUpWebView()
    }
}
