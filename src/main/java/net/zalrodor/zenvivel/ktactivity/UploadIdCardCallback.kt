/*
 * Retrofit callback for the ID card upload of KUpLoadOilCardPicActivity; both paths first dismiss
 * the activity's progress dialog if it is showing. When data.status is 1, it toasts success,
 * schedules UploadSuccessRunnable on the activity handler after 300 ms, and deletes the photo
 * files for the given card name and number. Any other status toasts the server msg or a fixed
 * fallback. A transport failure toasts its own fixed text.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent

import net.zalrodor.zenvivel.model.UploadIdCardBean

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UploadIdCardCallback(
    val activity: KUpLoadOilCardPicActivity,
    private val cardName: String,
    private val cardNumber: String
) : Callback<UploadIdCardBean> {
    override fun onResponse(call: Call<UploadIdCardBean>, response: Response<UploadIdCardBean>) {
        // Dismisses only a dialog that exists and is showing; one already closed is left alone.
        if (activity.progressDialog != null && activity.progressDialog?.isShowing == true) {
            activity.progressDialog?.dismiss()
        }
        // A missing body is reported as a failure; a present body is expected to carry non-null data.
        val bean = response.body()
        if (bean == null) {
            val toast = Toast.makeText(activity, "资料上传失败", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        val data = bean.data
        // Status 1 is the only success value; 0 or 2, for example, fall to the message branch.
        if (data.status == 1) {
            val toast = Toast.makeText(activity, "资料上传成功!", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            activity.handler.postDelayed(UploadSuccessRunnable(this), 300L)
            // Files are deleted right away, before the scheduled runnable fires 300 ms later.
            activity.deletePhotoFilesOf(cardName, cardNumber)
        } else {
            val msg = bean.msg
            // TextUtils.isEmpty treats null and "" alike, so either one shows the fixed fallback.
            if (TextUtils.isEmpty(msg)) {
                val toast = Toast.makeText(activity, "资料上传失败", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            } else {
                val toast = Toast.makeText(activity, msg, Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
    }

    /**
     * Retrofit calls this when no response arrives, for example on a network error. HTTP error
     * codes still arrive in onResponse.
     */
    override fun onFailure(call: Call<UploadIdCardBean>, t: Throwable) {
        if (activity.progressDialog != null && activity.progressDialog?.isShowing == true) {
            activity.progressDialog?.dismiss()
        }
        val toast = Toast.makeText(activity, "上传图片信息失败请稍后再试", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }
}
