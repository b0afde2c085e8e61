/*
 * Routes share and menu actions to web pages, mini programs, background share threads, dialogs and
 * the clipboard. shareWithContent reports the collect event and then dispatches on the numeric
 * shareType. share reaches shareWithContent with every share_* field empty. handleMenuShare does
 * the same job for menu items: it copies non-empty share fields into a map, reports a click event,
 * then chooses by channel and content type. isSameDayAsLastSave reads and rewrites a single
 * preference key.
 */
package net.zalrodor.zenvivel.utils

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.Toast

import com.growingio.android.sdk.autoburry.VdsAgent

import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale

import net.zalrodor.zenvivel.registertype.RegisterTypeTask
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.ktactivity.KStationDetailActivity
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.NewShareBean
import net.zalrodor.zenvivel.net.EventReporter
import net.zalrodor.zenvivel.widget.FaceToFaceDialog

object ShareUtils {
    /**
     * Does nothing for a null or empty shareStr, and the !! below depends on this check.
     */
    private fun showMessageDialog(mContext: Context, shareStr: String?) {
        if (!TextUtils.isEmpty(shareStr)) {
            var mCodeDialog: Dialog = FaceToFaceDialog(mContext, shareStr!!)
            mCodeDialog.show()
            VdsAgent.showDialog(mCodeDialog)
        }
    }

    /**
     * Stores today's date under save_time before comparing, so every call replaces the old value.
     * The first call ever returns false, a second call on the same day returns true, and the first
     * call on a later day returns false.
     */
    fun isSameDayAsLastSave(context: Context): Boolean {
        val sp = SpUtils.get(context, "save_time", "") as String
        val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.ENGLISH)
        val nowTime = sdf.format(Date(System.currentTimeMillis()))
        SpUtils.put(context, "save_time", nowTime)
        if (TextUtils.isEmpty(sp)) {
            return false;
        }
        if (sp == nowTime) { //判断是否一致
            return true;
        }
        return false;
    }

    fun openWebPage(context: Context, url: String) {
        var intent = Intent(context, KWebActivity::class.java)
        intent.putExtra(KWebActivity.webUrlKey, url)
        context.startActivity(intent)
    }

    /**
     * Passes empty strings for all four share_* fields, so a type 8 call from here gives
     * WxShareTask empty content, url, logo and title.
     */
    fun share(
        context: Context,
        collect: String,
        url: String,
        shareType: Int,
        logoUrl: String?,
        miniProgramType: Int
    ) {
        shareWithContent(
            context,
            collect,
            url,
            shareType,
            logoUrl,
            miniProgramType,
            "",
            "",
            "",
            ""
        )
    }

    fun shareWithContent(
        context: Context,
        collect: String,
        url: String,
        shareType: Int,
        logoUrl: String?,
        miniProgramType: Int,
        share_content: String = "",
        share_url: String = "",
        share_logo: String = "",
        share_title: String = ""
    ) {

        try {
            if (!TextUtils.isEmpty(collect)) {
                EventReporter.getInstance().sendWebEvent(collect)
            }
            // The collect event above has already been sent when an empty url ends the call. Type
            // 100 is exempt because its branch does not use url.
            if (TextUtils.isEmpty(url) && shareType != 100) {
                return
            }
            // Types 1, 2 and 4 to 6 open screens, 7 launches a mini program, 8 shares on a new
            // thread and 100 starts RegisterTypeTask. Other values do nothing. An exception thrown
            // on this thread in any branch falls back to starting KMainActivity.
            when (shareType) {
                1 -> {//跳转详情
                    var intent = Intent(context, KWebActivity::class.java)
                    intent.putExtra(KWebActivity.webUrlKey, url)
                    context.startActivity(intent)
                }
                2 -> {//跳转站点
                    var intent = Intent(context, KStationDetailActivity::class.java)
                    intent.putExtra("stationId", url.toString())
                    context!!.startActivity(intent)
                }
                4, 5, 6 -> {
                    // The user id is appended with no separator, so url must end where the id
                    // belongs. For example, a url ending in uid= with user id 42 gives ...uid=42.
                    val uid = AppPreferences(context).userId
                    var builder = StringBuilder(url)
                    builder.append(uid)
                    var intent = Intent(context, KWebActivity::class.java)
                    intent.putExtra(KWebActivity.webUrlKey, builder.toString())
                    context.startActivity(intent)
                }
                7 -> {//跳小程序
                    // The query is the encoded url as RF followed by every common parameter. For
                    // example, url pages/home with common params {a=1} gives
                    // pages/home?RF=pages%2Fhome&a=1. If anything in the block throws, the partly
                    // built buffer is still used.
                    val buffer = StringBuffer()
                    try {
                        val params = HashMap<String, String>()
                        val encoded = URLEncoder.encode(url, "UTF-8")
                        params["RF"] = encoded
                        buffer.append("RF=$encoded")
                        for ((key, value) in EventReporter.getInstance().getCommonParams()) {
                            buffer.append("&$key=$value")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    ShareHelper.launchMiniProgram(
                        context, logoUrl, "$url?$buffer",
                        miniProgramType
                    )
                }
                8 -> {//分享
                    Thread(
                        WxShareTask(
                            share_logo,
                            logoUrl,
                            share_url,
                            share_content,
                            share_title,
                            miniProgramType,
                            context
                        )
                    ).start()
                }
                100 -> {
                    // The cast requires a KMainActivity context. Any other context throws and
                    // lands in the outer catch.
                    RegisterTypeTask(context as KMainActivity, 5, true).start()
                }
            }
        } catch (e: Exception) {
            context.startActivity(Intent(context, KMainActivity::class.java))
        }
    }

    /**
     * 复制内容到剪贴板
     */
    fun copyToClipboard(context: Context, content: String) {
        // Empty content leaves the clipboard unchanged and shows no toast.
        if (TextUtils.isEmpty(content)) {
            return
        }
        val manager =
            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val cd = ClipData.newPlainText("Label", content)
        manager.setPrimaryClip(cd)
        val toast = Toast.makeText(context, "复制成功", Toast.LENGTH_SHORT)
        toast.show()
        VdsAgent.showToast(toast)
    }

    /**
     *     处理分享点击事件
     */
    fun handleMenuShare(
        context: Context,
        menuBean: NewShareBean.MenuBean,
        type: Int // 哪里来的类型
    ) {
        try {
            val shareTypeParam = menuBean.shareTypeParam
            val hashMap = HashMap<String, String>()
            // Only non-empty fields enter the map, and a null shareTypeParam leaves it empty. The
            // photo and ShareWx tasks below still receive shareTypeParam itself, which may be
            // null.
            shareTypeParam?.let {
                if (!TextUtils.isEmpty(shareTypeParam.logoUrl)) {
                    val v = shareTypeParam.logoUrl
                    hashMap.put("share_logo_url", v)
                }
                if (!TextUtils.isEmpty(shareTypeParam.shareContent)) {
                    val v = shareTypeParam.shareContent
                    hashMap.put("share_description", v)
                }
                if (!TextUtils.isEmpty(shareTypeParam.shareTitle)) {
                    val v = shareTypeParam.shareTitle
                    hashMap.put("title", v)
                }
                if (!TextUtils.isEmpty(shareTypeParam.shareUrl)) {
                    val v = shareTypeParam.shareUrl
                    hashMap.put("share_url", v)
                }
            }
            // Sent before dispatch, so unhandled combinations are reported too. For example, type
            // 2, channel 1 and content type 3 give menuType_2_channel_1_shareContentType_3.
            EventReporter.getInstance()
                .sendClickEvent("menuType_${type}_channel_${menuBean.channel}_shareContentType_${menuBean.shareContentType}")
            // Channels 1 and 2 start their work on new threads and return at once. Channel 3 shows
            // the dialog only for non-empty qrcodeContent. Unknown channel or content-type values
            // do nothing, and any exception ends the call silently.
            when (menuBean.channel) { //渠道
                1 -> {
                    when (menuBean.shareContentType) { //分享内容类型
                        1 -> {
                            Thread(CircleShareRunnable(context, hashMap)).start()
                        }
                        2 -> {
                            Thread(ShareWxPhotoTask(shareTypeParam, context)).start()
                        }
                        3 -> {
                            Thread(ShareWxTask(shareTypeParam, context)).start()
                        }
                    }
                }
                2 -> {
                    when (menuBean.shareContentType) { //分享内容类型
                        1 -> {
                            Thread(CircleShareFallbackRunnable(context, hashMap)).start()
                        }
                        2 -> {
                            Thread(WxFriendPhotoTask(shareTypeParam, context)).start()
                        }
                    }
                }
                3 -> {
                    showMessageDialog(context, menuBean.qrcodeContent)
                }
                4 -> { //跳转H5
                    val intent = Intent(context, KWebActivity::class.java)
                    intent.putExtra(KWebActivity.webUrlKey, menuBean.billOpenUrl)
                    context.startActivity(intent)
                }
                5 -> { //复制链接
                    copyToClipboard(context, menuBean.copyUrlContent)
                }
            }
        } catch (e: Exception) {
        }
    }
}
