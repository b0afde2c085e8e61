/*
 * Drives the post-payment screen: it reports the payment status, loads the order's rating
 * questions and an inline ad, and lets the user rate, pick complaint tags, add a comment and
 * submit. onCreate starts three independent requests, and each one hands this activity to its
 * callback object. The click handlers later read internal fields such as questionInfo, roId,
 * fuelTags, totalPoint and adBean, several with !!, so those fields must hold values first.
 * selectedTags, fuelTags and the flow layout's children share one index, so they must stay in the
 * same order. Most requests choose between a JSON Retrofit call and a form post by the stored
 * "newHome" flag.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Log
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.google.gson.Gson

import de.greenrobot.event.EventBus

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.config.ServerConfig
import net.zalrodor.zenvivel.model.AdvertiseBean
import net.zalrodor.zenvivel.model.FuleManTag
import net.zalrodor.zenvivel.model.PaySuccessBean2
import net.zalrodor.zenvivel.myview.CommonBtnSelector
import net.zalrodor.zenvivel.myview.EvaluatePopupWindow
import net.zalrodor.zenvivel.myview.FlowLayout
import net.zalrodor.zenvivel.myview.OptionItem
import net.zalrodor.zenvivel.myview.RatingBar2
import net.zalrodor.zenvivel.myview.RelativeLayout2
import net.zalrodor.zenvivel.net.ApiClient
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.registertype.RegisterTypeTask
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.PermissionUtils
import net.zalrodor.zenvivel.utils.ApiClient as RequestUtils
import net.zalrodor.zenvivel.utils.ShareUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.ConfirmDialog2
import net.zalrodor.zenvivel.widget.CustomTextView
import net.zalrodor.zenvivel.widget.ProgressDialogs
import net.zalrodor.zenvivel.widget.QrCodeDialog

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Also serves as the click listener for the comment area, submit button, QR code text, ad image
 * and points row, which onCreate registers on it.
 */
class KEvaluateActivity : AppCompatActivity(), View.OnClickListener {

    private var rating = 0
    /**
     * Gates only the points request in onClick: while false, taps on get_now_ll do nothing.
     */
    internal var submitEnabled: Boolean = true
    /**
     * Stays -1 unless the "payfromsource" preference was set when the screen opened, in which case
     * the intent's "payWay" extra is read.
     */
    private var payWay = -1
    internal var orderId: String? = null
    internal var popupType: String? = null
    internal var stationId: String? = null
    /**
     * Complaint tags in display order. An index into this list is also a key in selectedTags and a
     * child position in the flow layout.
     */
    internal var fuelTags: ArrayList<FuleManTag>? = null

    internal var questionInfo: PaySuccessBean2.DataBean.EvaluateQuestionInfoBean? = null
    internal var gradeList: List<PaySuccessBean2.DataBean.EvaluateQuestionInfoBean.GradeListBean>? = null
    internal var gradeMap: HashMap<Any, String>? = null
    internal var questionType: String? = null
    internal var roId: String? = null
    internal var refuelingOfficerEvaluate: PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean? = null
    internal var roInfo: PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.RoInfoBean? = null
    internal var roGradeList: ArrayList<PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.GradeListBean>? = null
    internal var tagSets: ArrayList<PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.TagSetBean>? = null
    internal var tagItems: ArrayList<PaySuccessBean2.DataBean.RefuelingOfficerEvaluateBean.TagSetBean.SetBean>? = null
    /**
     * Maps tag index to selected state. Indices never toggled read as false, which is
     * SparseBooleanArray's default.
     */
    internal var selectedTags: SparseBooleanArray? = null
    /**
     * Reused for each submit. It is cleared first, so repeated taps do not accumulate ids.
     */
    private var tagBuilder: StringBuilder? = null
    internal var tagMap: HashMap<Any, String>? = null
    /**
     * A value of 2 or less makes submit require either a selected tag or a non-blank comment.
     */
    internal var totalPoint = 0
    internal var firstPay = 0
    /**
     * Set in loadEvaluateInfo, which onCreate calls, and replaced in submitGradeEvaluation. Each
     * assignment creates and shows a new non-cancelable dialog.
     */
    internal lateinit var progressDialog: Dialog
    private var tagIdsText: String? = null
    internal var pointsView: CustomTextView? = null
    internal var popupTitle: String? = null
    internal var lightAnimation: TranslateAnimation? = null
    internal var adBean: AdvertiseBean.DataBean? = null

    internal var stationName: String? = null
    internal var oilCode: String? = null
    internal var oilMass: String? = null
    internal var oilGunCode: String? = null
    internal var originalCost: String? = null
    internal var orderSum: String? = null
    internal var reduceSum: String? = null

    /**
     * Both location permissions are checked together, and both are requested together under
     * requestCode.
     */
    private val locationPermissions = arrayOf("android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION")
    private val requestCode = 998

    /**
     * Nothing here restores state from savedInstanceState. The order id always comes from the
     * intent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate2)
        SpUtils.put(this, "isRefresh", true)
        // A value of -1 means no source was recorded. Otherwise a browse event is reported once,
        // and the flag is reset to -1 so that a later launch does not report it again.
        val from = SpUtils.get(this, "payfromsource", -1) as Int

        if (from != -1) {
            payWay = intent.getIntExtra("payWay", -1)
            val boolean = SpUtils.get(this, "isdefaultpayway", true) as Boolean
            EventReporter.getInstance().sendClickEvent("android_completepay_browse")
            SpUtils.put(this, "payfromsource", -1)
        }
        //初始化
        selectedTags = SparseBooleanArray()
        tagBuilder = StringBuilder()
        tagMap = HashMap()
        gradeMap = HashMap()
        fuelTags = ArrayList()


        orderId = intent.getStringExtra("orderId")
        findViewById<TextView>(R.id.order_id_tv).text = orderId

        // The stored station id is an Int. With no stored value this becomes "0", and
        // loadEvaluateInfo uses the string as a preference key.
        stationId = (SpUtils.get(this, "stationId", 0) as Int).toString()


        findViewById<LinearLayout>(R.id.main_view).setBackgroundColor(ContextCompat.getColor(this, R.color.background_gray))
        // The three requests are enqueued without waiting on each other, so their callbacks can
        // arrive in any order.
        loadEvaluateInfo()//获取评价loadEvaluateInfo
        requestInlineAd()//获取广告
        requestPayStatus() //设置订单成功
        findViewById<ImageView>(R.id.evaluate_back_img).setOnClickListener(EvaluateClickListener(this))
        findViewById<RatingBar2>(R.id.rating_bar2).setOnRatingChangeListener(EvaluateRatingListener(this))
        // The submit button starts disabled, even though its click listener is attached below.
        findViewById<CommonBtnSelector>(R.id.submit_btn).isEnabled = false
        findViewById<EditText>(R.id.et_evaluate).setOnEditorActionListener(EditorActionConsumer)
        findViewById<RelativeLayout2>(R.id.rl_et).setOnClickListener(this)
        findViewById<CommonBtnSelector>(R.id.submit_btn).setOnClickListener(this)
        findViewById<TextView>(R.id.qrcode_tv).setOnClickListener(this)
        findViewById<ImageView>(R.id.success_ad_img).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.get_now_ll).setOnClickListener(this)
        pointsView = findViewById(R.id.integral_tv)

        // The cast requires R.anim.translate to load as a TranslateAnimation. The listener
        // restarts the shine effect after each run.
        lightAnimation = AnimationUtils.loadAnimation(this, R.anim.translate) as TranslateAnimation
        lightAnimation!!.setAnimationListener(LightAnimationListener())
        findViewById<ImageView>(R.id.light_iv).startAnimation(lightAnimation)

    }

    /**
     * CLEAR_TOP drops any activities above an existing KMainActivity in the task. The EventBus
     * post then asks subscribers of OptionItem("scrollToTop") to reset their scroll.
     */
    internal fun navigateToMain() {
        val intent = Intent(this, KMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
        EventBus.getDefault().post(OptionItem("scrollToTop"))
    }

    /**
     * Inner class, so each LightAnimationRunnable it creates can reach the activity through the
     * activity property.
     */
    inner class LightAnimationListener : Animation.AnimationListener {
        internal val activity: KEvaluateActivity get() = this@KEvaluateActivity
        override fun onAnimationRepeat(animation: Animation?) {

        }

        /**
         * The animation is cancelled, then LightAnimationRunnable is scheduled one second later on
         * the thread that created the Handler, which is the UI thread for animation callbacks.
         */
        override fun onAnimationEnd(animation: Animation?) {
            animation!!.cancel()
            Handler().postDelayed(LightAnimationRunnable(this),1000)
        }

        override fun onAnimationStart(animation: Animation?) {
        }
    }

    //支付页面成功
    private fun requestPayStatus() {
        // 得到session_key
        val sessionKey = SpUtils.get(this, "session_key", "") as String
        // 得到当前时间戳
        val timestamp = System.currentTimeMillis().toString()

        val mConfig = ServerConfig.getInstance()

        // The logged URL masks the session key, and its timestamp can differ from the one in the
        // real request, which reads the clock again.
        Log.e("TAG", "${mConfig.getBaseUrl()}/oreo/get_order_pay_status/v1/***/${orderId}/${timestamp}")
        val newHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int
        val retrofit = NetworkManager.createService(ApiService::class.java)
        // The URL is the newHome-specific base for the pay-status key with "session/order/millis"
        // appended. For example, order "A1" gives ".../key/A1/1700000000000".
        retrofit.getVoid(
                DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_ORDER_GET_ORDER_PAY_STATUS")
                        +"${sessionKey}/${orderId}/${System.currentTimeMillis()}").enqueue(EmptyCallback())
    }


    //点击好评，中评，差评弹出对应answer
    internal fun showGradeDialog() {
        // Returns early only when question info is missing and the activity is finishing.
        // Otherwise the popup is built even without question info, and only its listeners are set.
        if (questionInfo == null) {
            if (isFinishing) return
        }
        val popupWindow = EvaluatePopupWindow(this)

        // The popup is created in both cases but shown only while the activity is not finishing.
        if (!isFinishing) {
            popupWindow.showAtLocation(findViewById<View>(R.id.evaluate_view), Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
        }

        val button1 = popupWindow.unableButton
        questionInfo?.let {
            val questionDes = it.questionDes
            questionType = it.type
            // The fourth answer button is shown only for question type "4" and hidden for every
            // other type, including null.
            if (!TextUtils.isEmpty(questionType) && "4" == questionType) {
                button1.visibility = View.VISIBLE
            } else {
                button1.visibility = View.GONE
            }
            if (!TextUtils.isEmpty(questionDes)) {
                popupWindow.setQuestionText(questionDes)
            }

            gradeList = it.gradeList
            gradeList?.let {
                // Fewer than three grades leaves the popup's default labels. The fourth label is
                // set only when the list has exactly four entries, while a list of five or more
                // fills just the first three.
                if (it.size >= 3) {
                    popupWindow.setGoodText(it[0].gradeName)
                    popupWindow.setNormalText(it[1].gradeName)
                    popupWindow.setBadText(it[2].gradeName)
                    if (it.size == 4) {
                        popupWindow.setUnableText(it[3].gradeName)
                    }
                }
            }

        }

        // The four listeners map to grade positions 1 to 4, which submitGradeEvaluation converts
        // back to zero-based list indices.
        popupWindow.goodClick(EvaluateFirstClickListener(this))
        popupWindow.normalClick(EvaluateSecondClickListener(this))
        popupWindow.badClick(EvaluateLevelThreeListener(this))
        button1.setOnClickListener(EvaluateLevelFourListener(this))
    }

    private fun requestPoints() {
        val params = HashMap<String, String>()
        params["behaviourId"] = "1"
        // Throws if orderId is null, that is, if the intent carried no "orderId".
        params["orderId"] = orderId!!
      RequestUtils.getInstance().postWithPath(this, "/oreo/rs/mylevelvip/points/get/v1/", params, PointsRewardCallback(this))
    }

    // 点评信息--关注公众号
    internal fun showCommentDialog() {
        val bottomDialogMsg = QrCodeDialog(this)
        // The dialog is only shown while the activity is not finishing. loadQrcode needs
        // popupTitle to be non-null, or the !! throws.
        if (bottomDialogMsg.isShowing || isFinishing) {
            return
        } else {
            bottomDialogMsg.show()
            bottomDialogMsg.loadQrcode(popupTitle!!)
        }
    }

    internal fun requestPopup() {
        // Popup type "5" skips the request entirely.
        if ("5" == popupType) {
            return
        }
        val userId = AppPreferences(this).userId
        val sb = StringBuilder()
        val mConfig = ServerConfig.getInstance()
        sb.append(mConfig.getBaseUrl())
        sb.append("/activity/popupapi/popup")
        val requestURL = sb.toString()
        val params = HashMap<String, String>()
        params["osType"] = "2"
        params["user_id"] = userId.toString()
        params["order_id"] = orderId!!

        val newHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int

        // Both branches send the same three parameters. requestURL goes to the callback in the
        // JSON branch and serves as the target URL in the form branch.
        if (newHome == 1) {
            val JSON = MediaType.parse("application/json; charset=utf-8")
            val body = RequestBody.create(JSON, Gson().toJson(params))
            val retrofit1 = NetworkManager.createService(ApiService::class.java)
            retrofit1.postAdvertise(DynamicUrl.lazyInstance.getRequestUrl(1, "APP_USERMANAGE_ACTIVITYPOPUP"), body).enqueue(AdvertiseCallback(this,requestURL))
        } else {
            RequestUtils.getInstance().post(this, params, requestURL, AdvertiseResultListener(this,requestURL))
        }
    }


    private fun requestInlineAd() {
        // The try block covers building the request, so a null orderId from !! is printed instead
        // of crashing onCreate.
        try {
            val mConfig = ServerConfig.getInstance()
            val requestURL = "${mConfig.getBaseUrl()}/eapi/v1/app/pay_over_ad/inline"
            val params = HashMap<String, String>()
            params["order_no"] = orderId!!

            val newHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int

            val JSON = MediaType.parse("application/json; charset=utf-8")
            val body = RequestBody.create(JSON, Gson().toJson(params))

            val retrofit1 = NetworkManager.createService(ApiService::class.java)
            // Unlike the other requests, this always uses the JSON Retrofit call. newHome affects
            // only which URL DynamicUrl returns.
            retrofit1.postAdvertiseSecond(DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_EAPI_PAYOVERADINLINE"),body)
                    .enqueue(AdvertiseCallback2(this))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun loadEvaluateInfo() {
        // A per-station count stored under the station id string. At 3 or more the request sends
        // flag "0", and below 3 (including when absent) it sends "1".
        val evaluatePoint = SpUtils.get(this, stationId, 0) as Int
        progressDialog = ProgressDialogs.createLoadingDialog(this, "加载数据", false, null)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()

        var params = HashMap<String, String>()

        // Common parameters are added to an empty map, then orderId is added to the map that
        // buildCommonParams returns.
        val newParms = ApiClient.buildCommonParams(params)
        newParms["orderId"] = orderId!!
        if (evaluatePoint >= 3) {
            newParms["flag"] = "0"
        } else {
            newParms["flag"] = "1"
        }

        val newHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int
        if (newHome == 1) {
            val JSON = MediaType.parse("application/json; charset=utf-8")
            val body = RequestBody.create(JSON, Gson().toJson(newParms))
            val retrofit1 = NetworkManager.createService(ApiService::class.java)
            retrofit1.postPaySuccess(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_COMMENT_GETEVALUATEINFO"),body).enqueue(EvaluateInfoCallback(this))
        } else {
            val mConfig = ServerConfig.getInstance()
            val requestURL = "${mConfig.getBaseUrl()}/v1/comment/getEvaluateInfo_v3.do"
            RequestUtils.getInstance().post(this, newParms, requestURL, EvaluatePageCallback(this))
        }

    }

    /**
     * Full screen width with a 6.4:1 aspect ratio. For example, width 1080 gives 1080 / 6.4 =
     * 168.75, which toInt truncates to 168 px.
     */
    private fun buildBannerLayoutParams(): FrameLayout.LayoutParams {
        val display = windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        val height = (width / 6.4f).toInt()
        return FrameLayout.LayoutParams(width, height)
    }

    internal fun requestLocationPermission() {
        // With both permissions granted, RegisterTypeTask starts immediately. Otherwise only the
        // system prompt is shown, under requestCode 998.
        if (PermissionUtils.hasPermissions(this, locationPermissions)) {
            RegisterTypeTask(this, 4, true, false).start()
        } else {
            ActivityCompat.requestPermissions(this, locationPermissions, requestCode)
        }
    }

    override fun onClick(v: View?) {
        // A null view throws here. Ids with no matching branch are ignored.
        when (v!!.id) {
            R.id.success_ad_img -> {
                // Taps before the ad response arrives, or when no ad was set, do nothing.
                if(adBean == null) return
                ApiClient.reportClick("android_completepay_embedded_index")
                val adWebUrl = adBean!!.collect
                val adSourceUrl = adBean!!.url
                val adType = adBean!!.type
                val adId = adBean!!.appId
                val type = adBean!!.miniprogramType.toInt()
                val shareText = adBean!!.share_content
                val shareUrl = adBean!!.share_url
                val shareImg = adBean!!.share_logo
                val shareTitle = adBean!!.share_title
                ShareUtils.shareWithContent(this, adWebUrl, adSourceUrl, adType, adId, type, shareText, shareUrl, shareImg, shareTitle)
            }

            R.id.get_now_ll -> {
                if (!submitEnabled) {
                    return
                }
                requestPoints()
            }

            R.id.qrcode_tv -> showCommentDialog()

            // The edit text is made focusable only now, then focused and the soft keyboard
            // toggled. EvaluateScrollRunnable runs 200 ms later rather than in the same frame.
            R.id.rl_et -> {
                findViewById<EditText>(R.id.et_evaluate).setFocusable(true)
                findViewById<EditText>(R.id.et_evaluate).setFocusableInTouchMode(true)
                findViewById<EditText>(R.id.et_evaluate).requestFocus()
                val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS)
                val handler2 = Handler()
                handler2.postDelayed(EvaluateScrollRunnable(this), 200)
            }
            R.id.submit_btn -> {
                // Collects the ids of selected tags in fuelTags order, each followed by a comma.
                // For example, selected indices 0 and 2 with ids 7 and 9 give "7,9,".
                tagBuilder!!.setLength(0)
                for (i in fuelTags!!.indices) {
                    if (selectedTags!![i]) {
                        tagBuilder!!.append(fuelTags!![i].tagId).append(",")
                    }
                }



                // Low ratings (totalPoint 2 or less) need a reason. Higher ratings skip this check
                // and may be submitted with no tag and no comment.
                if (totalPoint <= 2) {
                    val etString = findViewById<EditText>(R.id.et_evaluate).text.toString()
                    val length = etString.length
                    var left = 0
                    var right = length - 1
                    var char = ' '
                    var empty = true

                    // Strips leading and trailing characters up to ' ' (spaces and control
                    // characters). The first phase moves left past them, and once a visible
                    // character is found the second phase moves right back. For example, "  ok\n"
                    // ends with left 2 and right 3, giving "ok". An all-blank or empty text ends
                    // with left past right and yields "".
                    while (left <= right) {
                        char = if (empty) etString[left] else etString[right]
                        if (empty) {
                            if (char > ' ') {
                                empty = false
                            } else {
                                left++
                            }
                        } else {
                            if (char > ' ') {
                                break
                            } else {
                                right--
                            }
                        }
                    }
                    val string = etString.subSequence(left, right + 1).toString()
                    // The toast and return happen only when there are no tags and no visible text,
                    // so a single selected tag is enough.
                    if (tagBuilder!!.isEmpty() && TextUtils.isEmpty(string)) {
                        val toastMsg = Toast.makeText(this, "请输入或选择不满意的理由", Toast.LENGTH_SHORT)
                        toastMsg.setGravity(Gravity.CENTER, 0, 0)
                        toastMsg.show()
                        return
                    }
                }

                tagIdsText = ""
                if (tagBuilder!!.isNotEmpty()) {
                    // Drops the trailing comma, so "7,9," becomes "7,9". tagIdsText stays ""
                    // when no tag is selected, and no tag ids are sent.
                    tagIdsText = tagBuilder.toString().substring(0, tagBuilder!!.length - 1)
                }

                // tagIdsText is never null here, so submitEvaluation always runs, possibly with
                // "".
                tagIdsText?.let { submitEvaluation(it) }
            }
        }
    }


    //备注：加油站经理的评价
    internal fun showConfirmDialog(msg: String) {
        val confirmDialog = ConfirmDialog2(this)

        confirmDialog.show()
        confirmDialog.setReduceSum(msg)  //textview得到

        // getGoAuthBtn may return null, in which case the dialog is shown without a listener on
        // that button.
        val goAuth = confirmDialog.getGoAuthBtn()
        goAuth?.setOnClickListener(EvaluateConfirmClickListener(this, confirmDialog))


    }


    private fun submitEvaluation(tagIds: String) {
        val mConfig = ServerConfig.getInstance()
        val requestURL = mConfig.getBaseUrl() + "/v1/evaluate/commitEvaluation.do"
        val params = HashMap<String, String>()
        params["show_page"] = "2"
        params["all_point"] = totalPoint.toString()

        // Same trimming as in the submit handler. The comment is sent only when something visible
        // remains.
        val etString = findViewById<EditText>(R.id.et_evaluate).text.toString()
        val length = etString.length
        var left = 0
        var right = length - 1
        var char = ' '
        var empty = true

        while (left <= right) {
            char = if (empty) etString[left] else etString[right]
            if (empty) {
                if (char > ' ') {
                    empty = false
                } else {
                    left++
                }
            } else {
                if (char > ' ') {
                    break
                } else {
                    right--
                }
            }
        }

        val content = etString.subSequence(left, right + 1).toString()
        if (!TextUtils.isEmpty(content)) {
            params["comment"] = content
        }


        if (!TextUtils.isEmpty(tagIds)) {
            params["tag_ids"] = tagIds
        }
        // Throws if roId was never set, for example when submit is tapped before the evaluate info
        // response fills it.
        params["ro_id"] = roId!!
        params["order_id"] = orderId!!

        val newHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int


        val JSON = MediaType.parse("application/json; charset=utf-8")
        val body2 = RequestBody.create(JSON, Gson().toJson(params))

        val retrofit2 = NetworkManager.createService(ApiService::class.java)

        // Always sent as JSON. newHome only selects which URL DynamicUrl returns for the commit
        // key.
        retrofit2.postEvaluate(DynamicUrl.lazyInstance.getRequestUrl(newHome, "APP_COMMENT_EVALUATE_COMMITEVALUATION"), body2).enqueue(EvaluateRetrofitCallback(this))
    }

    /**
     * index is one-based, as passed by the popup's four listeners: 1 reads gradeList[0] and 4
     * reads gradeList[3]. The index 4 listener therefore needs a four-entry list.
     */
    internal fun submitGradeEvaluation(index: Int) {
        ApiClient.reportClick("android_completepay_evaluation_index")
        progressDialog = ProgressDialogs.createLoadingDialog(this, "提交中", false, null)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()

        val grade = gradeList!![index - 1].grade
        // Joins question type and grade with a hyphen. For example, type "4" with grade 2 gives
        // "4-2".
        val allPoint = "$questionType-$grade"
        val mConfig = ServerConfig.getInstance()
        val requestURL = "${mConfig.getBaseUrl()}/v1/evaluate/commitEvaluation.do"
        val params = ApiClient.buildCommonParams(HashMap())
        params["car_type"] = AppPreferences(AppContext.getInstance()).getInt("cartype").toString()
        params["all_point"] = allPoint
        params["type"] = "1"
        params["comment"] = ""
        // The comment is sent as an empty string rather than omitted, unlike submitEvaluation.
        params["order_id"] = orderId!!

        val newHome = SpUtils.get(AppContext.getInstance(), "newHome", 1) as Int
        // Both branches send the same parameters. They differ only in transport and in the
        // callback class that handles the reply.
        if (newHome == 1) {

            val JSON = MediaType.parse("application/json; charset=utf-8")
            val body2 = RequestBody.create(JSON, Gson().toJson(params))

            val retrofit3 = NetworkManager.createService(ApiService::class.java)
            retrofit3.postEvaluate(DynamicUrl.lazyInstance.getRequestUrl(newHome,"APP_COMMENT_EVALUATE_COMMITEVALUATION"),body2).enqueue(EvaluateResponseCallback(this))

        } else {

            RequestUtils.getInstance().post(this, params, requestURL, EvaluateSubmitCallback2(this))

        }




    }


    /**
     * Flips the selection at position and restyles the flow layout child at the same position. It
     * relies on that child being a TextView built from fuelTags in the same order.
     */
    internal fun toggleTag(position: Int) {
        if (!selectedTags!![position]) {
            //viewgroup
            val flowLayout: FlowLayout = findViewById(R.id.flow_layout)
            //textview
            val childView = flowLayout.getChildAt(position)
            // The cast throws if the child at this position is not a TextView or does not exist.
            val tvTag: TextView = childView as TextView

            // Selected tags use orange text with the selected background, and deselected tags go
            // back to grey text with the grey background.
            tvTag.setTextColor(ContextCompat.getColor(this, R.color.ejy_color_orange))
            tvTag.background = resources.getDrawable(R.drawable.shape_view_bg_selected)
            selectedTags!!.put(position, true)
        } else {
            val flowLayout: FlowLayout = findViewById(R.id.flow_layout)
            //textview
            val childView = flowLayout.getChildAt(position)
            val tvTag: TextView = childView as TextView

            tvTag.setTextColor(ContextCompat.getColor(this, R.color.ejy_color_grey))
            tvTag.background = resources.getDrawable(R.drawable.shape_et_bg_gray)
            selectedTags!!.put(position, false)
        }
    }



}
