/*
 * Runs the screen where a user grades a paid order and leaves a comment, then submits both to the
 * server. onCreate reads the order id, creates the working collections, wires every tappable row
 * to onClick and requests the items to grade. bindEvaluateData turns the reply into visible grade
 * rows, tag lines and any earlier comment, and sets evaluateType. Each grade tap goes through
 * onGradeSelected, which records a "category-grade" string, repaints that row and re-checks the
 * submit button. Submit joins the recorded strings into all_point, trims the comment and posts
 * through one of two clients picked by a stored flag. A layout listener and a spacer view keep the
 * comment box visible around the soft keyboard, and a banner ad is loaded only when the ad switch
 * is on.
 */
package net.zalrodor.zenvivel.ktactivity

import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.Handler
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.config.ServerConfig
import net.zalrodor.zenvivel.model.PayEvaluateBean
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean
import net.zalrodor.zenvivel.myview.CommonBtnSelector
import net.zalrodor.zenvivel.myview.FlowLayout
import net.zalrodor.zenvivel.myview.RelativeLayout2
import net.zalrodor.zenvivel.net.ApiService
import net.zalrodor.zenvivel.net.NetworkManager
import net.zalrodor.zenvivel.net.DynamicUrl
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.DensityUtils
import net.zalrodor.zenvivel.utils.SchemeRouter
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.EvaluateItemView
import net.zalrodor.zenvivel.widget.ProgressDialogs

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * Acts as the click listener for every row bound in bindClickListeners and as the listener for its
 * own banner ad, so one instance handles both UI taps and ad callbacks.
 */
class KPayEvaluateActivity:AppCompatActivity(), View.OnClickListener, UnifiedBannerADListener{
    /**
     * Only highlightOil writes here: each oil pick appends a new one-entry map of grade to true,
     * so repeated picks add entries instead of replacing the old one.
     */
    private var selectedOptions: MutableList<Map<Int, Boolean>>? = null

    private var serviceSelection: String? = null    //服务选项设置或取消标志
    private var environmentSelection: String? = null  //环境选项设置或取消标志
    private var positionSelection: String? = null   //位置选项设置或取消标志
    private var oilSelection: String? = null   //油品选项设置或取消标志
    private var selectionBuilder: StringBuilder? = null   //提交的各项评分拼接
    /**
     * Set only in bindEvaluateData, to "2" when the order already has a comment with content and
     * to "1" otherwise; submitEvaluation dereferences it with !!, so it must be bound before
     * submit.
     */
    private var evaluateType: String? = null   //评价状态
    /**
     * Read from the launching intent; loadUnCommentList and submitEvaluation both use it with !!,
     * so a missing "order_id" extra throws.
     */
    private var orderId: String? = null
    /**
     * Items from the server that still need a grade; each entry's type string ("1" to "4") picks a
     * category row, and its gradeList gives labels and submitted values by position.
     */
    internal var unCommentList: List<PayEvaluateBean.DataBean.UnCommentListBean>? = null
    /**
     * True when the server sent at least one item to grade; updateSubmitButton uses it to choose
     * between the grading rule and the comment rule.
     */
    private var hasGradeItems: Boolean = false
    /**
     * Category numbers (1 to 4) the user has picked at least once; as a set, re-picking a category
     * never counts twice, so its size can be compared with unCommentList's size.
     */
    private var answeredItems: HashSet<Int>? = null
    /**
     * Written only through setCommentEnabled; decides the submit button when there are no items to
     * grade.
     */
    private var isCommentEnabled: Boolean = false
    private var stationId: String? = null //电站ID

    /**
     * Assigned by both loadUnCommentList and submitEvaluation, each time replacing the earlier
     * dialog; since onCreate calls loadUnCommentList, it is set before any later reader.
     */
    private lateinit var progressDialog: Dialog

    private var previousPage: String? = null //上一页

    /**
     * First child of main_layout, used to read the window's visible frame; set in onCreate before
     * the layout listener that leads to adjustForKeyboard.
     */
    private var childView: View? = null

    /**
     * Last visible-frame height handled by adjustForKeyboard; starting at 0 makes the first layout
     * pass count as a change.
     */
    private var lastWindowHeight = 0
    /**
     * Null when ads are off, after onADClosed and after onDestroy.
     */
    private var bannerView: UnifiedBannerView? = null

    /**
     * Banner spans the full screen width with a height of width / 6.4, truncated; a 1080 px wide
     * screen gives 1080 x 168.
     */
    private fun createBannerLayoutParams(): FrameLayout.LayoutParams {
        val point = Point()
        windowManager.defaultDisplay.getSize(point)
        val screenWidth = point.x
        val bannerHeight = (screenWidth / 6.4f).toInt()
        return FrameLayout.LayoutParams(screenWidth, bannerHeight)
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP finishes any activities stacked above an existing KMainActivity in
     * the task and brings it forward instead of stacking a second one.
     */
    private fun goToMainActivity() {
        val intent = Intent(this@KPayEvaluateActivity, KMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * Routes sixteen views to onClick: back, submit, the comment box and the thirteen grade rows
     * (three each for service, environment and position, four for oil).
     */
    private fun bindClickListeners() {
        findViewById<ImageView>(R.id.evaluate_back_img).setOnClickListener(this)
        findViewById<CommonBtnSelector>(R.id.submitBtn).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_service_good).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_service_normal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_service_bad).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_environment_good).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_environment_normal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_environment_bad).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_position_good).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_position_normal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_position_bad).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_oil_good).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_oil_normal).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_oil_bad).setOnClickListener(this)
        findViewById<LinearLayout>(R.id.ll_oil_unknown).setOnClickListener(this)
        findViewById<RelativeLayout2>(R.id.ll_pay_evaluate_et_title).setOnClickListener(this)
    }

    /**
     * Reached through adjustForKeyboardFor and acts only when the visible height changed.
     * heightDiff is the part of the root view not visible; at or below a quarter of the root
     * height the keyboard is taken as hidden and the spacer collapses. Example: root 2000, visible
     * 1900 gives 100 ≤ 500, so temp_view shrinks to 0 and goes GONE; visible 1200 gives 800 > 500,
     * so the spacer stays.
     */
    private fun adjustForKeyboard() {
        val displayHeightDiff = visibleFrameHeight()
        if (displayHeightDiff != lastWindowHeight) {
            // childView must already be set by onCreate, or !! throws.
            val rootView = childView!!.rootView
            val heightDiff = rootView.height - displayHeightDiff
            if (heightDiff <= rootView.height / 4) {
                val tempView = findViewById<View>(R.id.temp_view)
                val params = tempView.layoutParams
                params.height = 0
                findViewById<View>(R.id.temp_view).layoutParams = params
                findViewById<View>(R.id.temp_view).visibility = View.GONE
            }
            // Re-lays out the content on every height change so a collapsed spacer takes effect at
            // once.
            childView!!.requestLayout()
            // Recording the height stops the same frame size from being handled twice.
            lastWindowHeight = displayHeightDiff
        }
    }

    /**
     * Shows a blocking dialog, then builds all_point in the fixed order service, environment,
     * position, oil, appending a comma after each of the first three that is set. Example: service
     * "1-a" and oil "4-d" give "1-a,4-d"; service "1-a" alone gives "1-a,". onClick clears the
     * builder right after this returns.
     */
    private fun submitEvaluation() {
        progressDialog = ProgressDialogs.createLoadingDialog(this@KPayEvaluateActivity, "正在提交", false, null)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        VdsAgent.showDialog(progressDialog)
        if (!TextUtils.isEmpty(serviceSelection)) {
            selectionBuilder!!.append("$serviceSelection,")
        }
        if (!TextUtils.isEmpty(environmentSelection)) {
            selectionBuilder!!.append("$environmentSelection,")
        }
        if (!TextUtils.isEmpty(positionSelection)) {
            selectionBuilder!!.append("$positionSelection,")
        }
        if (!TextUtils.isEmpty(oilSelection)) {
            selectionBuilder!!.append(oilSelection)
        }
        // Used only by the non-1 branch below.
        val commitUrl = ServerConfig.getInstance().getBaseUrl() + "/v1/evaluate/commitEvaluation.do"
        val commentMap = HashMap<String, String>()
        commentMap.put("all_point", selectionBuilder.toString())
        commentMap.put("type", evaluateType!!)
        val ettitle = findViewById<EditText>(R.id.pay_evaluate_et_title)
        // Trims both ends of the comment by the same rule as String.trim: any char at or below ' '
        // counts as blank. First trimStart moves forward to the first non-blank char, then trimEnd
        // moves back to the last one. Example: "  ok \n" ends with trimStart 2, trimEnd 3, sending
        // "ok"; empty or all-blank text ends with trimStart past trimEnd, sending "".
        var trimStart = 0
        var trimEnd = ettitle.text.toString().length - 1
        // False while scanning from the front, true once the first non-blank char is found and the
        // scan switches to the back.
        var controlFlag = false

        while (trimStart <= trimEnd) {
            val c = if (!controlFlag) ettitle.text.toString().get(trimStart) else ettitle.text.toString().get(trimEnd)

            val cTrim = c <= ' '
            if (!controlFlag) {
                if (!cTrim) {
                    controlFlag = true
                } else {
                    trimStart++
                }
            } else if (!cTrim) {
                break
            } else {
                trimEnd--
            }
        }

        commentMap.put("comment", ettitle.text.toString().subSequence(trimStart, trimEnd + 1).toString())
        commentMap.put("order_id", orderId!!)
        // Stored "newHome" flag, 1 when absent, picks the client: 1 posts the signed map as a JSON
        // body through the service interface; any other value posts the same signed map via
        // ApiClient to commitUrl.
        val newVersion = SpUtils.get(AppContext.getContext(), "newHome", 1) as Int
        val signParams = net.zalrodor.zenvivel.net.ApiClient.buildCommonParams(commentMap)
        // The signed map, not commentMap, is what goes over the wire, so any fields
        // buildCommonParams adds are included.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), Gson().toJson(signParams))
        if (newVersion == 1) {
            NetworkManager.createService(ApiService::class.java).postEvaluate(DynamicUrl.lazyInstance.getRequestUrl(newVersion, "APP_COMMENT_EVALUATE_COMMITEVALUATION"), body)
                    .enqueue(EvaluateSubmitCallback(this))
        } else {
            ApiClient.getInstance().postJson(this@KPayEvaluateActivity, signParams,
                    commitUrl, PayEvaluateResponseListener(this))
        }
    }

    /**
     * Shows the temp_view spacer and sizes it so the scroll content can move the comment box near
     * the top. measure(0, 0) is UNSPECIFIED in both directions, giving the content's natural
     * height. tempHeight = visible height − content height + box top − 50dp; example: 1800 − 1600
     * + 900 − 150 = 950 px.
     */
    private fun scrollToCommentInput() {
        findViewById<View>(R.id.temp_view).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.scroll_wrap).measure(0, 0)
        val maxHeight = findViewById<LinearLayout>(R.id.scroll_wrap).measuredHeight
        val editTop = findViewById<RelativeLayout2>(R.id.ll_pay_evaluate_et_title).top
        val windowVisibleFrame = Rect()
        window.decorView.getWindowVisibleDisplayFrame(windowVisibleFrame)
        val displayHeight = windowVisibleFrame.height()
        val params = findViewById<View>(R.id.temp_view).layoutParams
        val tempHeight = displayHeight - maxHeight + editTop - DensityUtils.dp2px(this, 50f)
        params.height = tempHeight
        findViewById<View>(R.id.temp_view).layoutParams = params

        // Scrolls after a 100 ms delay on this thread's looper, so the new spacer height can be
        // laid out first; the runnable receives editTop as the target.
        Handler().postDelayed(ScrollToCommentRunnable(this, editTop), 100)
    }

    /**
     * With items to grade, submit is enabled only when the number of distinct picked categories
     * equals the item count; example: items of types 1, 2 and 4 need three picks, so picking 1 and
     * 4 leaves it off and adding 2 turns it on. Without items, it just follows isCommentEnabled.
     */
    private fun updateSubmitButton() {
        if (hasGradeItems) {
            if (unCommentList!!.size == answeredItems!!.size) {
                findViewById<CommonBtnSelector>(R.id.submitBtn).isEnabled = true
            } else {
                findViewById<CommonBtnSelector>(R.id.submitBtn).isEnabled = false
            }
        } else {
            if (isCommentEnabled) {
                findViewById<CommonBtnSelector>(R.id.submitBtn).isEnabled = true
            } else {
                findViewById<CommonBtnSelector>(R.id.submitBtn).isEnabled = false
            }
        }
    }

    // 当前窗口可见区域的高度
    private fun visibleFrameHeight(): Int {
        // The visible display frame leaves out what system bars and the soft keyboard cover, so
        // its height shrinks while the keyboard is up.
        val rect = Rect()
        childView!!.getWindowVisibleDisplayFrame(rect)
        return rect.bottom - rect.top
    }

    /**
     * The banner is released before the activity's own teardown.
     */
    override fun onDestroy() {
        bannerView?.destroy()
        bannerView = null
        super.onDestroy()
    }

    /**
     * Clears the container and drops the banner; the let block skips the destroy when bannerView
     * is already null, so a repeated close is harmless.
     */
    override fun onADClosed() {
        val bannerContainer = findViewById<FrameLayout>(R.id.bannerContainer)
        bannerContainer.removeAllViews()
        bannerView?.let {
            it.destroy()
            bannerView = null
        }
    }

    /**
     * The remaining ad callbacks do nothing here; the banner stays in its container whatever it
     * reports.
     */
    override fun onADReceive() {
    }

    override fun onADExposure() {
    }

    override fun onADClicked() {
    }

    override fun onADLeftApplication() {
    }

    override fun onNoAD(p0: AdError?) {
    }

    override fun onADOpenOverlay() {
    }

    override fun onADCloseOverlay() {
    }

    @Instrumented
    override fun onClick(v: View?) {
        // The analytics agent records the click before the view is handled.
        VdsAgent.onClick(this,v)

        // A null view throws here; every id not listed below is ignored.
        when (v!!.id) {
            R.id.evaluate_back_img -> {
                // A non-empty previousPage sends the user to KMainActivity; without one the screen
                // simply finishes.
                if (!TextUtils.isEmpty(previousPage)) {
                    goToMainActivity()
                } else {
                    finish()
                }
            }

            R.id.submitBtn -> {
                submitEvaluation()
                // Runs right after the request is queued. The builder must be empty before the
                // next submit or all_point would repeat old parts. The four selection strings and
                // the answered rows are kept, so a later submit still sends them.
                selectionBuilder!!.setLength(0)
            }

            // The EditText is made focusable only on this tap, then focused, and the spacer is
            // sized so the box scrolls into view.
            R.id.ll_pay_evaluate_et_title -> {
                findViewById<EditText>(R.id.pay_evaluate_et_title).isFocusable = true
                findViewById<EditText>(R.id.pay_evaluate_et_title).isFocusableInTouchMode = true
                findViewById<EditText>(R.id.pay_evaluate_et_title).requestFocus()
                scrollToCommentInput()
            }

            // First argument is the category (1 service, 2 environment, 3 position, 4 oil); second
            // is the 1-based option, where 4 exists only for oil and indexes gradeList in
            // findGradeName.
            R.id.ll_service_good -> {
                onGradeSelected(1, 1)
            }

            R.id.ll_service_normal -> {
                onGradeSelected(1, 2)
            }

            R.id.ll_service_bad -> {
                onGradeSelected(1, 3)
            }

            R.id.ll_environment_good -> {
                onGradeSelected(2, 1)
            }

            R.id.ll_environment_normal -> {
                onGradeSelected(2, 2)
            }

            R.id.ll_environment_bad -> {
                onGradeSelected(2, 3)
            }

            R.id.ll_position_good -> {
                onGradeSelected(3, 1)
            }

            R.id.ll_position_normal -> {
                onGradeSelected(3, 2)
            }

            R.id.ll_position_bad -> {
                onGradeSelected(3, 3)
            }

            R.id.ll_oil_good -> {
                onGradeSelected(4, 1)
            }

            R.id.ll_oil_normal -> {
                onGradeSelected(4, 2)
            }

            R.id.ll_oil_bad -> {
                onGradeSelected(4, 3)
            }

            R.id.ll_oil_unknown -> {
                onGradeSelected(4, 4)
            }
        }

    }

    /**
     * The collections are created before clicks are bound and the load starts, since the click
     * path and data binding dereference them with !!; submit starts disabled until
     * updateSubmitButton enables it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_evaluate)
        orderId = intent.getStringExtra("order_id")
        // The key comes from EvaluateSuccessActivity1.ExtraKeys; the value only matters in the
        // back-button branch of onClick.
        previousPage = intent.getStringExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey())
        selectedOptions = mutableListOf()
        answeredItems = HashSet()
        selectionBuilder = StringBuilder()
        bindClickListeners()
        findViewById<CommonBtnSelector>(R.id.submitBtn).isEnabled = false
        loadUnCommentList()
        findViewById<EditText>(R.id.pay_evaluate_et_title).addTextChangedListener(EvaluateTextWatcher(this))
        findViewById<EditText>(R.id.pay_evaluate_et_title).setOnEditorActionListener(EnterKeyEditorListener)
        // childView must be assigned before the layout listener is added, because
        // adjustForKeyboard dereferences it.
        childView = findViewById<LinearLayout>(R.id.main_layout).getChildAt(0)
        childView!!.viewTreeObserver.addOnGlobalLayoutListener(PayEvaluateLayoutListener(this))

        // With the switch off no banner is created and bannerView stays null.
        if (SchemeRouter.isAdSwitchOn(this)) {
            val banner = createBannerView()
            banner.loadAD()
        }
    }

    /**
     * Keeps the banner in the field so onDestroy and onADClosed can release it, and adds it to the
     * container at the size from createBannerLayoutParams.
     */
    private fun createBannerView(): UnifiedBannerView {
        bannerView = UnifiedBannerView(this, "YOUR_GDT_APP_ID", "YOUR_GDT_BANNER_POS_ID", this)
        findViewById<FrameLayout>(R.id.bannerContainer).addView(bannerView, createBannerLayoutParams())
        return bannerView!!
    }

    /**
     * Shows a loading dialog and requests the items for orderId; unlike submit, this always uses
     * URL version 1, whatever the stored flag says, and the reply goes to PayEvaluateCallback.
     */
    private fun loadUnCommentList() {
        progressDialog = ProgressDialogs.createLoadingDialog(this@KPayEvaluateActivity, "加载数据", false, null)
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        VdsAgent.showDialog(progressDialog)
        val params = HashMap<String, String>()
        params.put("orderId", orderId!!)
        val signParams = net.zalrodor.zenvivel.net.ApiClient.buildCommonParams(params)
        NetworkManager.createService(ApiService::class.java).postPayEvaluateForm(DynamicUrl.lazyInstance.getRequestUrl(1, "APP_COMMENT_GETALLCOMMENTLIST"), signParams)
                .enqueue(PayEvaluateCallback(this))

    }

    /**
     * Paints only the chosen environment option orange; resetGradeIcons greys the row first, and
     * any grade outside 1 to 3 paints nothing.
     */
    private fun highlightEnvironment(grade: Int) {
        when (grade) {
            1 -> {
                Glide.with(this).load(R.drawable.good_small_orange).into(findViewById(R.id.iv_environment_good))
                findViewById<TextView>(R.id.tv_environment_good).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            2 -> {
                Glide.with(this).load(R.drawable.normal_small_orange).into(findViewById(R.id.iv_environment_normal))
                findViewById<TextView>(R.id.tv_environment_normal).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            3 -> {
                Glide.with(this).load(R.drawable.bad_small_orange).into(findViewById(R.id.iv_environment_bad))
                findViewById<TextView>(R.id.tv_environment_bad).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }
        }
    }

    /**
     * Same as the other highlight methods but with a fourth option, and each pick also appends to
     * selectedOptions.
     */
    private fun highlightOil(grade: Int) {
        when (grade) {
            1 -> {
                val map = HashMap<Int, Boolean>()
                map.put(1, true)
                selectedOptions!!.add(map)
                Glide.with(this).load(R.drawable.good_small_orange).into(findViewById(R.id.iv_oil_good))
                findViewById<TextView>(R.id.tv_oil_good).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            2 -> {
                val map = HashMap<Int, Boolean>()
                map.put(2, true)
                selectedOptions!!.add(map)
                Glide.with(this).load(R.drawable.normal_small_orange).into(findViewById(R.id.iv_oil_normal))
                findViewById<TextView>(R.id.tv_oil_normal).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            3 -> {
                val map = HashMap<Int, Boolean>()
                map.put(3, true)
                selectedOptions!!.add(map)
                Glide.with(this).load(R.drawable.bad_small_orange).into(findViewById(R.id.iv_oil_bad))
                findViewById<TextView>(R.id.tv_oil_bad).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            4 -> {
                val map = HashMap<Int, Boolean>()
                map.put(4, true)
                selectedOptions!!.add(map)
                Glide.with(this).load(R.drawable.unknown_small_orange).into(findViewById(R.id.iv_oil_unknown))
                findViewById<TextView>(R.id.tv_oil_unknown).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }
        }
    }

    /**
     * Paints the chosen position option orange; grades outside 1 to 3 change nothing.
     */
    private fun highlightPosition(grade: Int) {
        when (grade) {
            1 -> {
                Glide.with(this).load(R.drawable.good_small_orange).into(findViewById(R.id.iv_position_good))
                findViewById<TextView>(R.id.tv_position_good).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            2 -> {
                Glide.with(this).load(R.drawable.normal_small_orange).into(findViewById(R.id.iv_position_normal))
                findViewById<TextView>(R.id.tv_position_normal).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            3 -> {
                Glide.with(this).load(R.drawable.bad_small_orange).into(findViewById(R.id.iv_position_bad))
                findViewById<TextView>(R.id.tv_position_bad).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }
        }
    }

    /**
     * Paints the chosen service option orange; grades outside 1 to 3 change nothing.
     */
    private fun highlightService(grade: Int) {
        when (grade) {
            1 -> {
                Glide.with(this).load(R.drawable.good_small_orange).into(findViewById(R.id.iv_service_good))
                findViewById<TextView>(R.id.tv_service_good).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            2 -> {
                Glide.with(this).load(R.drawable.normal_small_orange).into(findViewById(R.id.iv_service_normal))
                findViewById<TextView>(R.id.tv_service_normal).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }

            3 -> {
                Glide.with(this).load(R.drawable.bad_small_orange).into(findViewById(R.id.iv_service_bad))
                findViewById<TextView>(R.id.tv_service_bad).setTextColor(ContextCompat.getColor(this, R.color.orange_color))
            }
        }
    }

    //恢复自评图标的初始状态
    private fun resetGradeIcons(type: Int) {
        // Greys every icon and label of one category so that after a re-pick only the new option
        // stays orange.
        when (type) {
            1 -> {
                Glide.with(this).load(R.drawable.good_small_grey).into(findViewById(R.id.iv_service_good))
                Glide.with(this).load(R.drawable.normal_small_grey).into(findViewById(R.id.iv_service_normal))
                Glide.with(this).load(R.drawable.bad_small_grey).into(findViewById(R.id.iv_service_bad))
                findViewById<TextView>(R.id.tv_service_good).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_service_normal).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_service_bad).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
            }

            2 -> {
                Glide.with(this).load(R.drawable.good_small_grey).into(findViewById(R.id.iv_environment_good))
                Glide.with(this).load(R.drawable.normal_small_grey).into(findViewById(R.id.iv_environment_normal))
                Glide.with(this).load(R.drawable.bad_small_grey).into(findViewById(R.id.iv_environment_bad))
                findViewById<TextView>(R.id.tv_environment_good).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_environment_normal).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_environment_bad).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
            }

            3 -> {
                Glide.with(this).load(R.drawable.good_small_grey).into(findViewById(R.id.iv_position_good))
                Glide.with(this).load(R.drawable.normal_small_grey).into(findViewById(R.id.iv_position_normal))
                Glide.with(this).load(R.drawable.bad_small_grey).into(findViewById(R.id.iv_position_bad))
                findViewById<TextView>(R.id.tv_position_good).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_position_normal).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_position_bad).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
            }

            4 -> {
                Glide.with(this).load(R.drawable.good_small_grey).into(findViewById(R.id.iv_oil_good))
                Glide.with(this).load(R.drawable.normal_small_grey).into(findViewById(R.id.iv_oil_normal))
                Glide.with(this).load(R.drawable.bad_small_grey).into(findViewById(R.id.iv_oil_bad))
                Glide.with(this).load(R.drawable.unknown_small_grey).into(findViewById(R.id.iv_oil_unknown))

                findViewById<TextView>(R.id.tv_oil_good).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_oil_normal).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_oil_bad).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
                findViewById<TextView>(R.id.tv_oil_unknown).setTextColor(ContextCompat.getColor(this, R.color.ejy_text_color_black_45))
            }
        }
    }

    /**
     * Does nothing when data is null, leaving evaluateType null. Otherwise it stores stationId,
     * shows any earlier comment, lists the tag lines and reveals one row per item to grade.
     */
    private fun bindEvaluateData(evaluateDataBean: PayEvaluateBean) {
        if (evaluateDataBean.data != null) {
            stationId = evaluateDataBean.data!!.stationId
            if (evaluateDataBean.data!!.commentDetail != null) {
                // An earlier comment with text is shown as an EvaluateItemView and marks this as
                // type "2"; a missing detail or empty text gives type "1".
                if (!TextUtils.isEmpty(evaluateDataBean.data!!.commentDetail!!.content)) {
                    findViewById<LinearLayout>(R.id.evaluate_items).visibility = View.VISIBLE
                    evaluateType = "2"
                    val evaluatesBean = EvaluatesDataBean.DataBean.EvaluatesBean()
                    evaluatesBean.content = evaluateDataBean.data!!.commentDetail!!.content
                    evaluatesBean.createTime = evaluateDataBean.data!!.commentDetail!!.commentTime
                    evaluatesBean.headUrl = evaluateDataBean.data!!.commentDetail!!.headUrl
                    evaluatesBean.nickName = evaluateDataBean.data!!.commentDetail!!.nickName

                    // Replies are copied pairwise into the item view's bean, keeping only
                    // appendTitle and appendConent; an empty or null list leaves replylist empty.
                    val mEvalJAList = ArrayList<EvaluatesDataBean.DataBean.EvaluatesBean.ReplylistBean>()
                    if (evaluateDataBean.data!!.commentDetail!!.commentList != null && !evaluateDataBean.data!!.commentDetail!!.commentList!!.isEmpty()) {
                        (0 until evaluateDataBean.data!!.commentDetail!!.commentList!!.size).mapTo(mEvalJAList) {
                            val replyBean = EvaluatesDataBean.DataBean.EvaluatesBean.ReplylistBean()
                            replyBean.appendTitle = evaluateDataBean.data!!.commentDetail!!.commentList!![it].appendTitle
                            replyBean.appendConent = evaluateDataBean.data!!.commentDetail!!.commentList!![it].appendConent
                            replyBean
                        }
                    }

                    evaluatesBean.replylist = mEvalJAList
                    val evaluateItemView = EvaluateItemView(this, evaluatesBean)
                    findViewById<LinearLayout>(R.id.evaluate_items).addView(evaluateItemView)
                } else {
                    evaluateType = "1"
                }
            } else {
                evaluateType = "1"
            }
            if (!evaluateDataBean.data!!.commentList.isNullOrEmpty()) {
                findViewById<LinearLayout>(R.id.ll_select_item).visibility = View.VISIBLE
                for (i in evaluateDataBean.data!!.commentList!!.indices) {
                    val pcTitle = evaluateDataBean.data!!.commentList!![i].typeName + "：" + evaluateDataBean.data!!.commentList!![i].questionComment
                    // The question text starts right after typeName and the full-width colon.
                    val index = evaluateDataBean.data!!.commentList!![i].typeName.length + 1
                    // Only the question part is orange; example: typeName of length 2 and a
                    // question of length 5 give a title of length 8 with the span over indices 3
                    // to 8.
                    val titleBuilder = SpannableStringBuilder(pcTitle)
                    titleBuilder.setSpan(ForegroundColorSpan(ContextCompat.getColor(this, R.color.orange_color)),
                            index, pcTitle.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    // Inflated without a parent, so FlowLayout.addView supplies default layout
                    // params.
                    val tvEvaluate = LayoutInflater.from(this).inflate(R.layout.pay_evaluate_tag_layout, null) as TextView
                    tvEvaluate.text = titleBuilder
                    val flowLayout = findViewById<FlowLayout>(R.id.flow_layout)
                    flowLayout.addView(tvEvaluate)
                }
            }

            // Each item whose type is "1" to "4" reveals that category row and relabels its
            // options from gradeList in order. Types 1 to 3 read three entries and type 4 reads
            // four, so a shorter gradeList throws. Other type values show nothing.
            unCommentList = evaluateDataBean.data!!.unCommentList
            if (unCommentList != null && !unCommentList!!.isEmpty()) {
                hasGradeItems = true
                for (i in unCommentList!!.indices) {
                    val type = unCommentList!![i].type
                    if (!TextUtils.isEmpty(type) && "1" == type) {
                        findViewById<LinearLayout>(R.id.ll_service).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_service_good).text = unCommentList!![i].gradeList[0].gradeName
                        findViewById<TextView>(R.id.tv_service_normal).text = unCommentList!![i].gradeList[1].gradeName
                        findViewById<TextView>(R.id.tv_service_bad).text = unCommentList!![i].gradeList[2].gradeName
                    }

                    if (!TextUtils.isEmpty(type) && "2" == type) {
                        findViewById<LinearLayout>(R.id.ll_environment).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_environment_good).text = unCommentList!![i].gradeList[0].gradeName
                        findViewById<TextView>(R.id.tv_environment_normal).text = unCommentList!![i].gradeList[1].gradeName
                        findViewById<TextView>(R.id.tv_environment_bad).text = unCommentList!![i].gradeList[2].gradeName
                    }

                    if (!TextUtils.isEmpty(type) && "3" == type) {
                        findViewById<LinearLayout>(R.id.ll_position).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_position_good).text = unCommentList!![i].gradeList[0].gradeName
                        findViewById<TextView>(R.id.tv_position_normal).text = unCommentList!![i].gradeList[1].gradeName
                        findViewById<TextView>(R.id.tv_position_bad).text = unCommentList!![i].gradeList[2].gradeName
                    }

                    if (!TextUtils.isEmpty(type) && "4" == type) {
                        findViewById<LinearLayout>(R.id.ll_oil).visibility = View.VISIBLE
                        findViewById<TextView>(R.id.tv_oil_good).text = unCommentList!![i].gradeList[0].gradeName
                        findViewById<TextView>(R.id.tv_oil_normal).text = unCommentList!![i].gradeList[1].gradeName
                        findViewById<TextView>(R.id.tv_oil_bad).text = unCommentList!![i].gradeList[2].gradeName
                        findViewById<TextView>(R.id.tv_oil_unknown).text = unCommentList!![i].gradeList[3].gradeName
                    }
                }
            } else {
                hasGradeItems = false
            }
        }
    }

    /**
     * Marks the category answered, looks up the value to submit, greys the row, stores
     * "type-value" and paints the pick, then re-checks submit. Example: type 2, grade 3, with the
     * third gradeList entry's grade "c", sets environmentSelection to "2-c". A re-pick replaces
     * only the string.
     */
    private fun onGradeSelected(type: Int, grade: Int) {
        answeredItems!!.add(type) // 标记该类型已选
        val gradeName = findGradeName(type, grade)

        resetGradeIcons(type) // 恢复灰色图标

        when (type) {
            1 -> {
                serviceSelection = "$type-$gradeName"
                highlightService(grade)
            }

            2 -> {
                environmentSelection = "$type-$gradeName"
                highlightEnvironment(grade)
            }

            3 -> {
                positionSelection = "$type-$gradeName"
                highlightPosition(grade)
            }

            4 -> {
                oilSelection = "$type-$gradeName"
                highlightOil(grade)
            }
        }

        updateSubmitButton()
    }

    /**
     * Returns the grade field, not the displayed gradeName, of the first item whose type parses to
     * the category. A non-numeric type throws NumberFormatException; no match returns "", giving a
     * selection like "1-".
     */
    private fun findGradeName(type: Int, grade: Int): String {
        for (i in unCommentList!!.indices) {
            if (unCommentList!![i].type.toInt() == type) {
                return unCommentList!![i].gradeList[grade - 1].grade
            }
        }
        return ""
    }

    /**
     * These functions take the activity and read or write its private members, which a companion
     * object may access, so code outside the instance can reach this state.
     */
    companion object {
        /**
         * Re-runs the submit rule, for example after setCommentEnabled changes the flag it reads.
         */
        fun refreshSubmit(activity: KPayEvaluateActivity) {
            activity.updateSubmitButton()
        }

        fun setProgressDialog(activity: KPayEvaluateActivity, dialog: Dialog) {
            activity.progressDialog = dialog
        }

        fun setUnCommentList(activity: KPayEvaluateActivity, list: List<PayEvaluateBean.DataBean.UnCommentListBean>?) {
            activity.unCommentList = list
        }

        fun applyEvaluateBean(activity: KPayEvaluateActivity, bean: PayEvaluateBean) {
            activity.bindEvaluateData(bean)
        }

        fun setPreviousPage(activity: KPayEvaluateActivity, page: String?) {
            activity.previousPage = page
        }

        fun setCommentEnabled(activity: KPayEvaluateActivity, enabled: Boolean) {
            activity.isCommentEnabled = enabled
        }

        /**
         * Returns whichever dialog was created last, loading or submitting.
         */
        fun getProgressDialog(activity: KPayEvaluateActivity):Dialog {
            return activity.progressDialog
        }

        fun setStationId(activity: KPayEvaluateActivity, id: String?) {
            activity.stationId = id
        }

        fun getPreviousPage(activity: KPayEvaluateActivity):String? {
            return activity.previousPage
        }

        fun getStationId(activity: KPayEvaluateActivity):String? {
            return activity.stationId
        }

        fun getUnCommentList(activity: KPayEvaluateActivity):List<PayEvaluateBean.DataBean.UnCommentListBean>? {
            return activity.unCommentList
        }

        fun isCommentEnabledFor(activity: KPayEvaluateActivity):Boolean {
            return activity.isCommentEnabled
        }

        /**
         * Entry point for the keyboard check from outside the instance.
         */
        fun adjustForKeyboardFor(activity: KPayEvaluateActivity) {
            activity.adjustForKeyboard()
        }
    }


}
