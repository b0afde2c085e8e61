/*
 * A non-cancelable dialog, reached through the /home/ui/token route, that shows a message passed
 * as an argument. It reports action 1 through actionCallback when confirmed, then dismisses.
 */
package fenlera.home.module.dialog

import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.home.module.R
import fenlera.home.module.databinding.HomeTokenDialogBinding
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.dialog.BaseBindDialogFragment

import kotlin.jvm.JvmField

/**
 * 首页弹窗
 */
@Route(path = "/home/ui/token")
class HomeTokenDialog : BaseBindDialogFragment<HomeTokenDialogBinding>() {

    @JvmField
    @Autowired(name = "message")
    var message: String? = null

    override fun getLayoutId(): Int {
        return R.layout.home_token_dialog;
    }

    override fun initialize(view: View, savedInstanceState: Bundle?) {
        setCancelable(false)
        // A null message shows empty text.
        binding.homeTokenText.setText(message ?: "")
        binding.homeDetermine.setOnClickListener(){
            actionCallback?.invoke(ComponentResultJsonUtil.toResultJson(action = 1))
            dismiss()//关闭当前的弹窗
        }
    }

    /**
     * Replaces the shown message while the dialog is open. An empty string is ignored and the
     * current text is kept.
     */
    fun updateText(message:String){
        if (!TextUtils.isEmpty(message)){
            binding.homeTokenText.setText(message)
        }

    }

}
