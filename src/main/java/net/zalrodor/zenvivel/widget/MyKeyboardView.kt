/*
 * Numeric keypad built from detail_input_view. It keeps the typed amount in inputBuffer and, after
 * each handled click, reports the whole buffer to the OnInputChangeListener. Digit and point keys
 * must pass a chain of checks before they are appended, and any failed check returns without
 * notifying. Callers handle confirmation themselves through getConfirmBtn, and clearInput empties
 * the buffer without notifying the listener.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import kotlin.jvm.JvmOverloads
import net.zalrodor.zenvivel.R

class MyKeyboardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private val inputBuffer = StringBuffer()

    // 输入变化监听器
    private var changeListener: OnInputChangeListener? = null

    // 初始化
    init {
        // Inflating with this as root adds the keys under this layout, so bindKeys can find them
        // right after.
        LayoutInflater.from(context).inflate(R.layout.detail_input_view, this) // LinearLayout本身是空，相当于view
        bindKeys()
    }

    private fun bindKeys() {
        findViewById<TextView>(R.id.num_0).setOnClickListener(this)
        findViewById<TextView>(R.id.num_1).setOnClickListener(this)
        findViewById<TextView>(R.id.num_2).setOnClickListener(this)
        findViewById<TextView>(R.id.num_3).setOnClickListener(this)
        findViewById<TextView>(R.id.num_4).setOnClickListener(this)
        findViewById<TextView>(R.id.num_5).setOnClickListener(this)
        findViewById<TextView>(R.id.num_6).setOnClickListener(this)
        findViewById<TextView>(R.id.num_7).setOnClickListener(this)
        findViewById<TextView>(R.id.num_8).setOnClickListener(this)
        findViewById<TextView>(R.id.num_9).setOnClickListener(this)
        findViewById<TextView>(R.id.num_point).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.delete_btn).setOnClickListener(this)
    }

    fun clearInput() {
        inputBuffer.setLength(0)
    }


    /**
     * 返回确认按钮，供使用者设置点击事件
     */
    fun getConfirmBtn(): TextView {
        return findViewById<TextView>(R.id.confirm_btn)
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        if (v == null) {
            return
        }

        // Keys are told apart by comparing the clicked view with each view found by id; the key's
        // own text is what gets appended.
        if (v == findViewById<TextView>(R.id.num_0) || v == findViewById<TextView>(R.id.num_1) || v == findViewById<TextView>(
                R.id.num_2
            ) || v == findViewById<TextView>(R.id.num_3) || v == findViewById<TextView>(R.id.num_4) ||
            v == findViewById<TextView>(R.id.num_5) || v == findViewById<TextView>(R.id.num_6) || v == findViewById<TextView>(
                R.id.num_7
            ) || v == findViewById<TextView>(R.id.num_8) ||
            v == findViewById<TextView>(R.id.num_9) || v == findViewById<TextView>(R.id.num_point)
        ) {

            // 分别对应数字键和小数点的点击，取出对应值
            val strNum = (v as TextView).text

            // 不能以小数点开头
            if (TextUtils.isEmpty(inputBuffer.toString()) && strNum == ".") {
                return
            }
            if (!TextUtils.isEmpty(inputBuffer.toString()) && inputBuffer.toString().contains(".") && strNum == ".") {
                return
            }

            // Stops the buffer from becoming 00.
            if (inputBuffer.toString() == "0" && strNum == "0") {
                return
            }

            // The limit counts the point: 1234.56 is seven characters, so nothing more can be
            // typed.
            if (!TextUtils.isEmpty(inputBuffer.toString()) && inputBuffer.toString().length >= 7) {
                return
            }

            // Allows at most two decimal places: 12.34 splits into 12 and 34, and the second
            // part's length of 2 blocks the key.
            if (!TextUtils.isEmpty(inputBuffer.toString()) && inputBuffer.toString()
                    .contains(".") && (inputBuffer.toString().split(".")[1]).length >= 2
            ) {
                return
            }

            inputBuffer.append(strNum)

        } else if (v == findViewById<RelativeLayout>(R.id.delete_btn)) {  // 对应删除键的响应

            // Delete on an empty buffer changes nothing, but the listener still fires with the
            // empty string.
            if (inputBuffer.isNotEmpty()) {
                inputBuffer.deleteCharAt(inputBuffer.length - 1)
            }
        }
        // Reached after an appended key, a delete, or a click on a view that matches no key; the
        // early returns above skip this call.
        changeListener?.onInputChanged(inputBuffer.toString())
    }

    /**
     * 输入变化监听器
     */
    interface OnInputChangeListener {
        fun onInputChanged(input: String)
    }

    fun setOnChangeListener(l: OnInputChangeListener) {
        changeListener = l
    }

}
