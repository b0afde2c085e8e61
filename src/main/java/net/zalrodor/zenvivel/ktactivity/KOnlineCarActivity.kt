/*
 * Runs a vehicle-license capture and submission screen. A photo from the camera or album is
 * cropped to 3:2, compressed, shown and sent to Baidu OCR, and the owner name, plate and local
 * image path together decide whether the next button is enabled. When type is not "3", the next
 * button passes the collected values to KOnlineCarTwoActivity. When type is "3", it uploads the
 * image in an AsyncTask and then posts the identity form. An expedited route builds a
 * WeChat/Alipay pay dialog and creates an order, and an OptionItem event labelled "AUTH_WX_PAY_3"
 * starts the same upload with fastAuditFlag "1". Fields such as photoUri, cropImagePath,
 * drivingLicensePath, payType and applyCarType carry state from one callback to the next.
 */
package net.zalrodor.zenvivel.ktactivity

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope

import com.baidu.ocr.sdk.OCR
import com.baidu.ocr.sdk.model.OcrRequestParams
import com.bumptech.glide.Glide
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.growingio.cp_annotation.Subscribe
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.greenrobot.event.EventBus

import id.zelory.compressor.Compressor

import java.io.File

import kotlinx.android.synthetic.main.activity_online_car.*
import kotlinx.coroutines.launch

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.myview.SelectPicDialog
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.ImageFileFactory
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.AuthDesDialog
import net.zalrodor.zenvivel.widget.PayDialog
import net.zalrodor.zenvivel.widget.ProgressDialogs

/**
 * The activity is its own View.OnClickListener, so a single onClick dispatches every registered
 * tap by comparing the view's identity.
 */
class KOnlineCarActivity : KBaseActivity(), View.OnClickListener {
    //上传行驶证参数
    internal var pickDialog: SelectPicDialog? = null
    /**
     * Source image for the crop step. openCamera sets it, or an album result does; cropImage does
     * nothing while it is null, for example when the album returns no data.
     */
    private var photoUri: Uri? = null
    /**
     * Path the crop app is asked to write to. The crop result branch of onActivityResult reads it
     * back to compress the image.
     */
    private var cropImagePath: String? = null
    private var cropFile: File? = null
    /**
     * Comes from the typeKey intent extra. The value "3" changes the layout in initData and makes
     * next_btn upload directly instead of opening the next screen.
     */
    internal var type: String? = null
    /**
     * Comes from the authImgKey extra. It is loaded into the confirm dialog and forwarded
     * unchanged to the next activity.
     */
    private var authImgUrl: String? = null

    /**
     * updateNextButton keeps next_btn disabled while this is empty, which is what the non-null
     * assertions in onClick rely on.
     */
    internal var drivingLicensePath: String? = null   //本地图片路径
    private var vehicleLicenseImage: String? = null  //上传返回的网络路径
    /**
     * Becomes true on the first matching pay event, so a repeated event cannot start a second
     * upload. It also chooses fastAuditFlag "1" over "0".
     */
    internal var wxPayHandled = false
    /**
     * Read from SpUtils under priceKey in initData. It is shown with a ￥ prefix and copied into
     * both payment entries.
     */
    private var payAmount: String? = null

    /**
     * The same array is used for the check and for the request, so a grant result covers exactly
     * what was checked.
     */
    internal val cameraPermissions = arrayOf(Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    /**
     * Request codes that onActivityResult matches to route camera, album and crop results.
     */
    internal val albumRequestCode: Int = 160
    internal val cameraRequestCode: Int = 161
    private val cropRequestCode: Int = 162

    /**
     * When both of these are non-empty, registerType is "2"; otherwise it is "1".
     */
    internal var autoAuthPicName: String = ""
    internal var autoAuthPicPlateNumber: String = ""
    /**
     * Sent as ocrJson in the identity form and forwarded as the authPicInfo extra.
     */
    internal var authPicInfo: String = ""
    /**
     * Defaults to "3" (petrol) and switches to "13" on a diesel tap. It is sent as applyCarType
     * when creating an order and as chooseCarType in the identity form.
     */
    private var applyCarType = "3"
    /**
     * Stays -1 when the intent has no fromSource extra, so the form then carries the string "-1".
     */
    private var fromSource: Int = -1
    /**
     * Cleared and refilled with exactly two entries each time showPayDialog runs, so repeated
     * opens do not pile up entries.
     */
    internal var paymentWays = ArrayList<ChoosePayWayBean.DataBean.PaymentsBean>()
    /**
     * Reset to 1 by showPayDialog. handleOrderResult acts only on 1 or 2, and any other value
     * falls through with nothing done.
     */
    internal var payType = 1 //支付方式(1:微信 2:支付宝)
    val payHandler: Handler = OnlineCarPayHandler(this)

    companion object {
        // Intent extra keys. authImgKey is used both to read the incoming URL and to forward it.
        val typeKey = "type"
        val authImgKey = "auth_img"
    }

    //发送创建订单请求
    internal fun createOrder() {
        // The loading indicator is shown before the request, and the response goes to
        // CreateOrderCallback, which is given this activity.
        showLoading("支付中")
        var paraMap: MutableMap<String, String> = HashMap()
        // Defaults to "" when no rule id was stored, in which case an empty fastRuleId is sent.
        var ruleId = SpUtils.get(this, KChooseCarTypeActivity2.ruleIdKey, "") as String
        paraMap["fastRuleId"] = ruleId.toString()
        paraMap["payType"] = payType.toString()
        paraMap["applyCarType"] = applyCarType

        // ApiClient merges its common parameters with paraMap to build the final request map.
        var requestMap = ApiClient.getInstance().buildCommonParams(paraMap, this)
        ApiClient.getInstance().postRequest(this, "/oreo/fastAudit/order/create/v1/",
                requestMap, CreateOrderBean::class.java, CreateOrderCallback(this))
    }

    /**
     * 裁剪图片
     */
    private fun cropImage() {
        if (photoUri == null) return
        // The file is named after the current millisecond, for example <millis>.jpg at the
        // external storage root, so each crop gets a new file.
        val imgPath = Environment.getExternalStorageDirectory().toString() + "/" + System.currentTimeMillis() + ".jpg"
        cropImagePath = imgPath
        cropFile = File(imgPath)
        val imageUri = Uri.fromFile(cropFile)
        // Implicit crop action. The extras ask for a 3:2 frame and set return-data to false, so
        // the image goes to EXTRA_OUTPUT rather than into the result intent, and the result
        // handler therefore reads cropImagePath.
        val intent = Intent("com.android.camera.action.CROP")

        // From N on, photoUri can be a FileProvider content URI, and this flag lets the crop app
        // read it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.setDataAndType(photoUri, "image/*")

        intent.putExtra("crop", "true")
        intent.putExtra("aspectX", 3)
        intent.putExtra("aspectY", 2)
        intent.putExtra("scale", true)
        intent.putExtra("return-data", false)
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri)
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString())
        intent.putExtra("noFaceDetection", true)
        startActivityForResult(intent, cropRequestCode)
    }

    //显示相册照相选择dialog
    private fun showPickDialog() {
        // A new dialog is built on every call. It is shown first and then its album, camera and
        // cancel listeners are attached.
        pickDialog = SelectPicDialog(this)
        if (pickDialog != null) {
            pickDialog!!.show()
            VdsAgent.showDialog(pickDialog)
        }
        pickDialog?.setFromAlbumClickListener(PickImageClickListener(this))
        pickDialog?.setFromCameraClickListener(OnlineCarCameraClickListener(this))
        pickDialog?.setCancelClickListener(DismissDialogClickListener(this))
    }

    /**
     * 监听输入框内容变化
     */
    internal fun updateNextButton() {
        // Each value is trimmed first, so a name of only spaces counts as empty and keeps the
        // button disabled.
        val name = owner_name_et.text.toString().trim()
        val numberPlate = number_plate_et.text.toString().trim()
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(numberPlate) || TextUtils.isEmpty(drivingLicensePath)) {
            next_btn.isEnabled = false
        } else {
            next_btn.isEnabled = true
        }
    }

    private fun checkPermissionThenPick() {
        // With every permission already granted, the picker opens at once. Otherwise the same
        // numeric request code is matched in onRequestPermissionsResult, which opens the picker
        // after a full grant.
        if (PermissionUtils.hasPermissions(this, cameraPermissions)) {
            showPickDialog()
        } else {
            ActivityCompat.requestPermissions(this, cameraPermissions, 4386)
        }
    }

    //显示输入框并隐藏进度条
    private fun showInputFields() {
        // Reveals the name and plate inputs. The progress dialog is dismissed only while the
        // activity is not finishing, so no dismiss is attempted on a window being torn down.
        ll_input_name_and_plate_num.visibility = View.VISIBLE
        if (!this.isFinishing) {
            progressDialog?.dismiss()
        }
    }

    //初始化数据
    private fun initData() {
        // Read with a "" default; an empty price leaves the amount text unchanged.
        payAmount = SpUtils.get(this, KChooseCarTypeActivity2.priceKey, "") as String
        if (!TextUtils.isEmpty(payAmount)) {
            payAmount_tv.text = "￥${payAmount}"
        }
        fromSource = intent.getIntExtra("fromSource", -1)
        type = intent.getStringExtra(typeKey)
        authImgUrl = intent.getStringExtra(authImgKey)
        // Type "3" hides the type selector and shows the petrol/diesel choice with petrol
        // preselected, which matches the default applyCarType of "3".
        if (type == "3") {
            select_pt.visibility = View.GONE
            top_progress_img.setImageResource(R.drawable.progress_2_1)
            info_title.visibility = View.GONE
            petrol_diesel_ll.visibility = View.VISIBLE
            petrol_tv.isSelected = true
            next_btn.text = "提交审核"
        }
    }

    //设置监听器
    private fun initListeners() {
        //返回
        navigation_back_img.setOnClickListener(OnlineCarBackClickListener(this))
        // All of these views route to onClick, which tells them apart by reference.
        next_btn.setOnClickListener(this)
        petrol_tv.setOnClickListener(this)
        ll_auth_des.setOnClickListener(this)
        //去普通认证
        ll_normal_review.setOnClickListener(this)
        //去极速认证
        ll_expedited_review.setOnClickListener(this)
        diesel_tv.setOnClickListener(this)
        //行驶证上传
        driving_license_rl.setOnClickListener(this)
        //车主姓名
        owner_name_et.addTextChangedListener(OnlineCarTextWatcher2(this))
        //行驶车牌号
        number_plate_et.addTextChangedListener(OnlineCarTextWatcher(this))
    }

    /**
     * 是否安装微信
     */
    private fun isWeChatInstalled(): Boolean {
        // The API is created with a null app id and then registered before the install flag is
        // read.
        val api = WXAPIFactory.createWXAPI(this, null)
        api.registerApp("YOUR_WECHAT_APP_ID")
        return api.isWXAppInstalled
    }

    /**
     * OCR识别失败
     */
    internal fun showOcrFailure() {
        // Clears both inputs and disables next_btn directly, so the user has to pick a new image.
        driving_license_tv.text = "无法识别行驶证信息，请重新上传"
        driving_license_tv.setBackgroundResource(R.drawable.paperwork_bottom_gray_bg)
        owner_name_et.setText("")
        number_plate_et.setText("")
        next_btn.isEnabled = false
    }

    //上传行驶证图片，再把返回的图片路径和姓名、车牌一起提交
    inner class UploadAuthTask : AsyncTask<String, Void, String>() {
        @SuppressLint("WrongThread")
        override fun doInBackground(vararg path: String): String {
            var result = ""
            try {
                if (!TextUtils.isEmpty(path[0])) {
                    result = ApiClient.getInstance().uploadFile(path[0])
                }
            } catch (e: Exception) {
                Logger.d("doInBackground==>$e")
            }
            return result
        }

        /**
         * Runs on the main thread before the upload. The dialog is stored in progressDialog so it
         * can be dismissed elsewhere.
         */
        override fun onPreExecute() {
            progressDialog = ProgressDialogs.createUploadDialog(this@KOnlineCarActivity,
                    "提交中", false, DismissOnCancelListener3, Handler())
            val dialog = progressDialog
            if (dialog != null) {
                dialog.show()
                VdsAgent.showDialog(dialog)
            }
        }

        override fun onPostExecute(result: String) {
            // Stops when the activity is finishing, so no views are read and no request is sent
            // after leaving.
            if (this@KOnlineCarActivity.isFinishing) {
                return
            }

            vehicleLicenseImage = result
            // Coordinates come from SpUtils with a "" default and are sent as text.
            var latitude = SpUtils.get(this@KOnlineCarActivity, "latitude", "")
            var longitude = SpUtils.get(this@KOnlineCarActivity, "longitude", "")
            Log.e("TAG", "经纬度：latitude:$latitude,longitude:$longitude")
            val paraMap = HashMap<String, String>()
            paraMap["ownerName"] = owner_name_et.text.toString().trim()
            paraMap["carNum"] = number_plate_et.text.toString().trim()
            paraMap["ocrJson"] = authPicInfo
            paraMap["fromSource"] = fromSource.toString()
            // The image URL is included only when the upload returned something non-empty.
            if (!TextUtils.isEmpty(vehicleLicenseImage)) {
                paraMap["vehicleLicenseImage"] = vehicleLicenseImage.toString()
            }
            paraMap["chooseCarType"] = applyCarType
            if (!TextUtils.isEmpty(autoAuthPicName) && !TextUtils.isEmpty(autoAuthPicPlateNumber)) {
                paraMap["registerType"] = "2"
            } else {
                paraMap["registerType"] = "1"
            }

            paraMap["longitude"] = longitude.toString()
            paraMap["latitude"] = latitude.toString()
            // Only the WeChat-pay event path sets wxPayHandled, so a plain next tap sends "0".
            if (wxPayHandled) {
                paraMap["fastAuditFlag"] = "1"
            } else {
                paraMap["fastAuditFlag"] = "0"
            }
            submitIdentity(paraMap)
        }
    }

    //提交行驶证个人信息
    private fun submitIdentity(paraMap: HashMap<String, String>) {
        // The identity form is posted, and OnlineCarAuditCallback receives the response.
        ApiClient.getInstance().requestWithParams(this, "/oreo/rs/user/account/identity/v5/", paraMap, OnlineCarAuditCallback(this))
    }

    //认证确认dialog
    private fun showAuthConfirmDialog() {
        // The dialog is shown before its window content and size are set. The layout is then
        // stretched to the full display width and height.
        val dialog = Dialog(this)
        dialog.show()
        VdsAgent.showDialog(dialog)
        val window = dialog.window
        window.setContentView(R.layout.auth_confirm_dialog)
        window.setBackgroundDrawable(BitmapDrawable())

        val display = this.getWindowManager().getDefaultDisplay()
        val params = window.getAttributes()
        params.width = display.getWidth()
        params.height = display.getHeight()
        window.setAttributes(params)

        // The close and finish controls are each given the dialog so they can act on it.
        var closeImg = window.findViewById<ImageView>(R.id.close_dialog_img)
        closeImg.setOnClickListener(DismissDialogClickListener3(dialog))
        var payAmountTxt = window.findViewById<TextView>(R.id.payAmount_tv)
        if (!TextUtils.isEmpty(payAmount)) {
            payAmountTxt.text = "￥${payAmount}"
        }

        //车辆认证图片
        var authImg = window.findViewById<ImageView>(R.id.auth_img)
        // The image is loaded only when an auth image URL was passed in.
        if (!TextUtils.isEmpty(authImgUrl)) {
            Glide.with(this).load(authImgUrl).dontAnimate().into(authImg)
        }
        var finishTask = window.findViewById<LinearLayout>(R.id.finish_task_ll)
        finishTask.setOnClickListener(OnlineCarDialogClickListener(this, dialog))

        var normalAuthTxt = window.findViewById<TextView>(R.id.normal_auth_tv)
        normalAuthTxt.setOnClickListener(OnlineCarTaskClickListener(this, dialog))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_car)
        // The guard skips registering again if this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        initData()
        initListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters to match the registration made in onCreate.
        EventBus.getDefault().unregister(this)
    }

    //极速审核微信支付成功
    @Subscribe(sticky = true)
    fun onEvent(event: OptionItem) {
        Logger.d("分享回调：${event.label}")
        // Only the first event with this label starts an upload, because wxPayHandled is set
        // before the task runs.
        if (event.label == "AUTH_WX_PAY_3" && !wxPayHandled) {
            wxPayHandled = true
            val uploadTask = UploadAuthTask()
            uploadTask.execute(drivingLicensePath!!)
        }
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A null view is ignored.
        if (v == null)
            return
        if (v === next_btn) {
            // Type "3" uploads and submits from this screen and returns before the navigation
            // below.
            if (!TextUtils.isEmpty(type) && type == "3") {
                //上传行驶证
                val uploadTask = UploadAuthTask()
                uploadTask.execute(drivingLicensePath!!)
                return
            }

            //下一步
            val intent = Intent(this, KOnlineCarTwoActivity::class.java)
            // The same values the form would submit, plus the raw image path, are handed to the
            // next screen.
            intent.putExtra("drivingLicensePicPath", drivingLicensePath!!)
            intent.putExtra("authPicName", owner_name_et.text.toString().trim())
            intent.putExtra("authPicPlateNumber", number_plate_et.text.toString().trim())
            intent.putExtra("autoAuthPicName", autoAuthPicName)
            intent.putExtra("autoAuthPicPlateNumber", autoAuthPicPlateNumber)
            intent.putExtra("fromSource", fromSource)
            intent.putExtra("authPicInfo", authPicInfo)
            intent.putExtra(authImgKey, authImgUrl)
            startActivity(intent)
        } else if (v === driving_license_rl) {
            //上传行驶证
            checkPermissionThenPick()
        } else if (v === petrol_tv) {
            // Petrol and diesel are exclusive: each tap selects one view and clears the other,
            // keeping applyCarType in step.
            applyCarType = "3"//汽油
            petrol_tv.isSelected = true
            diesel_tv.isSelected = false
        } else if (v === diesel_tv) {
            applyCarType = "13"//柴油
            petrol_tv.isSelected = false
            diesel_tv.isSelected = true
        } else if (v === ll_normal_review) {
            //去普通认证
            showAuthConfirmDialog()
        } else if (v === ll_expedited_review) {
            //去极速认证
            showPayDialog()
        } else if (v === ll_auth_des) {
            // A fresh dialog is built each tap and shown only while the activity is alive.
            val dialog = AuthDesDialog(this)
            if (!this.isFinishing && !dialog.isShowing) {
                dialog.show()
                VdsAgent.showDialog(dialog)
                dialog.showCarType(1)
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // An interrupted request delivers empty arrays and is ignored.
        if (permissions.isEmpty() || grantResults.isEmpty())
            return

        // A negative index opens the picker; any index of zero or more shows the
        // storage-permission toast.
        val failIndex = PermissionUtils.getFirstUngrantedIndex(AppContext.getContext(), permissions, grantResults)
        when (requestCode) {
            4386 -> {
                if (!(failIndex >= 0)) {
                    showPickDialog()
                } else {
                    val toast = Toast.makeText(this, "无法获取手机存储权限", Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RESULT_CANCELED returns early, before super.onActivityResult is called.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }
        // After the camera saves to photoUri, that same URI is cropped.
        if (requestCode == cameraRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                cropImage()
            }
        } else if (requestCode == albumRequestCode) {
            // On both sides of the version check, the returned URI is stored and then cropped.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                handleAlbumResult(data)
            } else {
                handleAlbumResultLegacy(data)
            }
        } else if (requestCode == cropRequestCode) {
            // Compression is a suspend call, so it runs in lifecycleScope. The path is updated,
            // the preview is loaded and OCR starts, in that order, once compression finishes.
            lifecycleScope.launch {
                var compressedImageFile = Compressor.compress(this@KOnlineCarActivity, File(cropImagePath))
                drivingLicensePath = compressedImageFile.absolutePath
                Glide.with(this@KOnlineCarActivity).load(drivingLicensePath).into(driving_license_img)
                recognizeVehicleLicense(drivingLicensePath!!)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * 使用百度OCR识别行驶证
     */
    private fun recognizeVehicleLicense(path: String) {
        // The "识别中" dialog is stored in progressDialog before OCR starts. OcrResultListener2
        // receives the recognition result.
        progressDialog = ProgressDialogs.createUploadDialog(this,
                "识别中", false, DismissOnCancelListener2, Handler())
        val dialog = progressDialog
        if (dialog != null) {
            dialog.show()
            VdsAgent.showDialog(dialog)
        }

        val param = OcrRequestParams()
        param.setImageFile(File(path))
        OCR.getInstance(this).recognizeVehicleLicense(param, OcrResultListener2(this))
    }

    //支付结果提示
    internal fun showPayResultToast(memo: String) {
        // "8000" shows a payment-confirming toast and "6001" a cancelled toast. Every other memo,
        // including "4000", "5000", "6002" and unknown values, shows a failure toast.
        if (TextUtils.equals(memo, "8000")) {
            val toast = Toast.makeText(this, "支付结果确认中", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        } else if (TextUtils.equals(memo, "4000")) {
            val toast = Toast.makeText(this, "支付失败", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        } else if (TextUtils.equals(memo, "5000")) {
            val toast = Toast.makeText(this, "支付失败", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        } else if (TextUtils.equals(memo, "6001")) {
            val toast = Toast.makeText(this, "您取消了支付", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        } else if (TextUtils.equals(memo, "6002")) {
            val toast = Toast.makeText(this, "支付失败", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        } else {
            val toast = Toast.makeText(this, "支付失败", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    /**
     * 阿里支付
     */
    private fun payWithAlipay(orderInfo: String) {
        // The Alipay call runs on a new plain thread, not the main thread.
        val payRunnable = AliPayRunnable4(this, orderInfo)
        val alipayThread = Thread(payRunnable)
        alipayThread.start()
    }

    //相册图片返回
    private fun handleAlbumResult(data: Intent?) {
        // Stores the album URI, which may be null, then crops it.
        photoUri = data?.data
        cropImage()
    }

    //相册图片返回
    private fun handleAlbumResultLegacy(data: Intent?) {
        photoUri = data?.data
        cropImage()
    }

    //开启相机
    internal fun openCamera() {
        // ImageFileFactory supplies the capture file. From N on, a FileProvider URI is used, and
        // its authority must match the provider declared for the app.
        val intent = Intent()
        val photoFile = ImageFileFactory().newCropFile()
        photoUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            FileProvider.getUriForFile(this, "net.zalrodor.zenvivel.fileprovider", photoFile)
        } else {
            Uri.fromFile(photoFile)
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = "android.media.action.IMAGE_CAPTURE"
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        // The capture is written to photoUri, and the cameraRequestCode result then crops it.
        startActivityForResult(intent, cameraRequestCode)
    }

    //显示极速认证支付方式
    internal fun showPayDialog() {
        // payType is reset to 1 so the default method matches the first, WeChat, entry.
        payType = 1
        paymentWays.clear()
        var paymentsBean = ChoosePayWayBean.DataBean.PaymentsBean()
        // Both entries carry the same payAmount and differ in title, icon and payWay: 1 for
        // WeChat, 2 for Alipay.
        paymentsBean.icon = "https://api.fuelservice.example/oreo/image/wx_pay.png"
        paymentsBean.title = "微信支付"
        paymentsBean.payState = 1
        paymentsBean.payWay = 1//1：微信
        paymentsBean.payAmount = payAmount!!//金额
        paymentWays.add(paymentsBean)

        var paymentsBean1 = ChoosePayWayBean.DataBean.PaymentsBean()
        paymentsBean1.icon = "https://api.fuelservice.example/oreo/image/ali_pay.png"
        paymentsBean1.title = "支付宝支付"
        paymentsBean1.payState = 1
        paymentsBean1.payWay = 2//2：支付宝
        paymentsBean1.payAmount = payAmount!!//金额
        paymentWays.add(paymentsBean1)

        var payDialog = PayDialog(this)
        if (payDialog.isShowing)
            return

        // The dialog is shown before its list and listeners are set.
        payDialog.show()
        VdsAgent.showDialog(payDialog)
        payDialog.setPaymentList(paymentWays)
        payDialog.setListener(PayWaySelectListener(this))
        var confirmBtn = payDialog.getConfirmButton()
        // The confirm button may be null, in which case no confirm action is wired.
        confirmBtn?.setOnClickListener(CarDialogClickListener(this, payDialog))
    }

    /**
     * 处理创建订单返回的逻辑
     */
    internal fun handleOrderResult(result: CreateOrderBean?) {
        // A null response shows "创建订单失败" and stops.
        if (result == null) {
            val toast = Toast.makeText(this, "创建订单失败", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        when (payType) {
            1 -> {
                //前往微信支付
                payWithWeChat(result.getData())
            }
            2 -> {
                //阿里支付
                var bean = result.getData()
                if (bean == null) {
                    val toast = Toast.makeText(this, R.string.generate_order_fail, Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                    return
                }
                // An empty Alipay order string shows the server message instead of starting a
                // payment.
                var aliOrderData = bean.getAliOrderData()
                if (TextUtils.isEmpty(aliOrderData)) {
                    val toast = Toast.makeText(this, result.getMsg(), Toast.LENGTH_SHORT)
                    toast.show()
                    VdsAgent.showToast(toast)
                } else {
                    payWithAlipay(aliOrderData)
                }
            }
            else -> {
            }
        }
    }

    /**
     * 微信支付
     */
    private fun payWithWeChat(order: CreateOrderBean.DataBean?) {
        // Each missing piece, whether the order or its WeChat payload, shows the
        // generate_order_fail toast and stops.
        if (order == null) {
            val toast = Toast.makeText(this, R.string.generate_order_fail, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        val wxPayReqOutputI = order.getWxPayReqOutputI()
        if (wxPayReqOutputI == null) {
            val toast = Toast.makeText(this, R.string.generate_order_fail, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
            return
        }
        // Every PayReq field is copied from the server payload one to one.
        val payReq = PayReq()
        payReq.appId = wxPayReqOutputI.getAppId()
        payReq.nonceStr = wxPayReqOutputI.getNonceStr()
        payReq.packageValue = wxPayReqOutputI.getPackageValue()
        payReq.partnerId = wxPayReqOutputI.getPartnerId()
        payReq.prepayId = wxPayReqOutputI.getPrepayId()
        payReq.sign = wxPayReqOutputI.getSign()
        payReq.timeStamp = wxPayReqOutputI.getTimeStamp()
        AppContext.getInstance().wxRequestCode = 39187
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        // The request is sent only when checkArgs passes and WeChat is installed; each failure
        // shows its own toast.
        if (!payReq.checkArgs()) {
            val toast = Toast.makeText(this, R.string.generate_order_fail, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        } else if (isWeChatInstalled()) {
            api.sendReq(payReq)
        } else {
            val toast = Toast.makeText(this, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }
}
