/*
 * Holds shared helpers for the app's screens: a once-per-day check kept in SPUtils, opening pages
 * or mini programs from a numeric link type, copying text to the clipboard, and acting on a
 * share-menu choice. The two click handlers route on integer codes through a when block and start
 * activities, show dialogs, or start background threads for ShareHelper calls. Threads are used
 * where an image is first downloaded from a URL and decoded into a bitmap before sharing.
 * Exceptions thrown inside those threads are printed there and never reach the outer handlers,
 * which only see errors raised on the calling thread.
 */
package net.zalrodor.zenvivel.utils

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.icetask.GetUserInfoTask
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.model.ShareToWxBean
import net.zalrodor.zenvivel.widget.FaceToFaceDialog
import java.net.URL
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

object CommonUtil {

    //当天是否只弹出一次弹窗
    fun isTodayOpen(context: Context): Boolean {
        // Reads the date stored by the previous call before it is overwritten below, so the
        // comparison is against the last open, not this one.
        val time = SPUtils.get(context, "save_time", "") as String
        // The pattern keeps only year, month and day, so two calls on the same calendar day
        // produce equal strings regardless of the time of day.
        val simpleDateFormat = SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH)
        val currentTime = simpleDateFormat.format(Date(System.currentTimeMillis()))
        //保存当前时间,下次弹出时间保存与这时间对比
        SPUtils.put(context, "save_time", currentTime)

        // On the very first call nothing is stored yet, so the result is false; a second call the
        // same day returns true, and the first call on the next day returns false again.
        return if (!TextUtils.isEmpty(time)) {
            time == currentTime
        } else false
    }

    /**
     * 用来跳转到h5使用
     */
    fun gotoWeb(context: Context, url: String) {
        val intent = Intent(context, KWebActivity::class.java)
        intent.putExtra(KWebActivity.webUrlKey, url)
        context.startActivity(intent)
    }

    fun onCommonWebClick(
        context: Context,
        collect: String,
        url: String,
        type: Int,
        appId: String?,
        miniprogramType: Int
    ) {
        // Forwards with empty share fields, which only the type 8 branch reads.
        onCommonWebClick(context, collect, url, type, appId, miniprogramType, "", "", "", "")
    }

    @SuppressLint("CheckResult")
    fun onCommonWebClick(
        context: Context,
        collect: String,
        url: String,
        type: Int,
        appId: String?,
        miniprogramType: Int,
        share_content: String = "",
        share_url: String = "",
        share_logo: String = "",
        share_title: String = ""
    ) {
        // Any exception thrown on this thread, including a failed cast in the type 100 branch,
        // falls through to the catch below, which opens KMainActivity instead.
        try {
            // When a tracking URL is given, a GET with an empty parameter map is issued to it
            // before the link is handled, even if the link turns out to be empty.
            if (collect.isNotEmpty()) {
                MyOkhttpUtils.getInstance()
                    .getAndParams(context, HashMap(), collect, null)
            }
            // Type 100 needs no URL, so only it proceeds with an empty url; every other type stops
            // here. Types not listed in the when block do nothing beyond the tracking call.
            if (TextUtils.isEmpty(url) && type != 100) return
            when (type) {
                1 //H5链接
                -> {
                    val intent = Intent(context, KWebActivity::class.java)
                    intent.putExtra(KWebActivity.webUrlKey, url)
                    context.startActivity(intent)
                }
                2 //原生站点详情
                -> {
                    val intent = Intent(context, KStationDetailActivity::class.java)
                    // The url argument is reused as the station id for this type rather than as an
                    // address.
                    intent.putExtra("stationId", url.toString())
                    context.startActivity(intent)
                }

                // The user id from Config is appended directly to the url with no separator, so a
                // url ending in "uid=" with user id 42 opens as "...uid=42".
                4, 5, 6 -> {
                    val builder = StringBuilder(url)
                    builder.append(Config(context).user_ID_Int)
                    val intent = Intent(context, KWebActivity::class.java)
                    intent.putExtra(KWebActivity.webUrlKey, builder.toString())
                    context.startActivity(intent)
                }
                100 -> {
                    // Requires the context to be a KMainActivity; any other context throws a
                    // ClassCastException that the outer catch handles.
                    GetUserInfoTask(context as KMainActivity, 5, true).getUserAuditState()
                }
                7 -> {
                    //跳微信小程序
                    val buffer = StringBuffer()
                    try {
                        val rdParams: MutableMap<String, String?> = HashMap()
                        // The target path is URL-encoded and passed under the RF key so it can
                        // travel inside the query of the launched path.
                        rdParams["RF"] = URLEncoder.encode(url, "UTF-8") //跳转路径
                        val commParams: Map<String, String?> =
                            MyOkhttpUtils.getInstance().getCommonParams(rdParams, context)
                        // Each entry of the returned map is appended as "&key=value", so the final
                        // path has the form "url?&RF=...&key=value".
                        for ((key, value) in commParams) {
                            buffer.append("&$key=$value")
                        }
                    } catch (e: java.lang.Exception) {
                        // If encoding or parameter building fails, the buffer keeps whatever was
                        // appended so far and the mini program is still launched below.
                        e.printStackTrace()
                    }
                    ShareHelper.launchMiniProgram(context, appId, "$url?$buffer", miniprogramType)
                }
                8 -> {
                    // Runs on a new thread because opening the logo URL is network I/O.
                    val thread = Thread {
                        try {
                        // This local url is the logo address and shadows the outer url parameter
                        // inside the thread.
                        val url = URL(share_logo)

                        /**第一步:获取图片的流*/
                        val inputStream = url.openStream()

                        /**第二步：根据流创建bitmap*/
                        val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                        val shareBean = ShareToWxBean()
                        shareBean.webpageUrl = "https://www.app-home.example"
                        // A null appId becomes an empty string; share_url is used as the mini
                        // program path, not as the webpage link.
                        shareBean.brandUserName = appId ?: ""
                        shareBean.brandPath = share_url
                        shareBean.shareContent = share_content
                        shareBean.logoUrl = share_logo
                        shareBean.shareTitle = share_title
                        shareBean.miniprogramType = miniprogramType
                        // The downloaded bitmap is passed along with the bean; the logo URL is
                        // stored in the bean as well.
                        ShareHelper.shareMiniProgramFromBean(context, shareBean, 2, bitmap)
                        } catch (e: Exception) {
                            // Download, decode or share failures are only printed; the caller gets
                            // no signal.
                            e.printStackTrace()
                        }
                    }
                    thread.start()
                }
            }
        } catch (e: Exception) {
            context.startActivity(Intent(context, KMainActivity::class.java))
        }
    }

    /**
     * @param content 要复制的内容
     */
    fun clipboardContent(context: Context, content: String) {
        // Empty content returns early, so neither the clipboard nor the toast is touched.
        if (TextUtils.isEmpty(content)) { //判断复制内容是否为空
            return
        }
        //获取剪贴板管理器
        val cm = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        val mClipData = ClipData.newPlainText("Label", content)
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData)
        val toast = Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT)
        toast.show()
        // The toast is reported to VdsAgent after being shown.
        VdsAgent.showToast(toast)
    }

    /**
     * 其他页面分享点击事件
     */
    @SuppressLint("CheckResult")
    fun onClickMenuItem(context: Context, menuBean: NewShareBean.MenuBean, menuType: Int) {
        // Unlike onCommonWebClick, the catch at the end is empty, so synchronous failures here
        // leave no trace and open nothing.
        try {
            val shareTypeParam = menuBean.shareTypeParam
            // Only non-empty share fields are copied into this map, so missing ones are absent
            // keys rather than empty values.
            val params: MutableMap<String, String?> = HashMap()
            if (shareTypeParam != null) {
                if (!TextUtils.isEmpty(shareTypeParam.logoUrl)) {
                    val logoUrl = shareTypeParam.logoUrl
                    params["share_logo_url"] = logoUrl
                }
                if (!TextUtils.isEmpty(shareTypeParam.shareContent)) {
                    val shareContent = shareTypeParam.shareContent
                    params["share_description"] = shareContent
                }
                if (!TextUtils.isEmpty(shareTypeParam.shareTitle)) {
                    val shareTitle = shareTypeParam.shareTitle
                    params["title"] = shareTitle
                }
                if (!TextUtils.isEmpty(shareTypeParam.shareUrl)) {
                    val shareUrl = shareTypeParam.shareUrl
                    params["share_url"] = shareUrl
                }
            }

            // 点击埋点
            val semap = HashMap<String, String>()
            semap["ET"] = "3"
            semap["EV"] = "click"
            // For menuType 2, channel 1 and shareContentType 3 this builds
            // "menuType_2_channel_1_shareContentType_3".
            semap["SC"] =
                "menuType_" + menuType + "_channel_" + menuBean.channel + "_shareContentType_" + menuBean.shareContentType
            // The analytics event is sent for every click before routing, including channels that
            // the when block does not handle.
            MyOkhttpUtils.getInstance().okHttpGetAnalytics(semap)
            when (menuBean.channel) {
                1 ->                 //微信通道
                    when (menuBean.shareContentType) {
                        1 -> {
                            val thread = Thread {
                                // The session and timeline branches differ only in the ShareHelper
                                // method called; both pass the same params map and the
                                // "share_circle" tag.
                                ShareHelper.shareWebToSession(
                                    context,
                                    params,
                                    "share_circle"
                                )
                            }
                            thread.start()
                        }
                        2 -> {
                            //分享微信好友图片
                            val thread1 = Thread {
                                // Both null checks leave the thread without sharing; the later
                                // isEmpty test also skips an empty photo URL.
                                if (shareTypeParam == null) {
                                    return@Thread
                                }
                                val sharePhotoUrl = shareTypeParam.sharePhotoUrl
                                if (sharePhotoUrl == null) {
                                    return@Thread
                                }
                                if (!TextUtils.isEmpty(shareTypeParam.sharePhotoUrl)) {
                                    try {
                                    // The "wx" tag here and "wxFriend" in the channel 2 branch are
                                    // the only difference between the two image-sharing paths.
                                    ShareHelper.shareImageFromUrl(
                                        context,
                                        "wx", shareTypeParam.sharePhotoUrl
                                    )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            thread1.start()
                        }
                        3 -> {
                            val thread3 = Thread {
                                try {
                                // A null shareTypeParam makes this thread finish without doing
                                // anything.
                                if (shareTypeParam != null) {
                                    val logoUrl = shareTypeParam.logoUrl
                                    // The logo image is downloaded and decoded on this background
                                    // thread before the mini program share is built.
                                    val pngUrl = URL(logoUrl)

                                    /**第一步:获取图片的流 */
                                    val inputStream = pngUrl.openStream()

                                    /**第二步：根据流创建bitmap */
                                    val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }

                                    val shareBean = ShareToWxBean()
                                    // Each nullable text field falls back to an empty string so
                                    // the bean always receives non-null values.
                                    shareBean.webpageUrl = shareTypeParam.shareUrl ?: ""
                                    shareBean.brandUserName = shareTypeParam.brandUserName ?: ""
                                    shareBean.brandPath = shareTypeParam.brandPath ?: ""
                                    shareBean.shareContent = shareTypeParam.shareContent ?: ""
                                    shareBean.logoUrl = shareTypeParam.logoUrl ?: ""
                                    shareBean.shareTitle = shareTypeParam.shareTitle ?: ""
                                    shareBean.miniprogramType = shareTypeParam.miniprogramType
                                    // The same 2 argument is passed as in the type 8 branch of
                                    // onCommonWebClick.
                                    ShareHelper.shareMiniProgramFromBean(context, shareBean, 2, bitmap)
                                }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            thread3.start()
                        }
                    }
                2 ->                 //分享朋友圈
                    when (menuBean.shareContentType) {
                        1 -> {
                            val thread = Thread {
                                ShareHelper.shareWebToTimeline(
                                    context,
                                    params,
                                    "share_circle"
                                )
                            }
                            thread.start()
                        }
                        2 -> {
                            val thread12 = Thread {
                                if (shareTypeParam == null) {
                                    return@Thread
                                }
                                val sharePhotoUrl = shareTypeParam.sharePhotoUrl
                                if (sharePhotoUrl == null) {
                                    return@Thread
                                }
                                if (!TextUtils.isEmpty(shareTypeParam.sharePhotoUrl)) {
                                    try {
                                    ShareHelper.shareImageFromUrl(
                                        context,
                                        "wxFriend", shareTypeParam.sharePhotoUrl
                                    )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }
                            }
                            thread12.start()
                        }
                    }
                3 ->                 //面对面
                    showFaceToFaceDialog(context, menuBean.qrcodeContent)
                4 ->                 //账单
                {
                    val intent = Intent(context, KWebActivity::class.java)
                    // billOpenUrl is passed as is; the empty-URL check of gotoWeb-style callers is
                    // not applied here.
                    intent.putExtra(KWebActivity.webUrlKey, menuBean.billOpenUrl)
                    context.startActivity(intent)
                }

                5 -> {
                    val content = menuBean.copyUrlContent
                    // Delegates to clipboardContent, which ignores empty content.
                    clipboardContent(context, content)
                }
            }
        } catch (e: Exception) {
        }
    }

    private fun showFaceToFaceDialog(context: Context, qrCodeContent: String?) {
        // TextUtils.isEmpty treats null as empty, so the dialog opens only for a non-empty code.
        if (!TextUtils.isEmpty(qrCodeContent)) {
            // This check narrows the nullable parameter to a non-null String for the
            // FaceToFaceDialog constructor.
            if (qrCodeContent == null) {
                throw NullPointerException()
            }
            val dialog = FaceToFaceDialog(context, qrCodeContent)
            dialog.show()
            // The dialog is reported to VdsAgent after it is shown, matching the toast handling in
            // clipboardContent.
            VdsAgent.showDialog(dialog)
        }
    }
}
