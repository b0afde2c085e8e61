/*
 * Receives a decoded bitmap from an OkHttp-utils download and saves it with ImageUtils.saveBitmap.
 * A null bitmap instead shows a short toast, which is also passed to VdsAgent.showToast. onError
 * does nothing.
 */
package net.zalrodor.zenvivel.utils

import android.content.Context
import android.graphics.Bitmap
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zhy.http.okhttp.callback.BitmapCallback
import okhttp3.Call

internal class BitmapSaveCallback(private val context: Context) : BitmapCallback() {

    override fun onResponse(bitmap: Bitmap?, id: Int) {
        bitmap ?: run {
            var toast=Toast.makeText(context, "保存失败", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast);
            return
        }
        ImageUtils.saveBitmap(context, bitmap)
    }

    override fun onError(call: Call?, e: Exception?, id: Int) {
    }
}
