/*
 * Runs the startup screen. It resets per-launch flags and then uses stored flags to choose between
 * a consent dialog, a three-page guide or going straight on. It also caches the first start-up
 * advertisement image delivered through the view model. Every path ends in startNavigate, which
 * persists the first-run and consent flags, opens HomeMainActivity and closes this screen.
 * firstOnClick gates that call, and noWaitingOpenAd tells the pre-draw listener when drawing may
 * proceed. Flags are written to both StoreUtils and SPreUtil, but the routing decisions read only
 * StoreUtils.
 */
package fenlera.home.module.launcher

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide

import fenlera.advertise.export.model.Advertise
import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.FileUtil
import fenlera.common.module.utils.SPreUtil
import fenlera.common.module.utils.StoreUtils
import fenlera.home.module.R
import fenlera.home.module.databinding.HomeLauncherMainActivityBinding
import fenlera.home.module.dialog.HomeLauncherDialog
import fenlera.home.module.dialog.HomePrivacyDialog
import fenlera.home.module.http.LauncherViewModel
import fenlera.home.module.service.InitPrivacyUtil
import fenlera.home.module.ui.HomeMainActivity
import fenlera.uikit.module.component.ComponentResultJson
import fenlera.uikit.module.getDpToPx

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.concurrent.TimeUnit

class LauncherActivity : BaseAppBVMActivity<HomeLauncherMainActivityBinding, LauncherViewModel>() {
    /**
     * Becomes true once there is no need to wait for the opening ad; the pre-draw listener returns
     * it, so every draw pass is cancelled while it is false.
     */
    private var noWaitingOpenAd = false
    private var startAd: Advertise? = null
    private var homeLauncherDialog: HomeLauncherDialog? = null
    private var homePrivacyDialog: HomePrivacyDialog? = null
    /**
     * Gate for startNavigate: while it is false, calls from the ad path return without leaving, so
     * a user viewing the guide stays on it; the skip and start buttons set it back to true.
     */
    private var firstOnClick = true
    override fun layoutRes(): Int = R.layout.home_launcher_main_activity

    override fun injectTarget(): View? = null

    override fun createViewModel(): LauncherViewModel = LauncherViewModel()

    private val guides = intArrayOf(
        R.drawable.home_navigation_pic_1,
        R.drawable.home_navigation_pic_2,
        R.drawable.home_navigation_pic_3
    )
    /**
     * One ImageView slot per guide image, refilled by initDot on every page change.
     */
    private val dots = arrayOfNulls<ImageView>(guides.size)
    private val views = ArrayList<View>()

    private var popupAdv = ArrayList<Advertise>()
    /**
     * Version marker for the guide. Its value is stored under its own name, and an empty read
     * means the guide for this marker has not been shown yet.
     */
    private var vxCode = "v1"
    private var adFilePath: String? = null
    var content: View? = null
    override fun initIntent() {
        super.initIntent()
        val intent = intent
        val action = intent.action
        val uri = intent.data
        if (uri != null) {
            val scheme = uri.scheme
            val path = uri.path
            //分解所有参数
            val query = uri.query
            val host = uri.host
            //获取传递的参数
            val text = uri.getQueryParameter("text")
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {

        // Clears the per-launch state flags in both stores so values left from an earlier session
        // do not carry over.
        StoreUtils.getInstance().put("loading_gif", false)
        StoreUtils.getInstance().put("is_popup_ad", false)
        StoreUtils.getInstance().put("is_upgrade", false)
        StoreUtils.getInstance().put("is_dummy", false)

        SPreUtil.put(this, "loading_gif", false)
        SPreUtil.put(this, "is_popup_ad", false)
        SPreUtil.put(this, "is_upgrade", false)
        SPreUtil.put(this, "is_dummy", false)

        // When the installed version code is at least the stored target code, any downloaded
        // upgrade file is deleted and the stored upgrade state is reset. With the default stored
        // value of 0 this always passes.
        val appCode = SPreUtil.get(this, "app_code", 0) as Int
        if (AppUtils.getVersionCode() >= appCode) {
            val versionUrl = SPreUtil.get(this, "upgrade_version", "") as String
            if (!TextUtils.isEmpty(versionUrl)) {
                FileUtil.delCacheFile(this, versionUrl)
            }
            SPreUtil.put(this, "app_code", 0)
            SPreUtil.put(this, "app_${AppUtils.getVersionCode()}", "")
        }

        // Registered before routing, so the advertisement result is handled whichever branch
        // follows.
        addObserve()
        // Channel name read from the package, with a fixed fallback when none is found; it is
        // stored and later passed to the consent dialog.
        val machineNo = com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(this@LauncherActivity)?:"ACMEAPP"
        StoreUtils.getInstance().put("machineNo",machineNo)
        val isOpenPrivacy = StoreUtils.getInstance().getBoolean("isOpenPrivacy", false)?:false
        val isFirstInstallation = StoreUtils.getInstance().getBoolean("isFirstInstallation", false)?:false
        // isFirstInstallation is set true only by startNavigate, so false here means the app has
        // not yet left this screen on this install.
        if (!isFirstInstallation){
            StoreUtils.getInstance().put("ad_first", true)
            // Marks the guide as seen for the current vxCode, so the guide branch is skipped on
            // later launches.
            setChangePage()
            // Without prior consent, the consent dialog is shown and the pre-draw hold is lifted
            // so the dialog can be drawn; firstOnClick keeps its default of true.
            if (!isOpenPrivacy){
                noWaitingOpenAd = true
                launcher()
            }
        }else{
            StoreUtils.getInstance().put("ad_first", false)
            // An empty marker means the guide for this vxCode has not been seen. The guide is
            // shown and firstOnClick is cleared, so startNavigate below returns at once; otherwise
            // navigation proceeds immediately.
            if (getChangePage().isEmpty()){
                firstOnClick = false
                initGuide()
            }else{
                firstOnClick = true
            }
            startNavigate()
        }
    }


    @SuppressLint("CheckResult")
    private fun addObserve() {
        // An ad list with at least one entry goes to the image cache; a null or empty list
        // continues straight through saveAdInfo.
        viewModel.advertiseDto.observe(this) {
            it.startadv?.apply {
                if (this.size > 0) {
                    cacheAdImg(this)
                } else {
                    saveAdInfo()
                }
            } ?: run {
                saveAdInfo()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun cacheAdImg(list: List<Advertise>? = null) {
        list?.apply {
            // Only the first ad is used, and its file name is the text after the last slash:
            // "a/b/c.png" gives "c.png", and a URL with no slash is used whole. A null pictureUrl
            // throws here.
            val url = this[0].pictureUrl!!
            val substring = url.substring(url.lastIndexOf("/") + 1)
            val name = StoreUtils.getInstance().getString("ad_img", "") ?: ""
            val path = cacheDir.absoluteFile.absolutePath + "/img"
            val file = File(path, "/$name")
            // Cache hit: the file exists and its stored name matches, so the download is skipped.
            // firstOnClick is recomputed from the guide marker, which is empty only when the guide
            // branch found no marker.
            if (file.isFile && substring == name) {
                // 图片名相同，直接使用本地缓存
                adFilePath = file.absolutePath
                firstOnClick = this@LauncherActivity.getChangePage().isNotEmpty()
                saveAdInfo(this)
                return
            }
            val imgFile = File(path, substring)
            try {
                // Glide returns a future. fromCallable emits once on an io thread so that map can
                // block on submit.get() off the main thread, and results then switch to the main
                // thread.
                val submit = Glide.with(this@LauncherActivity).asFile().load(url).submit()
                Observable.fromCallable {}.subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
                    .map { submit.get() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError {
                        saveAdInfo(this)
                    }
                    .onErrorResumeNext(Observable.empty<File>())
                    .subscribe {
                        try {
                            // copyTo does not overwrite, so an existing target throws and lands in
                            // the catch, which still calls saveAdInfo. On success the name is
                            // stored so the next launch takes the cache-hit path.
                            if (it.exists() && it.copyTo(imgFile).exists()) {
                                adFilePath = imgFile.absolutePath
                                StoreUtils.getInstance().put("ad_img", substring)
                                saveAdInfo(this)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            saveAdInfo(this)
                        }

                    }
            } catch (e: Exception) {
                // Exceptions thrown while setting up the request also continue startup through
                // saveAdInfo.
                e.printStackTrace()
                saveAdInfo(this)

            }
        }
    }

    /**
     * 是否需要等待开屏广告
     */

    private val onPreDrawListener = ViewTreeObserver.OnPreDrawListener {
        // Returning false cancels the pending draw, which holds the screen until noWaitingOpenAd
        // is true. Below API 30 the listener also removes itself once it passes; from API 30 on it
        // stays attached and keeps returning the flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            noWaitingOpenAd
        } else {
            if (noWaitingOpenAd) {
                delPreDrawListener()
            }
            noWaitingOpenAd
        }
    }

    private fun delPreDrawListener() {
        content?.viewTreeObserver?.removeOnPreDrawListener(onPreDrawListener)
    }

    /**
     * 延长Android 12 开屏显示
     */
    private fun extendFlash12Display() {
        // Attached to the window's content view, so every draw of the screen goes through
        // onPreDrawListener.
        content = findViewById(android.R.id.content)
        content?.viewTreeObserver?.addOnPreDrawListener(onPreDrawListener)
    }

    /**
     * 显示启动隐私弹框，根据结果退出、提示或进入引导页
     */
    private fun launcher() {
        // A new dialog is created on each call, and its arguments carry the channel name.
        homeLauncherDialog = HomeLauncherDialog()
        val machineNo = com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(this@LauncherActivity)?:"ACMEAPP"

        homeLauncherDialog?.apply {
            val bundle = Bundle().apply {
                putString("machineNo",machineNo)
            }
            this.arguments = bundle
            this.setGravity(Gravity.CENTER)
            // The dialog is not cancelable, so it closes only through a result passed to its
            // listener.
            this.setCancelable(false)

            this.addListener {
                // Action 1 ends the process after a short delay for one specific channel value and
                // otherwise shows the second dialog. Action 2 runs the InitPrivacyUtil setup calls
                // and opens the guide. Other values have no effect.
                when (ComponentResultJson(it).action) {
                    1 -> {
                        if ("HuaWei" == machineNo) {
                            killTimer()
                        } else {
                            hintDialog()
                        }
                    }
                    2 -> {
                        InitPrivacyUtil.initBaiDu(this@LauncherActivity)
                        InitPrivacyUtil.initThirdLib(this@LauncherActivity)
                        initGuide()
                        InitPrivacyUtil.initWXAPI(this@LauncherActivity)
                    }
                }
                return@addListener
            }
            this.show(this@LauncherActivity, "launcher_dialog")
        }
    }

    /**
     * 同意隐私协议弹框
     */
    @SuppressLint("CheckResult")
    internal fun hintDialog() {
        homePrivacyDialog = HomePrivacyDialog()
        homePrivacyDialog?.apply {
            this.setGravity(Gravity.CENTER)
            this.setCancelable(false)
            this.addListener {
                // Uses the same result codes as the first dialog, except that action 1 always ends
                // the process.
                when (ComponentResultJson(it).action) {
                    1 -> { killTimer() }
                    2 -> {
                        InitPrivacyUtil.initBaiDu(this@LauncherActivity)
                        InitPrivacyUtil.initThirdLib(this@LauncherActivity)
                        initGuide()
                        InitPrivacyUtil.initWXAPI(this@LauncherActivity)
                    }
                }
                return@addListener
            }
            this.show(this@LauncherActivity, "privacy_dialog")
        }
    }

    private fun initDot(selectPosition: Int) {
        // Each dot is 8dp square with 12dp margins on the left and right.
        val params = LinearLayout.LayoutParams(8.getDpToPx(), 8.getDpToPx())
        params.setMargins(12.getDpToPx(), 0, 12.getDpToPx(), 0)
        // The dot row is hidden on the last page, which is position 2 with three guides.
        if (selectPosition == guides.size - 1) binding.layoutDot.visibility = View.GONE
        else binding.layoutDot.visibility = View.VISIBLE
        // The dots are rebuilt on every call, so the caller must clear layoutDot first, as
        // initializeDotsState does, or they would pile up.
        guides.forEachIndexed { index, _ ->
            dots[index] = ImageView(this)
            dots[index]?.setImageResource(R.drawable.home_launcher_selector_dot)
            dots[index]?.layoutParams = params
            dots[index]?.isEnabled = false
            binding.layoutDot.addView(dots[index])
        }
        // Only the selected dot is enabled, which lets the selector drawable show it differently.
        dots[selectPosition]?.isEnabled = true
    }

    internal fun initGuide() {
        binding.launcherPager.visibility = View.VISIBLE
        binding.layoutDot.visibility = View.VISIBLE
        binding.jumpToHome.visibility = View.VISIBLE
        // This first listener redraws the dots for whichever page becomes selected.
        binding.launcherPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                initializeDotsState(position)
            }
        })
        binding.jumpToHome.setOnClickListener {
            // Setting firstOnClick back to true is what lets startNavigate actually leave.
            firstOnClick = true
            startNavigate()
        }
        initializeDotsState(0)
        // Three pages in a fixed order; views[2] is the last page and holds the start button.
        views.add(LayoutInflater.from(this).inflate(R.layout.home_introductory_a, null))
        views.add(LayoutInflater.from(this).inflate(R.layout.home_introductory_b, null))
        views.add(LayoutInflater.from(this).inflate(R.layout.home_introductory_c, null))

        val adapter = IntroductoryAdapter(views)
        views[2].findViewById<ImageView>(R.id.launcher_load_start).setOnClickListener {
            firstOnClick = true
            startNavigate()
        }
        binding.launcherPager.adapter = adapter
        // The second listener hides the skip button from position 2 on, where the start button
        // takes over.
        binding.launcherPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {}
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                binding.jumpToHome.visibility = if (position < 2) View.VISIBLE else View.GONE
            }
        })

        binding.launcherPager.setScanScroll(true)
    }

    override fun onDestroy() {
        // Releases the dialog references and detaches the adapter and its page views as the screen
        // is destroyed.
        homeLauncherDialog = null
        homePrivacyDialog = null
        binding.launcherPager.adapter = null
        views.clear()
        super.onDestroy()
    }

    private fun saveAdInfo(list: List<Advertise>? = null) {
        // Ends the pre-draw hold and records the first ad in startAd when the list is non-empty,
        // then tries to leave. The list is null when no ad was returned.
        noWaitingOpenAd = true
        list?.apply {
            if (this.isNotEmpty()) {
                startAd = this[0]
            }
        }
        startNavigate()
    }

    private fun startNavigate() {
        // Returns while the guide is being shown. Otherwise it persists the consent and first-run
        // flags in both stores, so the next launch skips the dialog and guide, then marks the
        // guide version, opens HomeMainActivity and finishes this screen.
        if (!firstOnClick) return
        StoreUtils.getInstance().put("isOpenPrivacy",true)
        StoreUtils.getInstance().put("isFirstInstallation",true)
        SPreUtil.put(this,"isOpenPrivacy",true)
        SPreUtil.put(this,"isFirstInstallation",true)
        setChangePage()
        startActivity(Intent(this, HomeMainActivity::class.java))
        finishPage(this)
    }

    /**
     * 切页判断标记
     */
    private fun setChangePage() {
        // The marker's key and value are both vxCode, so key "v1" holds "v1".
        SPreUtil.put(this, vxCode, vxCode)
        StoreUtils.getInstance().put(vxCode, vxCode)
    }

    /**
     * 获取切页标记信息
     */
    private fun getChangePage(): String {
        // Only StoreUtils is read, and null is mapped to "" so callers can test isEmpty.
        return StoreUtils.getInstance().getString(vxCode) ?: ""
    }

    /**
     * 延时退出
     */
    internal fun killTimer() {
        // After 300 ms the timer completes, and onComplete, running on the main thread, kills the
        // app's own process; emitted values and errors are ignored.
        Observable.timer(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onComplete() {
                    android.os.Process.killProcess(android.os.Process.myPid())
                }

                override fun onSubscribe(d: Disposable) {}

                override fun onNext(aLong: Long?) {}

                override fun onError(e: Throwable?) {}
            })
    }

    private fun initializeDotsState(selectPosition: Int) {
        // Clears the previous dots before initDot adds a new set.
        binding.layoutDot.removeAllViews()
        initDot(selectPosition)
    }
}
