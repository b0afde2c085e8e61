/*
 * Sets up the application process at start. A module initializer is registered when the object is
 * constructed, and onCreate does the remaining setup only when the current process is the app's
 * main process. In that case it sets the default refresh header and footer, fixed environment
 * flags, the router, the key-value store and the HTTP client. It then starts privacy-gated
 * libraries, activity tracking and network listening. The order matters because the stored privacy
 * flag can only be read after httpLib has initialized StoreUtils.
 */
package net.zalrodor.zenvivel

import android.app.Activity
import android.app.ActivityManager
import android.os.Bundle
import android.os.Process

import androidx.appcompat.app.AppCompatActivity

import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.orhanobut.logger.PrettyFormatStrategy

import fenlera.common.module.api.response.CorHttp
import fenlera.common.module.lication.ApplicationProvider
import fenlera.common.module.lication.ModuleInit
import fenlera.common.module.lication.ModuleInitDelegate
import fenlera.common.module.utils.AppManager
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.FileUtil
import fenlera.common.module.utils.StaticUrl
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.WxUtil
import fenlera.common.module.utils.network.NetworkListenerHelper
import fenlera.home.module.service.InitPrivacyUtil
import fenlera.uikit.module.router.Router

import timber.log.Timber

class EjyApplication : AppContext() {
    /**
     * Runs at construction, before onCreate, so ModuleInit is registered in any process that
     * creates this Application, including those where shouldInit returns false.
     */
    init {
        ModuleInitDelegate.register(ModuleInit())
    }


    private fun httpLib() {

        Router.init(this, true)

        val tpath: String = FileUtil.getFilesDir(this).absolutePath + "ejy"
        // StoreUtils is initialized here, and onCreate relies on this before it reads the privacy
        // flag.
        StoreUtils.initialize(this, tpath)

        // The base URL is given to the client and to the static URL domain before CorHttp.init is
        // called.
        val baseUrl: String = environment()
        CorHttp.getInstance().baseUrl = baseUrl
        StaticUrl.initDomainUrl(baseUrl)

        CorHttp.getInstance().init(this)
    }

    override fun environment(): String {
        // The setting net.zalrodor.zenvivel.server points the app at a server of the caller's
        // choosing (the stand-in server in the tests).
        return System.getProperty("net.zalrodor.zenvivel.server", "https://api.fuelpay.example")
    }

    /**
     * These global creators are set at start so that refresh layouts built later can pick them up.
     */
    private fun httpSmart() {
        //全局设置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout ->
            //全局设置主题颜色
            layout.setPrimaryColorsId(R.color.transparent, R.color.black)

            ClassicsHeader(context)
        }
        //全局设置
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> //指定为经典Footer
            ClassicsFooter(context).setDrawableSize(20f)
        }
    }

    private fun initEnvironment() {
        WxUtil.MINI_PROGRAM_TYPE_VALUE = 0
        WxUtil.WX_API_FACTORY_CREATE_APP_ID = "YOUR_WX_APP_ID"
        AppUtils.THE_ENVIRONMENT = 0
    }

    private fun initLog() {
        if ("ENSD" == "ENSD") {
            return
        }
        println("环境 测试 initLog ")
        //logUtils 初始化
        Timber.plant(Timber.DebugTree())
        val formatStrategy: PrettyFormatStrategy =
            PrettyFormatStrategy.newBuilder().showThreadInfo(true).tag("ensd").build()
        Logger.addLogAdapter(object : AndroidLogAdapter(formatStrategy) {
            override fun isLoggable(priority: Int, tag: String?): Boolean {
                return true
            }
        })
    }

    private fun registerActivityLifecycleCallback(callbacks: ActivityLifecycleCallbacks) {
        registerActivityLifecycleCallbacks(callbacks)
    }

    /**
     * Returns true only when an entry in the running process list has this process's pid and a
     * name equal to the package name. For example, a secondary process whose name adds a ":suffix"
     * after the package name fails the name check, so onCreate skips all setup there. If no entry
     * matches, the result is false.
     */
    private fun shouldInit(): Boolean {
        val am = getSystemService(ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = packageName
        val myPid = Process.myPid()
        for (info in processInfos) {
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    private fun toRegisterActivityLifecycle() {
        registerActivityLifecycleCallback(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            // Only AppCompatActivity instances are recorded, so when a plain Activity resumes, the
            // previously recorded activity stays current.
            override fun onActivityResumed(activity: Activity) {
                if (activity is AppCompatActivity){
                    AppManager.getInstance().setCurrentActivity(activity)
                }
            }

            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    override fun onCreate() {
        super.onCreate()
        if (shouldInit()) {
            initLog()
            httpSmart()
            initEnvironment()
            httpLib()
            // Third-party SDKs start only when the stored isOpenPrivacy flag is true. The flag
            // defaults to false when absent, so a fresh install skips them. This read depends on
            // httpLib having run first.
            if (java.lang.Boolean.TRUE == StoreUtils.getInstance().getBoolean("isOpenPrivacy", false)) {
                InitPrivacyUtil.initBaiDu(this)
                InitPrivacyUtil.initWXAPI(this)
                InitPrivacyUtil.initThirdLib(this)
            }
            // Lifecycle callbacks and the network listener are registered only in the main
            // process.
            toRegisterActivityLifecycle()
            NetworkListenerHelper.registerNetworkListener()
        }
        
    }

}
