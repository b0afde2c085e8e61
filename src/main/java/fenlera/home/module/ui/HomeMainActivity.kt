/*
 * Hosts the app's main screen: a three-page, non-swipeable ViewPager (index, order, me) with
 * custom bottom tabs, which a cached splash ad with a countdown can precede. initialize asks
 * isStartAdPage whether to build the tabs at once or to show the splash first; every splash path
 * (timer end, click, skip, image failure) ends in initComponents. LiveEventBus observers connect
 * app-wide events: splash ad caching, apk install, token expiry, login success and the ad/upgrade
 * payload, which feeds initInterceptJob to build an InterceptChain of upgrade, guide and popup-ad
 * interceptors. Tabs 1 and 2 need a login; a logged-out tap saves the tab in currentTab, and the
 * login-success event reopens it. Flags are shared through StoreUtils and SPreUtil keys.
 */
package fenlera.home.module.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import bankabc.BankAbcUtil
import cn.jpush.android.api.JPushInterface
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.google.gson.reflect.TypeToken
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems
import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.util.ADWebUtil
import fenlera.aop.module.permis.Permission
import fenlera.aop.module.permis.ResultPermissionCall
import fenlera.aop.module.util.SendPermissionByUtil
import fenlera.common.module.api.interceptor.InterceptChain
import fenlera.common.module.api.interceptor.JobInterceptModel
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.FileUtil
import fenlera.common.module.utils.GsonUtils
import fenlera.common.module.utils.SPreUtil
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.countdown.CountdownUtils
import fenlera.common.module.utils.countdown.Ticker
import fenlera.home.export.router.HomeServiceUtil
import fenlera.home.module.R
import fenlera.home.module.databinding.HomeMainActivityBinding
import fenlera.home.module.dialog.HomeTokenDialog
import fenlera.home.module.dialog.intercept.AdvertiseIntercept
import fenlera.home.module.dialog.intercept.GuideIntercept
import fenlera.home.module.dialog.intercept.UpgradeIntercept
import fenlera.home.module.http.HomeViewModel
import fenlera.index.export.router.IndexServiceUtil
import fenlera.index.module.model.AdUpDto
import fenlera.index.module.model.VersionUpgradeDto
import fenlera.login.export.router.LoginServiceUtil
import fenlera.login.module.uitl.OneKeyLoginUtil
import fenlera.me.export.router.MeServiceUtil
import fenlera.order.export.router.OrderServiceUtil
import fenlera.push.module.uitl.PushServiceUtil
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.web.export.model.LivePayResult
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import kotlin.jvm.JvmField
import permissionaop.PermissionBefore
import permissionaop.PermissionDenied
import permissionaop.PermissionNoAskDenied
import permissionaop.PermissionRequest
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 主页
 *
 */
@Route(path = "/home/ui/main")
class HomeMainActivity : BaseAppBVMActivity<HomeMainActivityBinding, HomeViewModel>() {

    /**
     * Starts as the "currentTab" route extra and initComponents opens it; detectLogin also
     * overwrites it with a tab tapped while logged out, so that the login-success observer can
     * switch to that tab later.
     */
    @JvmField
    @Autowired(name = "currentTab")
    var currentTab: Int = 0

    /**
     * Filled from the "url" extra and replaced in onNewIntent; it is passed to viewModel.startPush
     * together with pushType.
     */
    @JvmField
    @Autowired(name = "url")
    var pushUrl: String? = null

    /**
     * startPushAction reads this in onResume and then sets it to null, so one push intent is acted
     * on only once even though the activity resumes many times.
     */
    @JvmField
    @Autowired(name = "type")
    var pushType: String? = null

    // 版本更新dto
    private var versionUpgradeDto: VersionUpgradeDto? = null

    //广告轮播popup
    private var popupAdv: ArrayList<Advertise> = arrayListOf()
    /**
     * Only the home_ad_upgrade observer sets this; together with a non-null versionUpgradeDto it
     * decides whether initInterceptJob adds an UpgradeIntercept.
     */
    private var upgrade = false // 版本更新

    //定位是否初始化
    private var initializeBol = false

    /**
     * 0 means the first tab is current; initInterceptJob does nothing unless it is 0, and
     * showLocationTip posts the location event only at 0. setCurrentTab does not update it; only
     * the tab clicks and the home_ad_upgrade event do.
     */
    private var pageIndex = 0 //tab页位置
    /**
     * Set by permission(); while it is false, showLocationTip posts index_location itself the
     * first time tab 0 has location access, and once permission() has posted it, that automatic
     * post is skipped.
     */
    private var permissionBool = false
    /**
     * Set by a click on the splash image when an ad is stored; the next countdown tick sees it,
     * cancels the timer and opens the tabs.
     */
    var splashClick = false //判断跳转启动页

    /**
     * One instance for the activity's lifetime, handed to every interceptor of every chain that
     * initInterceptJob builds.
     */
    private var mJobInterceptModel = JobInterceptModel()

    // 拦截器
    private var mInterceptChain: InterceptChain? = null
    /**
     * Replaced by a new builder on each initInterceptJob call, so interceptors from an earlier run
     * are never carried over.
     */
    private var mICBuilder: InterceptChain.Builder? = null

    // 开屏广告
    private var mStartAdv: Advertise? = null
    /**
     * Holds only a file name under the cache "img" folder (the local_ad_url value), not a remote
     * address; initAd3Seconds joins it to the cache path.
     */
    private var mPictureUrl: String? = null

    /**
     * Built on the first token failure and reused afterwards, so the isShowing check in the
     * observer keeps a second expiry event from stacking another dialog.
     */
    private val toKenDialog by lazy {
        HomeServiceUtil.navigateTokenPage("您已在其他设备登录，请重新登录")
    }

    /**
     * Kept because observeForever is not tied to the activity lifecycle; onDestroy needs this
     * exact reference to remove it.
     */
    private var tokenFailureObserver: Observer<String>? = null

    override fun layoutRes(): Int {
        return R.layout.home_main_activity
    }

    override fun createViewModel() = HomeViewModel()

    override fun initBarHelperConfig() = BarHelperConfig.builder().build()

    override fun injectTarget(): View? = null

    /**
     * 初始化
     */
    override fun initialize(savedInstanceState: Bundle?) {
        //开屏广告
        isStartAdPage()
        // detectLogin calls this again before each login prompt, so the login flow is also
        // prepared when the first call happened long before.
        OneKeyLoginUtil.initOneKeyLogin()
        addObserve()
        // Does nothing while logged out; the index_login_success_JPUSH observer calls it again
        // once a sign-in finishes.
        addPushJPush()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with no data or no extras are ignored; any non-empty "pay_result" value,
        // whatever it says, posts the same fixed LivePayResult.
        if (data == null) return
        val extras = data.extras ?: return
        val pay_result = extras.getString("pay_result")
        if (pay_result != null && pay_result.isNotEmpty()) {
            LiveEventBus.get<LivePayResult>("pay_unite_notice_result")
                .post(LivePayResult(3, null, 3))
        }
    }

    /**
     * 底部tab点击事件
     */
    private val tabOnClick = View.OnClickListener { view ->
        view?.run {
            // Tags 0 to 2 are set in initComponents; a tag that does not parse as an Int throws,
            // and any other number is ignored. Tab 0 switches without a login check, while tabs 1
            // and 2 go through detectLogin, and pageIndex is set even when the switch has to wait
            // for a login.
            when (view.tag.toString().toInt()) {
                0 -> {
                    setCurrentTab(0)
                    pageIndex = 0
                    showLocationTip(true)
                }

                1, 2 -> {
                    pageIndex = view.tag.toString().toInt()
                    showLocationTip(false)
                    detectLogin(view.tag.toString().toInt())
                    LiveEventBus.get<Int>("index_filter_popup").post(999) //筛选刷新
                }
            }

        }
    }

    /**
     * The new intent's extras replace the push fields; onResume, which follows, consumes them in
     * startPushAction. When an extra is absent the field becomes null, which drops any push that
     * was still pending.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        setIntent(intent)
        pushType = intent?.getStringExtra("type")
        pushUrl = intent?.getStringExtra("url")
    }

    /**
     * 开屏广告
     */
    private fun ad3Seconds() {

        // Acts only when a stored Advertise exists. splashClick is set before the login check, so
        // the countdown ends either way; a logged-out user gets index_login_switch (its observer
        // opens login through detectLogin(0)), and a logged-in user opens the ad.
        binding.splashImg.setOnClickListener {
            val startAdv = mStartAdv
            if (startAdv != null) {
                val isLogin: Boolean = StoreUtils.getInstance()
                    .getBoolean("is_login", false) ?: false
                splashClick = true
                if (!isLogin) {
                    LiveEventBus.get<String>("index_login_switch")
                        .post("index_login_switch")
                    return@setOnClickListener //登录
                } else
                    ADWebUtil.onAdClick(this, startAdv)
            }
        }
        // "ad3Seconds" is the key that the tick handler and the skip button both cancel by.
        CountdownUtils.getInstance()
            .start("ad3Seconds", 1000, 4000, object : Ticker.OnTickListener {
                override fun onTick(
                    remainSec: Int,
                    timeInMillis: Long,
                    end: Boolean,
                ) {
                    // A click is noticed only on the next tick, not at the moment it happens.
                    if (splashClick) { //点击停止计时
                        CountdownUtils.getInstance().cancel("ad3Seconds")
                        binding.homeRlPic.visibility = View.GONE
                        initComponents()
                    } else {
                        binding.homeTvTimeNum.text = getString(
                            R.string.home_down_text,
                            remainSec.toString()
                        )
                        if (end) {
                            binding.homeRlPic.visibility = View.GONE
                            initComponents()
                        }
                    }
                }
            })

    }

    /**
     * 添加 数据观察
     */
    private fun addObserve() {
        //开屏广告
        LiveEventBus.get("start_ad", String::class.java).observe(this) {
            // The payload is a JSON string parsed into an Advertise; cacheAdImg does nothing when
            // it receives null.
            val type = object : TypeToken<Advertise>() {}.type
            cacheAdImg(GsonUtils.fromJson(it, type))
        }
        //升级调用安装
        LiveEventBus.get("install_apk", String::class.java).observe(this) {
            // The apk path is stored under a key built from the saved app_code: for example
            // app_code 12 gives the key "app_12", and an unset code gives "app_0". app_code is
            // written by the home_ad_upgrade observer.
            val path = SPreUtil.get(
                this,
                "app_${SPreUtil.get(this, "app_code", 0)}",
                ""
            ) as String
            // Nothing happens when no path is stored or the file is gone.
            if (!TextUtils.isEmpty(path)) {
                val file = File(path)
                if (file.exists()) {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    val uri: Uri
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(
                            this,
                            "${packageName}.fileprovider",
                            file
                        )
                        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    } else {
                        uri = Uri.fromFile(file)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    intent.setDataAndType(
                        uri,
                        "application/vnd.android.package-archive"
                    )
                    startActivity(intent)
                }
            }
        }
        //token 失效
        LiveEventBus.get("token_failure", String::class.java).observeForever(Observer<String> {
            // The observer lives forever, so the dialog is attached to whichever activity is on
            // top, which may not be this one; nothing happens when there is none or when the
            // dialog is already showing.
            val current = AppManager.getInstance().currentActivity
            if (current != null) {
                if (!toKenDialog.isShowing()) {
                    toKenDialog.setGravity(Gravity.CENTER)
                    toKenDialog.addListener { result ->
                        val action = ComponentResultJson(result).action
                        // Action 1 logs out: the tab is reset to 0, and login, session and
                        // popup-ad flags are cleared in both StoreUtils and SPreUtil. The login
                        // flow starts before all activities are finished.
                        if (action == 1) {
                            //清除tab页位置
                            LiveEventBus.get<Int>("index_current_tab")
                                .post(0)
                            StoreUtils.getInstance()
                                .put("is_login", false)
                            SPreUtil.put(this, "is_login", false)
                            StoreUtils.getInstance().put("session_key", "")
                            SPreUtil.put(this, "session_key", "")
                            //清除打开过广告
                            StoreUtils.getInstance().put("is_popup_ad", false)
                            SPreUtil.put(this, "is_popup_ad", false)
                            //清除当天打开过的广告
                            StoreUtils.getInstance().put("to_day_open_ad", "")
                            SPreUtil.put(this, "to_day_open_ad", "")
                            //重新登录
                            goOneLogin()

                            AppManager.getInstance().finishAllActivity()
                        }

                    }
                    // The event payload becomes the dialog text only after show has been called.
                    toKenDialog.show(current, "token_index")

                    (toKenDialog as HomeTokenDialog).run {
                        updateText(it)
                    }

                }
            }
        }.also { tokenFailureObserver = it })
        //登录完成-推送绑定
        LiveEventBus.get("index_login_success_JPUSH", String::class.java)
            .observe(this) {
                // The user is now logged in, so addPushJPush passes its is_login check and
                // registers the device.
                addPushJPush()
                // back from signing in: the tab whose tap asked for it
                setCurrentTab(currentTab)
            }
        //获取轮播广告，版本升级
        LiveEventBus.get("home_ad_upgrade", String::class.java).observe(this) {
            // Forced to 0 so that initInterceptJob below does not return early. An empty payload
            // skips parsing and leaves popupAdv, upgrade and versionUpgradeDto from any earlier
            // event, but the chain is still built.
            pageIndex = 0
            if (!TextUtils.isEmpty(it)) {
                popupAdv.clear()
                val type = object : TypeToken<AdUpDto>() {}.type
                val dto = GsonUtils.fromJson<AdUpDto>(it, type)
                if (!dto.ad.isNullOrEmpty()) {
                    popupAdv.addAll(dto.ad!!)
                }
                if (dto.vu != null) {
                    val isLogin = StoreUtils.getInstance().getBoolean("is_upgrade", false) ?: false
                    dto?.vu?.run {
                        val code = revisionId
                        // Only a positive revisionId is saved as app_code, which install_apk uses
                        // to find the apk path key.
                        if (code != null && (code.toInt() > 0)) {
                            SPreUtil.put(this@HomeMainActivity, "app_code", code.toInt())
                        }
                    }
                    // updateType "1" always turns upgrade on; otherwise it is on unless the stored
                    // "is_upgrade" flag is true. For example, updateType "2" with "is_upgrade"
                    // false gives true.
                    upgrade = if (dto?.vu?.updateType == "1") true else !isLogin
                    versionUpgradeDto = dto.vu
                }
            }
            initInterceptJob()
        }

        //是否登录
        LiveEventBus.get("index_login_switch", String::class.java).observe(
            this@HomeMainActivity
        ) {
            // While logged out this saves tab 0 and opens login; once logged in it simply shows
            // tab 0.
            detectLogin(0)
        }
        //跳转tab页
        LiveEventBus.get("index_current_tab", Int::class.java).observe(this) {
            // The token-failure logout posts 0 here.
            setCurrentTab(it)
        }
    }

    /**
     * 绑定设备
     */
    private fun addPushJPush() {
        // A missing value counts as logged out.
        val isLogin: Boolean =
            StoreUtils.getInstance().getBoolean("is_login", false) ?: false
        if (isLogin) {
            val registrationID = JPushInterface.getRegistrationID(this)
            PushServiceUtil.addJPushRegId(registrationID)
        }
    }

    /**
     * 缓存开屏广告
     */
    private fun cacheAdImg(advertise: Advertise? = null) {
        advertise?.run {
            // The cache file name is the text after the last '/': "a/b/pic.jpg" gives "pic.jpg".
            // The same name check decides whether a download is needed.
            val pictureUrl = advertise.pictureUrl!!
            val networkAdUrl = pictureUrl.substring(pictureUrl.lastIndexOf("/") + 1)
            //获取本地缓存的广告
            val localUrl: String = StoreUtils.getInstance().getString(
                "local_ad_url",
                ""
            ).orEmpty()
            //判断本地是否有缓存
            val path = FileUtil.getCacheDir(this@HomeMainActivity).absolutePath + "/img/"
            val file = File(path, localUrl)
            // When the same image is already cached, only the stored ad data is refreshed and
            // nothing is downloaded.
            if (file.isFile && networkAdUrl == localUrl) {
                StoreUtils.getInstance().put("start_ad_data", advertise)
                return
            }
            //有更新网络不同，则缓存
            Glide.with(this@HomeMainActivity).asFile()
                .load(pictureUrl)
                .listener(object : RequestListener<File> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<File>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        // The splash views are touched here, so the update is posted to the UI
                        // thread.
                        runOnUiThread {
                            binding.homeRlPic.visibility = View.GONE
                            binding.homeTvTimeNum.visibility = View.GONE
                        }
                        // Returning false leaves Glide's own failure handling in place.
                        return false
                    }

                    override fun onResourceReady(
                        resource: File?, model: Any?,
                        target: Target<File>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.run {
                            File(path, networkAdUrl).also { target ->
                                try {
                                    // Copies the download into the cache "img" folder, overwriting
                                    // any file of that name; only when the copy exists are
                                    // local_ad_url and start_ad_data updated, which isStartAdPage
                                    // reads on the next launch.
                                    copyTo(target, true).run {
                                        if (this.exists()) {
                                            StoreUtils.getInstance()
                                                .put("local_ad_url", networkAdUrl)
                                            StoreUtils.getInstance()
                                                .put(
                                                    "start_ad_data",
                                                    advertise
                                                )
                                            //保存广告url
                                            this@HomeMainActivity.let { context ->
                                                SPreUtil.put(
                                                    context,
                                                    "local_ad_url",
                                                    networkAdUrl
                                                )
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A failed copy leaves the earlier local_ad_url untouched and
                                    // only hides the splash views.
                                    e.printStackTrace()
                                    runOnUiThread {
                                        binding.homeRlPic.visibility = View.GONE
                                        binding.homeTvTimeNum.visibility = View.GONE
                                    }
                                }
                            }
                        }
                        return false
                    }
                }).submit()
        }
    }

    /**
     * 检测用户是否登录
     */
    private fun detectLogin(tag: Int) {
        val isLogin: Boolean =
            StoreUtils.getInstance().getBoolean("is_login", false) ?: false
        // Logged out: the requested tab is kept in currentTab and the actual switch happens in the
        // login-success observer.
        if (!isLogin) {
            currentTab = tag
            OneKeyLoginUtil.initOneKeyLogin()
            goOneLogin()
            return
        }
        setCurrentTab(tag)
    }

    internal fun goOneLogin() {
        // Uses the one-key token flow when its SDK is available, otherwise the regular login page.
        if (OneKeyLoginUtil.sdkAvailable) {
            OneKeyLoginUtil.configLoginTokenPort()
        } else {
            LoginServiceUtil.navigateLoginPage()
        }
    }

    /**
     * 启动页广告
     */
    private fun initAd3Seconds() {
        // The views are shown before the image loads; the countdown starts only once the image is
        // ready, and a load failure goes straight to the tabs.
        binding.homeRlPic.visibility = View.VISIBLE
        binding.homeTvTimeNum.visibility = View.VISIBLE
        // 图片展示
        if (mPictureUrl != null) {
            val path = FileUtil.getCacheDir(this).absolutePath + "/img/" + mPictureUrl
            val imgFile = File(path)
            // Memory and disk caching are both off, so Glide keeps no copy of the splash file in
            // its own caches and reads it from the cache folder each time.
            Glide.with(this).load(imgFile)
                .apply(
                    RequestOptions()
                        .centerCrop()
                        .priority(Priority.HIGH)
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.NONE)
                )
                .listener(object : RequestListener<Drawable> {
                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: Target<Drawable>?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.homeTvTimeNum.visibility = View.GONE
                        binding.homeRlPic.visibility = View.GONE
                        initComponents()
                        return false

                    }

                    override fun onResourceReady(
                        resource: Drawable?,
                        model: Any?,
                        target: Target<Drawable>?,
                        dataSource: DataSource?,
                        isFirstResource: Boolean
                    ): Boolean {
                        binding.homeTvTimeNum.visibility = View.VISIBLE
                        ad3Seconds()
                        return false
                    }

                }).into(binding.splashImg)
        }

        // Skipping cancels the countdown by the same key that ad3Seconds uses and builds the tabs.
        binding.homeTvTimeNum.setOnClickListener { //跳过广告
            CountdownUtils.getInstance().cancel("ad3Seconds")
            initComponents()
            binding.homeRlPic.visibility = View.GONE
        }
    }

    /**
     * 初始化 -viewpager
     */
    private fun initComponents() {
        // Only the fragments' classes are passed to FragmentPagerItems; the adapter creates its
        // own instances from those classes.
        val fragmentIndex: Fragment =
            IndexServiceUtil.navigateIndexPage()
        val fragmentOrder = OrderServiceUtil.navigateOrderListPage()
        val fragmentMe = MeServiceUtil.navigateMePage()
        val pages = FragmentPagerItems.with(this)
            .add(R.string.home_index, fragmentIndex.javaClass)
            .add(R.string.home_order, fragmentOrder.javaClass)
            .add(R.string.home_me, fragmentMe.javaClass)
            .create()
        val adapter = FragmentPagerItemAdapter(supportFragmentManager, pages)
        // 预加载3个页面
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = adapter
        binding.viewPager.setScanScroll(false) //不支持左右滑动
        // 自定义tabLayout
        binding.tabLayout.setCustomTabView { container, position, _ ->
            LayoutInflater.from(this).inflate(R.layout.home_menu_layout, container, false)?.also { view ->
                view.findViewById<ImageView>(R.id.home_tab_icon)
                    .apply {
                        // Positions 0 to 2 match the three pages added above; any other position
                        // throws.
                        when (position) {
                            0 -> {
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this@HomeMainActivity,
                                        R.drawable.home_menu_index_selector
                                    )
                                )
                            }
                            1 -> {
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this@HomeMainActivity,
                                        R.drawable.home_menu_order_selector
                                    )
                                )
                            }
                            2 -> {
                                setImageDrawable(
                                    ContextCompat.getDrawable(
                                        this@HomeMainActivity,
                                        R.drawable.home_menu_me_selector
                                    )
                                )
                            }
                            else -> throw IllegalStateException("Invalid position: $position")
                        }
                    }
            }
        }
        binding.tabLayout.setViewPager(binding.viewPager)
        //tab出去click事件
        for (i in 0..2) {
            val tab: View = binding.tabLayout.getTabAt(i)!!
            binding.tabLayout.getTabAt(i)!!.setClickable(false)
            tab.tag = i
            tab.setOnClickListener(tabOnClick)
        }
        // 显示提醒
        showLocationTip(true)
        // The button goes through permission(), whose annotation declares both location
        // permissions.
        binding.homeLocation.homeLocationButton.setOnClickListener {
            permission()
        }
        // 设置默认tab位置
        setCurrentTab(currentTab)
        // A null result falls back to "FENLERA".
        val channel = com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(this) ?: "FENLERA"
        if (!TextUtils.isEmpty(channel) && channel == "HuaWei") {

        }
    }

    /**
     * 初始化 广告 - 升级
     */
    private fun initInterceptJob() {
        // Runs only while the first tab is current. Interceptors are added in this order (upgrade,
        // guide, popup ad), each only when its condition holds, and process starts the chain.
        if (pageIndex != 0) return
        mICBuilder = InterceptChain
            .create(4)
            .attach(this)
        //版本升级广告
        if (upgrade && versionUpgradeDto != null) {
            // A null field becomes the text "null", not an empty string, because toString is
            // called on a nullable value.
            val updateType = versionUpgradeDto?.updateType.toString()
            val downloadUrl = versionUpgradeDto?.appPackageUrl.toString()
            val buildNo = versionUpgradeDto?.buildNo.toString()
            val updateDetail = versionUpgradeDto?.instruction.toString()
            val revisionId = versionUpgradeDto?.revisionId.toString()
            mICBuilder?.addInterceptor(
                UpgradeIntercept(
                    mJobInterceptModel,
                    downloadUrl,
                    buildNo,
                    updateDetail,
                    updateType,
                    revisionId
                )
            )
        }
        //是否IC引导页展示
        val isGuide = StoreUtils.getInstance().getBoolean("guide", false) ?: false
        //----------------> 1 此处 new 具体 Interceptor
        if (isLocation() && !isGuide) {
            // The guide is shown only with fine location granted and the "guide" flag not yet set.
            mICBuilder?.addInterceptor(GuideIntercept(this, mJobInterceptModel))
        }
        //轮播广告，只有定位情况下才能弹窗
        if (isLocation()) {
            //登录
            val isLogin: Boolean =
                StoreUtils.getInstance().getBoolean("is_login", false) ?: false
            //当前应该一次启动一次广告
            val isPopupAd: Boolean =
                StoreUtils.getInstance().getBoolean("is_popup_ad", false) ?: false
            //一天只弹一次
            val isOpenAd = isTodayOpen()
            // Logged out, the popup is limited only by "is_popup_ad". Logged in, it also shows at
            // most once per calendar day. Today is recorded only when the logged-in popup is added.
            if (popupAdv.isNotEmpty() && !isLogin && !isPopupAd) {
                mICBuilder?.addInterceptor(
                    AdvertiseIntercept(mJobInterceptModel, popupAdv)
                )
            } else if (popupAdv.isNotEmpty() && isLogin && !isPopupAd && !isOpenAd) {
                // Uses the same date pattern as isTodayOpen, so the two strings compare equal on
                // the same day. The token-failure logout clears this value.
                StoreUtils.getInstance().put("to_day_open_ad", SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH).format(Date(System.currentTimeMillis())))
                mICBuilder?.addInterceptor(
                    AdvertiseIntercept(mJobInterceptModel, popupAdv)
                )
            }
        }
        // A null builder leaves the chain null, and then nothing is processed.
        mInterceptChain = mICBuilder?.build()
        mInterceptChain?.process()
    }

    /**
     * 判断是否已经打开位置权限
     */
    private fun isLocation(): Boolean {
        // Only fine location is checked, so a grant of coarse location alone counts as no access.
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * 是否显示 开屏广告 页
     */
    private fun isStartAdPage() {
        //判断是否第一次启动
        val isFirst: Boolean =
            StoreUtils.getInstance().getBoolean("ad_first", true) ?: false
        val localUrl: String =
            StoreUtils.getInstance().getString("local_ad_url", "").orEmpty()
        // A first launch, or no cached image name, skips the splash and builds the tabs at once.
        if (isFirst || TextUtils.isEmpty(localUrl)) {
            initComponents()
            return
        }
        //获取首页缓存的图片路径
        //如果有缓存则显示
        mPictureUrl = localUrl
        // May be null; then the splash still shows, but clicking it does nothing.
        mStartAdv =
            StoreUtils.getInstance()
                .getParcelable("start_ad_data", Advertise::class.java)
        initAd3Seconds()

    }

    /**
     * 是否是同一天 false 一天只弹一次广告
     */
    private fun isTodayOpen(): Boolean {
        // Example: a stored value equal to today's formatted date returns true and the logged-in
        // popup is skipped; an empty value returns false.
        val oldDate: String =
            StoreUtils.getInstance().getString("to_day_open_ad", "").orEmpty()
        val mSimpleDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH)
        val newDate = mSimpleDateFormat.format(Date(System.currentTimeMillis()))
        // Only compares; today is stored by initInterceptJob when the logged-in popup is added.
        return if (!TextUtils.isEmpty(oldDate)) {
            oldDate == newDate //false 一天只弹一次广告
        } else {
            false
        }
    }

    /***
     * 设置TAB页位置
     */
    private fun setCurrentTab(position: Int) {
        // No bounds check, and pageIndex is not updated here.
        binding.viewPager.setCurrentItem(position)
    }

    /**
     * 显示定位 提示
     */
    private fun showLocationTip(show: Boolean) {
        // Without fine location, the banner follows show. With it, the banner is hidden only once
        // per activity (initializeBol) and only on tab 0, where index_location is posted unless
        // permission() has already posted it.
        val locationState: Boolean = isLocation()
        if (!locationState) {
            binding.homeLocation.homeRlLocation.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            if (pageIndex == 0 && !initializeBol) {
                initializeBol = true
                binding.homeLocation.homeRlLocation.visibility = View.GONE
                if (!permissionBool) {
                    permissionBool = false
                    LiveEventBus.get<Int>("index_location")
                        .post(10000)
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        // Forwarded so that SendPermissionByUtil can resolve the pending request made in
        // goPermissions.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        SendPermissionByUtil.getInstance()
            .onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    @PermissionRequest
    fun goPermissions(
        permissions: Array<String>,
        permissionCode: Int,
        rationale: String,
        call: ResultPermissionCall,
    ) {
        // Requests the given permissions for this activity; call receives the result once
        // onRequestPermissionsResult forwards it.
        SendPermissionByUtil.getInstance()
            .goPermissions(
                this,
                *permissions,
                requestCode = permissionCode,
                rationale = rationale,
                call = call
            )
    }

    @PermissionBefore
    fun permissionBefore(rationale: String) {

    }

    @Permission(
        value = [Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION],
        requestCode = 999,
        rationale = "您已经关闭了定位，请打开定位权限"
    )
    fun permission() {
        // Marks that index_location has been posted from here, so showLocationTip does not post it
        // again on tab 0.
        permissionBool = true
        LiveEventBus.get<Int>("index_location")
            .post(10000)
        binding.homeLocation.homeRlLocation.visibility = View.GONE
    }

    @PermissionDenied
    fun permissionDenied(code: Int, denyList: List<String>) {
        // Even on denial the chain is built; with location denied, isLocation is false, so only an
        // upgrade interceptor can be added.
        initInterceptJob()
    }

    @PermissionNoAskDenied
    fun permissionNoAskDenied(code: Int, denyNoAskList: List<String>) {
        initInterceptJob()
    }


    override fun onDestroy() {
        tokenFailureObserver?.let {
            // The forever observer's lambda captures this activity, so without this removal the
            // bus would keep it reachable after destroy.
            LiveEventBus.get("token_failure", String::class.java).removeObserver(it)
        }
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // The location banner is shown only while the first page is current.
        showLocationTip(binding.viewPager.currentItem == 0)
        startPushAction()
        //农行支付返回数据
        try {
            intent.putExtra("from_bankabc_param","")
            val payCode =
                StoreUtils.getInstance().getString("handoff_abc_bank", "")
                    .orEmpty()
            // A non-empty marker is cleared before the result check, so the pay result is looked
            // for once per marker; exceptions are printed and swallowed.
            if (!TextUtils.isEmpty(payCode)) {
                StoreUtils.getInstance().put("handoff_abc_bank", "")
                if (BankAbcUtil.hasPayResult(this)) {
                    LiveEventBus.get<LivePayResult>("pay_unite_notice_result")
                        .post(LivePayResult(3, null, 4))
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 推送启动跳转
     */
    private fun startPushAction() {
        // Only a non-empty pushType triggers the action; pushUrl is left as it is and is simply
        // replaced by the next push intent.
        if (!TextUtils.isEmpty(pushType)) {
            viewModel.startPush(this, pushType, pushUrl)
            pushType = null
        }
    }

}
