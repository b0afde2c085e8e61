/*
 * Reads the nickname typed into ChangeNickNameActivity's nickName field and hands it to
 * ChangeNickNameActivity.invokeNickNameUpdate when it fits the limits. Otherwise it shows a long
 * toast stating the limit.
 */
package net.zalrodor.zenvivel.ktactivity

import android.view.View
import android.widget.EditText
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.EditTextWithClear
import net.zalrodor.zenvivel.utils.ByteLengthFilter

// 点击确认修改昵称
internal class NickNameClickListener(private val activity: ChangeNickNameActivity) : View.OnClickListener {

    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this, v)
        val nickName: EditText = activity.findViewById<EditTextWithClear>(R.id.nickName)
        val nickNameStr = nickName.text.toString()

        // 限制昵称长度
        if (ByteLengthFilter.countNonAscii(nickNameStr) <= 25 && ByteLengthFilter.countAscii(nickNameStr) <= 50) {
            // The text is accepted only when countNonAscii is at most 25 and countAscii is at most
            // 50. Each limit is tested on its own, so one count is never traded against the other.
            ChangeNickNameActivity.invokeNickNameUpdate(activity, nickNameStr)

        } else {
            val toast = Toast.makeText(activity, "限制输入25个汉字或50个英文字符", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
