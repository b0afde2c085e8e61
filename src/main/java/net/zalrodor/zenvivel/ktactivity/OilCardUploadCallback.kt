/*
 * Retrofit callback for one picture upload from KUpLoadOilCardPicActivity. A response with a body
 * adds its imgB to the activity's uploadPaths and calls retryOrFinishUpload to continue. A network
 * failure or a null body dismisses the progress dialog, resets failCount to 0 and clears
 * uploadPaths.
 */
package net.zalrodor.zenvivel.ktactivity

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.bean.KFileBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class OilCardUploadCallback(private val activity: KUpLoadOilCardPicActivity) : Callback<KFileBean> {

    override fun onFailure(call: Call<KFileBean>, throwable: Throwable) {
        Logger.d("onFailure " + throwable.message)
        // progressDialog must be set before the upload starts; a null here throws.
        activity.progressDialog!!.dismiss()
        activity.failCount = 0
        activity.uploadPaths.clear()
    }

    override fun onResponse(call: Call<KFileBean>, response: Response<KFileBean>) {
        Logger.d("onResponse " + response.body())

        // A null body is handled like a failure: the dialog is dismissed and the collected paths reset.
        response.body()?.also {
            Logger.d("onResponse " + it.imgB)
            activity.uploadPaths.add(it.imgB)
            activity.retryOrFinishUpload()
        } ?: onFailure(call, IllegalStateException("Empty response body, code " + response.code()))
    }
}
