package fenlera.me.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.NumberPicker

import fenlera.me.module.R
import fenlera.me.module.databinding.MeDialogSexPickerBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

/**
 * index is the starting row and should be 0 or 1, matching sexList. The defaults give the system
 * the no-argument constructor it rebuilds a restored dialog with.
 */
class MeSexPickerDialog(
    private val index: Int = 0,
    val method: (index: Int, value: String) -> Unit = { _, _ -> },
) : BaseBindDialogFragment<MeDialogSexPickerBinding>() {

    override fun getDialogTheme() = R.style.Me_Picker_Theme

    private val sexList = mutableListOf("男", "女")

    override fun getLayoutId() = R.layout.me_dialog_sex_picker

    override fun initialize(view: View, bundle: Bundle?) {
        // A dialog the system restores (after a rotation, say) has lost its listener, so it is
        // closed rather than left showing without it.
        if (bundle != null) {
            dismiss()
            return
        }
        setGravity(Gravity.BOTTOM)
        binding.sexPicker.apply {
            // The labels are set before the range so that they cover every value from 0 to 1.
            displayedValues = sexList.toTypedArray()
            minValue = 0
            maxValue = sexList.size - 1
            value = this@MeSexPickerDialog.index
            // Blocks the picker's inner text field from taking focus, so values are chosen by
            // scrolling, not typing.
            descendantFocusability = NumberPicker.FOCUS_BLOCK_DESCENDANTS
        }
        binding.firstText.setOnClickListener {
            // The first text closes without reporting a choice.
            dismiss()
        }
        binding.secondText.setOnClickListener {
            // Reports the selected row and its label, e.g. 1 and "女".
            method.invoke(binding.sexPicker.value, sexList[binding.sexPicker.value])
            dismiss()
        }
    }
}
