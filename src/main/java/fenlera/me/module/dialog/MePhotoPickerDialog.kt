/*
 * Bottom-anchored picker for album or camera. Each choice calls method with true for taking a
 * picture or false for the album, then closes, while cancel closes without calling it.
 */
package fenlera.me.module.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.View

import fenlera.me.module.R
import fenlera.me.module.databinding.MeDialogPhotoPickerBinding
import fenlera.uikit.module.dialog.BaseBindDialogFragment

/**
 * The default no-op lets the dialog be built without a handler, in which case every tap just
 * closes it.
 */
class MePhotoPickerDialog(val method: (Boolean) -> Unit = {}) :
    BaseBindDialogFragment<MeDialogPhotoPickerBinding>() {

    override fun getLayoutId() = R.layout.me_dialog_photo_picker

    override fun initialize(view: View, bundle: Bundle?) {
        setGravity(Gravity.BOTTOM)
        binding.cancelButton.setOnClickListener {
            dismiss()
        }
        binding.albumButton.setOnClickListener {
            method.invoke(false)
            dismiss()
        }
        binding.takePictureButton.setOnClickListener {
            method.invoke(true)
            dismiss()
        }
    }

    companion object {
        const val REQUEST_CODE_CHOOSE = 0
    }

}
