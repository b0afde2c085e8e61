/*
 * Handles the male choice in the gender dialog of UserInfoActivity: it closes the dialog, copies
 * the stored gender onto the activity, writes 1 to userPrefs, shows the label and calls
 * invokeUpdateUserInfo with 1.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import kotlin.jvm.internal.Ref

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CommonItemView

class GenderMaleClickListener(private val activity: UserInfoActivity,
                              private val dialog: Dialog)
    :View.OnClickListener{
    /**
     * The gender dialog is closed before anything is saved.
     */
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()
        //设置SharedPreferences
        activity.gender = activity.userPrefs!!.getInt("gender")
        val edit = activity.userPrefs!!.edit()
        edit.putInt("gender",1)
        edit.apply()
        activity.findViewById<CommonItemView>(R.id.user_gender).setDesc("男")
        UserInfoActivity.invokeUpdateUserInfo(activity, "", 1, "")
    }
}
