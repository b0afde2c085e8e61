package fenlera.uikit.module.popupwindow

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A popup whose content is a data-binding layout, built and set up once when it is created.
 */
abstract class BaseBindPopupWindow<B : ViewDataBinding>(val context: Context) : PopupWindow(context) {

    lateinit var binding: B
        private set

    @LayoutRes
    abstract fun getLayoutId(): Int

    init {
        initContentView()
    }

    open fun initContentView() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false)
        contentView = binding.root
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
