/*
 * Runs an About screen that shows the installed version name, wires four click targets and drives
 * an in-app APK update. fetchUpgradeUrl posts to the server and hands the reply to
 * UpdateCheckCallback. When downloadUrl is set, handleDownloadUrl looks for a matching file in
 * external storage and checks it with validateDownloadedFile, which reads the SharedPreferences
 * flags "download_complete" and "connectTimeout" and then isSignedAsThisApp. It then either opens
 * the installer or starts KDownloadService and stores this instance in
 * KDownloadService.aboutActivity. startInstall records the APK path and runs the unknown-sources
 * check, which resumes through request codes 4352 and 4353. getUserId and openDev share one tap
 * counter.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.growingio.android.sdk.autoburry.VdsAgent

import java.io.File

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.config.ServerConfig as ServerSwitch
import net.zalrodor.zenvivel.kdownload.KDownloadService
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.UpdateDialog

class KotlinAboutActivity : AppCompatActivity() {


    private var activityHelper: AppPreferences? = null
    private var serviceHelper: AppUtils? = null


    private var versionName: String? = null
    internal var progressDialog: UpdateDialog? = null
    /**
     * Shared by getUserId and openDev, so taps on either view count toward the same threshold of
     * six.
     */
    private var devClickCount = 0

    //更新链接参数
    internal var downloadUrl: String? = null

    //下载APK的地址
    private var apkPath = ""

    private fun installApk() {
        val mApkFile = File(apkPath)
        if (!mApkFile.exists()) {
            return
        }
        if (!isSignedAsThisApp(mApkFile)) {
            return
        }
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        val apkUri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // getUriForFile throws unless a provider with exactly this authority is configured for
            // the app.
            apkUri = FileProvider.getUriForFile(this, "$packageName.fileprovider", mApkFile)
        } else {
            apkUri = Uri.fromFile(mApkFile)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        intent.setDataAndType(apkUri,
                "application/vnd.android.package-archive")
        startActivity(intent)
    }

    /**
     * 得到文件名
     */
    private fun getFileName(url: String?): String? {
        // Keeps everything after the last '/', e.g. "a/b.apk" gives "b.apk". With no '/', lastIndexOf
        // returns -1 and the whole string is kept; null gives null.
        return url?.substring(url.lastIndexOf('/') + 1)
    }

    /**
     * 判断当前文件是否存在
     */
    internal fun getLocalFile(url: String?): File? {
        // Looks only in the root of external storage, by the last URL segment, so ".../v2/app.apk"
        // maps to <external>/app.apk. Returns null when no such file exists.
        val fileName = getFileName(url)
        val file = File(Environment.getExternalStorageDirectory(), fileName)
        return if (file.exists()) {
            file
        } else null
    }
    private fun startDownloadService(url: String?) {
        // The "isShowNotify" extra is always true here. Storing this instance on KDownloadService
        // gives the service a reference back to this activity.
        val intent = Intent(this@KotlinAboutActivity, KDownloadService::class.java)
        intent.putExtra("url", url)
        intent.putExtra("isShowNotify", true)
        startService(intent)
        KDownloadService.aboutActivity = this@KotlinAboutActivity
    }

    /**
     * Returns at once when downloadUrl is null or empty. A local file that validateDownloadedFile
     * accepts goes straight to openApkInstaller. Otherwise the showNotify preference is set and a
     * fresh download is started.
     */
    internal fun handleDownloadUrl() {
        if (TextUtils.isEmpty(downloadUrl)) {
            return
        }
        val localFile = getLocalFile(downloadUrl)
        val downloadFile = downloadUrl

        var apkFileToInstall = validateDownloadedFile(localFile)

        if (!TextUtils.isEmpty(downloadFile)) {
            if (apkFileToInstall != null) {
                openApkInstaller(apkFileToInstall)
            } else {
                SpUtils.put(this@KotlinAboutActivity,"showNotify", true)
                startDownloadService(downloadUrl)
            }
        } else {
            val toast = Toast.makeText(this@KotlinAboutActivity, "下载链接不合法", Toast.LENGTH_SHORT)
            toast.show()
            // Reports the shown toast to the GrowingIO SDK; every toast in this class is followed
            // by this call.
            VdsAgent.showToast(toast)
        }
    }

    /**
     * Keeps the file only when download_complete is true and the APK matches this app's package
     * and signatures. A null input, a timeout or a finished download each stop KDownloadService.
     * An unfinished download that has not timed out gives null and leaves the service running. For
     * example, file present, download_complete false and connectTimeout false return null with no
     * stopService.
     */
    internal fun validateDownloadedFile(apkFile: File?): File? {
        var file = apkFile
        if (file != null) {
            val isComplete = SpUtils.get(this@KotlinAboutActivity, "download_complete", false) as Boolean
            val isTimeOut = SpUtils.get(this@KotlinAboutActivity, "connectTimeout", false) as Boolean
            if (isComplete) {
                stopService(Intent(this@KotlinAboutActivity, KDownloadService::class.java))
                if (!isSignedAsThisApp(file)) {
                    file = null
                }

            } else if (isTimeOut) {
                file = null
                stopService(Intent(this@KotlinAboutActivity, KDownloadService::class.java))
            } else {
                file = null
            }
        } else {
            file = null
            stopService(Intent(this@KotlinAboutActivity, KDownloadService::class.java))
        }
        return file
    }

    /**
     * 安装包的包名与签名须与当前应用一致
     */
    @Suppress("DEPRECATION")
    private fun isSignedAsThisApp(apk: File): Boolean {
        // Signatures are compared as sets, so certificate order does not matter, and the archive
        // must carry at least one. A null archive info, a missing signature array or any
        // exception, such as an unreadable file, yields false.
        return try {
            val archiveInfo = packageManager.getPackageArchiveInfo(apk.absolutePath, PackageManager.GET_SIGNATURES)
                    ?: return false
            val installedInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES)
            val archiveSignatures = archiveInfo.signatures
            val installedSignatures = installedInfo.signatures
            archiveInfo.packageName == packageName
                    && archiveSignatures != null && installedSignatures != null
                    && archiveSignatures.isNotEmpty()
                    && archiveSignatures.toSet() == installedSignatures.toSet()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Does no existence or signature check of its own and relies on the caller having validated
     * the file. The new-task flag is set on every API level.
     */
    private fun openApkInstaller(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        val installPackageUri: Uri?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配 android 7.0
            installPackageUri = FileProvider.getUriForFile(this@KotlinAboutActivity,
                    "net.zalrodor.zenvivel.fileprovider", file)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setDataAndType(installPackageUri,
                    "application/vnd.android.package-archive")
        } else {
            // Builds the URI from File.toString, which is the file's path.
            installPackageUri = Uri.parse("file://$file")
            intent.setDataAndType(installPackageUri, "application/vnd.android.package-archive")
        }
        startActivity(intent)
    }

    private fun checkInstallPermission() {
        //是否有安装位置来源的权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From API 26 the user must allow this app to install unknown apps. onActivityResult
            // for 4353 installs only if the permission was granted on the settings page.
            val haveInstallPermission = packageManager.canRequestPackageInstalls()
            Log.e("TAG", "是否可以安装：$haveInstallPermission")
            if (!haveInstallPermission) {
                // A "package:" URI opens the unknown-sources page for this app only, rather than
                // the global list.
                val packageUri = Uri.parse("package:$packageName")
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
                //4353: 未知来源安装设置页的请求码
                startActivityForResult(intent, 4353)

            } else {
                installApk()

            }
        } else {
            //版本小于 8.0
            installApk()
        }
    }

    /**
     * Sends an empty parameter map to the upgrade endpoint under the configured base URL. The
     * reply is handled by UpdateCheckCallback, which receives this activity.
     */
    internal fun fetchUpgradeUrl() {
        val mServerConfig = ServerSwitch.getInstance()
        val upgradeUrl = "${mServerConfig.getBaseUrl()}/v1/appRaise/getAppUpgradeUrl.do"
        ApiClient.getInstance().post(this@KotlinAboutActivity, HashMap<String, String>(), upgradeUrl, UpdateCheckCallback(this@KotlinAboutActivity))
    }

    /**
     * The argument is stored as a local file path, because installApk opens it with File. The
     * service is stopped right after the check starts, so the install may still be waiting on the
     * settings page.
     */
    fun startInstall(downLoadUrl: String) {
        apkPath = downLoadUrl
        //安装前权限检查
        checkInstallPermission()
        //service停掉
        stopService(Intent(this@KotlinAboutActivity, KDownloadService::class.java))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
        activityHelper = AppPreferences(this)
        serviceHelper = AppUtils(this)
        SpUtils.put(this@KotlinAboutActivity,"is_new_version", false)
        SpUtils.put(this@KotlinAboutActivity,"is_look_tag", true)

        //当前版本号
        try {
            // If this fails, versionName stays null and the label built in initViews reads
            // "版本号:null".
            versionName = packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e1: Exception) {
            e1.printStackTrace()
        }

        initViews()
    }

    /**
     * Each click target gets its own listener object that holds this activity.
     */
    private fun initViews() {
        val textView = findViewById<TextView>(R.id.version)
        textView.text = "版本号:$versionName"
        //检查新版本
        findViewById<TextView>(R.id.checkNewVersion).setOnClickListener(UpdateClickListener(this@KotlinAboutActivity))
        //客服
        findViewById<LinearLayout>(R.id.customService).setOnClickListener(CustomServiceClickListener(this@KotlinAboutActivity))
        //微信
        findViewById<LinearLayout>(R.id.weChat).setOnClickListener(AboutDialogClickListener(this@KotlinAboutActivity))
        //官网
        findViewById<LinearLayout>(R.id.officialWebsite).setOnClickListener(WebsiteClickListener(this@KotlinAboutActivity))
    }

    /**
     * Each tap raises the shared counter. On the sixth the counter resets and a hint toast
     * appears. Because openDev uses the same counter, four taps here followed by two on openDev
     * open DevActivity instead.
     */
    fun getUserId(view: View) {
        devClickCount++
        if (devClickCount == 6) {
            devClickCount = 0
            val toast = Toast.makeText(this, "点底部文字", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    /**
     * Opens DevActivity when the shared counter reaches six, then starts counting again from zero.
     */
    fun openDev(view: View) {
        devClickCount++
        if (devClickCount == 6) {
            devClickCount = 0
            val intent = Intent(this, DevActivity::class.java)
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is ignored, so returning from the settings page by any means leads to the
        // same permission recheck.
        if (requestCode == 4353) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || packageManager.canRequestPackageInstalls()) {
                installApk()
            }

        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A negative index from PermissionUtils.getFirstUngrantedIndex counts as all granted and
        // reruns checkInstallPermission. Otherwise the unknown-sources page opens with 4353, whose
        // result arrives in onActivityResult.
        if (requestCode == 4352) {
            if (PermissionUtils.getFirstUngrantedIndex(this, permissions, grantResults) < 0) {
                //有权限
                checkInstallPermission()
            } else {
                //无权限
                val packageUri = Uri.parse("package:$packageName")
                val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageUri)
                startActivityForResult(intent, 4353)

            }
        }
    }


    /**
     * Shows the expired-link toast and reports it through VdsAgent, the same pattern as the other
     * toasts here.
     */
    fun showInvalidLinkToast() {
    val invalidLinkToast = Toast.makeText(this@KotlinAboutActivity, "下载链接已失效", Toast.LENGTH_SHORT)
    invalidLinkToast.show()
    VdsAgent.showToast(invalidLinkToast)
}
}
