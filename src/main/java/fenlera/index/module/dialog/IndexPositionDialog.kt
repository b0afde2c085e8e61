/*
 * Shows a confirmation dialog that cannot be cancelled and is reached through its router path. It
 * reports the user's choice to actionCallback as a result JSON. It also closes when any String is
 * posted on the main_location_dialog event bus channel.
 */
package fenlera.index.module.dialog

import android.os.Bundle
import android.view.View

import com.alibaba.android.arouter.facade.annotation.Route

import fenlera.index.module.R
import fenlera.index.module.databinding.IndexPositionConfirmDialogBinding
import fenlera.uikit.module.component.ComponentResultJsonUtil
import fenlera.uikit.module.dialog.BaseBindDialogFragment

import com.jeremyliao.liveeventbus.LiveEventBus

@Route(path = "/index/ui/location")
class IndexPositionDialog:BaseBindDialogFragment<IndexPositionConfirmDialogBinding>() {
  override fun getLayoutId(): Int = R.layout.index_position_confirm_dialog

  override fun initialize(view: View, savedInstanceState: Bundle?) {
//关闭弹窗的事件
LiveEventBus.get("main_location_dialog", String::class.java).observe(this){
  dismiss()
}


    isCancelable =false
    binding.plusAgainButton.setOnClickListener {
      // Choice 1 is reported and the dialog closes itself.
      actionCallback?.invoke(ComponentResultJsonUtil.toResultJson(0,1))
      dismiss()
    }
    binding.plusOpenButton.setOnClickListener {
      // Choice 2 is reported, but the dialog stays open until it is dismissed elsewhere, such as
      // by the bus event.
      actionCallback?.invoke(ComponentResultJsonUtil.toResultJson(0,2))
    }
  }
}
