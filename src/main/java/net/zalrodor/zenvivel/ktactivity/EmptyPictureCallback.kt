/*
 * A Camera.PictureCallback that ignores the captured picture data entirely.
 */
package net.zalrodor.zenvivel.ktactivity

import android.hardware.Camera

// 空拍照回调
internal object EmptyPictureCallback : Camera.PictureCallback {
    override fun onPictureTaken(data: ByteArray?, camera: Camera?) {
        // 拍照回调
    }
}
