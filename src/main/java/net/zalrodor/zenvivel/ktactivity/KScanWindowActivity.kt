/*
 * Runs a camera barcode-scanning screen. It scales the scan-frame overlay to the display width and
 * opens the camera once the preview surface exists. Each decoded result goes to handleDecode,
 * which returns the text to a calling web page, shows a points-exchange toast, opens an evaluation
 * screen, or gets a location fix and network check and then posts the code to a station-query
 * endpoint. On API 23 and above, a permission request comes before that post. onResume and
 * surfaceCreated open the camera, and onPause stops the decode handler and closes the driver;
 * downloaded images are saved to external storage and announced on the event bus.
 */
package net.zalrodor.zenvivel.ktactivity

import QR.decoding.CaptureActivityHandler
import QR.decoding.InactivityTimer
import QR.view.ViewfinderView
import scan.camera.CameraManager
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.AudioManager
import android.media.MediaPlayer
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Vibrator
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.animation.ScaleAnimation
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.google.zxing.BarcodeFormat
import com.google.zxing.Result
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import de.greenrobot.event.EventBus
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.Vector
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.model.DownLoadImageEvent
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.BitmapUtils
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.ProgressDialogs
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response

/**
 * Implements SurfaceHolder.Callback itself, so creation and destruction of the preview surface
 * drive hasSurface and decide when initCamera may run.
 */
class KScanWindowActivity : Activity(), SurfaceHolder.Callback {
    /**
     * Created by initCamera only while null. onPause quits it and sets it back to null, so each
     * resume with a surface builds a fresh handler.
     */
    private var handler: CaptureActivityHandler? = null

    /**
     * Looks the view up again on every call; nothing is cached here.
     */
    fun getPreviewView(): SurfaceView {
        return findViewById<View>(R.id.preview_view) as SurfaceView
    }

    /**
     * Set by the location callback in handleScanParams. onRequestPermissionsResult later reads its
     * longitude and latitude for the station query.
     */
    internal var location: BDLocation? = null
    /**
     * Assigned only when every permission in request code 1 was granted; otherwise it keeps its
     * previous value.
     */
    internal var deviceId: String? = null
    /**
     * Holds the latest pair of scanned text and user id as strings; handleScanText and
     * handleScanParams write it.
     */
    private lateinit var param: Array<String>
    /**
     * Read from the "web_data" extra. When true, the help button and tip are hidden, and a decode
     * is returned to the caller instead of being processed here.
     */
    private var fromWebData: Boolean = false
    /**
     * loadPictures downloads this with tag 1; an empty or null value skips the download.
     */
    private var tailUrl: String? = null
    /**
     * loadPictures downloads this with tag 0; an empty or null value skips the download.
     */
    private var titleUrl: String? = null
    /**
     * Both bitmaps are cached, so loadFrameImages decodes each drawable at most once per activity
     * instance.
     */
    private var bi0: Bitmap? = null// scanningline
    private var bi2: Bitmap? = null// scanning frame
    /**
     * Supplies the user id for scan parameters and stores the "scanHelpClicked" flag that picks
     * the help button's background.
     */
    private var prefHelper: AppPreferences? = null

    fun getHandler(): CaptureActivityHandler? {
        return handler
    }

    private var viewfinderView: ViewfinderView? = null

    /**
     * True between surfaceCreated and surfaceDestroyed. onResume uses it to choose between opening
     * the camera at once and waiting for the callback.
     */
    private var hasSurface: Boolean = false
    /**
     * Passed into the CaptureActivityHandler constructor; onResume resets it, and characterSet
     * below, to null.
     */
    private var decodeFormats: Vector<BarcodeFormat>? = null
    private var characterSet: String? = null
    /**
     * Told of activity on each decode and shut down in onDestroy.
     */
    private var inactivityTimer: InactivityTimer? = null
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Set to true on every resume, so each decode vibrates.
     */
    private var vibratePref: Boolean = false
    /**
     * Recomputed on every resume: true only while the ringer mode is normal, which also gates
     * creating the beep player.
     */
    private var playBeepPref: Boolean = false

    /**
     * Used for both the left and right channel volumes of the beep player.
     */
    private val beepVolume = 0.1f
    /**
     * Includes the session key, so a contains() check on this marks points-exchange codes. The
     * shorter prefix below stops right after the query separator, so cutting by its length leaves
     * just the query string.
     */
    private val QR_Prefix = "http://fenlera.com/wxmp/view/wxCode.ac?sId"
    private val QR_Prefix_basic = "http://fenlera.com/wxmp/view/wxCode.ac?"
    /**
     * Parameter key that, as the last query parameter of a prefixed code, makes handleDecode show
     * the points toast instead of querying a station.
     */
    private val mFlagPoint = "flagPoint" // 扫码特殊处理标识
    /**
     * Request code for the picture permissions. Code 1 is used separately for the station-query
     * permissions, and onRequestPermissionsResult branches on both.
     */
    private val permissionRequestCode = 100

    private var mContext: Context? = null

    /**
     * Attached in initBeep, so the one prepared player rewinds after each play and can beep again
     * on the next scan.
     */
    private val onBeepListener = MediaPlayer.OnCompletionListener { mp ->
        // when the beep has finished, rewind to queue up another one.
        mp.seekTo(0)
    }
    /**
     * Vibration length in milliseconds for each successful decode.
     */
    private val vibrateDuration = 200L
    /**
     * Each access looks the view up again and also stores it in viewfinderView, which
     * drawViewfinder reuses.
     */
    val camera: ViewfinderView?
        get() {
            viewfinderView = findViewById<View>(R.id.viewfinder_view) as ViewfinderView?
            return viewfinderView
        }
    /*-------------适配尺寸-------------*/

    private val scanImageSize = 540
    /**
     * These sizes are pixel values for a 720-pixel-wide screen; adaptScreenSize multiplies each
     * one by width/720. For example, on a 1080-wide display the scale is 1.5, so pxMarginOne
     * becomes 405 and pxScanFrame becomes 666.
     */
    private var pxMarginOne = 270
    private var pxScanFrame = 444
    private var pxScanLine = 440
    private var pxBackImg0 = 444
    private var pxTinyMargin = 54
    private var pxMarginTopHelp = 60
    private var pxWidth = 720
    private var pxHeight = 960
    private var pxMarginTwo = 640
    private var pxYReference = 466
    private var pxScanAreaSize = 440
    private var pxMargin = 160
    private var pxMarginTop = 175
    private var pxMarginLeft_help = 544
    private var pxMarginRight_help = 654

    private var pxMarginTop_help = 608
    private var pxMarginTop_scanImg = 340
    private var pxMarginBot_scanImg = 542
    private var pxScanImg = 200
    /*-------------适配尺寸-------------*/

    private var helpStatus = false

    /**
     * Scaled with the px fields, so on a 1080-wide display these become 1080 and 1702.
     */
    private var screenWidth = 720
    private var screenHeight = 1135

    /**
     * Finds the view lazily if onResume has not yet cached it, then asks it to redraw.
     */
    fun drawViewfinder() {
        if (viewfinderView == null) {
            viewfinderView = findViewById<View>(R.id.viewfinder_view) as ViewfinderView?
        }
        viewfinderView!!.drawViewfinder()
    }

    /**
     * The event bus registration here is undone in onDestroy. CameraManager.init must run before
     * onResume or surfaceCreated calls CameraManager.get().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        MobclickAgent.onEvent(this@KScanWindowActivity, "Sweep")
        MobclickAgent.onEvent(this@KScanWindowActivity, "Android_ScanPage")
        setContentView(R.layout.scanwindow)

        EventBus.getDefault().register(this)

        CameraManager.init(this)

        hasSurface = false
        inactivityTimer = InactivityTimer(this)
        mContext = this@KScanWindowActivity
        AppContext.getInstance().register(this)
        prefHelper = AppPreferences(mContext)
        // A missing or empty "scanHelpClicked" value means help was never opened, so the red
        // variant of the button is shown. toggleHelp sets the flag on the first click.
        if (TextUtils.isEmpty(prefHelper!!.getStringOrNull("scanHelpClicked"))) {
            findViewById<View>(R.id.scanHelpBtn).setBackgroundResource(R.drawable.button_help_red)
        } else {
            findViewById<View>(R.id.scanHelpBtn).setBackgroundResource(R.drawable.button_help)
        }

        // Sets the frame and scan-line sizes before loadFrameImages puts bitmaps into those views.
        adaptScreenSize()

        loadFrameImages()

        // Scales only vertically, from 0 to 1.07 of the height. With the default pivot at the
        // top-left, the scan line grows downward from the top of the frame. A repeat count of 50
        // gives 51 runs of 2000 ms each, about 102 seconds, and fillAfter keeps the final frame.
        val anima = ScaleAnimation(1.0f, 1.0f, 0.0f, 1.07f)
        anima.duration = 2000
        anima.repeatCount = 50
        anima.fillAfter = true
        findViewById<View>(R.id.backImg0).startAnimation(anima)

        // Text decoded elsewhere can be passed in. It goes straight to handleScanText and skips
        // handleDecode's network, user-id, web-data and points checks.
        val decode = intent.getStringExtra("decode")
        if (!TextUtils.isEmpty(decode)) {
            handleScanText(decode)
        }

        fromWebData = intent.getBooleanExtra("web_data", false)

        if (fromWebData) {
            val scanTipTv = findViewById<View>(R.id.scan_tip_text) as TextView
            scanTipTv.visibility = View.GONE
            val scanHelpBtn = findViewById<View>(R.id.scanHelpBtn) as Button
            scanHelpBtn.visibility = View.GONE
        }
        findViewById<View>(R.id.scanHelpBtn).setOnClickListener(View.OnClickListener { toggleHelp() })
    }

    /**
     * 按屏幕宽度（基准 720 像素）缩放扫描框尺寸.
     */
    fun adaptScreenSize() {
        // Reads the real display metrics through the window manager, not the resource
        // configuration.
        val metric = DisplayMetrics()
        windowManager.defaultDisplay.getMetrics(metric)
        val widthPixels = metric.widthPixels // 屏幕宽度（像素）

        // At exactly 720 pixels every size keeps its base value. Any other width scales all of
        // them, each truncated by toInt.
        if (widthPixels != 720) {
            // Float division keeps fractions. For example, 540/720 gives 0.75, so pxScanLine 440
            // becomes 330.
            val scale = widthPixels.toFloat() / 720
            pxMarginOne = (pxMarginOne * scale).toInt()
            pxMarginTop_help = (pxMarginTop_help * scale).toInt()
            pxScanFrame = (pxScanFrame * scale).toInt()
            pxScanLine = (pxScanLine * scale).toInt()
            pxBackImg0 = (pxBackImg0 * scale).toInt()
            pxTinyMargin = (pxTinyMargin * scale).toInt()
            pxMarginTopHelp = (pxMarginTopHelp * scale).toInt()
            pxYReference = (pxYReference * scale).toInt()
            pxScanAreaSize = (pxScanAreaSize * scale).toInt()
            pxMarginTwo = (pxMarginTwo * scale).toInt()
            pxWidth = (pxWidth * scale).toInt()
            pxHeight = (pxHeight * scale).toInt()
            pxMarginTop = (pxMarginTop * scale).toInt()
            pxMarginLeft_help = (pxMarginLeft_help * scale).toInt()
            pxMarginRight_help = (pxMarginRight_help * scale).toInt()
            pxMarginTop_scanImg = (pxMarginTop_scanImg * scale).toInt()
            pxMarginBot_scanImg = (pxMarginBot_scanImg * scale).toInt()
            pxMargin = (pxMargin * scale).toInt()
            pxScanImg = (pxScanImg * scale).toInt()
            screenWidth = (screenWidth * scale).toInt()
            screenHeight = (screenHeight * scale).toInt()
        }

        // Only the frame image and the scan-line image get new layout params. Both are squares
        // offset by the scaled pxMarginOne from the top; at 720 pixels they are 444 and 440
        // pixels.
        var lay = findViewById<View>(R.id.backImg2).layoutParams as FrameLayout.LayoutParams
        lay.height = pxScanFrame
        lay.width = pxScanFrame
        lay.setMargins(0, pxMarginOne, 0, 0)
        lay = findViewById<View>(R.id.backImg0).layoutParams as FrameLayout.LayoutParams
        lay.height = pxScanLine
        lay.width = pxScanLine
        lay.setMargins(0, pxMarginOne, 0, 0)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Balances the registration made in onCreate, so saveImage's later events are no longer
        // delivered here.
        EventBus.getDefault().unregister(this)
        if (inactivityTimer != null) {
            inactivityTimer!!.shutdown()
        }
        // Frees the beep player created in initBeep and clears the reference.
        mediaPlayer?.release()
        mediaPlayer = null
    }

    fun loadFrameImages() {
        // Decodes only on the first call; later calls reuse the cached bitmap for the image view.
        if (bi2 == null) {
            bi2 = BitmapUtils.loadResourceBitmap(getResources(), R.drawable.erefuel_scanningframe_rectangle)
        }
        findViewById<ImageView>(R.id.backImg2).setImageBitmap(bi2)
        if (bi0 == null) {
            bi0 = BitmapUtils.loadResourceBitmap(getResources(), R.drawable.erefuel_scanningline_rectangle)
        }
        findViewById<ImageView>(R.id.backImg0).setImageBitmap(bi0)
    }

    /**
     * 描述: 处理扫描图片的源文本.
     *
     * @param src 源文本
     */
    private fun handleScanText(src: String) {
        // Builds the same two-element shape that handleDecode passes, but without handleDecode's
        // check for a user id of -1.
        param = arrayOf(src, prefHelper!!.userId.toString())
        handleScanParams(param)
    }

    fun handleScanParams(param: Array<String>) {
        this.param = param
        scanResult = param[0].replace("\\u003d", "=").replace("\\u0026", "&")
        // Everything after the prefix length is taken as the order id. For a text of the prefix
        // followed by "123", the evaluation screen gets "123".
        if (scanResult.contains("fenlera://jump/successPage?orderId=")) {//支付成功跳转评价页面
            val orderId = scanResult.substring("fenlera://jump/successPage?orderId=".length)
            Log.i("tag", "截取到的字符串:$orderId")
            val intent = Intent(this@KScanWindowActivity, KEvaluateActivity::class.java)
            intent.putExtra("orderId", orderId)
            intent.putExtra("from", "WXPayEntryActivity")
            intent.putExtra("stationId", 12)
            startActivity(intent)

        } else {
            // Every other code waits for an asynchronous location result. The query, a permission
            // request, a toast or a dialog follows inside the callback.
            LocationManager2.getInstance(AppContext.getAppContext()).requestLocation(object : LocationManager2.LocationCallback(){
                override fun onLocationDone(bdLocation: BDLocation?) {
                    this@KScanWindowActivity.location = bdLocation
                    if (location != null) {
                        if (NetworkUtils.checkNetworkAvailable(mContext, true, null)) {
                            // On API 23 and above, the query is deferred to
                            // onRequestPermissionsResult with request code 1. Below that it is
                            // sent at once with source "1".
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                PermissionUtils.requestMultiplePermissions(this@KScanWindowActivity,
                                        1,
                                        PermissionUtils.PERMISSION_LOAD_PICTURE_GROUP,
                                        PermissionUtils.PERMISSION_READ_PHONE_OF_QUERY_STATION)
                            } else {
                                queryStation(scanResult, location!!.longitude.toString(), location!!.latitude.toString(), "1")
                            }
                        } else {
                            val toast = Toast.makeText(this@KScanWindowActivity, "请检查网络连接", Toast.LENGTH_SHORT)
                            toast.show()
                            // Each toast in this class is shown first and then also passed to
                            // VdsAgent.showToast.
                            VdsAgent.showToast(toast)
                        }
                    } else {
                        // A null location means no fix, so the user is offered the
                        // location-settings dialog instead of a query.
                        showLocationDialog()
                    }
                }


            })
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
        // The handler is quit synchronously before closeDriver, so decoding stops before the
        // camera is released. Both steps are skipped when no handler exists.
        if (handler != null) {
            handler!!.quitSynchronously()
            handler = null
            CameraManager.get().closeDriver()
        }


        // Without a surface, the callback added in onResume is still pending and is removed here.
        // With a surface, surfaceDestroyed removes it.
        if (!hasSurface) {
            val surfaceView = findViewById<View>(R.id.preview_view) as SurfaceView
            val surfaceHolder = surfaceView.holder
            surfaceHolder.removeCallback(this)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Empty arrays, for example from an interrupted request, leave the result unhandled.
        if (permissions.isEmpty() || grantResults.isEmpty()) {
            return
        }
        when (requestCode) {
            1 -> {
                // A negative index means every permission was granted, and only then is the device
                // id read. The station query below runs whether or not permission was granted.
                val index = PermissionUtils.getFirstUngrantedIndex(mContext, permissions, grantResults)
                if (index < 0) {
                    deviceId = PermissionUtils.getDeviceUuid(mContext)
                }
                queryStation(scanResult, location!!.longitude.toString(), location!!.latitude.toString(), "1")


            }
            permissionRequestCode -> {
                val firstDenyIndex = PermissionUtils.getFirstUngrantedIndex(mContext, permissions, grantResults)
                // Pictures are downloaded only when all picture permissions are granted; a denial
                // leaves them undownloaded.
                if (firstDenyIndex < 0) {
                    loadPictures()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /**
     * Tag 0 marks the title image and tag 1 the tail image. saveImage uses the tag to pick the
     * preference key and the event it posts.
     */
    private fun loadPictures() {
        // 下载图片
        if (!TextUtils.isEmpty(titleUrl)) {
            downloadImage(titleUrl, 0)
        }
        if (!TextUtils.isEmpty(tailUrl)) {
            downloadImage(tailUrl, 1)
        }
    }

    private fun showLocationDialog() {
        val builder = AlertDialog.Builder(this@KScanWindowActivity)
        builder.setTitle("打开定位开关")
        builder.setMessage("无法正常定位，请进入系统设置中打开开关，并允许易加油使用定位服务。")
        // The positive button uses LocationSettingsClickListener with this activity, and the
        // negative button uses DismissClickListener.
        builder.setPositiveButton("设置", LocationSettingsClickListener(this@KScanWindowActivity))
        builder.setNegativeButton("取消",DismissClickListener)
        val dialog = builder.create()
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)

        val surfaceView = getPreviewView()
        viewfinderView = camera

        val surfaceHolder = surfaceView.holder
        // A surface that survived a pause can be used at once. Otherwise initCamera runs from
        // surfaceCreated, whose guard on hasSurface keeps it from running twice.
        if (hasSurface) {
            // The surface already exists, so init the camera here.
            initCamera(surfaceHolder)
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this)
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS)
        }

        decodeFormats = null
        characterSet = null


        playBeepPref = true
        val audioService = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // Silent and vibrate ringer modes turn the beep off for this resume. Vibration stays on
        // regardless.
        if (audioService.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
            playBeepPref = false
        }

        initBeep()
        vibratePref = true
    }

    private fun initBeep() {
        // The player is built once. Later resumes reuse it unless it was released in onDestroy or
        // left null by a failed setup.
        if (playBeepPref && mediaPlayer == null) {
            // Play the beep on the music stream.
            volumeControlStream = AudioManager.STREAM_MUSIC
            mediaPlayer = MediaPlayer()
            mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
            mediaPlayer!!.setOnCompletionListener(onBeepListener)

            val file = resources.openRawResourceFd(R.raw.beep)
            try {
                mediaPlayer!!.setDataSource(file.fileDescriptor, file.startOffset, file.length)
                file.close()
                mediaPlayer!!.setVolume(beepVolume, beepVolume)
                mediaPlayer!!.prepare()
            } catch (e: IOException) {
                // A failed setup leaves the player null, so playBeepAndVibrate skips the sound but
                // still vibrates.
                mediaPlayer = null
            }

        }
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        // Guards against a second camera open if the callback fires while the surface is already
        // recorded.
        if (!hasSurface) {
            hasSurface = true
            initCamera(holder)
        }

    }

    override fun surfaceChanged(holder: SurfaceHolder?, format: Int, width: Int, height: Int) {
    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Clearing the flag makes the next onResume wait for surfaceCreated before opening the
        // camera.
        hasSurface = false
        holder.removeCallback(this)
    }

    private fun initCamera(surfaceHolder: SurfaceHolder) {
        // Any exception from opening the driver returns early with no handler, so no decoding
        // starts until a later resume or surface creation.
        try {
            CameraManager.get().openDriver(surfaceHolder)
        } catch (ioe: Exception) {
            return
        }

        // The null check keeps one handler per open camera session, even though both onResume and
        // surfaceCreated can reach here.
        if (handler == null) {
            handler = CaptureActivityHandler(this, decodeFormats, characterSet)
        }
    }

    /**
     * Puts the given bitmap, which may be null, into the image view and makes that view visible.
     */
    fun showQrImage(bitmap: Bitmap?) {
        val bi = findViewById<View>(R.id.myIV) as ImageView
        bi.setImageBitmap(bitmap)
        val showImg = findViewById<View>(R.id.myIV) as ImageView
        showImg.visibility = View.VISIBLE
    }

    /**
     * 描述: 处理分析结果 实现回调.
     *
     * @param rawResult 分析的结果
     * @param barcode 二维码图片的bitmap对象
     */
    fun handleDecode(rawResult: Result, barcode: Bitmap?) {
        // The analytics event, the inactivity reset and the beep and vibration all happen before
        // any check, so failed scans still give feedback.
        MobclickAgent.onEvent(this@KScanWindowActivity, "Scan")
        inactivityTimer!!.onActivity()
        playBeepAndVibrate()

        if (NetworkUtils.checkNetworkAvailable(mContext, true, null)) {
            val userId = prefHelper!!.userId
            // A user id of -1 stops the scan with the busy toast before any result is returned or
            // queried.
            if (userId == -1) {
                val toast = Toast.makeText(mContext, "服务器繁忙，请稍候重试!", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
                return
            }
            val params = arrayOf(rawResult.text, userId.toString())

            // A web-page caller gets only the raw decoded text under "scan_data", and the activity
            // finishes without querying.
            if (fromWebData) {
                val intent = Intent()
                intent.putExtra("scan_data", params[0])
                setResult(Activity.RESULT_OK, intent)
                finish()
                return
            }

            // 检测是否是积分兑换二维码
            if (params[0].contains(QR_Prefix)) {
                val majorTxt = params[0].substring(QR_Prefix_basic.length)
                val EachTxt = majorTxt.split("&").toTypedArray()
                // Takes the key of the last parameter. For example, text ending in
                // "?sId=5&flagPoint=1" gives majorTxt "sId=5&flagPoint=1", last segment
                // "flagPoint=1" and action "flagPoint". Only that action shows a toast; other
                // codes with this prefix query the station.
                val QrActionTxt = EachTxt[EachTxt.size - 1].substringBefore('=')
                if (QrActionTxt == mFlagPoint) {
                    showPointsToast()
                } else {
                    handleScanParams(params)
                }
            } else {
                handleScanParams(params)
            }
        } else {
            val text = "请检查网络连接"
            val toast = Toast.makeText(mContext, text, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    /**
     * 描述: 积分兑换二维码提示 Toast.
     */
    private fun showPointsToast() {
        val toast = Toast.makeText(this@KScanWindowActivity, "积分兑换APP端尚未开放", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    /**
     * 描述: 播放提示声音，震动.
     */
    private fun playBeepAndVibrate() {
        // Sound needs both the ringer-mode preference and a successfully prepared player.
        if (playBeepPref && mediaPlayer != null) {
            mediaPlayer!!.start()
        }
        if (vibratePref) {
            val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            vibrator.vibrate(vibrateDuration)

        }
    }

    /**
     * 描述: 点击帮助按钮触发事件.
     */
    fun toggleHelp() {

        MobclickAgent.onEvent(this@KScanWindowActivity, "Fuel_tutorial_hits")
        MobclickAgent.onEvent(this@KScanWindowActivity, "Android_AddOilGuidePage")
        MobclickAgent.onEvent(this@KScanWindowActivity, "Android_ScanPage_AddOilGuide_hit")
        // The first click stores the flag and swaps the red button for the normal one, so the red
        // hint never returns after that.
        if (TextUtils.isEmpty(prefHelper!!.getStringOrNull("scanHelpClicked"))) {
            prefHelper!!.edit().putString("scanHelpClicked", "scanHelpClicked").apply()
            findViewById<View>(R.id.scanHelpBtn).setBackgroundResource(R.drawable.button_help)
        }

        // Hiding the help layout also makes the button visible again; showing the layout does not
        // change the button.
        if (helpStatus) {
            val rlHelp = findViewById<View>(R.id.helpRL) as RelativeLayout
            rlHelp.visibility = View.GONE
            val mBtnHelp = findViewById<View>(R.id.scanHelpBtn) as Button
            mBtnHelp.visibility = View.VISIBLE
            helpStatus = false
        } else {
            //用于统计扫码页加油指引的进入次数
            MobclickAgent.onEvent(this@KScanWindowActivity, "Refueling_tutorial")
            val rlHelp = findViewById<View>(R.id.helpRL) as RelativeLayout
            rlHelp.visibility = View.VISIBLE
            helpStatus = true
        }
    }

    /**
     * Holds the unescaped text from handleScanParams. The location callback and the request-code-1
     * permission result both send this value to queryStation.
     */
    internal var scanResult: String = ""

    internal fun queryStation(qrcode: String, longtitude: String, latitude: String, source: String) {
        val message = "扫描完成，正在查询油站"
        // The loading dialog is handed to ScanQrcodeCallback2 along with this activity.
        val loadingDialog = ProgressDialogs.createLoadingDialog(this@KScanWindowActivity, message, true, null)
        loadingDialog.show()
        VdsAgent.showDialog(loadingDialog)
        val apiService = NetworkManager.getService(ApiService::class.java)
        // Adds the scan fields to the shared common parameters. The same coordinates are stored
        // under both the "log" keys and the plain keys.
        val map = EventReporter.getInstance().getCommonParams()
        map["logLongitude"] = longtitude
        map["logLatitude"] = latitude
        map["longitude"] = longtitude
        map["latitude"] = latitude
        map["qrcode"] = qrcode
        map["fromSource"] = source
        // The endpoint comes from DynamicUrl under "APP_INDEX_QRCODE". The map is sent as a UTF-8
        // JSON body, and the call runs asynchronously.
        val call = apiService.postScanQrcode(
                DynamicUrl.lazyInstance.getRequestUrl(1, "APP_INDEX_QRCODE"),
                RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(map)))
        //扫码 请求网络获取对应的 结果
        call.enqueue(ScanQrcodeCallback2(this@KScanWindowActivity, loadingDialog))

    }


    /**
     * 向图片服务器请求下载某一张图片
     */
    private fun downloadImage(url: String?, tag: Int) {
        // Each download builds a new OkHttpClient. The tag goes to ImageDownloadCallback along
        // with this activity.
        val okHttpClient = OkHttpClient()
        //构建请求对象
        val request = Request.Builder().url(url).build()
        //发起请求
        okHttpClient.newCall(request).enqueue(ImageDownloadCallback(this@KScanWindowActivity, tag))
    }

    /**
     * 保存下载的图片到SD卡中
     * @param response
     */
    internal fun saveImage(response: Response, tag: Int) {
        var inputStream: InputStream? = null
        var fos: FileOutputStream? = null
        try {
            inputStream = response.body()!!.byteStream()
            val bitmap = BitmapFactory.decodeStream(inputStream)
            // The file goes in the external storage root, named by the current time in
            // milliseconds followed by "test2.jpg", so repeated saves do not overwrite each other.
            val savePath = Environment.getExternalStorageDirectory().toString() + "/" + System.currentTimeMillis() + "test2.jpg"
            val file = File(savePath)
            file.createNewFile()
            fos = FileOutputStream(file)
            // Writes the decoded image as JPEG at quality 100, whatever the downloaded format was.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            fos.flush()
            fos.close()
            Logger.d("图片存储成功")
            //保存图片路径并发送下载完成事件
            if (tag == 0) {
                SpUtils.put(this@KScanWindowActivity, "titleurl", savePath)
                EventBus.getDefault().post(DownLoadImageEvent(0))
                Logger.d("头图下载成功")
            }


            if (tag == 1) {
                SpUtils.put(this@KScanWindowActivity, "tailurl", savePath)
                EventBus.getDefault().post(DownLoadImageEvent(1))
                Logger.d("尾图下载成功")
            }

        } catch (e: IOException) {
            e.printStackTrace()
            Logger.d("图片存储失败")
        } finally {
            // The finally block closes both streams on every path, and each close is wrapped so
            // that one failure does not stop the other.
            try {
                fos?.close()
            } catch (e1: IOException) {
                e1.printStackTrace()
            }

            try {
                inputStream?.close()

            } catch (e1: IOException) {
                e1.printStackTrace()
            }

        }
    }

    /**
     * 订阅方法，当接收到事件的时候，会调用该方法
     */
    fun onEventMainThread(msg: DownLoadImageEvent?) {
        Logger.d("onEventMainThread方法被调用了")
    }

}
