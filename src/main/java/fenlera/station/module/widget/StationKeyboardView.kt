package fenlera.station.module.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import fenlera.station.module.databinding.StationDetailInputViewBinding

/**
 * 加油金额数字键盘（station_detail_input_view）
 *
 * Keeps the typed amount: digits and one point, no leading point, no "00", at most 7 characters
 * and at most 2 decimals. Every accepted key and every delete reports the whole amount to the
 * change listener. The confirm key is left to the caller (confirmBtn).
 */
class StationKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val inputBuffer = StringBuilder()

    private var changeListener: OnChangeListener? = null

    private val binding: StationDetailInputViewBinding =
        StationDetailInputViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * 确认按钮，点击事件由使用者设置
     */
    val confirmBtn: TextView
        get() = binding.confirmBtn

    init {
        with(binding) {
            listOf(num0, num1, num2, num3, num4, num5, num6, num7, num8, num9, numPoint, deleteBtn)
                .forEach { it.setOnClickListener(this@StationKeyboardView) }
        }
    }

    /**
     * Continues from an amount chosen elsewhere (a preset), without reporting it back.
     */
    fun setSbText(text: String) {
        inputBuffer.setLength(0)
        inputBuffer.append(text)
    }

    fun setOnChangeListener(listener: OnChangeListener) {
        changeListener = listener
    }

    override fun onClick(v: View?) {
        if (v == null) {
            return
        }
        if (v == binding.deleteBtn) {
            if (inputBuffer.isNotEmpty()) {
                inputBuffer.deleteCharAt(inputBuffer.length - 1)
            }
        } else {
            val key = (v as TextView).text.toString()
            val current = inputBuffer.toString()
            if (key == "." && (current.isEmpty() || current.contains("."))) {
                return
            }
            if (current == "0" && key == "0") {
                return
            }
            if (current.length >= 7) {
                return
            }
            if (current.contains(".") && current.substringAfter(".").length >= 2) {
                return
            }
            inputBuffer.append(key)
        }
        changeListener?.onChange(inputBuffer.toString())
    }

    /**
     * 输入变化监听
     */
    interface OnChangeListener {
        fun onChange(text: String)
    }
}
