/*
 * Turns a captured camera JPEG into a bitmap of just the viewfinder area and hands it to the
 * activity for saving. The data is decoded downsampled, rotated 90 degrees, scaled to the preview
 * surface size and cropped to the CameraCustomView window rectangle, each intermediate bitmap
 * being recycled once the next is built. The activity's camera and previewing fields are kept in
 * step: preview stops while the picture is processed and restarts afterwards.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.hardware.Camera
import android.view.SurfaceView
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.CameraCustomView
import net.zalrodor.zenvivel.utils.DensityUtils

/**
 * 用于拍照后的回调
 */
internal class OilCardPictureCallback(private val activity: KUpLoadOilCardPicActivity) : Camera.PictureCallback {
    override fun onPictureTaken(data: ByteArray?, camera: Camera) {
        if (data != null) {
            //bitmap占用内存空间比较大，先只取出原图的大小，不生成bitmap
            val options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            options.inPreferredConfig = Bitmap.Config.RGB_565
            // With inJustDecodeBounds set, this decode only fills outWidth and outHeight and
            // returns no bitmap.
            activity.capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
            options.inJustDecodeBounds = false
            val w = options.outWidth //获取原图宽度
            val h = options.outHeight //获取原图高度
            // Integer division: a 3264x2448 shot gives rw 4 and rh 4, so zoom 4 and about 816x612
            // pixels; images narrower than 800 give 0, which decodes at full size.
            val rw = w / 800 //按比例获取宽度(缩小比例)
            val rh = h / 540 //按比例获取高度(缩小比例)
            val zoom = if (rw > rh) rw else rh //选择比例大的按该比例缩放(才不会变形)
            options.inSampleSize = zoom //按照此比例进行缩放
            activity.capturedBitmap = BitmapFactory.decodeByteArray(data, 0, data.size, options)
            // The activity's camera must be non-null here, or !! throws.
            activity.camera!!.stopPreview() //拍照后停止预览
            activity.previewing = false
        } else {
            // No image: the preview restarts for another shot.
            activity.camera!!.startPreview()
            activity.previewing = true
            return
        }
        val matrix = Matrix()
        Logger.d("Bitmap宽高:" + activity.capturedBitmap!!.width + "##" + activity.capturedBitmap!!.height)
        matrix.postRotate(90f) //旋转90°
        val newBitmap = Bitmap.createBitmap(
            activity.capturedBitmap, 0, 0, activity.capturedBitmap!!.width, activity.capturedBitmap!!.height, matrix,
            false
        )
        activity.capturedBitmap!!.recycle()
        activity.capturedBitmap = null
        val surfaceWidth = activity.findViewById<SurfaceView>(R.id.previewSV)!!.width
        val surfaceHeight: Int = activity.findViewById<SurfaceView>(R.id.previewSV)!!.height
        Logger.d("surface宽高:" + surfaceWidth + "##" + surfaceHeight)
        // Scaling to the surface size puts the bitmap in the same pixel space as the viewfinder
        // coordinates used for the crop below.
        val scaledBitmap = Bitmap.createScaledBitmap(newBitmap, surfaceWidth, surfaceHeight, true)
        newBitmap.recycle()

        //取景框的选区
        val mWidth = activity.findViewById<CameraCustomView>(R.id.camera_custom_view)!!.windowWidth
        val mHeight = activity.findViewById<CameraCustomView>(R.id.camera_custom_view)!!.windowHeight
        val mX = activity.findViewById<CameraCustomView>(R.id.camera_custom_view)!!.leftPointX
        val mY = activity.findViewById<CameraCustomView>(R.id.camera_custom_view)!!.leftPointY
        Logger.d("状态栏高度:" + DensityUtils.getStatusBarHeight(activity))

        //剪切图片
        val rectBitmap = Bitmap.createBitmap(scaledBitmap, mX, mY, mWidth, mHeight)
        scaledBitmap.recycle()
        val width2 = rectBitmap.width
        val height2 = rectBitmap.height
        Logger.d("width2:$width2")
        Logger.d("height2:$height2")
        activity.saveBitmapToFile(rectBitmap)
        // Preview restarts and previewing is set back to true so another shot can be taken.
        activity.camera!!.startPreview()
        camera.cancelAutoFocus()
        activity.previewing = true
    }
}
