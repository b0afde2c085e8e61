/*
 * Runnable that loads the given URL into the owner PayResultCallback's WebView when run.
 */
package net.zalrodor.zenvivel.widget

internal class LoadUrlRunnable(
        private val owner: PayResultCallback,
        private val url: String
) :
        Runnable {
    override fun run() {
        val t = owner.webView
        t.loadUrl(url)
    }
}
