package fenlera.common.module.ui

import android.app.Activity
import android.view.Gravity
import androidx.annotation.ColorRes

/**
 * How a page's title bar looks: back arrow, title (text, colour, weight, gravity), background
 * colour and the back handler. With neither back nor title the page has no bar.
 */
class BarHelperConfig private constructor() {

    var activity: Activity? = null
    var back: Boolean = false
        private set
    var title: String? = null
        private set
    @ColorRes
    var titleColorRes: Int = 0
        private set
    var isBold: Boolean = false
        private set
    var isLight: Boolean = false
        private set
    var titleGravity: Int = Gravity.CENTER
        private set
    @ColorRes
    var bgColor: Int = 0
        private set
    var onBackListener: BarOnBackListener? = null
        private set

    class Builder {
        private val config = BarHelperConfig()

        fun setBack(back: Boolean): Builder = apply { config.back = back }

        fun setTitle(title: String, @ColorRes titleColorRes: Int = 0, isBold: Boolean = false, isLight: Boolean = false): Builder = apply {
            config.title = title
            config.titleColorRes = titleColorRes
            config.isBold = isBold
            config.isLight = isLight
        }

        fun setTitle(title: String, gravity: Int): Builder = apply {
            config.title = title
            config.titleGravity = gravity
        }

        fun setBgColor(@ColorRes bgColor: Int): Builder = apply { config.bgColor = bgColor }

        fun setOnBackListener(listener: BarOnBackListener): Builder = apply { config.onBackListener = listener }

        fun build(): BarHelperConfig = config
    }

    companion object {
        @JvmStatic
        fun builder(): Builder = Builder()
    }
}
