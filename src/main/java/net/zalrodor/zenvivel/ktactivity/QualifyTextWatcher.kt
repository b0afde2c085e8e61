/*
 * Keeps QualifyCenterActivity's name flag in step with the input field, so that text made only of
 * spaces still counts as filled.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

/**
 * 输入框内容变化监听
 */
class QualifyTextWatcher(private val activity: QualifyCenterActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // 记录输入框是否有内容，并刷新状态
        QualifyCenterActivity.setNameOk(activity, !TextUtils.isEmpty(s))
        // setNameOk runs first so that refreshCommitButton reads the new flag.
        QualifyCenterActivity.refreshCommitButton(activity)
    }
}
