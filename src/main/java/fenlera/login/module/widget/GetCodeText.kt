/*
 * A row of one-character EditText boxes for entering a verification code, built in code from
 * styled attributes when the view is created. The boxes share one TextWatcher and one key
 * listener, and a currentPosition index is kept in step with focus and the box backgrounds. Typing
 * advances currentPosition and moves focus forward, delete on an empty box steps it back, and
 * every non-empty change joins all boxes and, once none is empty, reports the code to a
 * GetCodeListener. onMeasure and onLayout place the boxes in a single row spaced by the padding
 * attributes.
 */
package fenlera.login.module.widget

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import fenlera.common.module.exts.hideSoftInput
import fenlera.common.module.exts.showSoftInput
import fenlera.common.module.exts.triggleSoftInput
import fenlera.login.module.R
import java.util.Timer
import java.util.TimerTask

/**
 * 多个文本框继承实现的View，用于输入验证码
 *
 */
class GetCodeText(context: Context, attrs: AttributeSet?) : LinearLayout(
    context, attrs
), TextWatcher,
    View.OnKeyListener {
    /**
     * 输入框的数量
     */
    private var box = 4

    /**
     * 输入框的默认宽高
     */
    private var boxWidth = 80
    private var boxHeight = 80

    /**
     * TextChild左右padding之间距离
     */
    private var childHPadding = 14

    /**
     * TextChild上下padding之间距离
     */
    private var childVPadding = 14

    /**
     * TextChild的inputType(只找了number，password，text，phone四种情况)
     */
    private var inputType: String? = TYPE_NUMBER

    /**
     * Returns the internal list itself, filled by initViews in creation order, so index i matches
     * child i of this layout.
     */
    fun getMEditTextList(): List<EditText> {
        return mEditTextList
    }

    /**
     * TextChild的集合
     */
    private val mEditTextList: MutableList<EditText> =
        ArrayList()

    /**
     * 自定义属性设置的背景
     */
    private var boxBgFocus: Drawable? = null
    private var boxBgNormal: Drawable? = null
    /**
     * boxBgError is only applied by setBgError and as the last fallback of the no-argument setBg;
     * the two-argument setBg never uses it.
     */
    private var boxBgError: Drawable? = null

    /**
     * 当前位置
     */
    private var currentPosition = 0

    /**
     * 输入完成监听
     */
    private var listener: GetCodeListener? = null

    /**
     * 输入框是否处于焦点，用于更换背景
     */
    private var focus = false
    /**
     * Setting "" fires onTextChanged with count 0 and afterTextChanged on an empty Editable, so
     * neither moves focus nor commits; focus and backgrounds are left as they were.
     */
    fun clearText() {
        // Empties every box and resets currentPosition to the first box.
        for (i in 0 until this@GetCodeText.childCount) {
            val text: Any =
                this@GetCodeText.getChildAt(i) as EditText
            (text as EditText).setText("")
        }
        currentPosition = 0
    }


    /**
     * Requests focus on each box in turn, so the last box ends up holding focus; text, backgrounds
     * and currentPosition are not changed.
     */
    fun setClearText() {
        for (i in 0 until this@GetCodeText.childCount) {
            val text: Any =
                this@GetCodeText.getChildAt(i)
            (text as View).requestFocus()
        }
    }

    /**
     * Called by checkAndCommit right after onComplete: every box loses focus, then the soft
     * keyboard is hidden through the last box.
     */
    fun setClearText2() {
        for (i in 0 until this@GetCodeText.childCount) {
            val text: Any =
                this@GetCodeText.getChildAt(i)
            (text as View).clearFocus()
        }


        var last: EditText = getChildAt(childCount - 1) as EditText


        last.hideSoftInput(context)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * 监听粘贴事件
     */
    private fun handlePaste() {
        try {
            val clipboardService =
                context.getSystemService(Context.CLIPBOARD_SERVICE) ?: throw NullPointerException("null cannot be cast to non-null type android.content.ClipboardManager")

            val clip = (clipboardService as ClipboardManager).primaryClip
            if (clip == null) {
                return
            } else if (clip.itemCount > 0) {
                val text = clip.getItemAt(0).text
                for (i in 0 until text.length) {
                    val c = text[i]
                    mEditTextList[i].setText(c.toString() + "")
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Attributes left unset fall back to 4 boxes, 0 padding (not the 14 field defaults) and 80 for
     * width and height, while an unset login_inputType makes inputType null, so no branch in
     * initViews matches and the boxes keep TYPE_CLASS_PHONE. All reads must happen before recycle,
     * and initViews runs last because it uses every value read here.
     */
    init {
        //将属性转成TypedArray类型方便使用
        val a = context.obtainStyledAttributes(
            attrs, R.styleable.loginVericationCodeInput
        )
        box = a.getInt(R.styleable.loginVericationCodeInput_login_box, box)
        childHPadding = a.getDimension(
            R.styleable.loginVericationCodeInput_login_child_h_padding, 0.toFloat()
        ).toInt()
        childVPadding = a.getDimension(
            R.styleable.loginVericationCodeInput_login_child_v_padding, 0.toFloat()
        ).toInt()
        boxBgFocus = a.getDrawable(R.styleable.loginVericationCodeInput_login_box_bg_focus)
        boxBgNormal = a.getDrawable(R.styleable.loginVericationCodeInput_login_box_bg_normal)
        boxBgError = a.getDrawable(R.styleable.loginVericationCodeInput_login_box_bg_error)
        inputType = a.getString(R.styleable.loginVericationCodeInput_login_inputType)
        boxWidth = a.getDimension(
            R.styleable.loginVericationCodeInput_login_child_width, boxWidth.toFloat()
        ).toInt()
        boxHeight = a.getDimension(
            R.styleable.loginVericationCodeInput_login_child_height, boxHeight.toFloat()
        ).toInt()
        a.recycle()
        initViews()
    }


    /**
     * Places box i at x = i * (width + childHPadding) and y = childVPadding, ignoring the margins
     * set in initViews; with width 80 and padding 14, box 2 starts at x = 188. Each child is also
     * forced VISIBLE.
     */
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        for (i in 0 until this@GetCodeText.childCount) {
            val child = this@GetCodeText.getChildAt(i)
            child.visibility = View.VISIBLE
            val cWidth = child.measuredWidth
            val cHeight = child.measuredHeight
            val cl = i * (cWidth + this@GetCodeText.childHPadding)
            val ct = this@GetCodeText.childVPadding
            child.layout(cl, ct, cl + cWidth, ct + cHeight)
        }
    }

    /**
     * Sizes the row from the first child only: with 4 boxes of 80 by 80 and padding 14, width is
     * (80 + 14) * 4 + 14 = 390 and height is 80 + 14 * 2 = 108, both then limited by resolveSize
     * against the parent's specs. With no children the size set by super.onMeasure stays.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val childCount = this@GetCodeText.childCount
        var maxHeight = 0
        var maxWidth = 0

        var c: Int
        var h: Int
        var child: View
        c = 0

        while (c < childCount) {
            child = this@GetCodeText.getChildAt(c)
            this@GetCodeText.measureChild(child, widthMeasureSpec, heightMeasureSpec)
            ++c
        }

        if (childCount > 0) {
            child = this@GetCodeText.getChildAt(0)
            h = child.measuredHeight
            val w = child.measuredWidth
            maxHeight = h + this@GetCodeText.childVPadding * 2
            maxWidth = (w + this@GetCodeText.childHPadding) * this@GetCodeText.box + this@GetCodeText.childHPadding

            this@GetCodeText.setMeasuredDimension(
                LinearLayout.resolveSize(maxWidth, widthMeasureSpec),
                LinearLayout.resolveSize(maxHeight, heightMeasureSpec)
            )
        }
    }

    /**
     * 拼接所有输入框的内容，全部不为空时回调输入完成
     *
     */
    private fun checkAndCommit() {
        // Reads the first box children and stops at the first empty one, so boxes "1", "2", "",
        // "4" end the loop at index 2 with complete false.
        val sb = StringBuilder()
        var complete = true
        var i = 0
        val len = this@GetCodeText.box

        while (i < len) {
            val text: Any = this@GetCodeText.getChildAt(i)

            val res = (text as EditText).text.toString()
            if (res.isEmpty()) {
                complete = false
                break
            }

            sb.append(res)
            ++i
        }

        // The completed code goes out only when a listener is set, and focus is cleared and the
        // keyboard hidden only in that case.
        if (complete) {
            val listener = this@GetCodeText.listener
            if (listener != null) {
                listener.onComplete(sb.toString())
                setClearText2()
            }
        }
    }

    /**
     * 全局焦点
     */
    private fun focus() {
        // Focuses the first empty box, if any; currentPosition and backgrounds are not updated
        // here.
        val childCount = this@GetCodeText.childCount

        for (i in 0 until childCount) {
            val text: Any = this@GetCodeText.getChildAt(i) as EditText
            val res = (text as EditText).text
            if (res.isEmpty()) {
                text.requestFocus()
                return
            }
        }
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Each box holds one character, so an insert always starts at 0. count < 1 is a deletion,
        // and the last box has nowhere to advance. The step is taken from currentPosition rather
        // than from the box that changed, because all boxes share this watcher. Example: typing
        // into box 0 with currentPosition 0 focuses box 1 with the focus background and sets box 0
        // back to normal.
        if (start == 0) {
            if (count < 1 || this@GetCodeText.currentPosition == this@GetCodeText.mEditTextList.size - 1) {
                return
            }
            this@GetCodeText.currentPosition++
            this@GetCodeText.mEditTextList[this@GetCodeText.currentPosition].requestFocus()

            //自定义背景选择器
            this.setBg(this@GetCodeText.mEditTextList[this@GetCodeText.currentPosition], true)
            this.setBg(this@GetCodeText.mEditTextList[this@GetCodeText.currentPosition - 1], false)
        }
    }

    /**
     * Empty text comes from deletions and clearText and must not commit. focus() runs after
     * onTextChanged has already moved focus, so it can send focus back to an earlier empty box.
     */
    override fun afterTextChanged(s: Editable) {
        if (s.isEmpty()) {
            return
        }

        //获得焦点的为空的那个EditText
        this.focus()
        this.checkAndCommit()
    }


    /**
     * Acts only on delete pressed in an empty box: currentPosition steps back, that box gets focus
     * and the focus background, and its text is cleared. Example: currentPosition 2, box 2 empty,
     * delete pressed gives currentPosition 1 with box 1 emptied. The clearing fires the watcher
     * with count 0, so it does not advance again. Returning false lets the EditText still handle
     * the key itself.
     */
    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            val child = v as EditText
            if (!child.text.isNotEmpty()) {
                val action = event.action
                // Only the key-down event moves back, not the key-up of the same press.
                if (this@GetCodeText.currentPosition != 0 && KeyEvent.ACTION_DOWN == action) {

                    //OverrideText为空，currentPosition需要在退格键时向前移
                    --this@GetCodeText.currentPosition
                    this@GetCodeText.mEditTextList[this@GetCodeText.currentPosition].requestFocus()

                    this.setBg(mEditTextList[currentPosition], true)
                    this.setBg(this@GetCodeText.mEditTextList[this@GetCodeText.currentPosition + 1], false)

                    this@GetCodeText.mEditTextList[this@GetCodeText.currentPosition].setText("")
                }
            }
        }

        return false
    }

    private fun backFocus() {
        for (i in this@GetCodeText.childCount - 1 downTo 0) {
            val child = this@GetCodeText.getChildAt(i) as EditText

            if (child.text.length == 1) {
                child.requestFocus()
                setBg(mEditTextList[i], true)

                child.setSelection(1)
                break
            }
        }
    }

    /**
     * Passing null means a full code is never reported and checkAndCommit never clears focus.
     */
    fun setOnCompleteListener(listener: GetCodeListener?) {
        this.listener = listener
    }

    /**
     * 创建输入框，并让第一个输入框获取焦点
     */
    private fun initViews() {
        // Each box gets a LengthFilter of 1 and a digits-only key listener, then its input type is
        // replaced according to the login_inputType string; "password" keeps the phone type and
        // only masks the text.
        for (i in 0 until this@GetCodeText.box) {
            val editText = EditText(this@GetCodeText.context)
            val layoutParams = LayoutParams(
                boxWidth,
                boxHeight
            )

            layoutParams.topMargin = this@GetCodeText.childVPadding
            layoutParams.bottomMargin = this@GetCodeText.childVPadding
            layoutParams.rightMargin = this@GetCodeText.childHPadding
            layoutParams.leftMargin = this@GetCodeText.childHPadding

            layoutParams.gravity = Gravity.CENTER
            editText.setOnKeyListener(this)
            if (i == 0) {
                this.setBg(editText, true)
            } else {
                this.setBg(editText, false)
            }
            editText.setTextColor(Color.BLACK)
            editText.layoutParams = layoutParams
            editText.gravity = Gravity.CENTER
            editText.inputType = InputType.TYPE_CLASS_PHONE
            editText.setFilters(arrayOf<InputFilter>(InputFilter.LengthFilter(1)))
            editText.keyListener = DigitsKeyListener.getInstance("1234567890")
            if (this@GetCodeText.inputType==TYPE_NUMBER) {

                editText.inputType = InputType.TYPE_CLASS_NUMBER
            } else if (this@GetCodeText.inputType == TYPE_PASSWORD) {

                editText.transformationMethod = PasswordTransformationMethod.getInstance()
            } else if (this@GetCodeText.inputType == TYPE_TEXT) {

                editText.inputType = InputType.TYPE_CLASS_TEXT
            } else if (this@GetCodeText.inputType == TYPE_PHONE) {
                editText.inputType = InputType.TYPE_CLASS_PHONE
            }
            editText.id = i
            editText.setEms(1)
            editText.addTextChangedListener(this)
            // A tap focuses the box and opens the keyboard, but currentPosition is not moved to
            // this box.
            editText.setOnClickListener {

                editText.requestFocus()
                editText.showSoftInput(this@GetCodeText.context)
            }

            // Adding at index i and appending to mEditTextList keeps getChildAt(i) and
            // mEditTextList[i] on the same box, which checkAndCommit, focus and onKey rely on.
            super.addView(editText, i)
            mEditTextList.add(editText)

            //长按时将剪贴板内容填入输入框
            editText.setOnLongClickListener {
                val cmb =
                    this@GetCodeText.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (!cmb.hasPrimaryClip()) {
                    true
                } else {
                    val clip = cmb.primaryClip
                    if (clip != null) {
                        val text = clip.getItemAt(0).text
                        var i = 0
                        while (i < text.length) {
                            val c = text[i]
                            if (i < mEditTextList.size) {
                                mEditTextList[i].setText(c.toString() + "")
                            }
                            i++
                        }
                    }
                    true
                }
            }
        }

        // Called once all boxes exist, since show reads child 0.
        this.show()
    }

    /**
     * Child layout params built from XML attributes are LinearLayout.LayoutParams.
     */
    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(this@GetCodeText.context, attrs)
    }

    /**
     * 弹出软键盘
     */
    fun show() {
        // Focuses the first box at once and toggles the soft keyboard 300 ms later on the Timer's
        // own thread. The task cancels its timer so that thread stops after one run.
        val timer = Timer()
        val editText = getChildAt(0) as EditText
        editText.requestFocus()
        timer.schedule(object : TimerTask() {
            override fun run() {
                editText.triggleSoftInput(getContext())
                timer.cancel()
            }
        }, 300)
    }

    /**
     * 根据当前焦点改边输入框的背景
     *
     * @param editText
     * @param hasFocus
     */
    private fun setBg(
        editText: EditText,
        hasFocus: Boolean
    ) {
        // When the drawable for the requested state is null, the box keeps its current background.
        if (this@GetCodeText.boxBgNormal != null && !hasFocus) {
            editText.background = this@GetCodeText.boxBgNormal
        } else if (this@GetCodeText.boxBgFocus != null && hasFocus) {
            editText.background = this@GetCodeText.boxBgFocus
        }
    }

    private fun setBg() {
        val childCount = this@GetCodeText.childCount

        for (i in 0 until childCount) {
            val child = this@GetCodeText.getChildAt(i) as EditText
            if (this@GetCodeText.boxBgNormal != null && !focus) {
                child.background = this@GetCodeText.boxBgNormal
            } else if (this@GetCodeText.boxBgFocus != null && focus) {
                child.background = this@GetCodeText.boxBgFocus
            } else if (this@GetCodeText.boxBgError != null) {
                child.background = this@GetCodeText.boxBgError
            }
        }
    }

    /**
     * Paints every box with the error background when one is set. Later focus moves only repaint
     * the two boxes involved.
     */
    fun setBgError() {
        val childCount = this@GetCodeText.childCount

        for (i in 0 until childCount) {
            val child = this@GetCodeText.getChildAt(i) as EditText
            if (this@GetCodeText.boxBgError != null) {
                child.background = this@GetCodeText.boxBgError
            }
        }
    }

    /**
     * The TYPE_ strings are compared with the login_inputType attribute value in initViews; any
     * other value leaves boxes with the phone input type.
     */
    companion object {
        private val TAG = "GetCodeText2"
        private val TYPE_NUMBER = "number"
        private val TYPE_PASSWORD = "password"
        private val TYPE_TEXT = "text"
        private val TYPE_PHONE = "phone"
    }

}
