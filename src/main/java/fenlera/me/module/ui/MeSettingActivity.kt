/*
 * Runs the settings screen. It reads a phone number from the launch intent, masks it for display,
 * and wires click handlers for the account, logout, legal-page and version rows, plus a
 * push-notification switch. On start it asks the view model for version info; the LiveData result
 * both styles the version row and supplies the data for the upgrade dialog when that row is
 * tapped. A logout result clears session values in StoreUtils and SPreUtil, posts bus events and
 * calls finishPage. An "install_apk" bus event finds an APK path through the app code that the
 * upgrade tap saved, then opens the system installer.
 */
package fenlera.me.module.ui

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.CompoundButton
import androidx.core.content.FileProvider
import cn.jpush.android.api.JPushInterface
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.exts.observeNullable
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.SPreUtil
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.R
import fenlera.me.module.databinding.MeSettingActivityBinding
import fenlera.me.module.dialog.MeAgreementCenterDialog
import fenlera.me.module.dialog.MePushDialog
import fenlera.me.module.dialog.MeUpgradeDialog
import fenlera.me.module.http.MeViewModel
import fenlera.web.export.router.WebServiceUtil
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File

/**
 * 我的设置
 */
class MeSettingActivity : BaseAppBVMActivity<MeSettingActivityBinding, MeViewModel>(), View.OnClickListener {
    /**
     * Holds the last push dialog; initPush replaces it each time the switch is turned off.
     */
    private var mepushDouble: MePushDialog? = null
    /**
     * The raw number is forwarded to the bind-mobile and logout screens, while textPhone holds the
     * masked form shown in tvPhone.
     */
    var phone: String? = ""
    var textPhone: String? = ""
    override fun initBarHelperConfig(): BarHelperConfig {
        return BarHelperConfig.builder()
            .setBack(true)
            .setTitle("设置")
            .setBgColor(R.color.white)
            .build()
    }

    override fun initIntent() {
        super.initIntent()
        val stringExtra = intent.getStringExtra("phone")
        if (stringExtra != null) {
            this.phone = stringExtra
            // Only 11-character numbers are masked. Other lengths leave textPhone at its empty
            // default, so tvPhone shows nothing.
            if (stringExtra.length == 11) {
                // replace(3, 7) swaps indices 3 to 6, so "13812345678" becomes "138****5678".
                this.textPhone = StringBuilder(stringExtra).replace(3, 7, "****").toString()
            }
        }
    }

    override fun layoutRes(): Int {
        return R.layout.me_setting_activity
    }

    override fun injectTarget(): View? {
        return null
    }

    override fun createViewModel(): MeViewModel {
        return MeViewModel()
    }

    override fun initialize(savedInstanceState: Bundle?) {
        binding.meRlMobile.setOnClickListener(this)
        binding.meTvLogOut.setOnClickListener(this)
        binding.meTvProtocol.setOnClickListener(this)
        binding.meTvQuit.setOnClickListener(this)
        binding.meTvAuthority.setOnClickListener(this)
        binding.meTvCollectUser.setOnClickListener(this)
        binding.meTvSdk.setOnClickListener(this)
        binding.meRlVersionContent.setOnClickListener(this)
        // Switching off stops JPush at once and then opens the dialog, whose callbacks can turn
        // push back on.
        binding.meSwitchPush.setOnCheckedChangeListener { buttonView: CompoundButton?, isChecked: Boolean ->
            if (!isChecked) {
                JPushInterface.stopPush(this)
                initPush()
            } else {
                JPushInterface.resumePush(this)
            }
        }
        val isPush = JPushInterface.isPushStopped(this)

        // The listener is already attached, so this assignment fires it whenever it changes the
        // switch's current state. If push is stopped and the switch starts checked, this calls
        // stopPush again and opens the push dialog.
        binding.meSwitchPush.isChecked = !isPush

        binding.tvPhone.setText(textPhone)
        binding.meRlVersionContent.visibility = View.VISIBLE
        // The answer arrives through versionUpgradeDto, which addObserve registers just after.
        viewModel.getVersionInfo()
        addObserve()
    }

    private fun addObserve() {
        // On success the same five keys are reset in both stores, so either lookup sees a
        // logged-out state. Tab 0 is then posted as the current tab.
        viewModel.logoutDto.observeNonNull(this, { result ->
            if (result) {
                StoreUtils.getInstance().put("session_key", "")
                StoreUtils.getInstance().put("is_login", false)
                StoreUtils.getInstance().put("user_id", "")
                StoreUtils.getInstance().put("is_popup_ad", false)
                StoreUtils.getInstance().put("to_day_open_ad", "")
                SPreUtil.put(this, "session_key", "")
                SPreUtil.put(this, "is_login", false)
                SPreUtil.put(this, "user_id", "")
                SPreUtil.put(this, "is_popup_ad", false)
                SPreUtil.put(this, "to_day_open_ad", "")
                LiveEventBus.get<Any>("index_login_success").post("index_login_success") //退出登录
                LiveEventBus.get<Any>("index_current_tab").post(0)
                finishPage(this)
            } else {
                ToastUtils.showToast("退出登录失败")
            }
        })
        // A null result means no upgrade: the row shows the installed version name. A non-null
        // result shows the right-hand text and the dot instead, leaving meTvVersionText's text
        // unchanged.
        viewModel.versionUpgradeDto.observeNullable(this, { result ->
            if (result == null) {
                binding.meTvRight.visibility = View.GONE
                binding.meTvLine.visibility = View.VISIBLE
                binding.meTvDian.visibility = View.INVISIBLE
                binding.meTvVersionText.text = AppUtils.getVersionName().toString()
            } else {
                binding.meTvRight.visibility = View.VISIBLE
                binding.meTvLine.visibility = View.GONE
                binding.meTvVersionText.visibility = View.VISIBLE
                binding.meTvDian.visibility = View.VISIBLE
            }
        })

        LiveEventBus.get("install_apk", String::class.java).observe(this, {  //安装apk
            // The key is "app_" plus the stored app code, written when the version row is tapped.
            // For example, app code 42 reads "app_42", and with no code saved it reads "app_0".
            val apkPath = SPreUtil.get(
                this,
                "app_${SPreUtil.get(this, "app_code", 0)}",
                ""
            ) as String
            // An empty path or a file that no longer exists makes the event do nothing.
            if (apkPath.isNotEmpty()) {
                val file = File(apkPath)
                if (file.exists()) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri: Uri?
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Assigning flags replaces any earlier flags rather than adding to them.
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        // The authority must match the provider declared as
                        // "<package>.fileprovider".
                        uri =
                            FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
                    } else {
                        uri = Uri.fromFile(file)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    intent.setDataAndType(uri, "application/vnd.android.package-archive")
                    startActivity(intent)
                }
            }
        })
    }

    override fun onClick(v: View?) {
        if (v != null) {
            when (v.id) {
                R.id.me_rl_mobile -> {
                    val intent = Intent(this, MeBindMobileActivity::class.java)
                    intent.putExtra("phone", phone)
                    startActivity(intent)
                }
                R.id.me_tv_log_out -> {
                    val intent = Intent(this, MeLogoutActivity::class.java)
                    intent.putExtra("phone", phone)
                    startActivity(intent)
                }
                R.id.me_tv_protocol -> {
                    val meAgreementCenterDialog = MeAgreementCenterDialog()
                    meAgreementCenterDialog.setGravity(Gravity.BOTTOM)
                    meAgreementCenterDialog.show(this, "agreement_center")
                }
                R.id.me_tv_quit -> {
                    viewModel.logOut()
                }
                R.id.me_tv_authority -> {
                    navigate(MeAuthorityManagementActivity::class.java)
                }
                R.id.me_tv_collect_user -> { //个人信息收集清单
                    // The page address is StaticUrl.domainMame followed by a fixed path. The SDK
                    // row below does the same with another path.
                    val urlDomain = StaticUrl.domainMame + "/sys/c/rule/collectPersonalInfo.html"
                    WebServiceUtil.navigateMaskPage(url = urlDomain)

                }
                R.id.me_tv_sdk -> {//第三方SDK目录
                    val urlDomain = StaticUrl.domainMame + "/sys/c/rule/thirdSdk.html"
                    WebServiceUtil.navigateMaskPage(url = urlDomain)
                }
                R.id.me_rl_version_content -> {
                    // The dialog opens with the latest version result held by the LiveData. A
                    // null result means no upgrade and shows nothing.
                    viewModel.versionUpgradeDto.value.let { result ->
                        if (result != null) {
                            // toString on an absent field gives the text "null" rather than
                            // failing.
                            val appPackageUrl = result.appPackageUrl.toString()
                            val updateType = result.updateType.toString()
                            val buildNo = result.buildNo.toString()
                            val instruction = result.instruction.toString()
                            val revisionId = result.revisionId.toString()
                            // Saving revisionId as app_code lets the later install_apk event build
                            // the matching "app_<code>" key.
                            SPreUtil.put(this, "app_code", revisionId.toInt())
                            val dialog = MeUpgradeDialog.newInstance(
                                appPackageUrl,
                                buildNo,
                                instruction,
                                updateType,
                                revisionId
                            )
                            // The dialog is centred here, while the agreement dialog is anchored
                            // to the bottom.
                            dialog.setGravity(Gravity.CENTER)
                            dialog.show(this, "upgrade_index")
                        }
                    }
                }
            }
        }
    }

    /**
     * The first callback unchecks the switch and stops push. The second re-checks it and resumes
     * push; checking it also fires the switch listener, so resumePush runs twice. Unchecking an
     * already-off switch does not fire the listener.
     */
    private fun initPush() {
        mepushDouble = MePushDialog.newInstance()
        mepushDouble?.listener({
            binding.meSwitchPush.isChecked = false
            JPushInterface.stopPush(this)
        }, {
            binding.meSwitchPush.isChecked = true
            JPushInterface.resumePush(this)
        })
        mepushDouble?.setGravity(Gravity.CENTER)
        mepushDouble?.show(this, "push_dialog")
    }
}
