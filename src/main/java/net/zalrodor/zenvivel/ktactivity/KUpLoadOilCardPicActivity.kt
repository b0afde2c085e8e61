/*
 * Runs a two-shot card photo capture screen: a SurfaceView shows the camera preview, the first
 * capture fills the front slot and the second fills the back slot. Surface callbacks request
 * camera and storage permissions, and the permission result opens the camera, configures the
 * preview and starts autofocus. Each JPEG bitmap is written under external storage, shown in its
 * slot and replaced by a quality-60 compressed copy. The upload button sends the front file as
 * multipart with the back path handed to UploadOilCardCallback, and submitPhotoInfo posts both
 * paths as JSON. The camera, the previewing flag, the slot flags and paths, failCount and
 * uploadPaths are state shared by these steps and by the callback classes that receive this
 * activity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.PixelFormat
import android.hardware.Camera
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.BuglyLog
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.android.synthetic.main.activity_up_load_oil_card_pic4_2.*
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.net.FileApi
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.utils.BitmapCompressor
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.ProgressDialogs
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class KUpLoadOilCardPicActivity : AppCompatActivity(), SurfaceHolder.Callback, View.OnClickListener {

    /**
     * Request code passed by surfaceChanged; onRequestPermissionsResult handles it exactly like
     * requestCodeStorage.
     */
    private val requestCodeCamera = 998

    /**
     * Request code passed by surfaceCreated.
     */
    private val requestCodeStorage = 999

    /**
     * Set in initSurfaceHolder and given to setPreviewDisplay by both openCamera and
     * startPreviewAndFocus.
     */
    private var surfaceHolder: SurfaceHolder? = null

    /**
     * Set to AutoFocusLogger in initSurfaceHolder and used for the autofocus pass that
     * startPreviewAndFocus runs right after the preview starts.
     */
    private var autoFocusCallback: Camera.AutoFocusCallback? = null

    /**
     * Null while no camera is held; openCamera sets it, while surfaceDestroyed and the retry path
     * in configureCameraParameters release it.
     */
    internal var camera: Camera? = null

    /**
     * Becomes true once startPreview succeeds and is cleared before takePicture, so a second shoot
     * tap during a capture takes no picture.
     */
    internal var previewing: Boolean = false

    internal var capturedBitmap: Bitmap? = null

    /**
     * Raised in showPicture and lowered in the delete_one branch.
     */
    private var picCount: Int = 0

    /**
     * Slot flags: showPicture fills the front slot first, and the delete buttons clear a flag so
     * its slot is filled again.
     */
    private var frontPicSet = false

    private var backPicSet = false

    /**
     * Both paths point to the compressed files, and submitPhotos uploads only when both are
     * non-empty.
     */
    private var frontPicPath: String? = null

    private var backPicPath: String? = null

    /**
     * Holds the parameters last read in startAutoFocus.
     */
    internal var cameraParameters: Camera.Parameters? = null

    internal var progressDialog: Dialog? = null

    private val tag = KUpLoadOilCardPicActivity::class.java.simpleName

    private var lastPicPath: String? = null

    /**
     * Counts calls to retryOrFinishUpload and is never reset in this class.
     */
    internal var failCount = 0

    /**
     * retryOrFinishUpload reads indexes 0 and 1, so the list must hold two entries before
     * failCount reaches 2.
     */
    internal var uploadPaths = ArrayList<String>()

    /**
     * Created during construction on the main thread, so it posts to the main looper; it is given
     * to the upload progress dialog.
     */
    internal val handler = Handler()

    var shutterCallback: Camera.ShutterCallback = EmptyShutterCallback

    var rawPictureCallback: Camera.PictureCallback = EmptyPictureCallback

    /**
     * Only this callback and shutterCallback are passed to takePicture; the raw slot receives null
     * there.
     */
    var jpegPictureCallback: Camera.PictureCallback = OilCardPictureCallback(this)


    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Writes the bitmap as a quality-100 JPEG to external storage under rectPhoto, named by the
     * current epoch milliseconds, then shows it in the next free slot. Any exception, including
     * one from showPicture, skips the display and shows a storage-full toast. mkdir creates only
     * the last directory level.
     */
    fun saveBitmapToFile(bm: Bitmap) {
        val absolutePath = Environment.getExternalStorageDirectory().toString() + "/" + "rectPhoto" + "/"
        val file = File(absolutePath)
        if (!file.exists()) {
            file.mkdir()
        }
        val totalPath = absolutePath + System.currentTimeMillis() + ".jpg"
        var fileOut: FileOutputStream? = null
        var out: BufferedOutputStream? = null
        try {
            fileOut = FileOutputStream(totalPath)
            out = BufferedOutputStream(fileOut)
            bm.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            // Called inside the try so the slot is filled only after the JPEG is fully flushed to
            // disk.
            showPicture(bm,totalPath)
        } catch (e: Exception) {
            val toast = Toast.makeText(this, "SD卡存储不足,请清理手机SD卡存储", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        } finally {
            // Both streams are closed on success and on failure; close errors are only logged.
            try {
                fileOut?.close()
                out?.close()
            } catch (e2: Exception) {
                Log.e(tag, e2.toString())
            }
        }
    }

    /**
     * 依次显示正面和反面照片，并压缩保存其路径
     */
    private fun showPicture(bm: Bitmap,path:String) {
        // Fills the front slot if it is empty, otherwise the back slot; once both are set, a
        // further call only raises picCount. Example: after delete_one with the back still set,
        // the next capture refills the front slot and both flags are true again, so upload
        // replaces shoot.
        picCount++
        if (!frontPicSet) {
            Logger.d("设置前面图片")

            pic_one.setImageBitmap(bm)
            delete_one.visibility = View.VISIBLE
            frontPicSet = true
            // The stored path is the compressed copy; compressPicture deletes the uncompressed
            // file when compression produced a file.
            frontPicPath = compressPicture(File(path))
        } else if (!backPicSet) {
            Logger.d("设置后面图片")

            pic_two.setImageBitmap(bm)
            backPicSet = true
            delete_two.visibility = View.VISIBLE
            backPicPath = path
            backPicPath = compressPicture(File(path))
        }
        if (frontPicSet && backPicSet) {
            shoot_btn.visibility = View.INVISIBLE
            upload_pic.visibility = View.VISIBLE
        }
    }

    /**上传之前的照片压缩
     */
    fun compressPicture(picToUpload: File): String? {
        // Writes a quality-60 copy to the external storage root as compress plus epoch
        // milliseconds plus .jpg. If that file exists the original is deleted and the copy's path
        // returned, otherwise the original path is returned, so the caller always receives a
        // readable file path.
        val temPath: String
        /**filePath是压缩图片处理的文件
         * quality 质量
         */
        val filePath = BitmapCompressor.compressToFile(picToUpload.path, Environment.getExternalStorageDirectory().toString() +
                "/compress" + System.currentTimeMillis() + ".jpg", 60)
        val resultFile = File(filePath)
        temPath = if (resultFile.exists()) {
            if (!picToUpload.delete()) {
                Log.i(tag, "picToUpload delete fail")
            }
            resultFile.absolutePath
        } else {
            picToUpload.absolutePath
        }
        return temPath
    }






    /**
     * Switches to one-shot auto focus, keeps the parameters in cameraParameters and starts a focus
     * pass reported to UploadCameraAutoFocusCallback. The camera must be open; both callers check
     * for null first.
     */
    internal fun startAutoFocus() {
        val params = camera!!.parameters
        cameraParameters = params
        params.focusMode = Camera.Parameters.FOCUS_MODE_AUTO
        camera!!.parameters = cameraParameters
        camera!!.autoFocus(UploadCameraAutoFocusCallback(this))
    }

    private fun bindClickListeners() {
        upload_iv_back_iv.setOnClickListener(this)
        delete_one.setOnClickListener(this)
        delete_two.setOnClickListener(this)
        shoot_btn.setOnClickListener(this)
        upload_pic.setOnClickListener(this)
        contact_servicer.setOnClickListener(this)

    }

    /**
     * Registering this activity as the holder callback is what triggers the permission requests in
     * surfaceCreated and surfaceChanged. The push-buffers type is required for camera preview on
     * old platform versions and ignored on newer ones.
     */
    private fun initSurfaceHolder() {
        previewSV.setZOrderOnTop(false)

        surfaceHolder = previewSV.holder
        surfaceHolder!!.setFormat(PixelFormat.TRANSPARENT)
        surfaceHolder!!.addCallback(this)
        surfaceHolder!!.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        autoFocusCallback = AutoFocusLogger
    }

    /**
     * Initial screen: only the shoot button and the description are shown; the picture list
     * appears on the first shoot tap.
     */
    private fun resetViewState() {
        upload_pic.visibility = View.INVISIBLE
        shoot_btn.visibility = View.VISIBLE
        upload_success_dialog.visibility = View.GONE
        delete_one.visibility = View.INVISIBLE
        delete_two.visibility = View.INVISIBLE
        desc_of_upload_pic.visibility = View.VISIBLE
        pic_list.visibility = View.INVISIBLE
    }

    /**
     * Opens the first back-facing camera and binds it to the surface. On any failure, including a
     * null return from open, any opened camera is released and the field left null, so every
     * caller must check for null afterwards.
     */
    internal fun openCamera() {
        try {
            camera = Camera.open()
            camera!!.setPreviewDisplay(surfaceHolder)
        } catch (e: Exception) {
            if (camera != null) {
                camera!!.release()
                camera = null
            }

            e.printStackTrace()
        }

    }

    /**
     * Shows the upload progress dialog before enqueueing, so progressDialog is non-null when
     * retryOrFinishUpload later dismisses it.
     */
    private fun submitPhotos() {
        if (!TextUtils.isEmpty(frontPicPath) && !TextUtils.isEmpty(backPicPath)) {
            progressDialog = ProgressDialogs.createUploadDialog(this, "正在上传", false, null, handler)

            progressDialog!!.show()
            VdsAgent.showDialog(progressDialog)
            uploadPhotoOf(frontPicPath!!, backPicPath!!)
        } else {
            val toast = Toast.makeText(this, R.string.pic_upload_fail_try_again, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }

    }


    @Instrumented
    override fun onClick(v: View) {
        VdsAgent.onClick(this,v)
        upload_iv_back_iv.setOnClickListener(this)
        delete_one.setOnClickListener(this)
        delete_two.setOnClickListener(this)
        shoot_btn.setOnClickListener(this)
        upload_pic.setOnClickListener(this)
        when (v.id) {
            R.id.shoot_btn -> {
                // The picture list is revealed on the first tap only.
                if (pic_list.visibility != View.VISIBLE) {
                    pic_list.visibility = View.VISIBLE
                    desc_of_upload_pic.visibility = View.INVISIBLE
                }
                // Ignores taps while no preview is running.
                if (previewing) {
                    previewing = false
                    camera?.takePicture(shutterCallback, null, jpegPictureCallback)
                }
            }
            R.id.upload_pic -> submitPhotos()
            R.id.delete_one -> {
                // Clears only the flag and image; the compressed file and frontPicPath stay until
                // the next capture overwrites the path.
                picCount--
                frontPicSet = false
                delete_one.visibility = View.INVISIBLE
                shoot_btn.visibility = View.VISIBLE
                upload_pic.visibility = View.INVISIBLE
                pic_one.setImageResource(R.color.transparent)
            }
            R.id.contact_servicer -> {
                val intentPhone = Intent()
                // ACTION_DIAL only opens the dialer with the number filled in and places no call,
                // so no call permission is needed.
                intentPhone.action = Intent.ACTION_DIAL

                val data = Uri.parse("tel:" + "4000000000")
                intentPhone.data = data
                startActivity(intentPhone)
            }
            R.id.upload_iv_back_iv -> finish()
            // Same reset as delete_one, but for the back slot.
            R.id.delete_two -> {
                backPicSet = false
                delete_two.visibility = View.INVISIBLE
                shoot_btn.visibility = View.VISIBLE
                upload_pic.visibility = View.INVISIBLE
                pic_two.setImageResource(R.color.transparent)

            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before resetViewState and the rest touch the synthetic view
        // properties.
        setContentView(R.layout.activity_up_load_oil_card_pic4_2)
        resetViewState()
        initSurfaceHolder()
        bindClickListeners()


    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (permissions.isNotEmpty() && grantResults.isNotEmpty()) {
            // A negative index leads to opening the camera; index 0 is CAMERA, the first entry of
            // both requested arrays, and any higher index is a storage permission.
            val ungrantedAt = PermissionUtils.getFirstUngrantedIndex(AppContext.getContext(), permissions, grantResults)
            if (requestCode == requestCodeCamera) {
                when {
                    ungrantedAt < 0 -> {
                        if (camera == null) {
                            openCamera()
                        }
                        // The preview starts with continuous-picture focus, then that is cancelled
                        // and replaced by one auto-focus pass.
                        startPreviewAndFocus()
                        if (camera != null) {
                            camera!!.cancelAutoFocus()
                            startAutoFocus()
                        }
                    }
                    ungrantedAt == 0 -> {

                        val toast = Toast.makeText(this, R.string.please_open_camera_permission_in_setting, Toast.LENGTH_SHORT)
                        toast.show()
                        VdsAgent.showToast(toast)
                        finish()
                    }
                    else -> {

                        val toast = Toast.makeText(this, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                        toast.show()
                        VdsAgent.showToast(toast)
                        finish()
                    }
                }
            } else if (requestCode == requestCodeStorage) {
                // Same handling as the camera request code.
                when {
                    ungrantedAt < 0 -> {
                        if (camera == null) {
                            openCamera()
                        }
                        startPreviewAndFocus()
                        if (camera != null) {
                            camera!!.cancelAutoFocus()
                            startAutoFocus()
                        }
                    }
                    ungrantedAt == 0 -> {

                        val toast = Toast.makeText(this, R.string.please_open_camera_permission_in_setting, Toast.LENGTH_SHORT)
                        toast.show()
                        VdsAgent.showToast(toast)
                        finish()
                    }
                    else -> {

                        val toast = Toast.makeText(this, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                        toast.show()
                        VdsAgent.showToast(toast)
                        finish()
                    }
                }
            }
        }
    }

    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
        // Runs on every surface size change, repeating the permission request with
        // requestCodeCamera and CameraPermissionCallback.
        PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCodeCamera, "需要打开拍照权限和文件读写权限", CameraPermissionCallback(this))
    }

    override fun surfaceCreated(holder: SurfaceHolder?) {
        PermissionUtils.requestPermissions(this, arrayOf(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE),
            requestCodeStorage, "需要访问相机和手机存储", OilCardPermissionListener2(this))

    }

    override fun surfaceDestroyed(holder: SurfaceHolder?) {
        // Releasing here frees the camera while the surface is gone; a new surface reopens it
        // through the permission flow.
        if (camera != null) {
            camera!!.stopPreview()
            camera!!.release()
            camera = null
        }
    }


    /**
     * Example: the first call raises failCount from 0 to 1 and only shows a retry toast; the
     * second raises it to 2, dismisses the dialog and submits uploadPaths entries 0 and 1; every
     * later call also submits.
     */
    fun retryOrFinishUpload() {
        failCount++
        if (failCount < 2) {
            val toast = Toast.makeText(this, R.string.pic_upload_fail_try_again, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        } else {
            progressDialog!!.dismiss()
            val absolutePathFrontPhoto = uploadPaths[0]
            val absolutePathBackPhoto = uploadPaths[1]
            submitPhotoInfo(absolutePathFrontPhoto, absolutePathBackPhoto)
        }
    }

    /**
     * Stops a running preview, picks the first supported preview size, applies parameters and
     * restarts preview with autofocus. If the size list is empty, w and h stay 0. Only IOException
     * is caught here.
     */
    fun startPreviewAndFocus() {
        try {

            if (previewing) {
                camera!!.stopPreview()
            }
            if (camera != null) {
                val oldParameters = camera!!.parameters
                val list = oldParameters.supportedPreviewSizes
                var w = 0
                var h = 0
                if (list.isNotEmpty()) {
                    for (size in list) {
                        // Sizes always have non-negative dimensions, so the first list entry is
                        // taken.
                        if (size.width >= 0 && size.height >= 0) {
                            w = size.width
                            h = size.height
                            Logger.d("支持的预览参数width=$w,height:$h")
                            break
                        }
                    }
                }
                configureCameraParameters(w, h, oldParameters)
                // configureCameraParameters may release the camera and fail to reopen it, leaving
                // the field null.
                if (camera == null) return
                camera!!.setPreviewDisplay(surfaceHolder)
                camera!!.startPreview()
                camera!!.autoFocus(autoFocusCallback)
                previewing = true
            }
        } catch (e: IOException) {
            Logger.d(e.toString())
            BuglyLog.e("tag", "相机报错" + e)
        }
    }

    /**
     * Only the front file is sent, as multipart field file1 with a fixed file name; the back path
     * goes to UploadOilCardCallback together with this activity.
     */
    internal fun uploadPhotoOf(fileFrontPhoto: String, fileBackPhoto: String) {
        val fileFront = File(fileFrontPhoto)
        val photo = RequestBody.create(MediaType.parse("application/octet-stream"), fileFront)
        val part = MultipartBody.Part.createFormData("file1", "textfile.jpg", photo)
        val fileApi = NetworkManager
            .create(FileApi::class.java)
        fileApi.uploadPic(part).enqueue(UploadOilCardCallback(this, fileBackPhoto))
    }


    /**
     * Adds both paths to the shared common parameters and posts them as JSON. The URL is the
     * dynamic URL for the given key, followed by the stored session key (empty if none is stored),
     * a slash and the epoch milliseconds.
     */
    private fun submitPhotoInfo(absolutePathFrontPhoto: String, absolutePathBackPhoto: String) {
        val params = EventReporter.getInstance().getCommonParams()

        params["frontPhoto"] = absolutePathFrontPhoto
        params["oppositePhoto"] = absolutePathBackPhoto

        Logger.d(" 文件上传中 ............... uploadPicpath ")


        val sessionKey = SpUtils.get(AppContext.getContext(), "session_key", "") as String
        val api = NetworkManager.create(ApiService::class.java)
        api.postUploadIdCard((DynamicUrl.lazyInstance.getRequestUrl(1, "APP_MYPAGE_UUIDCARD") + sessionKey) + "/" + System.currentTimeMillis(), RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(params))).enqueue(UploadIdCardCallback(this, absolutePathFrontPhoto, absolutePathBackPhoto))
    }

    /**
     * A missing file is skipped; a failed delete is only logged.
     */
    private fun deletePictureFile(filePath: String) {
        val file = File(filePath)
        if (file.exists()) {
            if (!file.delete()) {
                Log.i(tag, "file delete fail")
            }
        }
    }


    /**
     * Same request as uploadPhotoOf, but the result goes to OilCardUploadCallback and no second
     * path is carried along.
     */
    internal fun uploadSingleFile(fileFrontPhoto: String) {
        val fileFront = File(fileFrontPhoto)

        val photo = RequestBody.create(MediaType.parse("application/octet-stream"), fileFront)

        val part = MultipartBody.Part.createFormData("file1", "textfile.jpg", photo)

        val fileApi = NetworkManager.create(FileApi::class.java)

        fileApi.uploadPic(part).enqueue(OilCardUploadCallback(this))
    }


    /**
     * Preview and, when supported, picture use the same w by h; orientation 90 shows the landscape
     * sensor image upright in portrait.
     */
    private fun configureCameraParameters(w: Int, h: Int, oldParameters: Camera.Parameters) {
        try {
            oldParameters.jpegQuality = 100
            oldParameters.setPreviewSize(w, h)
            oldParameters.pictureFormat = ImageFormat.JPEG
            oldParameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            camera!!.setDisplayOrientation(90)
            // The picture size is set only when the preview size also appears among the supported
            // picture sizes; a null list counts as unsupported.
            if (oldParameters.supportedPictureSizes?.any { it.width == w && it.height == h } == true) {
                oldParameters.setPictureSize(w, h)
            }
            camera!!.parameters = oldParameters
        } catch (e: Exception) {
            // Retry path: release the camera, open it again and apply the same settings from the
            // old parameters object without the picture size. A second rejection is only printed.
            e.printStackTrace()
            camera!!.run {
                release()
            }
            previewing = false
            openCamera()
            // Reopening failed, so the camera stays unavailable and the caller's null check
            // returns early.
            if (camera == null) return
            oldParameters.jpegQuality = 100
            oldParameters.setPreviewSize(w, h)
            oldParameters.pictureFormat = ImageFormat.JPEG
            oldParameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
            camera!!.setDisplayOrientation(90)
            try {
                camera!!.parameters = oldParameters
            } catch (e2: RuntimeException) {
                e2.printStackTrace()
            }
            // Logs the parameters the camera actually accepted.
            Logger.d("预览参数2:" + camera!!.parameters.flatten())
        }
    }

    internal
    /**
     * Removes both upload files; either one may already be gone.
     */
    fun deletePhotoFilesOf(fileFrontPhoto: String, fileBackPhoto: String) {
        deletePictureFile(fileFrontPhoto)
        deletePictureFile(fileBackPhoto)
    }


}
