/*
 * Handles the female choice in the gender dialog of UserInfoActivity: it closes the dialog, copies
 * the stored gender onto the activity, stores 2 in userPrefs, shows the label and sends the update
 * with 2.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.view.View

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import kotlin.jvm.internal.Ref

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CommonItemView

class GenderFemaleClickListener(private val activity: UserInfoActivity,
                                private val dialog: Dialog)
    :View.OnClickListener{
    /**
     * The gender dialog is closed before anything is saved.
     */
    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        dialog.dismiss()

        // The read comes before the write below, so activity.gender holds the previous value;
        // userPrefs must be non-null or the !! throws.
        activity.gender = activity.userPrefs!!.getInt("gender")
        val edit = activity.userPrefs?.edit()
        edit?.putInt("gender",2)
        edit?.apply()
        activity.findViewById<CommonItemView>(R.id.user_gender).setDesc("女")
        UserInfoActivity.invokeUpdateUserInfo(activity, "", 2, "")
    }
}
