/*
 * Collects an owner name, a plate number and a redeem code for corporate identity verification,
 * and posts them to the server. onCreate shows the stored phone, prefills the name with
 * buildUserName, and registers the activity as TextWatcher on all three inputs so that
 * onTextChanged gates the next button. A click runs submitIdentity, which adds the stored
 * coordinates and hands the reply to EnterpriseAuditCallback. That callback either opens
 * EvaluateSuccessActivity or closes this screen, and shows a toast on any error.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.orhanobut.logger.Logger
import java.util.Random
import kotlinx.android.synthetic.main.activity_enterprise_cooperation.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.EvaluateSuccessActivity
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.SpUtils

class KEnterpriseCooperationActivity : KBaseActivity(), TextWatcher {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_enterprise_cooperation)
        val preferences = AppPreferences(this)
        val userPhone = preferences.getStringOrNull("phone")
        user_phone_tv.text = userPhone
        // The name is set before the watchers are attached, so this setText does not run
        // onTextChanged; the button state is first recomputed on the next edit in any of the three
        // fields.
        val userName = buildUserName(userPhone)
        user_name_et.setText(userName)
        user_name_et.addTextChangedListener(this)
        number_plate_et2.addTextChangedListener(this)
        platform_et2.addTextChangedListener(this)
        next_btn.setOnClickListener(EnterpriseCooperationClickListener(this))
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val userNameStr = user_name_et.text.toString().trim()
        val numberPlateStr = number_plate_et2.text.toString().trim()
        val platformStr = platform_et2.text.toString().trim()

        // All three trimmed values must be non-empty, so whitespace-only input counts as empty and
        // leaves the button disabled.
        next_btn.isEnabled = !TextUtils.isEmpty(userNameStr) && !TextUtils.isEmpty(numberPlateStr) && !TextUtils.isEmpty(platformStr)
    }

    override fun afterTextChanged(s: Editable?) {
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Returns four random characters from the 36-symbol alphabet followed by characters 7 to 10 of
     * s; for an 11-digit s ending in 5678 the result looks like K3Z95678. If s is shorter than 11
     * characters, substring throws and the name falls back to an empty string.
     */
    private fun buildUserName(s: String): String {
        var userName: String
        try {
            //生成4位随机大写字母或数字
            val chars = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
            val random = Random()
            var result = ""
            for (i in 0..3) {
                result += chars[random.nextInt(chars.size)]
            }
            //取出手机号的xxxx
            userName = result + s.substring(7, 11)
        } catch (e: Exception) {
            userName = ""
            Logger.d("Exception===>$e")
        }
        return userName
    }

    /**
     * 提交认证信息
     */
    internal fun submitIdentity() {
        val params = HashMap<String, String>()

        // 兑换码
        params.put("redeemCode", platform_et2.text.toString().trim())
        params.put("fromSource", "4")
        // 车型
        params.put("chooseCarType", "800")
        // 车主姓名
        val ownerName = user_name_et.text.toString().trim()
        // An empty name or plate is left out of params rather than sent blank, while the redeem
        // code above is always sent, even when empty.
        if (!TextUtils.isEmpty(ownerName)) {
            params.put("ownerName", ownerName)
        }
        // 车牌号
        val licensePlateNumber = number_plate_et2.text.toString().trim()
        if (!TextUtils.isEmpty(licensePlateNumber)) {
            params.put("carNum", licensePlateNumber)
        }
        // Both coordinates default to an empty string when nothing is stored and are sent as text
        // through toString.
        val latitude = SpUtils.get(this, "latitude", "")
        params.put("longitude", SpUtils.get(this, "longitude", "").toString())
        params.put("latitude", latitude.toString())
        ApiClient.getInstance().post(this, "/oreo/rs/user/account/identity/v5/", params, UserIdentityResult::class.java, EnterpriseAuditCallback(this))
    }

    private class EnterpriseCooperationClickListener(private val activity: KEnterpriseCooperationActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            activity.submitIdentity()
        }
    }

    class EnterpriseAuditCallback(private var activity: KEnterpriseCooperationActivity) : ApiClient.TypedCallback<UserIdentityResult> {
        override fun onResponse(response: UserIdentityResult) {
            val userIdentityResultVo = response.data
            // A null data or a null or empty idString takes the else branch and closes this
            // screen; on success this activity stays on the back stack under
            // EvaluateSuccessActivity.
            if (!TextUtils.isEmpty(userIdentityResultVo?.idString)) {
                // 认证成功
                val intent = Intent(activity, EvaluateSuccessActivity::class.java)
                intent.putExtra("data", userIdentityResultVo)
                intent.putExtra(EvaluateSuccessActivity.KEY, EvaluateSuccessActivity.CORPORATE_ID)
                activity.startActivity(intent)
            } else {
                activity.finish()
            }
        }

        override fun onGetErrorCode(code: Int, msg: String?) {
            Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
        }

        /**
         * Every failure path ends in onGetErrorCode with code 0, so the toast shows either the
         * exception message or the server-unavailable string.
         */
        override fun onError(e: Exception?) = onGetErrorCode(0, e?.message)

        override fun onException() = onGetErrorCode(0, activity.getString(R.string.server_unusual_try_later))
    }
}
