/*
 * Builds a centered dialog with a transparent background from the auth_tip_dialog layout, showing
 * a close icon and an auth view. Clicks go to small listener classes that hold this dialog: the
 * close icon only dismisses it, while the auth view calls the registered AuthClickListener, if
 * any, and then dismisses it. The views exist only after show() or create() has run onCreate, so
 * the view getters must be called after that.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import net.zalrodor.zenvivel.R

class AuthTipDialog(private val mContext: Context) : Dialog(mContext) {
    /**
     * Set in onCreate; any getter that reads it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var content: View

    private var listener: AuthClickListener? = null


    init {
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    fun getListener(): AuthClickListener? {
        return listener
    }

    fun setListener(listener: AuthClickListener) {
            this.listener = listener
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        content = LayoutInflater.from(mContext).inflate(R.layout.auth_tip_dialog, null)
        setContentView(content)
        content.findViewById<ImageView>(R.id.close_btn).setOnClickListener(AuthTipDialogCloseListener(this))
        val mTv= content.findViewById<TextView>(R.id.delete_price_tv)
        val mTextPaint = mTv.paint
        // Adds the strike-through bit and keeps the other paint flags.
        mTextPaint.flags=mTextPaint.flags or Paint.STRIKE_THRU_TEXT_FLAG
        //去认证
        content.findViewById<View>(R.id.auth_view).setOnClickListener(AuthTipAuthListener(this))
    }

    fun getCloseView():View {
        return content.findViewById(R.id.close_view)
    }

    fun getDeletePriceTv():TextView {
        return content.findViewById(R.id.delete_price_tv)
    }
    fun getCouponPrice():CustomTextView {
        return content.findViewById(R.id.coupon_price)
    }



    interface AuthClickListener {
        fun onAuthClick()
    }
}
