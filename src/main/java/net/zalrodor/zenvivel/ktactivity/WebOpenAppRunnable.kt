/*
 * Fallback run for KWebActivity. When the activity's jdUrl is non-empty, it opens that URL in a
 * new KWebActivity under WebExtras.webUrlKey and finishes the current one. When jdUrl is empty,
 * nothing happens and the current page stays.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.text.TextUtils

/**
 * [KWebActivity] 京东内部打开错误处理
 */
class WebOpenAppRunnable(private val owner: WebOpenAppListener) : Runnable{

    override fun run() {
        if (!TextUtils.isEmpty(owner.activity.jdUrl)) {
            val intent = Intent(owner.activity, KWebActivity::class.java)
            intent.putExtra(KWebActivity.WebExtras.webUrlKey, owner.activity.jdUrl)
            owner.activity.startActivity(intent)
            owner.activity.finish()
        }
    }

}
