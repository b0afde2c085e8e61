package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import androidx.test.core.app.ApplicationProvider

import net.zalrodor.zenvivel.EjyApplication
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.BindPhoneActivity
import net.zalrodor.zenvivel.myview.CommonItemView

import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowView

/** Settings and the account screens it opens: about, bound phone, WeChat, cancellation, profile, real name. */
@RunWith(RobolectricTestRunner::class)
class KSettingsJobsTest {

    companion object {
        private lateinit var standIn: KStandIn

        @BeforeClass
        @JvmStatic
        fun startServer() {
            standIn = KStandIn()
        }

        @AfterClass
        @JvmStatic
        fun stopServer() = standIn.stop()
    }

    @Before
    fun realAnimations() = ShadowView.setUseRealViewAnimations(true)

    @After
    fun shadowAnimations() = ShadowView.setUseRealViewAnimations(false)

    private val app get() = ApplicationProvider.getApplicationContext<EjyApplication>()

    private fun started(activity: android.app.Activity) = shadowOf(activity).nextStartedActivity

    @Test
    fun settingsLoadsAccountAndOpensItsPages() {
        standIn.signIn("13800000771")
        val settings = Robolectric.buildActivity(KtSettingActivity::class.java).setup().get()
        standIn.logged("/oreo/rs/user/account/info/v1")
        // the e-card switch of the answer shows the real-name and password rows
        val pwd = settings.findViewById<CommonItemView>(R.id.pwd_manager)
        KStandIn.waitFor { if (pwd.visibility == View.VISIBLE) true else null }
        assertEquals("去设置", pwd.desc)
        val phone = settings.findViewById<CommonItemView>(R.id.change_phone_number)
        assertEquals("138****0771", phone.desc)

        settings.findViewById<View>(R.id.to_about).performClick()
        assertEquals(KotlinAboutActivity::class.java.name, started(settings).component!!.className)
        settings.findViewById<View>(R.id.logout_account).performClick()
        assertEquals("/operate-c/appH5/logout.html",
            android.net.Uri.parse(started(settings).getStringExtra(KWebActivity.WebExtras.webUrlKey)).path)
        phone.performClick()
        assertEquals("138****0771", started(settings).getStringExtra("phone"))
    }

    @Test
    fun aboutChecksForUpdateAndSixTapsOpenDevPage() {
        standIn.signIn()
        val about = Robolectric.buildActivity(KotlinAboutActivity::class.java).setup().get()
        assertEquals("版本号:" + app.packageManager.getPackageInfo(app.packageName, 0).versionName,
            about.findViewById<TextView>(R.id.version).text.toString())
        about.findViewById<View>(R.id.checkNewVersion).performClick()
        // the stand-in offers its newest package: the update dialog shows its notes and download address
        val offer = KStandIn.waitFor { about.progressDialog?.takeIf { it.isShowing } }
        assertEquals("示例版本说明", offer.findViewById<TextView>(R.id.undate_desc).text.toString())
        assertEquals(standIn.base + "/download/app-1.0.0.apk", about.downloadUrl)

        repeat(5) { about.openDev(about.window.decorView) }
        assertNull(started(about))
        about.openDev(about.window.decorView)
        assertEquals(DevActivity::class.java.name, started(about).component!!.className)
    }

    @Test
    fun declinedUnknownSourcesLeavesTheUserOnAbout() {
        val about = Robolectric.buildActivity(KotlinAboutActivity::class.java).setup().get()
        shadowOf(app.packageManager).setCanRequestPackageInstalls(false)
        about.startInstall("/sdcard/app-1.0.0.apk")
        val settings = started(about)
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.action)
        // back from the settings page without the permission: it is not opened again
        shadowOf(about).receiveResult(settings, android.app.Activity.RESULT_CANCELED, null)
        assertNull(started(about))
    }

    @Test
    fun boundPhoneIsMaskedAndOpensRebinding() {
        val screen = Robolectric.buildActivity(KtBindPhoneAccountActivity::class.java,
            Intent(app, KtBindPhoneAccountActivity::class.java).putExtra("phone", "13912345678")).setup().get()
        assertEquals("139****5678", screen.findViewById<TextView>(R.id.phone_number).text.toString())
        screen.toChangeAccount(screen.findViewById(R.id.phone_number))
        assertEquals(BindPhoneActivity::class.java.name, started(screen).component!!.className)
    }

    @Test
    fun bindWeChatShowsBoundNameAndNeedsWeChatApp() {
        net.zalrodor.zenvivel.utils.AppPreferences(app).edit().putString("account_name", " 微信用户 ").commit()
        val screen = Robolectric.buildActivity(KtBindWxActivity::class.java).setup().get()
        assertEquals("微信用户", screen.findViewById<TextView>(R.id.wx_number).text.toString())
        screen.findViewById<View>(R.id.change_wx_btn).performClick()
        assertEquals(app.getString(R.string.not_install_wx), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun accountCancellationAsksForTheTickThenTheCode() {
        val screen = Robolectric.buildActivity(LogoutAccountActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.bt_submit).performClick()
        assertNull(screen.supportFragmentManager.findFragmentByTag("logout"))
        screen.findViewById<CheckBox>(R.id.cb).isChecked = true
        screen.findViewById<View>(R.id.bt_submit).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNotNull(screen.supportFragmentManager.findFragmentByTag("logout"))
    }

    @Test
    fun cancellationDialogSurvivesTheCodeTapWithItsPhone() {
        standIn.signIn("13800000778")
        val screen = Robolectric.buildActivity(LogoutAccountActivity::class.java).setup().get()
        screen.findViewById<CheckBox>(R.id.cb).isChecked = true
        screen.findViewById<View>(R.id.bt_submit).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("logout") as LogoutAccountDialogFragment
        // the signed-in phone fills the field; a tap on 获取验证码 leaves the dialog open
        assertEquals("13800000778", dialog.mView.findViewById<EditText>(R.id.et_phone).text.toString())
        dialog.mView.findViewById<View>(R.id.tv_get_code).performClick()
        assertTrue(dialog.isAdded)
    }

    @Test
    fun profileNickNameIsSentToServer() {
        standIn.signIn("13800000772")
        val profile = Robolectric.buildActivity(UserInfoActivity::class.java).setup().get()
        val nickRow = profile.findViewById<CommonItemView>(R.id.user_nike_name)
        KStandIn.waitFor { if (nickRow.desc == "用户0772") true else null }
        nickRow.performClick()
        val fromProfile = started(profile)
        assertEquals(ChangeNickNameActivity::class.java.name, fromProfile.component!!.className)
        assertEquals("用户0772", fromProfile.getStringExtra("nick_name"))

        // as UserInfoActivity.openNickNameEditor starts it when no name is set: the placeholder is not taken for a name
        val edit = Intent(app, ChangeNickNameActivity::class.java).putExtra("nick_name", "请设置昵称")
        val nick = Robolectric.buildActivity(ChangeNickNameActivity::class.java, edit).setup().get()
        val field = nick.findViewById<EditText>(R.id.nickName)
        assertEquals("", field.text.toString())
        field.setText("加油人")
        nick.findViewById<View>(R.id.confirmBtn).performClick()
        standIn.logged("/v1/user/updateUserInfo.do")
    }

    @Test
    fun realNameCheckSendsNameAndIdCard() {
        standIn.signIn("13800000773")
        val screen = Robolectric.buildActivity(QualifyCenterActivity::class.java,
            Intent(app, QualifyCenterActivity::class.java).putExtra("qualify_state", 0)).setup().get()
        screen.findViewById<EditText>(R.id.name_et).setText("张三")
        screen.findViewById<EditText>(R.id.ID_code_et).setText("11010519491231002X")
        screen.findViewById<View>(R.id.commit_btn).performClick()
        assertEquals(true, standIn.logged("/oreo/rs/checkIdCard/v1").endsWith("-> 200"))
    }

    @Test
    fun realNameCheckShowsWhyTheServerRefusedIt() {
        standIn.signIn("13800000779")
        val screen = Robolectric.buildActivity(QualifyCenterActivity::class.java,
            Intent(app, QualifyCenterActivity::class.java).putExtra("qualify_state", 0)).setup().get()
        screen.findViewById<EditText>(R.id.name_et).setText("张三")
        // the last digit does not check out
        screen.findViewById<EditText>(R.id.ID_code_et).setText("110105194912310021")
        screen.findViewById<View>(R.id.commit_btn).performClick()
        val refused = KStandIn.waitFor {
            (org.robolectric.shadows.ShadowDialog.getLatestDialog() as? net.zalrodor.zenvivel.widget.dialog.ConfirmDialog)?.takeIf { it.isShowing }
        }
        assertEquals("身份证号码有误", refused.findViewById<TextView>(R.id.dialog_desc).text.toString())
    }

    @Test
    fun certificationAsksPayInfoAndRoutesCarTypes() {
        standIn.signIn("13800000774")
        // as RegisterTypeTask.jumpToCarTypeChooser starts it
        val chooser = Robolectric.buildActivity(KChooseCarTypeActivity2::class.java, Intent(app, KChooseCarTypeActivity2::class.java)
            .putExtra("fromSource", 3).putIntegerArrayListExtra("register_type", arrayListOf(1))).setup().get()
        // the fee is kept for the audit order; the types follow the banner
        val list = chooser.findViewById<android.widget.ListView>(R.id.car_type_list)
        KStandIn.waitFor { list.adapter }
        assertEquals(listOf("1", "5", "3"), chooser.carTypeIconList.map { it.carType })
        assertEquals("9.90", net.zalrodor.zenvivel.utils.SpUtils.get(app, KChooseCarTypeActivity2.priceKey, ""))
        list.onItemClickListener.onItemClick(list, null, 0, 0)
        val privateCar = started(chooser)
        assertEquals(KPrivateCarActivity::class.java.name, privateCar.component!!.className)
        assertEquals("3", privateCar.getStringExtra("fromSource"))
        list.onItemClickListener.onItemClick(list, null, 1, 1)
        val onlineCar = started(chooser)
        assertEquals(KOnlineCarActivity::class.java.name, onlineCar.component!!.className)
        assertEquals("5", onlineCar.getStringExtra(KOnlineCarActivity.typeKey))
        // its audit fee, once the identity is sent: the pay dialog orders it under the rule kept above
        val online = Robolectric.buildActivity(KOnlineCarActivity::class.java, onlineCar).setup().get()
        // next waits for the licence photo, the owner's name and the plate
        assertFalse(online.findViewById<View>(R.id.next_btn).isEnabled)
        online.showPayDialog()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as net.zalrodor.zenvivel.widget.PayDialog).getConfirmButton()!!.performClick()
        assertTrue(standIn.logged("POST /oreo/fastAudit/order/create/v1").endsWith("-> 200"))
        // type "3": a scanned licence fills owner and plate, and the review choices replace next
        list.onItemClickListener.onItemClick(list, null, 2, 2)
        val third = Robolectric.buildActivity(KOnlineCarActivity::class.java, started(chooser)).setup().get()
        assertEquals("3", third.type)
        OcrResultListener2(third).onResult(com.baidu.ocr.sdk.model.OcrResponseResult(
            """{"words_result":{"所有人":{"words":"张三"},"号牌号码":{"words":"京A12345"}}}"""))
        assertEquals("张三", third.findViewById<EditText>(R.id.owner_name_et).text.toString())
        assertEquals("京A12345", third.findViewById<EditText>(R.id.number_plate_et).text.toString())
        assertEquals("点击更换行驶证【主页】", third.findViewById<TextView>(R.id.driving_license_tv).text.toString())
        assertEquals(View.GONE, third.findViewById<View>(R.id.next_btn).visibility)
        for (id in listOf(R.id.ll_button_auth, R.id.ll_normal_review, R.id.ll_expedited_review))
            assertTrue(third.findViewById<View>(id).isShown)
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h740dp-xhdpi")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun onlineCarScreenshotIsPickedByATapOnItsWord() {
        standIn.signIn("13800000776")
        // as KOnlineCarActivity's 下一步 starts it
        val screen = Robolectric.buildActivity(KOnlineCarTwoActivity::class.java, Intent(app, KOnlineCarTwoActivity::class.java)
            .putExtra("drivingLicensePicPath", "/tmp/licence.jpg").putExtra("fromSource", 3)).setup().visible().get()
        val sample = screen.findViewById<View>(R.id.upload_driving_license_img)
        KStandIn.waitFor { sample.height.takeIf { it > 0 } }
        // 点击上传截图 shows whole under the sample picture, and a tap on it opens the picture chooser
        val word = screen.findViewById<TextView>(R.id.click_add_pci_tv)
        val shown = android.graphics.Rect()
        assertTrue(word.getGlobalVisibleRect(shown) && shown.height() >= word.lineHeight)
        KStandIn.tap(word)
        assertTrue((org.robolectric.shadows.ShadowDialog.getLatestDialog() as net.zalrodor.zenvivel.myview.SelectPicDialog).isShowing)
    }

    @Test
    fun idCardPhotosAreUploadedForAudit() {
        standIn.signIn("13800000775")
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = Robolectric.buildActivity(KUpLoadOilCardPicActivity::class.java).setup().get()
        // the two shots, front then back, as the camera's picture callback hands them on
        repeat(2) { screen.saveBitmapToFile(android.graphics.Bitmap.createBitmap(40, 25, android.graphics.Bitmap.Config.ARGB_8888)) }
        screen.findViewById<View>(R.id.upload_pic).performClick()
        // the front photo goes up first; the rest of the chain answers on OkHttp's thread here (toasts there throw)
        assertTrue(standIn.logged("POST /uploadPic/upload").endsWith("-> flat"))
    }
}
