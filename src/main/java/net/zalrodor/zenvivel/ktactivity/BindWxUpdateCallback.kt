/*
 * Handles the reply to a WeChat rebinding request made from KtBindWxActivity. A reply whose data
 * status is 1 counts as success: the WeChat view and the saved info are refreshed with the
 * activity's nickname and union id, a toast is shown and the activity finishes. Any other reply,
 * including a null one, opens a failure dialog instead. Request errors and error codes only show a
 * toast and leave the screen open.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.UpdateAccountBean
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog2

class BindWxUpdateCallback internal constructor(val activity:KtBindWxActivity) : ApiRequest.Callback2<UpdateAccountBean?> {

    override fun onResponse(result: UpdateAccountBean?) {
        // Because of the null-aware calls, a null result, null data or any status other than 1 all
        // fall to the failure branch.
        val isSuccess = result?.data?.status == 1

        if (isSuccess) {
            //更换绑定成功后的操作
            KtBindWxActivity.refreshWxViewStatic(activity, activity.getNickname(), null)
            // The WeChat login reply carries no head image, so the saved one stays.
            KtBindWxActivity.saveWxInfoStatic(activity, activity.getUnionId(), activity.getNickname(), null)
            val toast = Toast.makeText(activity.getContext(), "更换绑定成功", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
            activity.finish()
        } else {
            val confirmDialog = ConfirmDialog2(activity, true)
            confirmDialog.setTitleText(activity.resources.getString(R.string.title_bind_wx_fail))
            confirmDialog.setContentText(result?.msg)
            confirmDialog.setCancelText("取消")
            // The right button finishes the activity through BindWxFinishListener, so confirming
            // the failure dialog also leaves the screen.
            confirmDialog.setOnRightClickBtnListener(BindWxFinishListener(this))
            confirmDialog.show()
            VdsAgent.showDialog(confirmDialog)
        }
    }

    override fun onError(e: Exception?) {
        val toast = Toast.makeText(activity, "更换绑定微信号失败", Toast.LENGTH_LONG)
        toast.show()
        VdsAgent.showToast(toast)
    }

    override fun onGetErrorCode(errorMessage: String?, errorCode: Int) {
        // Message and code are joined with no separator, and a null message appears as the text
        // null.
        val toast = Toast.makeText(activity, "更换绑定微信号失败$errorMessage$errorCode", Toast.LENGTH_LONG)
        toast.show()
        VdsAgent.showToast(toast)
    }

}
