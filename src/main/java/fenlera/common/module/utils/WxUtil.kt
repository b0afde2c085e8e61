/*
 * Builds and sends WeChat OpenSDK requests that share a web page or mini program to a chat or to
 * Moments, launches a WeChat mini program, and opens an Alipay mini program by URI. Each WeChat
 * method creates and registers its own API object with WX_API_FACTORY_CREATE_APP_ID. If WeChat is
 * not installed, it shows a toast and returns false. Otherwise it fills a media object from a
 * params map keyed by the SHARE_* constants and leaves the message and thumbnail to mimiMsg or
 * mimiMsg2. Logo thumbnails are downloaded synchronously on the calling thread, so a share blocks
 * until the download ends or fails.
 */
package fenlera.common.module.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import fenlera.common.module.R
import java.io.ByteArrayOutputStream
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.json.JSONTokener
import org.json.JSONException

object WxUtil {

    const val WX_ORIGINAL_APP_ID = "YOUR_WX_ORIGINAL_ID"                  //微信原始ID

    /**
     * This is a var and every create and register call reads it at call time, so it must be set
     * before the first share or launch.
     */
    var WX_API_FACTORY_CREATE_APP_ID = "YOUR_WX_APP_ID"                   //微信APPID

    const val SHARE_TARGET_URL = "share_url"
    const val SHARE_DESCRIPTION = "share_description"
    const val SHARE_LOGO_URL = "share_logo_url"
    const val SHARE_TITLE = "title"
    const val SHARE_TO = "share_to"
    const val SHARE_APP_ID = "share_app_id"
    const val SHARE_PATH = "share_path"
    /**
     * The value stored under this key is parsed with toInt in shareToMiniProgram, so it must be an
     * integer string.
     */
    const val MINI_PROGRAM_TYPE = "mini_program_type"  //跳转的小程序类型;小程序的类型，默认正式版，0-正式版;1-测试版;2-体验版

    var MINI_PROGRAM_TYPE_VALUE = 0

    /**
     * THUMB_SIZE is the square edge for the bundled fallback icon. A downloaded logo is scaled to
     * exactly 300x240 whatever its aspect ratio, so a 600x600 logo comes out stretched to 300x240.
     */
    const val THUMB_SIZE = 120
    const val THUMB_SIZE_WIDTH = 300       //图片最大宽度300
    const val THUMB_SIZE_HEIGHT = 240      //图片最大高度240

    /**
     * 解析分享参数
     */
    private fun parseParams(paramsJson: String): MutableMap<String, String>? {
        // Maps the JSON fields shareTitle, shareUrl, shareContent, logoUrl and shareType onto the
        // SHARE_* keys. All five are required: getString throws JSONException on a missing key,
        // and the method then returns null instead of a partial map.
        try {
            val params: MutableMap<String, String> = mutableMapOf()
            val json = JSONTokener(paramsJson).nextValue() as JSONObject
            val shareTitle = json.getString("shareTitle")
            params[SHARE_TITLE] = shareTitle
            val shareUrl = json.getString("shareUrl")
            params[SHARE_TARGET_URL] = shareUrl
            val shareContent = json.getString("shareContent")
            params[SHARE_DESCRIPTION] = shareContent
            val shareImage = json.getString("logoUrl")
            params[SHARE_LOGO_URL] = shareImage
            val shareType = json.getString("shareType")
            params[SHARE_TO] = shareType

            return params
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * 分享到小程序
     */
    fun shareToMiniProgram(
        context: Context,
        params: MutableMap<String, String>,
        transaction: String,
    ): Boolean {
        // A new API object is created and registered on every call; nothing is kept between
        // shares.
        val msgApi =
            WXAPIFactory.createWXAPI(
                context,
                WX_API_FACTORY_CREATE_APP_ID,
                false
            )
        msgApi.registerApp(WX_API_FACTORY_CREATE_APP_ID)

        // The toast is posted through runOnUiThread, so context must be an Activity whenever
        // WeChat is missing.
        if (!msgApi.isWXAppInstalled) {
            (context as Activity).runOnUiThread {
                ToastUtils.showToast("请安装微信")
            }
            return false
        }

        val miniProgramObj =
            WXMiniProgramObject()
        // Without SHARE_TARGET_URL, a fixed fallback page URL is used as the web page link.
        if (params.containsKey(SHARE_TARGET_URL)) {
            miniProgramObj.webpageUrl = params[SHARE_TARGET_URL] // 兼容低版本的网页链接
        } else {
            miniProgramObj.webpageUrl ="https://www.share.example/inc/"
        } // 兼容低版本的网页链接
        // 正式版:0，测试版:1，体验版:2
        if (params.containsKey(SHARE_APP_ID)) {
            miniProgramObj.userName = params[SHARE_APP_ID] // 小程序原始id
        }
        if (params.containsKey(SHARE_PATH)) {
            miniProgramObj.path = params[SHARE_PATH] // 小程序页面路径
        }
        // A value such as "2" gives 2, while a non-numeric value makes toInt throw
        // NumberFormatException out of this method. When the key is absent the type is 0.
        if(params.containsKey(MINI_PROGRAM_TYPE)) {
            miniProgramObj.miniprogramType = params[MINI_PROGRAM_TYPE]?.toInt()!!
        }else{
            miniProgramObj.miniprogramType = 0
        }
        val msg =
           mimiMsg(context,params,miniProgramObj)

        // WXSceneSession sends to a single chat. The transaction string is carried on the request
        // so the caller can match the response.
        val req = SendMessageToWX.Req()
        req.transaction = transaction
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        return msgApi.sendReq(req)
    }

    /**
     * Wraps the mini-program object in a media message and attaches a PNG thumbnail as bytes. With
     * a logo URL, the image is downloaded and scaled. If the download or decode throws, the
     * message is sent without a thumbnail. Without a logo URL, the bundled close drawable is
     * scaled to 120x120.
     */
    fun mimiMsg(
        context: Context,
        params: MutableMap<String, String>,
        miniProgramObj: WXMiniProgramObject
    ): WXMediaMessage {
        val msg = WXMediaMessage(miniProgramObj)
        if (params.containsKey(SHARE_TITLE)) {
            msg.title = params[SHARE_TITLE]
        }
        if (params.containsKey(SHARE_DESCRIPTION)) {
            msg.description = params[SHARE_DESCRIPTION]
        }

        var webpageLogoUrl: String? = null
        if (params.containsKey(SHARE_LOGO_URL)) {
            webpageLogoUrl = params[SHARE_LOGO_URL]
            var thumb: Bitmap? = null
            try {
                // decodeStream returns null for data it cannot decode. createScaledBitmap then
                // throws, the catch below handles it, and thumb stays null.
                val bitmap = URL(webpageLogoUrl).openStream().use { BitmapFactory.decodeStream(it) }
                thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT, true)
                // createScaledBitmap can return the same instance when the size already matches,
                // so the source is recycled only when a new bitmap was made.
                if (thumb !== bitmap) bitmap.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (null != thumb) {
                msg.thumbData = bmpToByteArray(thumb, true)
            }
        } else {
            val thumb = BitmapFactory.decodeResource(context.resources, R.drawable.close)
            val mbp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
            thumb.recycle()
            msg.thumbData = bmpToByteArray(mbp, true)
        }
        return msg
    }

    /**
     * Same flow as mimiMsg, but for a web page object. A downloaded logo is attached with
     * setThumbImage instead of bmpToByteArray, so that bitmap is not recycled here. Only the
     * drawable fallback is encoded and recycled.
     */
    fun mimiMsg2(
        context: Context,
        params: MutableMap<String, String>,
        webpage: WXWebpageObject
    ): WXMediaMessage {
        val msg = WXMediaMessage(webpage)
        if (params.containsKey(SHARE_TITLE)) {
            msg.title = params[SHARE_TITLE]
        }
        if (params.containsKey(SHARE_DESCRIPTION)) {
            msg.description = params[SHARE_DESCRIPTION]
        }

        var webpageLogoUrl: String? = null
        if (params.containsKey(SHARE_LOGO_URL)) {
            webpageLogoUrl = params[SHARE_LOGO_URL]
            var thumb: Bitmap? = null
            try {
                val bitmap = URL(webpageLogoUrl).openStream().use { BitmapFactory.decodeStream(it) }
                thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT, true)
                if (thumb !== bitmap) bitmap.recycle()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (null != thumb) {
                msg.setThumbImage(thumb)
            }
        } else {
            val thumb = BitmapFactory.decodeResource(context.resources, R.drawable.close)
            val mbp = Bitmap.createScaledBitmap(thumb, THUMB_SIZE, THUMB_SIZE, true)
            thumb.recycle()
            msg.thumbData = bmpToByteArray(mbp, true)
        }
        return msg
    }

    /**
     * Compresses as PNG, for which the quality value 100 is ignored. When needRecycle is true the
     * bitmap is recycled after compression and must not be used by the caller afterwards.
     */
    private fun bmpToByteArray(bmp: Bitmap, needRecycle: Boolean): ByteArray {
        val output = ByteArrayOutputStream()
        bmp.compress(Bitmap.CompressFormat.PNG, 100, output)
        if (needRecycle) {
            bmp.recycle()
        }

        val result = output.toByteArray()
        try {
            output.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return result
    }

    /**
     * 微信启动小程序
     */
    fun openMiniProgram(
        context: Context?, userName: String?,
        path: String?, miniprogramType: Int, transaction: String
    ): Boolean {
        //创建WXAPI对象时，精确指定想要front到的应用，否则可能会有冲突
        val msgApi =
            WXAPIFactory.createWXAPI(
                context,
                WX_API_FACTORY_CREATE_APP_ID,
                false
            )
        // 将该app注册到微信
        msgApi.registerApp(WX_API_FACTORY_CREATE_APP_ID)
        //是否安装微信
        if (!msgApi.isWXAppInstalled) {
            // Unlike the share methods, this toast is shown on the caller's thread directly,
            // without runOnUiThread.
            ToastUtils.showToast("请安装微信")
            return false
        }
        val req = WXLaunchMiniProgram.Req()
        req.userName = userName // 填小程序原始id
        req.path = path //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        // The value is passed straight through; no default is applied here.
        req.miniprogramType = miniprogramType // 可选打开 开发版，体验版和正式版
        req.transaction = transaction
        return msgApi.sendReq(req)
    }

    /**
     * 唤起支付宝小程序
     */
    fun openZFBMiniProgram(context: Context, zfbOriginalAppId: String, path: String, query: String)  {
        try {
            val uri =
                Uri.parse(StringBuffer("alipays://platformapi/startapp?").append("appId=${zfbOriginalAppId}")
                    .append("&").append("page=${path}").append("?").append(URLEncoder.encode(query, "UTF-8")).toString())
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
            ToastUtils.showToast("你未安装支付宝，无法打开支付")
        }
    }
    /**
     * 分享到微信好友
     */
    fun shareToWXFriends(
        context: Context,
        params: MutableMap<String, String>,
        transaction: String
    ): Boolean {
        // An empty map returns false before any API object is created. A map without
        // SHARE_TARGET_URL still goes on, with the page URL left unset.
        if (params.isEmpty()) return false

        val msgApi =
            WXAPIFactory.createWXAPI(
                context,
                WX_API_FACTORY_CREATE_APP_ID,
                false
            )
        msgApi.registerApp(WX_API_FACTORY_CREATE_APP_ID)

        if (!msgApi.isWXAppInstalled) {
            (context as Activity).runOnUiThread {
                ToastUtils.showToast("请安装微信")
            }
            return false
        }

        // 初始化一个WXWebpageObject，填写url
        val webpageObj = WXWebpageObject()
        if (params.containsKey(SHARE_TARGET_URL)) {
            webpageObj.webpageUrl = params[SHARE_TARGET_URL]
        }


        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = mimiMsg2(context, params, webpageObj)

        val req = SendMessageToWX.Req()
        req.transaction = transaction
        req.message = msg
        req.scene = SendMessageToWX.Req.WXSceneSession
        return msgApi.sendReq(req)
    }

    /**
     * 分享到微信朋友圈
     */
    fun shareToWxMoments(
        context: Context,
        params: MutableMap<String, String>,
        transaction: String
    ): Boolean {
        if (params.isEmpty()) return false

        val msgApi =
            WXAPIFactory.createWXAPI(
                context,
                WX_API_FACTORY_CREATE_APP_ID,
                false
            )
        msgApi.registerApp(WX_API_FACTORY_CREATE_APP_ID)

        if (!msgApi.isWXAppInstalled) {
            // This toast is not wrapped in runOnUiThread, unlike the one in shareToWXFriends.
            ToastUtils.showToast("请安装微信")
            return false
        }

        // 初始化一个WXWebpageObject，填写url
        val webpageObj = WXWebpageObject()
        if (params.containsKey(SHARE_TARGET_URL)) {
            webpageObj.webpageUrl = params[SHARE_TARGET_URL]
        }
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        val msg = mimiMsg2(context, params, webpageObj)

        val req = SendMessageToWX.Req()
        req.transaction = transaction
        req.message = msg
        // WXSceneTimeline posts to Moments instead of a chat; apart from the scene, the request is
        // built the same as in shareToWXFriends.
        req.scene = SendMessageToWX.Req.WXSceneTimeline
        return msgApi.sendReq(req)
    }



}
