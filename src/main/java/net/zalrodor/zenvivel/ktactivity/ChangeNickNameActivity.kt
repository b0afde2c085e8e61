/*
 * Lets the user edit a nick name and submit it to the server. onCreate pre-fills the field from
 * the nick_name intent extra, caps input by byte length, disables the confirm button and attaches
 * a text watcher and click listener that live in other classes. Those helpers reach the private
 * request method through invokeNickNameUpdate, which posts the new name and hands the reply to
 * NickNameResultListener.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CommonBtnSelector
import net.zalrodor.zenvivel.myview.EditTextWithClear
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.ByteLengthFilter

class ChangeNickNameActivity : AppCompatActivity() {

    /**
     * Maximum nick name length counted in bytes by ByteLengthFilter, not in characters.
     */
    val maxNickLength = 50

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_change_nick_name)
        Logger.d("进入Kotlin设置昵称界面")
        val nick = intent.getStringExtra("nick_name")
        // Pre-fill only a real nick name, not the placeholder text
        if (!TextUtils.isEmpty(nick)&&this.resources.getString(R.string.please_set_nick_name)!=nick){
            val et_nick_name: EditTextWithClear = findViewById(R.id.nickName)

            et_nick_name.setText(nick!!.trim())
        }
        val confirmBtn: CommonBtnSelector = findViewById(R.id.confirmBtn)
        confirmBtn.setEnabled(false)
        findViewById<EditTextWithClear>(R.id.nickName).setFilters(arrayOf<InputFilter>(ByteLengthFilter(maxNickLength)))

        findViewById<EditTextWithClear>(R.id.nickName).addTextChangedListener(NickNameTextWatcher(this))
        findViewById<CommonBtnSelector>(R.id.confirmBtn).setOnClickListener(NickNameClickListener(this))

    }

    /**
     * Sends userName plus the userNameUpd flag set to "1"; the result listener also receives the
     * name that was sent.
     */
    private fun requestNickNameUpdate(updateUserName: String) {
        val params: MutableMap<String, String> = HashMap()
        params["userName"] = updateUserName
        params["userNameUpd"] = 1.toString()
        ApiClient.getInstance().requestWithParams(this,
                "/v1/user/updateUserInfo.do",
                params,
                NickNameResultListener(this, updateUserName))
    }

    companion object {

        @JvmStatic
        fun invokeNickNameUpdate(activity: ChangeNickNameActivity, updateUserName: String) {
            activity.requestNickNameUpdate(updateUserName)
        }
    }
}
