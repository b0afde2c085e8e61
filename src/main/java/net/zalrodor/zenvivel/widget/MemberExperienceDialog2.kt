/*
 * Shows a centered dialog with a transparent background that touching outside does not close.
 * onCreate inflates the layout, makes the close button dismiss it and caches the amount text view
 * and auth button for callers. onCreate runs on the first show() or create(), so before that
 * setSaveMoney changes nothing and getToAuthBtn returns null.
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

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.R

class MemberExperienceDialog2(context: Context) : Dialog(context) {
    private var save_money_tv: CustomTextView? = null
    private var go_auth_btn: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content =
            LayoutInflater.from(context).inflate(R.layout.member_experience_dialog2, null)
        setContentView(content)
        val close_btn: ImageView = content.findViewById(R.id.close_btn)
        close_btn.setOnClickListener(object :View.OnClickListener{
            @Instrumented
            override fun onClick(view: View?) {
                VdsAgent.onClick(this, view)
                dismiss()
            }

        })
        save_money_tv = content.findViewById(R.id.save_money_tv)
        go_auth_btn = content.findViewById(R.id.go_auth_btn)

    }

    fun setSaveMoney(reduceSum:String){
        // An empty amount, or a view that is not yet created, leaves the text as it was.
        if(!TextUtils.isEmpty(reduceSum) && save_money_tv!=null){
            save_money_tv!!.setMiddleTv(reduceSum)
        }
    }
    /**
     * Callers attach their own click handling to this button; the dialog gives it none.
     */
    fun getToAuthBtn(): View? {
        return go_auth_btn
    }


    /**
     * Runs at construction, before onCreate, so these window settings are in place before first
     * display.
     */
    init {
        window!!.setBackgroundDrawableResource(android.R.color.transparent)
        window!!.setGravity(Gravity.CENTER)
        setCanceledOnTouchOutside(false)
    }
}
