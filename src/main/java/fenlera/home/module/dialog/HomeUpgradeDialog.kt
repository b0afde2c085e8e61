/*
 * Shows an app-upgrade dialog that downloads a new APK through HomeUpgradeModel and then asks for
 * it to be installed. newInstance packs the arguments, and initialize reads them, wires the
 * buttons and observes the model's successUrl, failureUrl and progressInt streams. The upgrade
 * button's current label, not a separate flag, decides whether a click downloads or installs. The
 * app_code and app_$revisionId preferences carry a finished download across openings, and the
 * retry button clears them to force a fresh download.
 */
package fenlera.home.module.dialog

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.facade.annotation.Route
import com.tencent.vasdolly.helper.ChannelReaderUtil
import fenlera.common.module.api.interceptor.InterceptChain
import fenlera.common.module.base.BaseAppBVMDialogFragment
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.FileUtil
import fenlera.common.module.utils.MarketUtils
import fenlera.common.module.utils.SPreUtil
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.home.module.R
import fenlera.home.module.databinding.HomeUpgradeDialogBinding
import fenlera.home.module.http.HomeUpgradeModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode

@Route(path = "/home/ui/upgrade")
class HomeUpgradeDialog :
    BaseAppBVMDialogFragment<HomeUpgradeDialogBinding, HomeUpgradeModel>() {

    private var dowUlr = ""
    private var instruction = ""
    private var buildNo = ""
    private var updateType = ""
    private var revisionId = ""
    private var saveName: String? = null
    /**
     * Download directory is the first app-specific external files directory, with a trailing slash
     * so saveName can be appended; it is computed at construction, before any argument is read.
     */
    private val saveUrl: String =
        AppUtils.getContext().getExternalFilesDirs(Environment.MEDIA_MOUNTED)[0]!!.absolutePath + "/"
    private var map: Map<String, Any> = LinkedHashMap()
    private var width = 0f

    private var installValue: String? = null
    private var clickCount = 0
    /**
     * Registered at construction time; when the user comes back from the unknown-sources settings
     * screen with RESULT_OK, installNow runs again and rechecks the permission.
     */
    private val requestInstallNow: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
        ) { result: ActivityResult ->
            if (result.resultCode == Activity.RESULT_OK) {
                installNow()
            }
        }


    companion object {
        /**
         * Kept in the companion and not in the arguments Bundle, so every instance shares it and
         * each newInstance call overwrites it.
         */
        var mChain: InterceptChain? = null
        @JvmStatic
        fun newInstance(
            url: String,
            buildNo: String,
            instruction: String,
            updateType: String,
            revisionId: String,
            chain: InterceptChain?
        ): HomeUpgradeDialog {
            val fragment = HomeUpgradeDialog()
            val args = Bundle()
            args.putString("url", url)
            args.putString("instruction", instruction)
            args.putString("buildNo", buildNo)
            args.putString("updateType", updateType)
            args.putString("revisionId", revisionId)
            mChain = chain
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.home_upgrade_dialog

    override fun initialize(savedInstanceState: Bundle?) {
        if (arguments != null) {
            dowUlr = arguments?.getString("url", "").toString()
            instruction = arguments?.getString("instruction", "").toString()
            buildNo = arguments?.getString("buildNo", "").toString()
            updateType = arguments?.getString("updateType", "").toString()
            revisionId = arguments?.getString("revisionId", "").toString()
        }
        // Back presses and outside taps cannot close the dialog; within this class only the
        // neglect button calls dismiss.
        setCancelable(false)
        StoreUtils.getInstance().put("is_upgrade", true)
        // File(...).name keeps only the last path segment, so a buildNo of "a/b" gives "b.apk".
        saveName = File("$buildNo.apk").name
        binding.homeTvVersionName.text = buildNo
        // The server text carries literal backslash-n sequences, which are turned into real line
        // breaks here.
        binding.homeUpgradeText.text = instruction.replace("\\n", "\n")

        val market = ChannelReaderUtil.getChannel(context)
        // A null channel falls back to a default name; one specific channel name forces updateType
        // "2", so its users always get the neglect button.
        val marketReal = market ?: "EXAMPLECO"
        if (marketReal == "HuaWei") {
            updateType = "2"
        }
        // "1" hides the neglect button, leaving no way to skip; "2" shows it; any other value
        // keeps the layout's default visibility.
        if (updateType == "1") {
            binding.homeBtnNeglect.visibility = View.GONE
        } else if (updateType == "2") {
            binding.homeBtnNeglect.visibility = View.VISIBLE
        }
        binding.homeBtnNeglect.setOnClickListener {
            // Lets the intercept chain go on to its next step before the dialog closes; with no
            // chain, only the dismiss happens.
            mChain?.process()
            dismiss()
        }
        binding.homeBtnPlatform.setOnClickListener {
            MarketUtils.goStatusChannel()
        }
        // Retry resets the click counter and both saved download keys, deletes the cached file
        // recorded under upgrade_version, starts a new download and hides itself.
        binding.homeBtnAgain.setOnClickListener {
            clickCount = 0
            SPreUtil.put(requireContext(), "app_code", 0)
            SPreUtil.put(requireContext(), "app_$revisionId", "")
            val fileDir = SPreUtil.get(AppUtils.getContext(), "upgrade_version", "") as String
            if (!TextUtils.isEmpty(fileDir)) {
                FileUtil.delCacheFile(requireContext(), fileDir)
            }
            updateNow()
            binding.homeBtnAgain.visibility = View.GONE
        }
        // Restores a finished download from an earlier opening, but only when the saved code is
        // positive and the saved path is non-empty.
        val saveCode = SPreUtil.get(requireContext(), "app_code", 0) as Int
        val url = SPreUtil.get(requireContext(), "app_$revisionId", "") as String
        if (saveCode > 0 && !TextUtils.isEmpty(url)) {
            installValue = url
            binding.homeBtnUpgrade.text = "立即安装"
        }
        binding.homeBtnUpgrade.setOnClickListener {
            // The update label starts a download and disables the button against repeat clicks;
            // the install label tries to install and counts attempts.
            val type = binding.homeBtnUpgrade.text
            if (type == "立即更新") {
                binding.homeBtnUpgrade.isEnabled = false
                updateNow()
            } else if (type == "立即安装") {
                if (installValue != null) {
                    installNow()
                }
                // The count starts at 0 and is reset only by retry, so the retry button appears on
                // the second install click, and stays visible after any later one.
                clickCount++
                if (clickCount >= 2) {
                    binding.homeBtnAgain.visibility = View.VISIBLE
                }
            }
        }
        viewModel.successUrl.observe(this) {
            // revisionId must parse as an Int here. It is saved as the code, together with the
            // emitted path, so the restore check at startup can find this download.
            SPreUtil.put(requireContext(), "app_code", revisionId.toInt())
            SPreUtil.put(requireContext(), "app_$revisionId", it)
            installValue = it
            binding.homeBtnUpgrade.text = "立即安装"
            binding.homeTvProgress.visibility = View.GONE
            binding.homeTvStart.visibility = View.GONE
            binding.homeLlProgressContent.visibility = View.GONE
            binding.homeProgressBar.visibility = View.GONE
            binding.homeLlVersion.visibility = View.VISIBLE
            binding.homeBtnUpgrade.isEnabled = true
            // Install starts on its own once the download finishes, and the install label stays
            // for later attempts.
            installNow()
        }
        viewModel.failureUrl.observe(this) {
            // Clears both saved keys so that a later opening does not offer to install a failed
            // download.
            SPreUtil.put(requireContext(), "app_code", 0)
            SPreUtil.put(requireContext(), "app_$revisionId", "")
            ToastUtils.showToast(it)
            binding.homeTvProgress.visibility = View.GONE
            binding.homeTvStart.visibility = View.GONE
            binding.homeLlProgressContent.visibility = View.GONE
            binding.homeProgressBar.visibility = View.GONE
            binding.homeLlVersion.visibility = View.VISIBLE
            binding.homeBtnUpgrade.text = "立即更新"
            binding.homeBtnUpgrade.isEnabled = true
        }
        // Each progress value swaps the version info for the progress views and keeps the button
        // disabled until success or failure enables it again.
        viewModel.progressInt.observe(this) {
            binding.homeTvProgress.visibility = View.VISIBLE
            binding.homeTvStart.visibility = View.VISIBLE
            binding.homeLlProgressContent.visibility = View.VISIBLE
            binding.homeProgressBar.visibility = View.VISIBLE
            binding.homeLlVersion.visibility = View.GONE
            binding.homeProgressBar.progress = it
            binding.homeBtnUpgrade.isEnabled = false
            binding.homeTvStart.text = "$it%"
            progressContent(it)
        }
    }

    /**
     * On Android 8.0 and later the unknown-sources permission is checked first; without it, the
     * settings screen opens and the launcher callback retries. The install itself is only
     * requested, by posting an empty string to the install_apk event for an observer elsewhere.
     */
    private fun installNow() {
        //Android 8.0及以上需要配置未知来源应用权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context?.let {
                //判断是否有未知来源安装权限
                if (!it.packageManager.canRequestPackageInstalls()) {
                    val packageURI = Uri.parse("package:" + it.packageName)
                    val intent = Intent(
                        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI
                    )
                    requestInstallNow.launch(intent)
                } else {
                    LiveEventBus.get<String>("install_apk").post("")
                }
            }
        } else {
            LiveEventBus.get<String>("install_apk").post("")
        }
    }

    /**
     * Moves the percent label along the bar. Progress 40 becomes 40.0, which divided by 100 gives
     * 0.4, so on a 500 px bar the label shifts 200 px. Dividing by 100 always gives an exact
     * result, so divide needs no rounding mode.
     */
    private fun progressContent(progress: Int) {
        //将进度转换为保留一位小数的数值
        val navigationBarWidth = toBigDecimalScale(progress, 1)
        //计算进度百分比
        val percent = navigationBarWidth.divide(BigDecimal.valueOf(100))
        //计算偏移量=进度条宽度乘以百分比
        width = binding.homeProgressBar.width.times(
            percent.toFloat()
        )
        //设置进度文字偏移量
        binding.homeTvStart.translationX = width
    }

    /**
     * saveName is set in initialize, so this must not run before it.
     */
    private fun sendRequest() {
        viewModel.download(dowUlr, saveUrl, saveName!!)
    }

    private fun updateNow() {
        sendRequest()
    }

    /**
     * For an int, raising the scale only appends zero decimals, so 7 becomes 7.0 and HALF_UP never
     * rounds anything.
     */
    fun toBigDecimalScale(int: Int, scale: Int): BigDecimal {
        return BigDecimal(int).setScale(scale, RoundingMode.HALF_UP)
    }

    /**
     * Converts dp to px by multiplying by display density, so 10f at density 2.0 gives 20f.
     */
    fun Float.toPixels(context: Context): Float {
        val density = context.resources.displayMetrics.density
        return this * density
    }

    override fun createViewModel(): HomeUpgradeModel {
        return HomeUpgradeModel()
    }

    /**
     * These hooks are left empty, so the dialog does nothing through them.
     */
    override fun navigate(page: Any) {
    }

    override fun backPress(event: Any?) {

    }

    override fun finishPage(event: Any?) {
    }


}
