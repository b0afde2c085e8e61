/*
 * Settings screen that shows the user's phone, WeChat name, real-name status and pay-password
 * state, and sends each row tap to another screen or dialog. onCreate shows or hides the real-name
 * and password rows from the cached "is_has_pay_pwd_setting" flag, then routes every row through
 * one onClick. Each onResume requests account info through AccountInfoCallback when online and
 * redraws the rows from AppPreferences straight away. updateAccountDisplay reads the integer
 * flags, which start at 0, and writes the cached flag back for the next onCreate.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_setting.*
import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.PayPasswordManageActivity
import net.zalrodor.zenvivel.activity.QualifyCenterActivity
import net.zalrodor.zenvivel.activity.SetPayPasswordActivity
import net.zalrodor.zenvivel.config.ServerConfig2
import net.zalrodor.zenvivel.model.AccountInfoBean
import net.zalrodor.zenvivel.myview.CommonItemView
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class KtSettingActivity : AppCompatActivity(), View.OnClickListener {

    private var config: AppPreferences? = null
    /**
     * Only the value 1 shows the real-name and password rows in updateAccountDisplay and caches
     * the switch as on.
     */
    internal var hasPayPwdSetting = 0
    /**
     * Compared with 1 for the row text but with 0 in onPwdManagerClick, so a value such as 2 shows
     * "去设置" yet opens PayPasswordManageActivity.
     */
    internal var payPwdSet = 0
    /**
     * Only 1 counts as authenticated, which also decides what openRealNameAuth and
     * onPwdManagerClick open.
     */
    internal var realNameAuthed = 0
    internal var authName: String? = null
    internal var authIdCardNo: String? = null
    /**
     * Set to this activity in initPayPwdItems and used as the Intent context in openAbout,
     * openLogoutPage and openAgreement.
     */
    private var context : Context? = null

    companion object {
        /**
         * Shared by the bind-phone and bind-WeChat launches, so the code alone does not tell their
         * results apart.
         */
        private val REQUEST_CODE_BANGDING_PHONE = 99
    }

    /**
     * Must run before refreshAccountView, which reads config. The flag comes from the last
     * updateAccountDisplay and defaults to false, so on a first launch both rows start hidden.
     */
    private fun initPayPwdItems() {
        context = this
        config = AppPreferences(this)
        if (SpUtils.get(this, "is_has_pay_pwd_setting", false) as Boolean) {
            real_name_authentication.visibility = View.VISIBLE
            pwd_manager.visibility = View.VISIBLE
            MobclickAgent.onEvent(this, "event8_showMenuPsw")
        } else {
            real_name_authentication.visibility = View.GONE
            pwd_manager.visibility = View.GONE
        }
    }

    private fun bindClickListeners() {
        change_phone_number.setOnClickListener(this)
        bind_wx_number.setOnClickListener(this)
        real_name_authentication.setOnClickListener(this)
        pwd_manager.setOnClickListener(this)
        to_about.setOnClickListener(this)
        logout_account.setOnClickListener(this)
        agreement_center.setOnClickListener(this)
        exit.setOnClickListener(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        initPayPwdItems()
        bindClickListeners()
    }

    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("Set_up")
        MobclickAgent.onPause(this)
    }


    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("Set_up")
        MobclickAgent.onResume(this)
        // The account request is sent only when online; refreshAccountView below runs either way,
        // so cached values show without waiting for a reply.
        if (NetworkUtils.checkNetworkAvailable(this, false, null)) {
            ApiRequest.get(this)
                .path("/oreo/rs/user/account/info/v1")
                .withSession()
                .withTimestamp()
                .execute(AccountInfoBean::class.java, AccountInfoCallback(this))
        }
        refreshAccountView()
    }

    /**
     * 保存账户信息
     */
    internal fun saveAccountInfo(name: String?, img: String?) {
        // A null name is stored as an empty string and a present one is trimmed; img is stored as
        // given, and commit writes synchronously before returning.
        val preferences = AppPreferences(this)
        val editor: SharedPreferences.Editor = preferences.edit()
        editor.putString("account_name", if (name != null) name.trim() else "")
        editor.putString("account_head_img", img)
        editor.commit()
    }

    /**
     * 刷新界面上的账户信息
     */
    private fun refreshAccountView() {
        val phone = config?.getStringOrNull("phone")
        val accountName = config?.getStringOrNull("account_name")
        updateAccountDisplay(phone, accountName)
        SpUtils.put(this, "set_pay_old_pwd", "")
    }


    /**
     * 刷新账户数据的显示
     */
    internal fun updateAccountDisplay(phone: String?, wxName: String?) {
        // The set branch hides the right "new" icon and the unset branch hides the red point
        // instead; neither is turned back on here.
        if (payPwdSet == 1) {
            pwd_manager.setDesc("修改、找回密码")
            pwd_manager.setRightNewIconVisibility(false)
        } else {
            pwd_manager.setDesc("去设置")
            pwd_manager.setRedPointVisible(false)
        }

        if (!TextUtils.isEmpty(phone)) {
            // Masks the middle digits: "13812345678" keeps indices 0-2 and everything from index
            // 7, giving "138****5678". The trimmed value needs at least 7 characters.
            change_phone_number.setDesc(
                phone!!.trim().substring(0, 3) + "****" + phone.trim().substring(
                    7
                )
            )
        } else {
            change_phone_number.setDesc(resources.getString(R.string.account_phone_hint))
        }

        if (!TextUtils.isEmpty(wxName)) {
            bind_wx_number.setDesc(wxName!!.trim())
        } else {
            bind_wx_number.setDesc(resources.getString(R.string.no_wx_text))
        }

        // With the switch off, row visibility is left as it is; only the cached flag turns false,
        // and initPayPwdItems applies it on the next creation.
        if (hasPayPwdSetting == 1) {//开关为开的状态，实名认证和修改密码展示
            real_name_authentication.visibility = View.VISIBLE
            pwd_manager.visibility = View.VISIBLE
            SpUtils.put(this, "is_has_pay_pwd_setting", true)
        } else {//开关为关的状态
            SpUtils.put(this, "is_has_pay_pwd_setting", false)
        }

        if (realNameAuthed == 1) {
            real_name_authentication.setDesc("已认证")
        } else {
            real_name_authentication.setDesc("未认证")
        }
    }

    internal fun clearUserData() {
        ApiClient.clearToken(this)
        LoginNavigator.navigateToLogin(this, 0)
    }

    /**
     * Cancel just dismisses the dialog; confirm is handed to LogoutClickListener2 with this
     * activity and the dialog.
     */
    private fun showLogoutDialog() {
        val dialog = ConfirmDialog(this)
        dialog.setMessage("确定要退出账号？")
        dialog.setPositiveText("确定")
        dialog.setNegativeText("取消")
        dialog.setOnNegativeBtnClickListener(DismissCustomDialogClickListener(dialog))
        dialog.setOnPositiveBtnClickListener(LogoutClickListener2(this, dialog))
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A null view or an unknown id matches no branch, so the tap is only reported to VdsAgent.
        when (v?.id) {
            R.id.change_phone_number -> openChangePhone()
            R.id.bind_wx_number -> openBindWx()
            R.id.real_name_authentication -> openRealNameAuth()
            R.id.pwd_manager -> onPwdManagerClick()
            R.id.agreement_center -> openAgreement()
            R.id.to_about -> openAbout()
            R.id.logout_account -> openLogoutPage()
            R.id.exit -> showLogoutDialog()
        }
    }


    private fun openAbout() {
        EventReporter.getInstance().sendClickEvent("SETTING_ABOUT_CLICK")
        val intent = Intent(context, KotlinAboutActivity::class.java)
        startActivity(intent)
    }

    private fun openLogoutPage() {
        val i = Intent(context, KWebActivity::class.java)
        // The URL is the current server base URL plus the H5 logout page path; this row opens a
        // web page, while the exit row shows the confirm dialog.
        i.putExtra(KWebActivity.WebExtras.webUrlKey, ServerConfig2.getInstance().baseUrl + "/operate-c/appH5/logout.html")
        startActivity(i)
    }

    private fun openRealNameAuth() {
        val intent = Intent(this, QualifyCenterActivity::class.java)
        // Authenticated users get state 1 plus the stored name and ID card number; all others get
        // state 0 only.
        if (realNameAuthed == 1) {
            intent.putExtra("qualify_state", 1)
            intent.putExtra("auth_name", authName)
            intent.putExtra("auth_idCardNo", authIdCardNo)
        } else {
            intent.putExtra("qualify_state", 0)
        }
        startActivity(intent)
    }

    private fun openAgreement() {
        val intent = Intent(context, KtAgreementCenter::class.java)
        startActivity(intent)
    }

    private fun openChangePhone() {
        EventReporter.getInstance().sendClickEvent("SETTING_CHANGE_PHONE_CLICK")
        MobclickAgent.onEvent(this, "Android_SettingPage_ChangeTelephone_hit")
        val intentAct2 = Intent(this, KtBindPhoneAccountActivity::class.java)
        // Passes the row's current description, which is the masked phone or the hint text, not
        // the raw number.
        intentAct2.putExtra("phone", change_phone_number.getDesc())
        startActivityForResult(intentAct2, REQUEST_CODE_BANGDING_PHONE)
    }

    private fun openBindWx() {
        EventReporter.getInstance().sendClickEvent("SETTING_BIND_WX_CLICK")
        MobclickAgent.onEvent(this, "Android_SettingPage_ChangeWeiXin_hit")
        val intentAct = Intent(this, KtBindWxActivity::class.java)
        startActivityForResult(intentAct, REQUEST_CODE_BANGDING_PHONE)
    }



    private fun onPwdManagerClick() {
        // Unauthenticated users go to the qualification screen, marked as coming from settings,
        // whatever payPwdSet holds.
        if (realNameAuthed == 1) {//已认证
            if (payPwdSet == 0) {
                MobclickAgent.onEvent(this, "event8_clickMenuPsw")
                val intent = Intent(this, SetPayPasswordActivity::class.java)
                intent.putExtra("title_text", "设置密码")
                startActivity(intent)
            } else {
                val intent = Intent(this, PayPasswordManageActivity::class.java)
                startActivity(intent)
            }
        } else {//未认证查看认证审核中页面
            val intent = Intent(this, QualifyCenterActivity::class.java)
            intent.putExtra("qualify_state", 0)
            intent.putExtra("from_setting",true)
            startActivity(intent)

        }
        // Whichever screen opens, the red point is hidden and its stored flag set to false, so it
        // stays hidden.
        pwd_manager.setRedPointVisible(false)
        SpUtils.put(this, "setting_red_point_is_show", false)
    }
}
