package net.zalrodor.zenvivel.ktactivity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

/**
 * 身份证号输入框内容变化监听
 */
class IdCodeTextWatcher(private val activity: QualifyCenterActivity) : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Any non-empty id number counts; the commit button then needs the name as well.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        QualifyCenterActivity.setIdOk(activity, !TextUtils.isEmpty(s))
        QualifyCenterActivity.refreshCommitButton(activity)
    }
}
