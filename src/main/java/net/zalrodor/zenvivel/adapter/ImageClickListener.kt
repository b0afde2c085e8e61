package net.zalrodor.zenvivel.adapter

import android.content.Intent
import android.text.TextUtils
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.ktactivity.KWebActivity

internal class ImageClickListener(val adapter: ImagesAdapter, val position:Int) : View.OnClickListener {
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // An empty or null clickUrl makes the tap do nothing. Otherwise the URL opens in
        // KWebActivity under the key from WebExtras.webUrlKey.
        if (TextUtils.isEmpty(adapter.bankActivityLabels!!.get(position).clickUrl)) return
        val webIntent = Intent(adapter.context, KWebActivity::class.java)
        webIntent.putExtra(KWebActivity.webUrlKey, adapter.bankActivityLabels!!.get(position).clickUrl)
        adapter.context.startActivity(webIntent)
    }
}
