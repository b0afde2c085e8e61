/*
 * Shows an app-upgrade dialog that downloads an APK through MeUpgradeModel and then starts
 * installation. newInstance packs the download URL, build number, notes, update type and revision
 * id into arguments, and initialize reads them back and wires the buttons. The text of button d
 * works as the state: the update label starts updateNow → sendRequest → viewModel.download, and
 * the install label calls installNow. The view model's successUrl, failureUrl and progressInt
 * LiveData drive the progress views. They also persist app_code and app_<revisionId> through
 * SPreUtil, so a dialog reopened after a finished download offers installation straight away.
 */
package fenlera.me.module.dialog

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
import androidx.activity.result.contract.ActivityResultContracts
import com.tencent.vasdolly.helper.ChannelReaderUtil
import fenlera.common.module.base.BaseAppBVMDialogFragment
import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.FileUtil
import fenlera.common.module.utils.MarketUtils
import fenlera.common.module.utils.SPreUtil
import fenlera.common.module.utils.StoreUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.R
import fenlera.me.module.databinding.MeUpgradeDialogBinding
import fenlera.me.module.http.MeUpgradeModel
import com.jeremyliao.liveeventbus.LiveEventBus
import java.math.BigDecimal
import java.math.RoundingMode

class MeUpgradeDialog : BaseAppBVMDialogFragment<MeUpgradeDialogBinding,MeUpgradeModel>() {

    /**
     * Download folder: the first external files directory, with a trailing slash so saveName can
     * be appended directly.
     */
    private val saveUrl = "${AppUtils.getContext().getExternalFilesDirs(Environment.MEDIA_MOUNTED)[0].absolutePath}/"

    private var width = 0f
    /**
     * Install taps since the last reset; after two taps the re-download button a is shown.
     */
    private var clickCount = 0

    private var buildNo: String? = null
    private var dowUlr: String? = null
    private var revisionId: String? = null
    private var updateType: String? = null
    private var instruction: String? = null
    private var saveName: String? = null
    /**
     * Path of the finished APK, restored from preferences or set by successUrl; installNow is only
     * called from a click when this is non-null.
     */
    private var installValue: String? = null

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started; on RESULT_OK installNow runs again and rechecks the
     * permission.
     */
    private val requestInstallNow =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                installNow()
            }
        }

    override fun initialize(savedInstanceState: Bundle?) {
        arguments?.let {
            dowUlr = it.getString("dowUlr")
            instruction = it.getString("instruction")
            buildNo = it.getString("buildNo")
            updateType = it.getString("updateType")
            revisionId = it.getString("revisionId")
        }
        // Back presses and outside taps cannot dismiss the dialog; only button b closes it.
        isCancelable = false

        StoreUtils.getInstance().put("is_upgrade", true)
        // Falls back to "FENLERA" when the APK carries no channel.
        var channel = ChannelReaderUtil.getChannel(context) ?: "FENLERA"
        // For example, buildNo "2.3.1" gives "2.3.1.apk" inside saveUrl.
        saveName = "$buildNo.apk"
        binding.n.text = buildNo
        // The notes arrive with literal backslash-n pairs, which are turned into real line breaks.
        binding.o.text = instruction?.replace("\\n", "\n")
        // This channel is forced to type "2", which shows the close button.
        if (channel == "HuaWei") {
            updateType = "2"
        }

        // Type "1" hides the close button so the user cannot skip the update; other values leave
        // the layout's visibility.
        if (updateType == "1") {
            binding.b.visibility = View.GONE
        } else if (updateType == "2") {
            binding.b.visibility = View.VISIBLE
        }
        binding.b.setOnClickListener {
            dismiss()
        }
        //应用市场更新
        binding.c.setOnClickListener {
            MarketUtils.goStatusChannel()
        }
        // Re-download: clears the stored state, deletes the cached file named by upgrade_version,
        // starts a fresh download and hides this button.
        binding.a.setOnClickListener {
            clickCount = 0
            SPreUtil.put(requireContext(), "app_code", 0)
            SPreUtil.put(
                requireContext(),
                "app_${revisionId}",
                ""
            )
            val upgradeDelVersion = SPreUtil.get(AppUtils.getContext(),"upgrade_version","") as String
            if (!TextUtils.isEmpty(upgradeDelVersion)){
                FileUtil.delCacheFile(requireContext(), upgradeDelVersion)
            }
            updateNow()
            binding.a.visibility = View.GONE
        }

        val code = SPreUtil.get(requireContext(), "app_code", 0) as Int
        val version = SPreUtil.get(
            requireContext(),
            "app_${revisionId}",
            ""
        ) as String
        // Both a positive code and a non-empty path are required before the install label is
        // offered.
        if (code > 0 && !TextUtils.isEmpty(version)) {
            installValue = version
            binding.d.text = "立即安装"
        }

        with(binding.d) {
            setOnClickListener {
                // The button stays disabled from here until success or failure re-enables it.
                if (text == "立即更新") {
                    binding.d.isEnabled = false
                    updateNow()
                } else if (text == "立即安装") {
                    if (installValue != null) {
                        installNow()
                    }
                    clickCount++
                    if (clickCount >= 2) {
                        binding.a.visibility = View.VISIBLE
                    }
                }
            }
        }

        //下载完成
        viewModel.successUrl.observe(this) {
            revisionId?.let { it1 ->
                SPreUtil.put(requireContext(), "app_code", it1.toInt())
            }
            SPreUtil.put(requireContext(), "app_${revisionId}", it)
            installValue = it
            binding.d.text = "立即安装"
            binding.l.visibility = View.GONE
            binding.m.visibility = View.GONE
            binding.h.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.i.visibility = View.VISIBLE
            binding.d.isEnabled = true
            installNow()

        }
        //下载失败
        viewModel.failureUrl.observe(this) {
            SPreUtil.put(requireContext(), "app_code", 0)
            SPreUtil.put(requireContext(), "app_${revisionId}", "")
            ToastUtils.showToast(it)
            binding.l.visibility = View.GONE
            binding.m.visibility = View.GONE
            binding.h.visibility = View.GONE
            binding.j.visibility = View.GONE
            binding.i.visibility = View.VISIBLE
            binding.d.text = "立即更新"
            binding.d.isEnabled = true
        }
        //下载进度
        viewModel.progressInt.observe(this) {
            binding.l.visibility = View.VISIBLE
            binding.m.visibility = View.VISIBLE
            binding.h.visibility = View.VISIBLE
            binding.j.visibility = View.VISIBLE
            binding.i.visibility = View.GONE
            binding.j.progress = it
            binding.d.isEnabled = false
            binding.m.text = "$it%"
            progressContent(it)
        }
    }

    private fun updateNow() {
        sendRequest()
    }

    /**
     * Slides the percentage label along the bar: progress 45 becomes 45.0 / 100 = 0.450, and on a
     * 600 px bar m moves 270 px.
     */
    private fun progressContent(progress: Int) {
        val progressBigDecimal = toBigDecimalScale(progress, 1).divide(
            BigDecimal.valueOf(100)
        )
        //进度条
        width = binding.j.width * progressBigDecimal.toFloat()
        binding.m.translationX = width
    }

    /**
     * For an int input HALF_UP never rounds anything; it only adds zero fraction digits, and
     * dividing by 100 always terminates, so divide cannot throw.
     */
    fun toBigDecimalScale(inputNumber: Int, scale: Int): BigDecimal {
        //setScale(变量,四舍五入)
        return BigDecimal(inputNumber).setScale(scale, RoundingMode.HALF_UP)
    }

    fun Float.toPixels(context: Context): Float =
        this * context.resources.displayMetrics.density


    /**
     * Does nothing when no download URL was passed.
     */
    private fun sendRequest() {
        dowUlr?.let {
            viewModel.download(it, saveUrl, saveName!!) //下载
        }
    }


    /**
     * Back, navigation and finish callbacks are deliberately left empty for this dialog.
     */
    override fun backPress(data: Any?) {
    }

    override fun navigate(page: Any) {
    }

    override fun finishPage(data: Any?) {
    }

    /**
     * From API 26 the user must allow installs from this app; without that, the settings page for
     * this package opens and its result callback retries. Installation itself is done by whatever
     * subscribes to the "install_apk" event. On API 26+ with no context, nothing happens.
     */
    private fun installNow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (context != null) {
                if (!requireContext().packageManager.canRequestPackageInstalls()) {
                    val uri = Uri.parse("package:" + requireContext().packageName)
                    val intent =
                        Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, uri)
                    requestInstallNow.launch(intent)
                } else{
                    LiveEventBus.get<Any>("install_apk").post("")
                }
            }
        }else{
            LiveEventBus.get<Any>("install_apk").post("")
        }
    }

    companion object {

        /**
         * 创建实例
         */
        @JvmStatic
        fun newInstance(
            dowUlr: String,
            buildNo: String,
            instruction: String,
            updateType: String,
            revisionId: String
        ) = MeUpgradeDialog().apply {
            // The values travel in a Bundle so they survive fragment recreation; initialize reads
            // the same keys.
            arguments = Bundle().apply {
                putString("dowUlr", dowUlr)
                putString("instruction", instruction)
                putString("buildNo", buildNo)
                putString("updateType", updateType)
                putString("revisionId", revisionId)
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.me_upgrade_dialog
    }

    override fun createViewModel(): MeUpgradeModel {
        return MeUpgradeModel()
    }
}
