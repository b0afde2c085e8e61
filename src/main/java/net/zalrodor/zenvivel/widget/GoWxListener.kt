/*
 * Handles a WxDialog button by copying a fixed text to the clipboard and then launching the
 * launcher activity of package com.tencent.mm in a new task. If starting that activity throws, for
 * example when the app is absent, a long toast is shown instead.
 */
package net.zalrodor.zenvivel.widget

import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

internal class GoWxListener(private val dialog: WxDialog):View.OnClickListener{
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        val cmb = dialog.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clipboard is set before the launch, so the text is copied even when the launch
        // fails.
        cmb.text = "示例应用"
        val intent = Intent(Intent.ACTION_MAIN)
        val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
        try {
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = comp
            dialog.context.startActivity(intent)
        } catch (e: Exception) {
            val toast = Toast.makeText(dialog.context, "请检查您的微信是否正常安装", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
