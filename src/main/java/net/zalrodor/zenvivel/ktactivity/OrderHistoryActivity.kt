/*
 * Shows the user's order history in a load-more list below a header with avatar and name, and can
 * share a summary through a dialog. onCreate reads the stored nickname and phone, builds the
 * header and the loading overlay, then requests page pageNo from the order-history endpoint, with
 * OrderHistoryResponseHandler as the callback. The overlay in rl_load_layout switches between
 * loading, error/retry and empty states through showLoadingView, showLoadError and the empty-state
 * methods. onActivityResult and onResume share one reset: clear orderList, drop the adapter and
 * set pageNo back to 1. Analytics page timing opens in onResume and closes in onPause.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.orhanobut.logger.Logger
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.zhy.http.okhttp.OkHttpUtils
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.adapter.OrderHistoryAdapter
import net.zalrodor.zenvivel.config.ServerConfig as ServerSwitch
import net.zalrodor.zenvivel.model.OrderHistoryBean
import net.zalrodor.zenvivel.myview.LoadMoreListView
import net.zalrodor.zenvivel.myview.ShareDialog
import net.zalrodor.zenvivel.myview.SharePicDialog
import net.zalrodor.zenvivel.utils.ApiClient
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.DensityUtils
import net.zalrodor.zenvivel.utils.NetworkUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.widget.RoundImageView
import okhttp3.MediaType
import java.io.File

class OrderHistoryActivity : AppCompatActivity() {

    /**
     * Kept so showLoadError can stop the animation that showLoadingView started; null until
     * showLoadingView first runs.
     */
    private var loadingAnimation: AnimationDrawable? = null

    /**
     * Created empty in onCreate; the reset paths in onActivityResult and onResume clear it with
     * !!, so they rely on onCreate having run.
     */
    internal var orderList: MutableList<OrderHistoryBean.DataBean.OrderListBean>? = null
    internal var userNiceName: String? = null
    internal var avatarUrl: String? = null
    private var userInfo: AppUtils? = null
    internal var userPhone: String? = null
    internal var userNote: String? = null

    private var headerView: View? = null
    internal var avatar: RoundImageView? = null
    internal var niceName: TextView? = null
    internal var refuelTime: TextView? = null
    internal var paySum: TextView? = null
    internal var countSave: TextView? = null
    private var goEvaluate: TextView? = null

    /**
     * Set to false by showLoadError; nothing shown here sets it back to true.
     */
    internal var hasMore = true
    /**
     * Sent as the page parameter by loadOrders; every reset path puts it back to 1.
     */
    internal var pageNo = 1
    private val pageSize = 100

    internal var adapter: OrderHistoryAdapter? = null
    /**
     * orderTime, dateRange and priceSum are read by showShareDialog as strings whose segments are
     * separated by ##.
     */
    internal var orderTime: String? = null
    internal var dateRange: String? = null
    internal var priceSum: String? = null
    internal var dayCount: String? = null
    internal var serialNo: String? = null
    internal var secondaryText: String? = null
    private var progressDialog: SharePicDialog? = null
    private var photoFile: File? = null


    /**
     * 展示分享dialog
     */
    internal fun showShareDialog() {

        val map = HashMap<String,String>()
        map.put("userId",userInfo?.getUserId().toString())
        map.put("behaviorId","3")


        val shareDialog = ShareDialog(this)

        if (!isFinishing && !shareDialog.isShowing) {

            shareDialog.show()
            VdsAgent.showDialog(shareDialog)

            Glide.with(this)
                .load(avatarUrl)
                .placeholder(R.drawable.share_header)
                .into(shareDialog.getShareLogo())

            if (!TextUtils.isEmpty(userNiceName)) {
                shareDialog.niceName.setText(userNiceName)
            } else if (!TextUtils.isEmpty(userPhone)) {
                // Keeps characters 0 to 2 and everything from index 7 on, so 12345678901 becomes
                // 123****8901.
                val hidePhone = userPhone!!.substring(0, 3) + "****" + userPhone!!.substring(7)
                shareDialog.niceName.setText(hidePhone)
            }

            val orderT = orderTime
            val dayC = dayCount

            // Each value uses its first ## segment, but dateRange joins its first two, so a##b
            // gives ab. A dateRange with no ## has one segment, dRArr[1] throws, and the catch
            // only logs it; setters already called keep their text.
            try {
                if (!TextUtils.isEmpty(orderT) && !TextUtils.isEmpty(dayC)) {
                    val oTArr = orderT!!.split("##")
                    // With dayCount 3 and orderTime x##y, setUseTimeSpan gets 3天 and x.
                    val upperText = "${dayC}天"
                    shareDialog.setUseTimeSpan(upperText, oTArr[0])
                }
                if (!TextUtils.isEmpty(priceSum)) {
                    val pSArr = priceSum!!.split("##")
                    shareDialog.setMiddleText(pSArr[0])
                }
                if (!TextUtils.isEmpty(dateRange)) {
                    val dRArr = dateRange!!.split("##")
                    val lowerText = dRArr[0] + dRArr[1]
                    shareDialog.setRightText(lowerText)
                }
            } catch (e: Exception) {

                Log.i("TAG", "数据解析异常")
            }

            // Outside the try, so the background is loaded even when splitting the ## strings
            // failed.
            shareDialog.loadBackground(userNote)

        }
    }

    /**
     * initHeader must run before setupLayout, which measures headerView and wires goEvaluate, both
     * assigned in initHeader.
     */
    private fun init() {
        val titleLinearLayout = findViewById<LinearLayout>(R.id.ll_title_bar)
        titleLinearLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow))
        initHeader()
        setupLayout()
        val listView = findViewById<LoadMoreListView>(R.id.order_history_list_view)
        listView.setOnLoadMoreListener(OrderHistoryLoadMoreListener(this))

    }

    private fun initHeader() {
        headerView = LayoutInflater.from(this).inflate(R.layout.station_list_history_header, null)
        val headerBackground = headerView!!.findViewById<View>(R.id.header_view_rl)
        headerBackground.setBackgroundColor(ContextCompat.getColor(this, R.color.yellow))
        avatar = headerView!!.findViewById(R.id.wx_header_pic)
        niceName = headerView!!.findViewById(R.id.wx_nice_name)
        refuelTime = headerView!!.findViewById(R.id.refule_time)
        paySum = headerView!!.findViewById(R.id.pay_sum)
        countSave = headerView!!.findViewById(R.id.count_save)
        goEvaluate = headerView!!.findViewById(R.id.go_evaluate)

        // With an empty avatarUrl no load is started and the view keeps its layout image;
        // exceptions thrown while starting the Glide load go to CrashReport instead of crashing.
        if (!TextUtils.isEmpty(avatarUrl)) {

            try {
                Glide.with(this)
                    .load(avatarUrl)
                    .placeholder(R.drawable.icon)
                    .into(avatar!!)
            } catch (e: Exception) {
                CrashReport.postCatchedException(e)
            }

        }

        // Same rule as the share dialog: nickname first, else the masked phone, else the name view
        // stays as inflated.
        if (!TextUtils.isEmpty(userNiceName)) {
            niceName!!.text = userNiceName
        } else if (!TextUtils.isEmpty(userPhone)) {
            val hidePhone = userPhone!!.substring(0, 3) + "****" + userPhone!!.substring(7)
            niceName!!.text = hidePhone
        }

        val listView = findViewById<LoadMoreListView>(R.id.order_history_list_view)
        listView.addHeaderView(headerView)
    }

    /*
      让加载布局位于header下方
     */
    private fun setupLayout() {
        // UNSPECIFIED specs let the header measure to its natural size before the list lays it
        // out, so measuredHeight can be read here.
        val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        headerView?.measure(w, h)
        val paddingHeight = DensityUtils.dpToPx(this, 50f)
        // For example, a 300px header where 50dp converts to 150px gives a 450px top margin.
        val height = headerView!!.measuredHeight + paddingHeight
        val layoutParams = RelativeLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        layoutParams.topMargin = height
        val loadLayout = findViewById<RelativeLayout>(R.id.rl_load_layout)
        loadLayout.layoutParams = layoutParams

        // The overlay is put in its loading state before onCreate sends the first request.
        showLoadingView()
        // 返回
        findViewById<ImageView>(R.id.history_iv_back_iv)?.setOnClickListener(FinishClickListener3(this))
        // 重试
        findViewById<TextView>(R.id.restart_loading)?.setOnClickListener(RestartLoadClickListener(this))

        goEvaluate!!.setOnClickListener(HistoryShareClickListener(this))
    }

    /**
     * 展示加载动画
     */
    internal fun showLoadingView() {
        findViewById<RelativeLayout>(R.id.rl_load_layout).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.reloading_layout).visibility = View.GONE
        findViewById<TextView>(R.id.loading_text).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.no_history).visibility = View.GONE
        findViewById<ImageView>(R.id.loading_anim_image).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.loading_default_image).visibility = View.GONE

        // The cast requires loading_anim_image to hold an AnimationDrawable, otherwise it throws
        // ClassCastException; after starting it, the list adapter is cleared so no old rows show.
        var drawable = ((findViewById<ImageView>(R.id.loading_anim_image)).drawable) as AnimationDrawable
        loadingAnimation = drawable
        loadingAnimation!!.start()

        (findViewById<LoadMoreListView>(R.id.order_history_list_view)).adapter = null

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result other than RESULT_CANCELED, including RESULT_OK, reloads from page 1.
        // Codes 10 and 20 also show a toast.
        if (resultCode != RESULT_CANCELED) {
            showLoadingView()
            pageNo = 1
            orderList!!.clear()
            adapter = null
            loadOrders()
            if (resultCode == 10) {
                val toast = Toast.makeText(this, "评价成功", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            } else if (resultCode == 20) {
                val toast = Toast.makeText(this, "退款已提交", Toast.LENGTH_SHORT)
                toast.show()
                VdsAgent.showToast(toast)
            }
        }
        // A canceled result reloads only for request code 4352, so that request reloads on every
        // result code.
        if (requestCode == 4352 && resultCode == RESULT_CANCELED) {
            showLoadingView()
            pageNo = 1
            orderList!!.clear()
            adapter = null
            loadOrders()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_order_history)

        // Created before init and loadOrders so the later clear calls always find a list.
        orderList = ArrayList()

        // Nickname and phone are read before init because initHeader fills the header name from
        // them.
        userNiceName = SpUtils.get(this, "user_nice_name", "") as String

        userInfo = AppUtils(this)
        userPhone = userInfo!!.getPhoneNumber()

        init()
        loadOrders()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the is_submit flag that onResume checks.
        SpUtils.put(this, "is_submit", false)
        // The file is deleted only if it exists; success or failure is only logged.
        if (photoFile != null && photoFile!!.exists()) {
            if (photoFile!!.delete()) {
                Logger.d("删除成功")
            } else {
                Logger.d("删除失败")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Closes the analytics page session opened in onResume under the same page name.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("Android_HistoryListPage");
    }

    override protected fun onResume() {
        super.onResume()
        AppUtils.setStatusBarColor(this, R.color.yellow_4)
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart("Android_HistoryListPage");

        // When is_submit is true this only resets the list state to page 1; no request is sent
        // here.
        val isSubmit = SpUtils.get(this, "is_submit", false) as Boolean
        if (isSubmit) {
            adapter = null
            orderList!!.clear()
            pageNo = 1
        }
    }

    /** 0 when there is no record to show (no_history visible), 1 when the list has rows. */
    internal var currentType = 0
    internal val permissionRequestCode = 1

    /**
     * Records the type and toggles only no_history; the loading overlay and its other views keep
     * their visibility.
     */
    internal fun showEmptyStateFor(type: Int) {
        currentType = type
        findViewById<View>(R.id.no_history).visibility = if (type == 0) View.VISIBLE else View.GONE
    }

    companion object {
        /**
         * Evaluated once when the companion is first used, so every access in the process returns
         * the same timestamped name.
         */
        val photoFileName = System.currentTimeMillis().toString() + ".jpg"
    }

    internal fun loadOrders() {
        // With no network the request is skipped; passing null leaves the error view's existing
        // text unchanged.
        if (!NetworkUtils.checkNetworkAvailable(this, false, "")){
            showLoadError(null)
            return
        }
        val params = HashMap<String, String>()
        params.put("page", pageNo.toString())
        val httpClient = ApiClient.getInstance()
        // The handler is built with this activity and passed to postRequest along with
        // OrderHistoryBean as the response type.
        val handler = OrderHistoryResponseHandler(this)
        httpClient.postRequest(
            this, "/oreo/rs/getUserHistoryOrder/v1/",
            params,
           OrderHistoryBean::class.java,
            handler
        )
    }

    internal fun showLoadError(msg: String?) {
        hasMore = false
        (findViewById<RelativeLayout>(R.id.rl_load_layout)).visibility = View.VISIBLE
        (findViewById<LinearLayout>(R.id.reloading_layout)).visibility = View.VISIBLE
        (findViewById<TextView>(R.id.loading_text)).visibility = View.GONE
        // Null if showLoadingView never ran, hence the check.
        if (loadingAnimation != null) {
            loadingAnimation!!.stop()
        }
        // Null or empty messages keep the current error text.
        if (!TextUtils.isEmpty(msg)) {
            (findViewById<TextView>(R.id.error)).text = msg
        }
        (findViewById<ImageView>(R.id.loading_anim_image)).visibility = View.GONE
        (findViewById<LinearLayout>(R.id.no_history)).visibility = View.GONE
        (findViewById<ImageView>(R.id.loading_default_image)).visibility = View.VISIBLE
    }

    private fun showEmptyState(pageNo: Int) {
        // The parameter shadows the pageNo field; only 0 shows the empty state, and any other
        // value does nothing.
        if (pageNo == 0) {
            (findViewById<RelativeLayout>(R.id.rl_load_layout)).visibility = View.VISIBLE
            (findViewById<ImageView>(R.id.loading_anim_image)).visibility = View.GONE

            (findViewById<LinearLayout>(R.id.no_history)).visibility = View.VISIBLE
            (findViewById<TextView>(R.id.loading_text)).visibility = View.GONE
        }
    }

    /**
     * Serializes params to a JSON string with Gson and posts it as the body to the configured base
     * URL plus the integral path, handing the response to LoggingStringCallback.
     */
    private fun postIntegral(params : HashMap<String,String>){
        val serverSwitch = ServerSwitch.getInstance()
        val url = serverSwitch.getBaseUrl() + "/oreo/vip/integral"
         //创建gson实例
        val gson = Gson()
        //调用gson的toJson方法，参数为object（HashMap，Bean对象等）
        //返回的就是json字符串
        val jsonStr = gson.toJson(params)
        Logger.d(url)
        Logger.d(jsonStr)

        val okHttpClient = OkHttpUtils.postString()
            .url(url)
            .addHeader("content-type","application/json;charset:utf-8")
            .mediaType(MediaType.parse("application/json; charset=utf-8"))
            .content(jsonStr)
            .build()
        okHttpClient.execute(LoggingStringCallback())
    }

}
