package QR.decoding

import android.app.Activity
import android.content.Intent
import android.hardware.Camera
import android.os.Looper
import android.view.SurfaceView

import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.ktactivity.KScanWindowActivity

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCamera

import scan.camera.CameraManager

/**
 * The scan screen's decode worker: a camera frame holding a real QR code (drawn with ZXing) goes
 * through CaptureActivityHandler, DecodeThread and DecodeHandler, and the code's text comes back to
 * the web page that asked for the scan; a frame without a code asks the camera for the next one.
 */
@RunWith(RobolectricTestRunner::class)
class QrDecodeJobTest {

    /** A preview frame (NV21) of the camera's size: white, or with text as a QR code in the middle. */
    private fun frame(width: Int, height: Int, text: String?): ByteArray {
        val data = ByteArray(width * height * 3 / 2) { if (it < width * height) 255.toByte() else 128.toByte() }
        if (text != null) {
            val side = minOf(width, height)
            val code = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side)
            val left = (width - side) / 2
            val top = (height - side) / 2
            for (y in 0 until side) for (x in 0 until side) {
                if (code[x, y]) data[(top + y) * width + left + x] = 0
            }
        }
        return data
    }

    @Test
    fun aQrCodeInTheFrame_goesBackToTheWebPage() {
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo().apply { facing = Camera.CameraInfo.CAMERA_FACING_BACK })
        val scanner = Robolectric.buildActivity(KScanWindowActivity::class.java,
            Intent().putExtra("web_data", true)).setup().get()
        scanner.surfaceCreated(scanner.findViewById<SurfaceView>(R.id.preview_view).holder)

        val field = CameraManager::class.java.getDeclaredField("camera").apply { isAccessible = true }
        val camera = field.get(CameraManager.get()) as Camera
        val size = camera.parameters.previewSize

        // the blank frame fails, and only then is the camera asked for the next frame
        shadowOf(camera).invokePreviewCallback(frame(size.width, size.height, null))
        val withCode = frame(size.width, size.height, "ST1001")
        waitUntil {
            shadowOf(camera).invokePreviewCallback(withCode)
            scanner.isFinishing
        }
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).resultCode)
        assertEquals("ST1001", shadowOf(scanner).resultIntent.getStringExtra("scan_data"))
    }

    private fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(25)
        }
        assertTrue("condition not met", done())
    }
}
