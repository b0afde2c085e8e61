/*
 * Collects a screenshot of the driver's vehicle page for a car-type check, uploads it with a
 * licence image, and submits identity data, either for normal review or after paying for expedited
 * review. readIntentExtras fills the fields from the previous screen's extras and a saved price,
 * then builds four pager pages. Picking a picture (album or camera) returns through
 * onActivityResult to loadPickedImage, which compresses the file into compressedPicPath and shows
 * the two review buttons. Normal review runs PaymentTask directly. Expedited review goes through
 * PayDialog, createOrder and then WeChat or Alipay payment, and an EventBus OptionItem labelled
 * AUTH_WX_PAY_5 sets payStarted and runs PaymentTask, whose onPostExecute sends the form to
 * submitIdentity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.growingio.cp_annotation.Subscribe
import com.orhanobut.logger.Logger
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import de.greenrobot.event.EventBus

import id.zelory.compressor.Compressor

import kotlinx.android.synthetic.main.activity_online_car_two.*
import kotlinx.android.synthetic.main.choose_car_type_item_two.view.*
import kotlinx.coroutines.launch

import java.io.File

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.PayResult
import net.zalrodor.zenvivel.PayResult.PayResultListener
import net.zalrodor.zenvivel.adapter.ChooseCarTypeViewPageAdapter
import net.zalrodor.zenvivel.config.ServerConfig
import net.zalrodor.zenvivel.model.ChoosePayWayBean
import net.zalrodor.zenvivel.model.CreateOrderBean
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.myview.SelectPicDialog
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.ImageFileFactory
import net.zalrodor.zenvivel.utils.ImageUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.AuthDesDialog
import net.zalrodor.zenvivel.widget.PayDialog
import net.zalrodor.zenvivel.widget.ProgressDialogs
import net.zalrodor.zenvivel.widget.RoundImageView

class KOnlineCarTwoActivity : KBaseActivity(), View.OnClickListener {


    /**
     * 选择的车辆类型
     */
    private var selectedCarType : String? = null
    /**
     * Read from the "drivingLicensePicPath" extra; PaymentTask uploads it first, and the returned
     * file name becomes vehicleLicenseImage.
     */
    private var drivingLicensePath : String? = null
    /**
     * Assigned inside the coroutine in loadPickedImage once compression finishes, so it is still
     * null until then; PaymentTask uploads it second and the name becomes userHeadImage.
     */
    private var compressedPicPath : String? = null
    /**
     * Both image names are filled only in PaymentTask.onPostExecute from the upload results and
     * are then sent as form fields.
     */
    private var vehicleLicenseImage : String? = null
    private var userHeadImage : String? = null
    /* 以下的值是从第一个身份认证界面传过来的 */
    private var authPicName : String? = null
    /**
     * Together with autoAuthPicPlateNumber this decides registerType: both non-empty gives "2",
     * otherwise "1".
     */
    private var autoAuthPicName : String? = null
    /**
     * Shown in the confirm dialog through Glide. Its extra key comes from
     * KOnlineCarActivity.authImgKey, unlike the literal keys of the other extras.
     */
    private var authImageUrl : String? = null
    /**
     * Sent as carNum, while authPicInfo is sent as ocrJson.
     */
    private var authPicPlateNumber : String? = null
    private var authPicInfo : String? = null
    private var autoAuthPicPlateNumber : String? = null
    /**
     * Stays -1 when the intent has no "fromSource" extra, and is sent unchanged as fromSource.
     */
    private var fromSource = -1
    /**
     * onPageSelected overwrites this with the page index 0–3. ViewPager does not call
     * onPageSelected for the page shown first, so 1 is sent if the user never changes page.
     * Example: after swiping to the third page, fromLab is "2".
     */
    private var fromLab = 1
    /**
     * 是否已经支付
     */
    internal var payStarted = false
    /**
     * 支付金额
     */
    private var payAmount : String? = null
    /**
     * 记录viewpager当前显示的选中页
     */
    private var carTypeCurrentPage : Int = 0
    /**
     * 选择的图片文件
     */
    private var photoUri: Uri? = null
    /**
     * 选择图片来源（相册/相机）的弹窗
     */
    internal var selectPicDialog: SelectPicDialog? = null
    /**
     * 需要填充的4张view
     */
    private var uploadViewList : ArrayList<View> = ArrayList()
    /**
     * 请求码
     */
    internal val ALBUM_REQUEST_CODE = 0xa0
    /**
     * In loadPickedImage this code makes the URI resolve through the FileProvider lookup;
     * ALBUM_REQUEST_CODE uses the real-path lookup instead.
     */
    private val CAMERA_REQUEST_CODE = 0xa1
    private val CROP_REQUEST_CODE = 0xa2
    /**
     * 记录已经上传过的图片文件的路径，key表示page下标，value表示图片地址
     */
    private var uploadedPaths : HashMap<Int, String> = HashMap()

    /**
     * The layout must be set before readIntentExtras, because that method uses findViewById and
     * the synthetic views. The isRegistered check keeps the activity from being registered with
     * EventBus twice.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_online_car_two)
        readIntentExtras()
        bindClickListeners()
        if (!EventBus.getDefault().isRegistered(this@KOnlineCarTwoActivity)) {
            EventBus.getDefault().register(this@KOnlineCarTwoActivity)
        }
    }

    /**
     * Unregisters to match the registration in onCreate, so no events reach a destroyed activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /* 支付方式列表（微信支付宝） */
    internal var paymentWays : ArrayList<ChoosePayWayBean.DataBean.PaymentsBean> = ArrayList()
    /**
     * 1 means WeChat and 2 means Alipay, as noted in handleCreateOrderResult. showPaymentDialog
     * resets it to 1 and PaymentSelectListener changes it; createOrder and handleCreateOrderResult
     * both read it.
     */
    internal var payType = 1

    /**
     * Only the label AUTH_WX_PAY_5 has an effect. The payStarted guard keeps a repeated event from
     * starting a second upload, and because payStarted is then true, PaymentTask adds
     * fastAuditFlag to the form.
     */
    @Subscribe(sticky = true)
    fun onEvent(optionItem: OptionItem) {
        Logger.d("分享回调：" + optionItem.label)
        if (optionItem.label == "AUTH_WX_PAY_5") {
            // 快速审核支付成功之后 调用提交接口
            if (!payStarted) {// 当前没有正在支付
                payStarted = true
                PaymentTask().execute(drivingLicensePath, compressedPicPath)
            }
        }
    }

    /**
     * 读取意图传过来的数据
     */
    private fun readIntentExtras() {
        // Missing string extras become null. payAmount falls back to "" and is cast to String, and
        // the price text is set only when it is non-empty, for example "25" gives "￥25".
        fromSource = intent.getIntExtra("fromSource", -1)
        selectedCarType = intent.getStringExtra("selectCarType")
        drivingLicensePath = intent.getStringExtra("drivingLicensePicPath")
        this.authPicName  = intent.getStringExtra("authPicName")
        this.autoAuthPicName  = intent.getStringExtra("autoAuthPicName")
        authImageUrl = intent.getStringExtra(KOnlineCarActivity.authImgKey)
        authPicPlateNumber = intent.getStringExtra("authPicPlateNumber")
        autoAuthPicPlateNumber = intent.getStringExtra("autoAuthPicPlateNumber")
        authPicInfo = intent.getStringExtra("authPicInfo")
        // 从SpUtils 取出支付金额
        payAmount = SpUtils.get(this@KOnlineCarTwoActivity, KChooseCarTypeActivity2.priceKey, "") as String
        if (!TextUtils.isEmpty(payAmount)) {
            val payAmount_tv  = findViewById<TextView>(R.id.payAmount_tv)
            payAmount_tv.text = "￥$payAmount"
        }


        //下面为第一页（滴滴）数据
        val didi_layout = layoutInflater.inflate(R.layout.choose_car_type_item_two, null)
        val didi_operate_tv = didi_layout.findViewById<TextView>(R.id.operate_guide_tv)
        didi_operate_tv.text = "操作指引：请打开滴滴/优步客户端“我的车辆”页面进行截图"
        val rl_upload_img = didi_layout.findViewById<RelativeLayout>(R.id.rl_uplaod_img)
        // Every page opens the same dialog without passing its index; the picked image is later
        // tied to whichever page carTypeCurrentPage holds.
        rl_upload_img.setOnClickListener { showSelectPicDialog() }
        val didi_select_img = didi_layout.findViewById<RoundImageView>(R.id.upload_driving_license_img)
        Glide.with(this).load(R.drawable.didi_sample).into(didi_select_img)


        uploadViewList.add(didi_layout)

        //下面为第二页（首汽）数据
        val shouqi_layout = layoutInflater.inflate(R.layout.choose_car_type_item_two, null)
        val shouqi_operate_tv = shouqi_layout.findViewById<TextView>(R.id.operate_guide_tv)
        shouqi_operate_tv.text = "操作指引：请打开首汽约车司机端“我的车辆”页面进行截图"
        val rl_upload_img2 = shouqi_layout.findViewById<RelativeLayout>(R.id.rl_uplaod_img)
        rl_upload_img2.setOnClickListener { showSelectPicDialog() }
        val shouqi_select_img = shouqi_layout.findViewById<RoundImageView>(R.id.upload_driving_license_img)
        Glide.with(this).load(R.drawable.shouqi_sample).into(shouqi_select_img)
        uploadViewList.add(shouqi_layout)

        // 下面为第三页（神州专车）数据
        val szzc_layout = layoutInflater.inflate(R.layout.choose_car_type_item_two,null)
        val szzc_operate_tv = szzc_layout.findViewById<TextView>(R.id.operate_guide_tv)
        szzc_operate_tv.text = "操作指引：请打开神州专车司机端“个人资料”页面进行截图"
        val rl_upload_img3 = szzc_layout.findViewById<RelativeLayout>(R.id.rl_uplaod_img)
        rl_upload_img3.setOnClickListener { showSelectPicDialog() }
        val szzc_select_img = szzc_layout.findViewById<RoundImageView>(R.id.upload_driving_license_img)
        Glide.with(this).load(R.drawable.shenzhou_sample).into(szzc_select_img)

        uploadViewList.add(szzc_layout)

        // 其他约车APP
        val others_layout = layoutInflater.inflate(R.layout.choose_car_type_item_two,null)
        val szzc_operate_tv2 = others_layout.findViewById<TextView>(R.id.operate_guide_tv)
        szzc_operate_tv2.text = "操作指引：请打开您入驻的APP司机端“车辆信息”页面进行截图"
        val rl_upload_img4 = others_layout.findViewById<RelativeLayout>(R.id.rl_uplaod_img)
        rl_upload_img4.setOnClickListener { showSelectPicDialog() }
        val szzc_select_img2 = others_layout.findViewById<RoundImageView>(R.id.upload_driving_license_img)
        Glide.with(this).load(R.drawable.qita_sample).into(szzc_select_img2)

        uploadViewList.add(others_layout)

        // viewpager设置适配器
        upload_pic_view_pager.adapter = ChooseCarTypeViewPageAdapter(this@KOnlineCarTwoActivity, uploadViewList)

        upload_pic_view_pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Sets all four icons to their unselected image first, then marks the one for
            // position. This keeps exactly one icon highlighted whether the page changed by swipe
            // or by an icon tap.
            override fun onPageSelected(position: Int) {
                carTypeCurrentPage = position
                fromLab = position

                Glide.with(this@KOnlineCarTwoActivity).load(R.drawable.didi_unselect_icon).into(didi_img)
                Glide.with(this@KOnlineCarTwoActivity).load(R.drawable.shouqi_unselect_icon).into(shouqi_img)
                Glide.with(this@KOnlineCarTwoActivity).load(R.drawable.shenzhou_unselect_icon).into(shenzhou_img)
                Glide.with(this@KOnlineCarTwoActivity).load(R.drawable.qita_unselect_icon).into(qita_img)
                when (position) {
                    0 -> { // 滴滴
                        Glide.with(this@KOnlineCarTwoActivity).load(R.drawable.didi_select_icon).into(didi_img)
                    }
                    1 -> { // 首汽
                        Glide.with(this@KOnlineCarTwoActivity).load(R.drawable.shouqi_select_icon).into(shouqi_img)
                    }
                    2 -> { // 神州专车
                        Glide.with(this@KOnlineCarTwoActivity).load(R.drawable.shenzhou_select_icon).into(shenzhou_img)
                    }
                    3 -> { // 其他
                        Glide.with(this@KOnlineCarTwoActivity).load(R.drawable.qita_select_icon).into(qita_img)
                    }
                }
                // A page with no entry in uploadedPaths reads as null, which TextUtils.isEmpty
                // treats as empty. Such a page shows the yellow upload prompt and hides both
                // review buttons behind their disabled images, and a page with an entry shows the
                // gray "change" prompt and both buttons.
                if (TextUtils.isEmpty(uploadedPaths[carTypeCurrentPage])) {
                    uploadViewList[carTypeCurrentPage].click_add_pci_tv.setBackgroundResource(R.drawable.paperwork_bottom_yellow_bg)
                    uploadViewList[carTypeCurrentPage].click_add_pci_tv.text = "点击上传截图"

                    normal_review_disable_img.visibility = View.VISIBLE
                    expedited_review_disable_img.visibility = View.VISIBLE
                    ll_normal_review.visibility = View.GONE
                    ll_expedited_review.visibility = View.GONE
                } else {
                    uploadViewList[carTypeCurrentPage].click_add_pci_tv.setBackgroundResource(R.drawable.paperwork_bottom_gray_bg)
                    uploadViewList[carTypeCurrentPage].click_add_pci_tv.text = "点击更换截图"

                    normal_review_disable_img.visibility = View.GONE
                    expedited_review_disable_img.visibility = View.GONE
                    ll_normal_review.visibility = View.VISIBLE
                    ll_expedited_review.visibility = View.VISIBLE
                }
            }
        })
    }

    /**
     * The four icons and the four review and description views all go to onClick, which tells them
     * apart by view identity; the back arrow just finishes.
     */
    private fun bindClickListeners() {
        navigation_back_img.setOnClickListener { finish() }
        didi_img.setOnClickListener(this@KOnlineCarTwoActivity)
        shouqi_img.setOnClickListener(this@KOnlineCarTwoActivity)
        shenzhou_img.setOnClickListener(this@KOnlineCarTwoActivity)
        qita_img.setOnClickListener(this@KOnlineCarTwoActivity)
        ll_auth_des.setOnClickListener(this)
        ll_expedited_review.setOnClickListener(this)
        ll_normal_review.setOnClickListener(this)
        screen_shot_des.setOnClickListener(this)

    }

    /**
     * 判断微信是否安装
     * @return
     */
    private fun isWeChatInstalled(): Boolean {
        // Creates its own API object, registers the app id on it, and asks the WeChat SDK whether
        // the client is installed.
        val wxApi = WXAPIFactory.createWXAPI(this, null)
        wxApi.registerApp("YOUR_WX_APP_ID")
        return wxApi.isWXAppInstalled
    }

    /**
     * 展示选择图片来源（相册/相机）的弹窗
     */
    private fun showSelectPicDialog() {
        // A new dialog replaces the field each time. Each option dismisses it before acting, and
        // the album pick returns its image URI in the result intent's data.
        selectPicDialog = SelectPicDialog(this)
        selectPicDialog?.show()
        selectPicDialog?.setFromAlbumClickListener {
            selectPicDialog?.dismiss()
            val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
            startActivityForResult(intent, ALBUM_REQUEST_CODE)
        }
        selectPicDialog?.setFromCameraClickListener {
            selectPicDialog?.dismiss()
            openCamera()
        }
        selectPicDialog?.setCancelClickListener {
            selectPicDialog?.dismiss()
        }
    }

    /**
     * The photo URI is kept in photoUri because onActivityResult overwrites it only when the
     * result carries data. loadPickedImage then reads the file through this URI.
     */
    internal fun openCamera() {
        val photoFile = ImageFileFactory().newCropFile()
        // 当拍照选择完毕时，该字段作为返回值用于存储拍摄后照片的Uri
        photoUri =  if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N on, a content URI from FileProvider is used and the read-permission
            // flag is added. The authority string must equal the one declared for the provider.
            FileProvider.getUriForFile(this@KOnlineCarTwoActivity, "net.zalrodor.zenvivel.fileprovider", photoFile)
        } else{
            Uri.fromFile(photoFile)
        }
        val intent = Intent()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        intent.action = MediaStore.ACTION_IMAGE_CAPTURE
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
        startActivityForResult(intent, CAMERA_REQUEST_CODE)
    }

    /**
     * 展示支付方式Dialog
     */
    internal fun showPaymentDialog() {
        payType = 1
        paymentWays.clear()
        val wxPayBean = ChoosePayWayBean.DataBean.PaymentsBean()
        wxPayBean.icon = "https://api.company.example/oreo/image/wx_pay.png"
        wxPayBean.title = "微信支付"
        wxPayBean.payState = 1
        wxPayBean.payWay = 1
        // A null payAmount throws here. readIntentExtras defaults it to "", so an empty price
        // still passes.
        wxPayBean.payAmount = payAmount ?: throw NullPointerException()
        paymentWays.add(wxPayBean)

        val aliPayBean = ChoosePayWayBean.DataBean.PaymentsBean()
        aliPayBean.icon = "https://api.company.example/oreo/image/ali_pay.png"
        aliPayBean.title = "支付宝支付"
        aliPayBean.payState = 1
        aliPayBean.payWay = 2
        aliPayBean.payAmount = payAmount ?: throw NullPointerException()
        paymentWays.add(aliPayBean)

        val payDialog = PayDialog(this@KOnlineCarTwoActivity)

        if (payDialog.isShowing) {
            return
        }
        payDialog.show()
        // The list and the selection listener are set after show(); the confirm button is wired
        // last with this same dialog, so that click can dismiss it.
        payDialog.setPaymentList(paymentWays)
        payDialog.setListener(PaymentSelectListener())
        /* 底部确认支付按钮 */
        payDialog.getConfirmButton()?.setOnClickListener(OnlineCarConfirmClickListener(payDialog))
    }

    /**
     * A cancelled result returns before super is called. An album result replaces photoUri with
     * its data URI, a camera result normally keeps the URI made in openCamera, and only RESULT_OK
     * loads the image.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_CANCELED) {// 取消
            return
        }
        if (data != null && data.data != null) {
            photoUri = data.data
        }
        if (resultCode == Activity.RESULT_OK) {
            loadPickedImage(requestCode)
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * The icon taps only change currentItem, so highlighting and button state are left to
     * onPageSelected. Expedited review opens payment directly, while normal review first shows the
     * confirm dialog.
     */
    override fun onClick(v: View?) {
        v ?: return
        when(v) {
            didi_img -> {
                upload_pic_view_pager.currentItem = 0
            }
            shouqi_img -> {
                upload_pic_view_pager.currentItem = 1
            }
            shenzhou_img -> {
                upload_pic_view_pager.currentItem = 2
            }
            qita_img -> {
                upload_pic_view_pager.currentItem = 3
            }
            ll_auth_des -> {
                val authDesDialog = AuthDesDialog(this)
                // The description dialog is shown only while the activity is not finishing, and
                // with car type 1.
                if (!isFinishing) {
                    if (authDesDialog.isShowing) {
                        return
                    }
                    authDesDialog.show()
                    authDesDialog.showCarType(1)
                }
            }
            ll_expedited_review -> {
                showPaymentDialog()
            }
            ll_normal_review -> {
                showAuthConfirmDialog()
            }
            screen_shot_des -> {
                // Opens the screenshot guide page under the configured base URL in KWebActivity.
                val tourPayUrl = ServerConfig.getInstance().baseUrl + "/pages/newInvited/screenshot.html"
                val intent = Intent(this@KOnlineCarTwoActivity, KWebActivity::class.java)
                intent.putExtra("webUrl", tourPayUrl)
                startActivity(intent)
            }
        }
    }

    /**
     * The dialog is shown before its window gets the content view, stretched to the full display
     * size and given an empty bitmap background. Its pay button leads to showPaymentDialog, and
     * its normal button to uploadPictures without payment, so payStarted stays false and
     * fastAuditFlag is left out.
     */
    private fun showAuthConfirmDialog() {
        /**
         * 确认上传部分界面
         */
        val dlg = Dialog(this)
        dlg.show()
        val window = dlg.window
        // 设置窗口的内容页面,auth_confirm_dialog.xml文件中定义view内容
        window.setContentView(R.layout.auth_confirm_dialog)
        window.setBackgroundDrawable(BitmapDrawable())
        val manager = windowManager
        val d = manager.defaultDisplay
        val p: WindowManager.LayoutParams = window.attributes
        p.width = d.width
        p.height = d.height
        window?.attributes = p
        /* 关闭按钮 */
        val close_img = window.findViewById<View>(R.id.close_img) as ImageView
        close_img.setOnClickListener { dlg.dismiss() }
        /* 支付金额 */
        val price_tv = window.findViewById<View>(R.id.price_tv) as TextView
        if (!TextUtils.isEmpty(payAmount)) {
            price_tv.text = "￥$payAmount"
        }
        /* 认证图片 */
        val auth_img = window.findViewById<View>(R.id.auth_img) as ImageView
        if (!TextUtils.isEmpty(authImageUrl)) {
            Glide.with(this@KOnlineCarTwoActivity)
                    .load(authImageUrl)
                    .dontAnimate()
                    .into(auth_img)
        }
        /* 认证及支付按钮 */
        val auth_btn = window.findViewById<View>(R.id.auth_btn) as LinearLayout
        auth_btn.setOnClickListener {
            dlg.dismiss()
            showPaymentDialog()
        }
        /* 普通认证 */
        val normal_auth_tv = window.findViewById<View>(R.id.normal_auth_tv) as TextView
        normal_auth_tv.setOnClickListener {
            dlg.dismiss()
            uploadPictures()
        }
    }

    /**
     * 上传图片并提交认证信息
     */
    internal fun uploadPictures() {
        PaymentTask().execute(drivingLicensePath, compressedPicPath)
    }

    /**
     * 创建订单
     */
    internal fun createOrder() {
        showLoading("支付中")
        val params =  HashMap<String, String>()
        params["fastRuleId"] = SpUtils.get(this@KOnlineCarTwoActivity, KChooseCarTypeActivity2.ruleIdKey, "") as String
        params["payType"] = payType.toString()
        params["applyCarType"] = "5"
        val commonParams = ApiClient.getInstance().buildCommonParams(params, this@KOnlineCarTwoActivity)
        ApiClient.getInstance().postRequest(this@KOnlineCarTwoActivity,
                "/oreo/fastAudit/order/create/v1/",
                commonParams, CreateOrderBean::class.java,
                CreateOrderCallback3(this@KOnlineCarTwoActivity))
    }

    /**
     * Created as a field, so it binds to the looper of the thread building the activity, the main
     * thread. This lets handleMessage show toasts.
     */
    val handler: Handler = PayResultHandler()

    /* 支付结果回调 */
    private inner class PayResultHandler : Handler() {
        // Each PayResultListener callback is mapped to a status string for showAlipayResult, and
        // distributeResult picks which callback runs from payResult.resultStatus.
        override fun handleMessage(msg: Message) {
            // msg.obj must be the PayTask result String AlipayPayRunnable2 sends, or this cast throws.
            val payResult = PayResult(msg.obj as String)
            /**
             * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
             */
            payResult.setListener(object : PayResultListener() {
                override fun paySuccess() {
                    showAlipayResult("9000")
                }

                override fun payError() {
                    showAlipayResult("5000")
                }

                override fun waitingForPayResult() {
                    showAlipayResult("8000")
                }

                override fun resultStatusError() {
                    showAlipayResult("6002")
                }

                override fun userCancel() {
                    showAlipayResult("6001")
                }

                override fun sysException() {
                    showAlipayResult("4000")
                }
            })
            val resultStatus = payResult.resultStatus
            payResult.distributeResult(resultStatus)
        }
    }

    /**
     * 显示支付宝支付的结果
     * @param resultStatus
     */
    private fun showAlipayResult(resultStatus: String) {
        // "8000" shows "confirming", "6001" shows "cancelled", and every other string shows the
        // same failure toast.
        if (TextUtils.equals(resultStatus, "8000")) {
            Toast.makeText(this@KOnlineCarTwoActivity, "支付结果确认中", Toast.LENGTH_LONG).show()
        } else if (TextUtils.equals(resultStatus, "4000")) {
            Toast.makeText(this@KOnlineCarTwoActivity, "支付失败", Toast.LENGTH_LONG).show()
        } else if (TextUtils.equals(resultStatus, "5000")) {
            Toast.makeText(this@KOnlineCarTwoActivity, "支付失败", Toast.LENGTH_LONG).show()
        } else if (TextUtils.equals(resultStatus, "6001")) {
            Toast.makeText(this@KOnlineCarTwoActivity, "您取消了支付", Toast.LENGTH_LONG).show()
        } else if (TextUtils.equals(resultStatus, "6002")) {
            Toast.makeText(this@KOnlineCarTwoActivity, "支付失败", Toast.LENGTH_LONG).show()
        } else {
            Toast.makeText(this@KOnlineCarTwoActivity, "支付失败", Toast.LENGTH_LONG).show()
        }
    }

    /**
     * The payment runnable runs on a new thread. Per the note in handleMessage, its result string
     * returns through handler on the main thread.
     */
    private fun payWithAlipay(orderInfo : String) {
        val payRunnable = AlipayPayRunnable2(this@KOnlineCarTwoActivity, orderInfo)
        Thread(payRunnable).start()
    }

    /**
     * 选择完图片文件以后回调的方法（相机与相册同用）
     */
    private fun loadPickedImage(request : Int) {
        // A camera result resolves its path through the FileProvider lookup and an album result
        // through the real-path lookup. Any exception, including a null photoUri, is swallowed and
        // leaves the path null, and then the method returns with the page unchanged.
        var originalPicPath : String? = null
        try {
            if (request == CAMERA_REQUEST_CODE) {// 相机
                val uri = photoUri ?: throw NullPointerException()
                originalPicPath = ImageUtils.getFilePathFromFileProvider(this@KOnlineCarTwoActivity, uri)
            } else if (request == ALBUM_REQUEST_CODE){// 相册
                val uri = photoUri ?: throw NullPointerException()
                originalPicPath = ImageUtils.getRealPath(this@KOnlineCarTwoActivity, uri)
            }
        } catch (e: Exception) {

        }
        Log.e("TAG", "获取的图片路径" + originalPicPath)
        if (null != originalPicPath) {
            // Compression runs in lifecycleScope, so it is cancelled if the activity is destroyed.
            // The page and button updates below run right away, before compressedPicPath is set.
            this.lifecycleScope.launch {
                compressedPicPath = Compressor.compress(this@KOnlineCarTwoActivity, File(originalPicPath)).absolutePath
                Log.e("TAG", "获取的压缩图片路径" + compressedPicPath)
            }

        } else {
            return
        }
        /**
         * 将当前页卡背景置灰色
         */
        uploadViewList[carTypeCurrentPage].click_add_pci_tv.setBackgroundResource(R.drawable.paperwork_bottom_gray_bg)
        uploadViewList[carTypeCurrentPage].click_add_pci_tv.text = "点击更换截图"

        normal_review_disable_img.visibility = View.GONE
        expedited_review_disable_img.visibility = View.GONE
        ll_normal_review.visibility = View.VISIBLE
        ll_expedited_review.visibility = View.VISIBLE
    }

    /**
     * Sends the completed form to the identity endpoint; OnlineCarAuditListener handles the reply.
     */
    private fun submitIdentity(params: HashMap<String, String>) {
        ApiClient.getInstance().requestWithParams(this@KOnlineCarTwoActivity,
                "/oreo/rs/user/account/identity/v5/",
                params, OnlineCarAuditListener(this@KOnlineCarTwoActivity))
    }

    /**
     * 处理创建订单的结果
     */
    internal fun handleCreateOrderResult(t: CreateOrderBean?) {
        if (null == t) {
            Toast.makeText(this@KOnlineCarTwoActivity, "创建订单失败", Toast.LENGTH_SHORT).show()
            return
        }
        // 1为微信 2为支付宝
        when (payType) {
            1 -> // 调用微信
                payWithWeChat(t.data)
            2 -> {
                if (t.data == null) {
                    Toast.makeText(this@KOnlineCarTwoActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
                    return
                }
                val aliOrderData = t.data.aliOrderData
                if (!TextUtils.isEmpty(aliOrderData)) {
                    // 调用支付宝
                    payWithAlipay(aliOrderData)
                } else {
                    Toast.makeText(this@KOnlineCarTwoActivity, t.msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    /**
     * 发起微信支付
     */
    private fun payWithWeChat(dataBean: CreateOrderBean.DataBean?) {
        if (null == dataBean) {
            Toast.makeText(this@KOnlineCarTwoActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
            return
        }
        val bean = dataBean.wxPayReqOutputI
        if (null == bean) {
            Toast.makeText(this@KOnlineCarTwoActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
            return
        }
        val request = PayReq()
        request.appId = bean.appId
        request.nonceStr = bean.nonceStr
        request.packageValue = bean.packageValue
        request.partnerId = bean.partnerId
        request.prepayId = bean.prepayId
        request.sign = bean.sign
        request.timeStamp = bean.timeStamp
        // 保存下微信支付结果回调用
        val app = AppContext.getInstance()
        app.requestCode = 39189
        val api = WXAPIFactory.createWXAPI(this@KOnlineCarTwoActivity, "YOUR_WX_APP_ID")
        if (request.checkArgs()) {
            if (isWeChatInstalled()) {
                api.sendReq(request)
            } else {
                Toast.makeText(this@KOnlineCarTwoActivity, "您还未安装微信,请安装后支付", Toast.LENGTH_LONG).show()
            }
        } else {
            Toast.makeText(this@KOnlineCarTwoActivity, R.string.generate_order_fail, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 支付方式监听
     */
    private inner class PaymentSelectListener : PayDialog.PaySelectCallback {
        /**
         * Positions follow the order in showPaymentDialog, so position 0 gives payType 1 and
         * position 1 gives payType 2.
         */
        override fun onSelect(position: Int) {
            // The dialog reports the list position; the order wants that entry's payWay.
            payType = paymentWays[position].payWay
        }

    }

    /**
     * createOrder reads payType at click time, so it stays 1 if the user confirms without
     * choosing.
     */
    private inner class OnlineCarConfirmClickListener(private val payDialog: PayDialog) : View.OnClickListener {
        override fun onClick(v: View?) {
            createOrder()
            payDialog.dismiss()
        }

    }

    /**
     * Uploads both files and then submits the identity form. The two paths are passed as varargs
     * in the order licence, then screenshot.
     */
    inner class PaymentTask : AsyncTask<String?, Void?, Array<String?>>() {

        override fun onPreExecute() {
            progressDialog = ProgressDialogs.createUploadDialog(this@KOnlineCarTwoActivity, "提交中", false, DialogCancelListener.instance, Handler())
            progressDialog?.show()
        }

        /**
         * Runs on a background thread and uploads the two files one after the other. An empty or
         * null returned name becomes "", so onPostExecute tests both the same way.
         */
        override fun doInBackground(vararg params: String?): Array<String?> {
            val fileNames = arrayOfNulls<String>(2)
            val fileName1 = ApiClient.getInstance().uploadFile(params[0])//  行驶证
            val fileName2 = ApiClient.getInstance().uploadFile(params[1])//  截图
            fileNames[0] = if (TextUtils.isEmpty(fileName1)) "" else fileName1
            fileNames[1] = if (TextUtils.isEmpty(fileName2)) "" else fileName2
            return fileNames
        }

        /**
         * Does nothing if the activity is finishing. If either name is empty it shows an upload
         * failure and dismisses the progress dialog, and otherwise it builds the form and calls
         * submitIdentity.
         */
        override fun onPostExecute(result: Array<String?>?) {
            if (this@KOnlineCarTwoActivity.isFinishing) {
                return
            }
            if (result == null || TextUtils.isEmpty(result[0]) || TextUtils.isEmpty(result[1])) {
                Toast.makeText(this@KOnlineCarTwoActivity, "图片上传失败", Toast.LENGTH_LONG).show()
                progressDialog?.dismiss()
                return
            }
            vehicleLicenseImage = result[0]
            userHeadImage = result[1]
            /* 经纬度 */
            val latitude = SpUtils.get(this@KOnlineCarTwoActivity, "latitude", "")
            val longitude = SpUtils.get(this@KOnlineCarTwoActivity, "longitude", "")
            Log.e("TAG", "经纬度：latitude:" + latitude + ",longitude:" + longitude)

            val params = HashMap<String, String>()
            // toString on a null String? gives the text "null", so a missing extra is sent that
            // way rather than as an empty field.
            params["ownerName"]            = this@KOnlineCarTwoActivity.authPicName.toString()
            params["carNum"]               = this@KOnlineCarTwoActivity.authPicPlateNumber.toString()
            params["ocrJson"]              = this@KOnlineCarTwoActivity.authPicInfo.toString()
            params["fromSource"]           = this@KOnlineCarTwoActivity.fromSource.toString()
            params["vehicleLicenseImage"]  = this@KOnlineCarTwoActivity.vehicleLicenseImage.toString()
            params["userHeadImage"]        = this@KOnlineCarTwoActivity.userHeadImage.toString()
            // Without a selected car type from the intent, chooseCarType falls back to "5", the
            // same value createOrder sends as applyCarType.
            if (null != selectedCarType) {
                params["chooseCarType"] = this@KOnlineCarTwoActivity.selectedCarType.toString()
            } else {
                params["chooseCarType"] = "5"
            }
            if (!TextUtils.isEmpty(autoAuthPicName) && !TextUtils.isEmpty(autoAuthPicPlateNumber)) {// 自动解析
                params["registerType"] = "2"
            } else {// 非自动解析
                params["registerType"] = "1"
            }
            params["longitude"] = longitude.toString()
            params["latitude"] = latitude.toString()
            params["fromLab"] = this@KOnlineCarTwoActivity.fromLab.toString()
            // payStarted is set only by the payment event in onEvent, so only that path marks the
            // submission for fast audit.
            if (payStarted) {// 快速审核标志
                params["fastAuditFlag"] = "1"
            }
            submitIdentity(params)
        }

    }

}
