/*
 * Shows a centered dialog from the member_experience_dialog2 layout with a close icon, a savings
 * text and an auth button. The close icon dismisses the dialog through
 * MemberExperienceDialog2CloseListener. The auth button gets no handler here and is exposed only
 * through getGoAuthBtn, which returns null until onCreate has run.
 */
package net.zalrodor.zenvivel.widget

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import net.zalrodor.zenvivel.R

class ConfirmDialog2(context: Context) : Dialog(context) {
    private var saveMoneyTv: CustomTextView? = null
    private var goAuthBtn: View? = null

    init {
        window?.setBackgroundDrawableResource(android.R.color.transparent)
        window?.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }

    /**
     * Works only after onCreate has set saveMoneyTv; before that, or with an empty string, the
     * call does nothing.
     */
    fun setReduceSum(reduceSum: String) {
        if (!TextUtils.isEmpty(reduceSum)) {
            saveMoneyTv?.setMiddleTv(reduceSum)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LayoutInflater.from(context).inflate(R.layout.member_experience_dialog2, null)
        setContentView(content)

        content.findViewById<ImageView>(R.id.close_btn).setOnClickListener(MemberExperienceDialog2CloseListener(this))
        saveMoneyTv = content.findViewById(R.id.save_money_tv)
        goAuthBtn=content.findViewById(R.id.go_auth_btn)
    }

    fun getGoAuthBtn():View? {
        return goAuthBtn
    }

}
