/*
 * Runs the app's first screen: it picks between a consent dialog, a one-time guide pager or a
 * direct path, then gets location and a start advert before opening HomeMainActivity. Flags in
 * StoreUtils choose the path in initialize: consent, first installation and a key named by vxCode.
 * After consent, or on the direct path, sendLocation stores the location and asks the view model
 * for adverts. The result reaches the observer set in addObserve, which caches the first advert
 * image and ends in saveAdInfo. Success and failure branches mostly end in startNavigate, which
 * proceeds only while firstOnClick is true, so while the guide is up the user's skip or last-page
 * action decides when to leave.
 */
package fenlera.home.module.launcher

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Process
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewpager.widget.ViewPager
import com.baidu.location.BDLocation
import com.baidu.mapapi.SDKInitializer
import fenlera.advertise.export.model.Advertise
import fenlera.common.module.base.BaseAppBVMFragment
import fenlera.common.module.map.BMapLocationCallBack
import fenlera.common.module.map.BMapLocationHelper
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.home.module.R
import fenlera.home.module.databinding.HomeLauncherFragmentBinding
import fenlera.home.module.dialog.HomeLauncherDialog
import fenlera.home.module.http.LauncherViewModel
import fenlera.home.module.ui.HomeMainActivity
import fenlera.uikit.module.getDpToPx
import fenlera.uikit.module.component.ComponentResultJson
import com.bumptech.glide.Glide
import com.permissionx.guolindev.PermissionX
import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FileNotFoundException
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class LauncherFragment : BaseAppBVMFragment<HomeLauncherFragmentBinding, LauncherViewModel>() {

    private var homeLauncherDialog: HomeLauncherDialog? = null
    /**
     * Absolute path of the cached advert image given to HomeMainActivity; stays null when no image
     * was found or copied.
     */
    private var adFilePath: String? = null
    /**
     * First entry of the advert list, set by saveAdInfo; sent only when set.
     */
    private var startadv: Advertise? = null
    private var populist = ArrayList<Advertise>()
    /**
     * Gate for startNavigate: false while the guide must hold the screen, set true again by the
     * skip button, the adapter callback or a reused cached image.
     */
    private var firstOnClick: Boolean = true
    /**
     * setChangePage stores this value under itself as key; a new value makes getChangePage return
     * empty again, so the guide shows once per value.
     */
    var vxCode = "v1"

    /**
     * 引导页图片id
     */
    private val guides = intArrayOf(
        R.drawable.home_navigation_pic_1,
        R.drawable.home_navigation_pic_2,
        R.drawable.home_navigation_pic_3
    )
    /**
     * 底部小圆点图片
     */
    private val dots = arrayOfNulls<ImageView>(guides.size)

    override fun initialize(savedInstanceState: Bundle?) {
        // 标准值设置
        StoreUtils.getInstance().put("loading_gif", false)//动图是否播放
        StoreUtils.getInstance().put("is_popup_ad", false)//是否有弹窗广告
        StoreUtils.getInstance().put("is_upgrade", false)//是否有升级界面
        StoreUtils.getInstance().put("is_dummy", false)//是否有假人

        // Registered before any request so that the advert reply, started later from sendLocation,
        // is received.
        addObserve()
        // Falls back to a fixed name when the install carries no channel.
        val machine = com.tencent.vasdolly.helper.ChannelReaderUtil.getChannel(requireActivity()) ?: "FENLERA"
        StoreUtils.getInstance().put("machineNo", machine)
        val privacyBoolean = StoreUtils.getInstance().getBoolean("isOpenPrivacy", false) ?: false
        val installationBoolean = StoreUtils.getInstance().getBoolean("isFirstInstallation", false) ?: false
        val pageCode = getChangePage()
        // isFirstInstallation is written only in startNavigate, so false means home was never
        // opened; the version key is marked here so a later launch skips the guide.
        if (!installationBoolean) {
            setChangePage()
            // 未同意隐私协议时弹出协议对话框
            if (!privacyBoolean) {
                launcher()
            }
        } else {
            // 当前版本首次启动时显示引导页
            if (pageCode == "") {
                setChangePage()
                // The guide is on screen, so location and advert results must not navigate before
                // the user does.
                firstOnClick = false
                initGuide()
            } else {
                firstOnClick = true
            }
            // Runs in both cases; with the guide shown, its results only fill startadv and
            // adFilePath for the later skip.
            sendLocation()
        }

    }

    /**
     * Returns the empty string when the current vxCode has never been stored.
     */
    private fun getChangePage(): String {
        return StoreUtils.getInstance().getString(vxCode, "") ?: ""
    }

    /**
     * Kills this process 300 ms after subscribing; completion is observed on the main thread, so
     * the kill runs there.
     */
    private fun killTimer() {
        Observable.timer(300, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object : Observer<Long> {
                override fun onNext(aLong: Long?) {}
                override fun onError(e: Throwable?) {}
                override fun onComplete() {
                    Process.killProcess(Process.myPid())
                }
                override fun onSubscribe(d: Disposable) {}
            })
    }

    /**
     * Consent dialog that cannot be cancelled; the action in its JSON result chooses the outcome.
     */
    private fun launcher() {
        homeLauncherDialog = HomeLauncherDialog().apply {
            setGravity(Gravity.CENTER)
            setCancelable(false)
            addListener { result ->
                val resultJson = ComponentResultJson(result)
                when (resultJson.action) {
                    // Refusal only shows a notice and starts nothing.
                    1 -> {
                        ToastUtils.showToast("您需要同意用户协议和隐私政策，才能继续使用我们的产品和服务。")
                    }
                    2 -> {
                        // 点击同意的时候才去初始化三方库
                        initGuide()
                        initBaiDu()
                        initThirdLib()
                        detectPermission()
                    }
                }
            }
            show(this@LauncherFragment, "launcher_dialog")
        }
    }

    /**
     * 当点击同意协议之后初始化三方库
     */
    private fun initThirdLib() {
        Thread {

        }.start()
    }

    private fun initBaiDu() {
        // 初始化百度地图
        try {
            // Consent is recorded before initialize; an exception from either call is only logged.
            SDKInitializer.setAgreePrivacy(requireActivity().application, true)
            SDKInitializer.initialize(requireActivity().application)
        } catch (ite: Exception) {
            ite.printStackTrace()
        }
    }

    /**
     * 初始化引导页面
     */
    private fun initGuide() {
        binding.apply {
            launcherPager.visibility = View.VISIBLE
            layoutDot.visibility = View.VISIBLE
            jumpToHome.visibility = View.VISIBLE
        }
        // 监听滑动事件，设置底部小圆点
        binding.launcherPager.run {
            // Each selection rebuilds the dot row for that page.
            addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                }

                override fun onPageSelected(position: Int) {
                    initializeDotsState(position)
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        }
        // Draws the dots for page 0 because ViewPager sends no selection event for the first page.
        initializeDotsState(0)
        // Uses the activity's fragment manager; the callback navigates only when a page reports
        // true.
        binding.launcherPager.adapter = LauncherGuideImageAdapter(
            requireActivity().supportFragmentManager,
            guides
        ) { pageSelected ->
            if (pageSelected) {
                // to home
                firstOnClick = true
                startNavigate()
            }
        }
        binding.launcherPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                // Index 2 is the last of the three guides, where the skip button is hidden.
                binding.jumpToHome.isVisible = position < 2

            }

            override fun onPageScrollStateChanged(state: Int) {}

        })
        binding.launcherPager.setScanScroll(true)
        binding.jumpToHome.setOnClickListener {
            firstOnClick = true
            startNavigate()
        }
    }

    /**
     * Builds one 8x8 dp dot per guide with 12 dp side margins, all disabled, then enables the dot
     * at index so the selector marks it; the row is hidden on the last page. Example: index 1
     * gives off, on, off.
     */
    private fun initDot(index: Int) {
        val layoutParams =
            LinearLayout.LayoutParams(8.getDpToPx(), 8.getDpToPx())
        layoutParams.setMargins(12.getDpToPx(), 0, 12.getDpToPx(), 0)
        if (index == guides.size - 1) {
            binding.layoutDot.visibility = View.GONE
        } else {
            binding.layoutDot.visibility = View.VISIBLE
        }
        for (i in guides.indices) {
            dots[i] = ImageView(requireActivity())
            dots[i]?.setImageResource(R.drawable.home_launcher_selector_dot)
            dots[i]?.setLayoutParams(layoutParams)
            dots[i]?.setEnabled(false)
            binding.layoutDot.addView(dots[i])
        }
        // 设置当前位置的小圆点为选中状态
        dots[index]?.setEnabled(true)
    }

    /**
     * 初始化小圆点
     */
    private fun initializeDotsState(index: Int) {
        // initDot adds new views on every call, so without this each page change would append
        // three more dots.
        binding.layoutDot.removeAllViews()
        initDot(index)
    }

    /**
     * A null list does nothing; a non-empty list is expected, because the first element is read.
     */
    private fun cacheAdImg(populistBeans: List<Advertise>? = null) {
        if (populistBeans != null) {
            val mStoreUtils = StoreUtils.getInstance()
            val key = "ad_img"
            val appFileName = mStoreUtils.getString(key, "") ?: ""
            val path = requireActivity().cacheDir.absoluteFile.absolutePath + "/img"
            val oldFile = File(path, "/$appFileName")
            // Reuses an image from an earlier run and forces firstOnClick true, so navigation goes
            // ahead even while the guide shows.
            if (oldFile.exists()) {
                adFilePath = oldFile.absolutePath
                firstOnClick = true
                saveAdInfo(populistBeans)
                return
            }
            // Only the first advert's picture is fetched and its URL must be non-null; the name is
            // the text after the last slash, e.g. a/b.png gives b.png.
            val url = populistBeans[0].pictureUrl!!
            // 获取文件存储名称
            val name = url.substring(url.lastIndexOf("/") + 1)
            val file = File(path, name)
            try {
                // submit() returns a FutureTarget; its blocking get() runs on the io scheduler
                // inside map, and the file is handled on the main thread.
                val futureTarget = Glide.with(this).asFile().load(url).submit()
                Observable.fromCallable { }
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .map { futureTarget.get() }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { throwable ->
                        if (throwable is FileNotFoundException) {

                        }
                        // A download error still moves on with the advert data; the empty fallback
                        // then swallows the error so subscribe never receives it.
                        saveAdInfo(populistBeans)
                    }
                    .onErrorResumeNext(Observable.empty<File>())
                    .subscribe {
                        try {
                            if (it.exists()) {
                                // copyTo does not overwrite, so an existing target throws into the
                                // catch, which still calls saveAdInfo.
                                val copiedFile = it.copyTo(file)
                                if (copiedFile.exists()) {
                                    adFilePath = file.absolutePath
                                    // 存储 缓存名称
                                    StoreUtils.getInstance().put("ad_img", name)
                                    saveAdInfo(populistBeans)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            saveAdInfo(populistBeans)
                        }
                    }
            } catch (ite: Exception) {
                ite.printStackTrace()
                saveAdInfo(populistBeans)
            }
        }
    }

    /**
     * Keeps the first advert as the start advert, then tries to navigate; a null or empty list
     * leaves startadv as it was.
     */
    private fun saveAdInfo(populistBeans: List<Advertise>? = null) {
        populistBeans?.let {
            if (it.isNotEmpty()) {
                startadv = it[0]
            }
        }
        startNavigate()
    }

    private fun startNavigate() {
        if (!firstOnClick) return
        // These flags are written only here, so they record that home was reached, not just that
        // consent was given.
        StoreUtils.getInstance().put("isOpenPrivacy", true)
        StoreUtils.getInstance().put("isFirstInstallation", true)
        val intent = Intent(requireContext(), HomeMainActivity::class.java)
        startadv?.let {
            intent.putExtra("startadv", it)
        }
        intent.putParcelableArrayListExtra("popupadv", populist)
        // adFilePath may be null, in which case the extra is null.
        intent.putExtra("adFilePath", adFilePath)
        startActivity(intent)
        // Finishing the activity keeps back from returning to the launcher.
        activity?.finish()
    }

    override fun layoutRes(): Int {
        return R.layout.home_launcher_fragment
    }

    override fun createViewModel(): LauncherViewModel {
        return LauncherViewModel()
    }

    private fun addObserve() {
        // Observed with the fragment as lifecycle owner; a null or empty startadv list goes
        // straight to saveAdInfo.
        viewModel.advertiseDto.observe(this) { bean ->
            // 规避空指针异常
            bean.startadv?.let {
                if (it.size > 0) {
                    cacheAdImg(it)
                } else {
                    saveAdInfo(null)
                }
            } ?: saveAdInfo(null)
        }
    }

    private fun detectPermission() {
        val permissionArray = mutableListOf<String>()
        // Only coarse location is checked; when it is missing, coarse and fine are requested
        // together.
        val coarseLocationPermission = ContextCompat.checkSelfPermission(
            requireContext(),
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
        if (coarseLocationPermission != PackageManager.PERMISSION_GRANTED) {
            permissionArray.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            permissionArray.add(Manifest.permission.ACCESS_FINE_LOCATION)
        }
        // Already granted: nothing more starts here, so leaving depends on the guide's skip or
        // last page.
        if (permissionArray.size == 0) {
            // 用户已经授予权限
        } else {
            // 用户未授予，需要请求权限
            PermissionX.init(this)
                .permissions(permissionArray)
                .onForwardToSettings { scope, deniedList ->
                    scope.showForwardToSettingsDialog(deniedList, "您需要在“设置”中手动授予必要的权限", "去设置", "取消")
                }
                .request { allGranted, _, _ ->
                    if (allGranted) {
                        // Either outcome sets firstOnClick false, so later location or advert
                        // results cannot navigate and only the guide's actions can.
                        firstOnClick = false
                        sendLocation()
                    } else {
                        firstOnClick = false
                        saveAdInfo(null)
                    }
                }
        }
    }

    /**
     * 百度地图定位
     */
    private fun sendLocation() {

        // A negative type counts as failure; a located result is stored and starts the advert
        // request; a null location with a non-negative type does nothing.
        val callBack = object : BMapLocationCallBack {
            override fun onReceiveLocation(type: Int, location: BDLocation?, msg: String) {
                if (type < 0) {
                    saveAdInfo(null)
                    return
                }
                location?.let {
                    val latitude = location.latitude.toString()
                    val longitude = location.longitude.toString()
                    // A missing city or area code is replaced by a fixed fallback; coordinates are
                    // stored as strings.
                    val cityName = location.city ?: "深圳市"
                    val adCode = location.adCode ?: "440305"
                    StoreUtils.getInstance().put("cityName", cityName)
                    StoreUtils.getInstance().put("longitude", longitude)
                    StoreUtils.getInstance().put("latitude", latitude)
                    StoreUtils.getInstance().put("adCode", adCode)
                    // 获取广告之后 在进行缓存
                    getAdvertising()
                }
            }

            // Any diagnostic message is treated as failure and moves on without adverts.
            override fun onLocDiagnosticMessage(type: Int, errCode: Int, msg: String) {
                saveAdInfo(null)
            }

        }


        val mBMapLocationHelper = BMapLocationHelper.getInstance()
        mBMapLocationHelper.create(callBack)
    }

    /**
     * Asks for adverts of type 1; the reply reaches the observer set in addObserve.
     */
    private fun getAdvertising() {
        val type: MutableList<Int> = ArrayList()
        type.add(1)
        viewModel.getAdvertising(type)
    }

    private fun setChangePage() {
        StoreUtils.getInstance().put(vxCode, vxCode)
    }

    override fun injectTarget(): View? = null
}
