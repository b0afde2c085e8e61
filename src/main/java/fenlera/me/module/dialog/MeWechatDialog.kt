/*
 * Shows a fixed-size dialog that cannot be cancelled, with one close button (d) and one action
 * button (e). The action button copies a fixed string to the clipboard through CopyUtils, tries to
 * open another app's launcher screen, and then dismisses the dialog.
 */
package fenlera.me.module.dialog

import android.content.ActivityNotFoundException
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import android.view.View
import fenlera.common.module.utils.CopyUtils
import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.R
import fenlera.me.module.databinding.MeDialogWechatBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment
import fenlera.uikit.module.getDpToPx

class MeWechatDialog : BaseBindDialogFragment<MeDialogWechatBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.me_dialog_wechat
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        // Size is given in dp and converted to pixels: 295 by 261.
        setWidth(getWidth())
        setHeight(getHeight())

        binding.d.setOnClickListener {
            dismiss()
        }
        binding.e.setOnClickListener {
            context?.let { context ->
                CopyUtils.copyStr(context, "易加油", true)
                getWechatApi()
            }
            dismiss()
        }
    }

    override fun getHeight(): Int {
        return 261.getDpToPx()
    }

    private fun getWidth(): Int {
        return 295.getDpToPx()
    }

    /**
     * Launches an explicit launcher component in a new task; if that app is not installed, the
     * resulting ActivityNotFoundException is turned into a toast.
     */
    private fun getWechatApi() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.run {
                addCategory(Intent.CATEGORY_LAUNCHER)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                component = cmp
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showToast("检查到您手机没有安装微信，请安装后使用该功能")
        }
    }
}
