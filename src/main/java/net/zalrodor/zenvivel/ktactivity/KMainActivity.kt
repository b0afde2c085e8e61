/*
 * Runs the main screen: three bottom tabs (left, middle, right), each backed by a fragment that is
 * created on its first visit, added to the main_fragment container and afterwards only shown or
 * hidden. It also handles the startup work: splash-ad sharing, deep-link routing, crash-report
 * user data and the EventBus labels that change tab visuals and back-press behaviour. The flags
 * isHomeTab, skipBackPress and showTabTag are written by onEvent and read by onClick and
 * onBackPressed. Updates flow from downloadApk to onDownloadFinished, then checkInstallPermission,
 * then installApkFile, with the settings detour for request codes 4505 and 4353 when install
 * permission is missing.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentTransaction

import com.google.gson.Gson
import com.growingio.cp_annotation.Subscribe
import com.gyf.immersionbar.ImmersionBar
import com.leon.channel.helper.ChannelReaderUtil
import com.tencent.bugly.crashreport.CrashReport

import de.greenrobot.event.EventBus

import java.io.File

import kotlinx.android.synthetic.main.activity_main.*

import me.jessyan.autosize.AutoSizeCompat

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.base.BaseMVPActivity
import net.zalrodor.zenvivel.callback.MainPresenter
import net.zalrodor.zenvivel.registertype.RegisterTypeTask
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.kdownload.KDownloadService
import net.zalrodor.zenvivel.kfragment.HomeMidFragment
import fenlera.me.module.ui.MeFragment
import net.zalrodor.zenvivel.kfragment.StationFragment2
import net.zalrodor.zenvivel.model.BlackAdBean
import net.zalrodor.zenvivel.model.FloatBannerDataBean
import net.zalrodor.zenvivel.model.IMainView
import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SchemeRouter
import net.zalrodor.zenvivel.utils.ShareUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.ProgressWebview2

/**
 * 主页面
 */
class KMainActivity : BaseMVPActivity<IMainView, MainPresenter>(),
    IMainView, View.OnClickListener {

    /**
     * Each stays null until switchTab first reaches its position, and is kept afterwards so the
     * fragment and its state survive tab changes.
     */
    private var stationFragment: StationFragment2? = null
    private var myFragment: MeFragment? = null
    private var homeMidFragment: HomeMidFragment? = null

    /**
     * Assigned in initData after switchTab(0) has already run, so nothing reached from switchTab
     * may read it.
     */
    private lateinit var config: AppPreferences
    /**
     * Time in milliseconds of the back press that last showed the exit toast. A second press
     * within 2000 ms of it sends the task to the background.
     */
    private var lastBackPressTime = 0L
    /**
     * Set by onDownloadFinished and read by installApkFile. Null or empty means there is nothing
     * to install.
     */
    private var apkPath: String? = null

    private var myAdByBlack: BlackAdBean.DataBean.MyAdByBlack? = null

    /**
     * Time of the previous left-tab tap, used in onClick to detect a double tap within 500 ms.
     */
    private var lastTabClickTime = 0L

    /**
     * Set only by the "show_tab_tag" event. While true, each tap on the right tab stores
     * isShowHomeTabTag as true.
     */
    private var showTabTag = false
    /**
     * Set by the "close_detail" event. The next back press is swallowed and clears it.
     */
    private var skipBackPress = false
    /**
     * False after the "go_home_station_icon" event, which makes a left-tab tap restart location in
     * the station fragment. The "home_station_icon" event sets it back to true.
     */
    private var isHomeTab = true
    /**
     * Runs the delayed onResume check. Its pending callbacks are removed in onDestroy so none
     * fires after the activity is gone.
     */
    private val resumeHandler = Handler()

    override val layoutId: Int get() {
        return R.layout.activity_main
    }

    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    /**
     * Built on first use through createPresenter. Every presenter call in this class goes through
     * this instance.
     */
    private val mainPresenter by lazy {
        createPresenter()
    }

    fun getAdByBlack(): BlackAdBean.DataBean.MyAdByBlack? {
        return myAdByBlack
    }

    fun setAdByBlack(adByBlack: BlackAdBean.DataBean.MyAdByBlack?) {
        myAdByBlack = adByBlack
    }

    /**
     * Handles the splash ad before any UI setup, then applies a light status bar and opens tab 0.
     * Only after that does it read preferences for the crash-report fields.
     */
    override fun initData() {
        handleSplashAd()

        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()

        switchTab(0)
        val channel = ChannelReaderUtil.getChannel(applicationContext)
        config = AppPreferences(this)
        CrashReport.setUserId(config.userId.toString())
        CrashReport.putUserData(this, "UserId", config.userId.toString())
        CrashReport.putUserData(this, "TelePhone", config.getStringOrNull("phone"))
        CrashReport.putUserData(this, "cartype", config.getInt("cartype").toString())
        CrashReport.setAppChannel(this, channel.toString() + "")
        // These red-point and VIP flags are reset to false on every start of this screen.
        SpUtils.put(this, "hasRedPoint", false)
        SpUtils.put(this, "is_show_vipcardcount", false)
        SpUtils.put(this, "is_service_center_has_red_point", false)
        val appUtils = AppUtils(this)
        SpUtils.put(this, "last_version", appUtils.versionCode)
        mainPresenter.registerPush(this)
        mainPresenter.loadUserInfo(this)

        // A pending scheme URI is routed only for a logged-in user; otherwise the login screen
        // opens with 0, the same value handleSplashAd uses.
        AppContext.getInstance().getSchemeUri()?.let { uri ->
            if (LoginStateUtils.isLoggedIn(this)) {
                SchemeRouter.route(this, uri)
            } else {
                LoginNavigator.navigateToLogin(this, 0)
            }
        }

        val rpcParams = HashMap<String, String>()
        rpcParams["userId"] = appUtils.getAppUserId().toString()
        rpcParams["behaviorId"] = ("2")

        // The guard keeps a single registration if initData runs again; onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    /**
     * Reads the "splashAd" extra as JSON, parses it into FloatBannerDataBean.DataBean and hands
     * its fields to ShareUtils.share. It does nothing when the extra is empty and opens login
     * instead when logged out. Any exception, such as malformed JSON, is swallowed so startup
     * continues.
     */
    private fun handleSplashAd() {

        try {
            val splashAd = intent.getStringExtra("splashAd")
            if (TextUtils.isEmpty(splashAd)) {
                return
            }
            if (!LoginStateUtils.isLoggedIn(this)) {
                LoginNavigator.navigateToLogin(this, 0)
                return
            }

            val dataBean = Gson().fromJson<FloatBannerDataBean.DataBean>(
                splashAd,
                FloatBannerDataBean.DataBean::class.java
            )
            val collect = dataBean.collect
            val url = dataBean.url
            val type = dataBean.type
            val appId = dataBean.appId
            val path = dataBean.miniprogramType
            ShareUtils.share(this, collect, url, type, appId, path)

        } catch (e: java.lang.Exception) {
        }
    }

    /**
     * 底部导航恢复初始状态
     */
    private fun resetMainTabViews() {
        // Puts the left lottie back in place of the static icon and text, then stops all three
        // animations and rewinds them to 0 so the chosen tab replays from the start. isHomeTab is
        // not touched here.
        iv_main_left_icon.visibility = View.GONE
        tv_main_left_text.visibility = View.GONE
        iv_main_left_lottie.visibility = View.VISIBLE
        iv_main_left_lottie.cancelAnimation()
        iv_main_mid_lottie.cancelAnimation()
        iv_main_right_lottie.cancelAnimation()
        iv_main_left_lottie.progress = 0f
        iv_main_mid_lottie.progress = 0f
        iv_main_right_lottie.progress = 0f
    }

    override fun initListeners() {
        ll_main_left_btn.setOnClickListener(this)
        ll_main_right_btn.setOnClickListener(this)
        ll_main_mid_btn.setOnClickListener(this)
        ll_onekey.setOnClickListener(this)
    }

    /**
     * Exposes the red-point view to callers outside this activity.
     */
    val redPointView get() = iv_red_point

    /**
     * Repeats the user-info load that initData starts.
     */
    fun refreshUserInfo() {
        mainPresenter.loadUserInfo(this)
    }

    /**
     * 首页遮罩关闭后查询新功能标签（结果见 getNewFeaturesTagCallBack）
     */
    fun onHideViewClosed() {
        mainPresenter.fetchNewFeaturesTag()
    }

    /**
     * A null intent is ignored. The registerIdentify boolean extra starts RegisterTypeTask with 3
     * and true.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent ?: return
        if (intent.getBooleanExtra("fenlera://registerIdentify", false)) {
            RegisterTypeTask(this, 3, true).start()
        }
    }

    /**
     * Any non-zero isDark gives dark status-bar text and 0 gives light. The 0.2f is the bar alpha
     * ImmersionBar applies when dark text is unsupported.
     */
    fun setStatusBarDark(isDark: Int) {
        ImmersionBar.with(this).statusBarDarkFont(isDark != 0, 0.2f).init()
    }

    /**
     * Marks the tab at position as selected (0 left, 2 middle, 1 right, as switchTab counts them).
     */
    private fun selectTab(position: Int) {
        ll_main_left_btn.isSelected = position == 0
        ll_main_mid_btn.isSelected = position == 2
        ll_main_right_btn.isSelected = position == 1
    }

    /**
     * Positions are 0 left, 2 middle and 1 right. The report map always carries ET=3 and EV=click;
     * SC is added only for 2 and 1, so tab 0 reports without it. Any other position hides every
     * fragment, shows none, and still reports.
     */
    fun switchTab(position: Int) {
        val head = HashMap<String, String>()
        head["ET"] = ("3")
        head["EV"] = ("click")

        resetMainTabViews()
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // Everything is hidden first so that exactly one fragment is visible after commit.
        hideAllFragments(transaction)
        when (position) {
            0 -> {
                iv_main_left_lottie.repeatCount = 0
                iv_main_left_lottie.playAnimation()
                // The first visit adds the fragment to the container; later visits only show it,
                // keeping its view state.
                if (stationFragment == null) {
                    stationFragment = StationFragment2()
                    transaction.add(R.id.main_fragment, stationFragment!!)
                } else {
                    transaction.show(stationFragment!!)
                }
                // Light status-bar text on the station tab, dark on the other two.
                ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).init()
            }
            2 -> {
                head["SC"] = ("android_page_interests_index")
                iv_main_mid_lottie.repeatCount = 0
                iv_main_mid_lottie.playAnimation()
                if (homeMidFragment == null) {
                    homeMidFragment = HomeMidFragment()
                    transaction.add(R.id.main_fragment, homeMidFragment!!)
                } else {
                    transaction.show(homeMidFragment!!)
                }
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
            }

            1 -> {
                head["SC"] = ("android_page_my_index")
                iv_main_right_lottie.repeatCount = 0
                iv_main_right_lottie.playAnimation()
                if (myFragment == null) {
                    myFragment = MeFragment()
                    transaction.add(R.id.main_fragment, myFragment!!)
                } else {
                    transaction.show(myFragment!!)
                }
                ImmersionBar.with(this).statusBarDarkFont(true, 0.2f).init()
            }
        }
        // Allowing state loss keeps a late switchTab (from the delayed onResume callback or an
        // event) from throwing after state is saved; such a change may be lost on restore.
        transaction.commitAllowingStateLoss()
        EventReporter.getInstance().sendBuriedPointMap(head)
    }

    /**
     * 下载完成
     */
    fun onDownloadFinished(downLoadUrl: String) {
        // Marks the download complete, stops the download service, remembers the APK path, then
        // starts the install-permission flow.
        SpUtils.put(this, "download_complete", true)
        stopService(Intent(this, KDownloadService::class.java))
        apkPath = downLoadUrl
        checkInstallPermission()
    }

    override fun getNewFeaturesTagCallBack(newFeaturesTag: Int) {
        // 1 shows new_features_tag2 and 2 shows new_features_tag. Any other value leaves both
        // unchanged, and nothing here hides them again.
        when (newFeaturesTag) {
            1 -> {
                new_features_tag2.visibility = View.VISIBLE
            }
            2 -> {
                new_features_tag.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Applies AutoSize's global density on every resource lookup. Failures are ignored so the
     * lookup still returns resources.
     */
    override fun getResources(): Resources {
        try {
            AutoSizeCompat.autoConvertDensityOfGlobal(super.getResources())
        } catch (e: Exception) {
        }
        return super.getResources()
    }

    /**
     * 通过code扫码获取站点id
     */
    override fun getScanCodeResult(oneKeyStationBean: OneKeyStationBean) {
        mainPresenter.queryStationByQrCode(this, oneKeyStationBean.qrCode)
    }

    override fun isHasRedPoint(hasRedPoint: Boolean) {
        if (hasRedPoint) {
            iv_red_point.visibility = View.VISIBLE
        } else {
            iv_red_point.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 4353 is the request code used when opening the unknown-sources settings; the APK is
        // installed only if the permission was granted there.
        if (requestCode == 4353) {
            // Below Android 8.0 there is no per-app install permission, so the install runs
            // directly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()) {
                installApkFile()
            }
        }
    }

    /**
     * Order matters. A pending skipBackPress wins first, then a visible HomeMidFragment web view
     * steps back if it can, and only then the double-press exit applies. Example: a press at 10000
     * ms shows the toast; a press at 11500 is 1500 ≤ 2000, so the task moves back without
     * finishing; a press at 12500 would instead show the toast again.
     */
    override fun onBackPressed() {
        if (skipBackPress) {
            skipBackPress = false
            return
        } else if (supportFragmentManager.fragments.isNotEmpty()) {
            supportFragmentManager.fragments.forEach {
                if (it is HomeMidFragment && it.isVisible) {
                    if (it.rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view).canGoBack()) {
                        it.rootView.findViewById<ProgressWebview2>(R.id.home_mid_web_view).goBack()
                        return
                    }
                }
            }
        }

        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            lastBackPressTime = System.currentTimeMillis()
            val toast = Toast.makeText(this, "再按一次退出", Toast.LENGTH_SHORT)
            toast.show()
        } else {
            moveTaskToBack(true)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.ll_main_left_btn -> {
                // Selection state is set before switchTab, which only swaps fragments and
                // animations.
                selectTab(0)
                switchTab(0)
                if (!isHomeTab) stationFragment?.startLocation()
                // 双击底部按钮回到顶部
                if (System.currentTimeMillis() - lastTabClickTime < 500) {
                    EventBus.getDefault().post(OptionItem("scrollToTop"))
                }
                lastTabClickTime = System.currentTimeMillis()
            }
            R.id.ll_main_mid_btn -> {
                selectTab(2)
                switchTab(2)
            }
            R.id.ll_main_right_btn -> {
                // The right tab is marked selected even when logged out. In that case login opens
                // with 1 and the fragment is not switched.
                selectTab(1)
                if (showTabTag) {
                    SpUtils.put(this, "isShowHomeTabTag", true)
                }
                auth_tag_img.visibility = View.GONE
                if (LoginStateUtils.isLoggedIn(this)) {
                    switchTab(1)
                } else {
                    LoginNavigator.navigateToLogin(this, 1)
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()

        // Drops the pending showToAd check, then unregisters from EventBus and clears role flags
        // and shared resources.
        resumeHandler.removeCallbacksAndMessages(null)
        EventBus.getDefault().unregister(this)
        AppContext.getInstance().release()
        SpUtils.put(this, "is_car_team_user", false)
        SpUtils.put(this, "is_person_user", false)
        SpUtils.put(this, "is_e_caed_user", false)
        SpUtils.put(this, "is_shancheng_caed_user", false)
        if (LocationManager2.isInitialized()) {
            LocationManager2.getInstance(this).release()
        }
        // Clears the static reference set in downloadApk so the service no longer points at this
        // destroyed activity.
        KDownloadService.mainActivity = null
    }

    /**
     * 接收通知
     * @param event 一个事件
     */
    @Subscribe(sticky = true)
    fun onEvent(event: OptionItem) {
        // Unknown labels are ignored.
        when (event.label) {
            "switch_tab" -> {
                try {
                    // Re-runs switchTab(2) only while the middle fragment is visible, which
                    // replays its animation and reports again. Exceptions are swallowed.
                    if (supportFragmentManager.fragments.isNotEmpty()) {
                        supportFragmentManager.fragments.forEach {
                            if (it is HomeMidFragment && it.isVisible) switchTab(2)
                        }
                    }
                } catch (e: Exception) {
                }
            }
            "show_tab_tag" -> {
                showTabTag = true
                auth_tag_img.visibility = View.VISIBLE
            }
            "go_home_station_icon" -> {
                // Replaces the left lottie with a static go-home icon and text; resetMainTabViews
                // and "home_station_icon" undo the views.
                isHomeTab = false
                iv_main_left_icon.visibility = View.VISIBLE
                tv_main_left_text.visibility = View.VISIBLE
                iv_main_left_lottie.visibility = View.GONE

                iv_main_left_icon.setImageResource(R.drawable.go_home_icon)
                tv_main_left_text.text = "回到首页"
            }
            "home_station_icon" -> {
                iv_main_left_icon.visibility = View.GONE
                tv_main_left_text.visibility = View.GONE
                iv_main_left_lottie.visibility = View.VISIBLE
                isHomeTab = true
            }
            "close_detail" -> {
                skipBackPress = true
            }
            else -> {
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Code 1: a negative index means every permission was granted, so the device UUID is read;
        // otherwise a toast explains the need.
        if (requestCode == 1) {
            val index = PermissionUtils.getFirstUngrantedIndex(this, permissions, grantResults)
            if (index < 0) {
                PermissionUtils.getDeviceUuid(this)
            } else {
                showToast("需要读取手机状态权限")
            }
        } else if (requestCode == 4505) {
            val index = PermissionUtils.getFirstUngrantedIndex(this, permissions, grantResults)
            if (index < 0) {
                checkInstallPermission()
            } else {
                val packageURI = Uri.parse("package:" + packageName)
                val intent =
                    Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
                startActivityForResult(intent, 4353)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // 500 ms after each resume, a true showToAd preference switches to the middle tab. The
        // preference is not cleared here, so every resume repeats this while it stays true.
        resumeHandler.postDelayed({
            val showToAd = AppPreferences(this@KMainActivity).getBoolean("showToAd", false)
            if (showToAd) {
                selectTab(2)
                switchTab(2)
            }
        }, 500)

    }

    /**
     * Hides only fragments already created; null ones were never added.
     */
    private fun hideAllFragments(transaction: FragmentTransaction) {
        if (stationFragment != null) {
            transaction.hide(stationFragment!!)
        }
        if (myFragment != null) {
            transaction.hide(myFragment!!)
        }
        if (homeMidFragment != null) {
            transaction.hide(homeMidFragment!!)
        }
    }

    fun downloadApk(url: String, isNeedRefresh: Boolean) {

        // Nothing starts without a network. isNeedRefresh is passed through as isShowNotify, and
        // this activity is stored on the service class for the later callback.
        if (NetworkUtils.checkNetworkAvailable(this, true, "请检查网络状态")) {
            val intent = Intent(this, KDownloadService::class.java)
            intent.putExtra("url", url)
            intent.putExtra("isShowNotify", isNeedRefresh)
            startService(intent)
            KDownloadService.mainActivity = this
        }
    }

    /**
     * From Android 8.0, installing needs canRequestPackageInstalls. If it is missing, a request is
     * made with code 4505 and the callback installs only when the index is negative; a denial
     * continues in onRequestPermissionsResult.
     */
    private fun checkInstallPermission() {

        // 8.0以上系统版本，特别处理安装权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val canInstall = packageManager.canRequestPackageInstalls()
            if (!canInstall) {
                PermissionUtils.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.REQUEST_INSTALL_PACKAGES),
                    4505, "需要安装权限"
                ) { grantedArray, index ->
                    if (index < 0) {
                        installApkFile()
                    }
                }
            } else {
                installApkFile()
            }
        } else {
            installApkFile()
        }
    }

    internal fun installApkFile() {
        // With no path or no file on disk, the install silently does nothing.
        if (TextUtils.isEmpty(apkPath)) {
            return
        }
        val file = File(apkPath)
        if (!file.exists()) {
            return
        }
        val installIntent = Intent()
        installIntent.action = Intent.ACTION_VIEW
        val uriForFile: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            installIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            uriForFile = FileProvider.getUriForFile(
                this,
                "net.zalrodor.zenvivel.fileprovider",
                file
            )
        } else {
            uriForFile = Uri.fromFile(file)
            // Before 7.0 a plain file URI is used. Assigning flags replaces them, so only NEW_TASK
            // is set here.
            installIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // The APK MIME type makes the system package installer handle the ACTION_VIEW intent.
        installIntent.setDataAndType(
            uriForFile,
            "application/vnd.android.package-archive"
        )
        startActivity(installIntent)
    }
}
