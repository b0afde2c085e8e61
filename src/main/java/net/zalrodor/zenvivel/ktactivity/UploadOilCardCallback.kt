/*
 * Receives the server reply for one uploaded oil-card file. A non-null body's imgB is appended to
 * uploadPaths, then retryOrFinishUpload and uploadSingleFile(uploadPath) run in that order. A
 * failure dismisses the progress dialog, sets failCount to 0 and clears the collected paths.
 */
package net.zalrodor.zenvivel.ktactivity

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.bean.KFileBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 网络访问的回调
 */
class UploadOilCardCallback(private val activity: KUpLoadOilCardPicActivity, private val uploadPath: String) : Callback<KFileBean> {
    override fun onFailure(call: Call<KFileBean>, throwable: Throwable) {
        Logger.d("onFailure " + throwable.message);
        // Dereferenced with !!, so progressDialog must be set before the upload starts.
        activity.progressDialog!!.dismiss()
        activity.failCount = 0
        activity.uploadPaths.clear()
    }

    override fun onResponse(call: Call<KFileBean>, response: Response<KFileBean>) {
        Logger.d("onResponse " + response.body());

        // A null body is handled like a failure: the dialog is dismissed and the collected paths reset.
        response.body()?.let {
            Logger.d("onResponse " + it.imgB);
            // The path is added before retryOrFinishUpload runs, so that method already sees this
            // file's result.
            activity.uploadPaths.add(it.imgB)
            activity.retryOrFinishUpload()
            activity.uploadSingleFile(uploadPath)
        } ?: onFailure(call, IllegalStateException("Empty response body, code " + response.code()))
    }
}
