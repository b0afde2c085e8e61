package fenlera.common.module.ui

import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import fenlera.common.module.R

/**
 * Puts the configured title bar above the activity's content: a back arrow (calls the back
 * listener, or finishes the page) and the title.
 */
class ToolBarHelperUtil(private val config: BarHelperConfig) {

    fun init() {
        val activity = config.activity ?: return
        if (!config.back && config.title == null) {
            return
        }
        val content = activity.findViewById<ViewGroup>(android.R.id.content) ?: return
        val page = content.getChildAt(0) ?: return
        val density = activity.resources.displayMetrics.density

        val bar = FrameLayout(activity).apply {
            id = R.id.common_title_bar
            if (config.bgColor != 0) {
                setBackgroundColor(ContextCompat.getColor(activity, config.bgColor))
            }
        }
        if (config.back) {
            bar.addView(TextView(activity).apply {
                id = R.id.common_title_back
                text = "‹"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 28f)
                setTextColor(ContextCompat.getColor(activity, R.color.common_title_text))
                gravity = Gravity.CENTER
                setOnClickListener {
                    config.onBackListener?.onBackClick() ?: activity.finish()
                }
            }, FrameLayout.LayoutParams((48 * density).toInt(), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START))
        }
        config.title?.let { title ->
            bar.addView(TextView(activity).apply {
                id = R.id.common_title_text
                text = title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                val color = if (config.titleColorRes != 0) config.titleColorRes else R.color.common_title_text
                setTextColor(ContextCompat.getColor(activity, color))
                typeface = if (config.isBold && !config.isLight) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
                gravity = Gravity.CENTER_VERTICAL
            }, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT,
                config.titleGravity or Gravity.CENTER_VERTICAL).apply {
                if (config.titleGravity != Gravity.CENTER) marginStart = (48 * density).toInt()
            })
        }

        val params = page.layoutParams
        content.removeView(page)
        val column = LinearLayout(activity).apply { orientation = LinearLayout.VERTICAL }
        column.addView(bar, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (44 * density).toInt()))
        column.addView(page, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        content.addView(column, params)
    }

    companion object {
        @JvmStatic
        fun builder(): ToolBarHelperUtilBuilder = ToolBarHelperUtilBuilder()
    }
}
