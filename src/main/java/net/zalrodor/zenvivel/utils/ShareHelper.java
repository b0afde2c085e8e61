/*
 * Sends share and launch requests to WeChat and QQ through their Android SDKs, built from a string
 * map, a JSON string, a ShareToWxBean, or an image file or URL. Each WeChat method creates its own
 * IWXAPI and registers the app id. If WeChat is absent, it shows a toast or posts a
 * ShowWeChatToast and returns false or nothing. Otherwise, every method except launchMiniProgram
 * fills a WXMediaMessage, attaches a scaled thumbnail when one is available, and passes the
 * request to sendReq. The JSON variants first convert the string into the same map keys through
 * parseShareParams. The QQ methods store the Tencent instance they create in a static field, and
 * handleQQActivityResult passes a QQ activity result on to the Tencent SDK.
 */
package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.FreeChargeActivity;
import net.zalrodor.zenvivel.ktactivity.OrderHistoryActivity;
import net.zalrodor.zenvivel.model.ShareToWxBean;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Holds only static members; tencentInstance is the one mutable field, and every other SDK client
 * is built afresh on each call.
 */
public class ShareHelper {

    /**
     * Passed to Tencent.createInstance by both QQ share methods.
     */
    private static final String QQ_APP_ID = "YOUR_QQ_APP_ID";// QQ appID
    /**
     * Every WeChat method uses this same constant both to create its IWXAPI and to register it.
     */
    private static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";
    /**
     * Text of the long toast shown by the methods that report a missing WeChat directly rather
     * than through ShowWeChatToast.
     */
    private static final String WECHAT_MISSING_TIP = "请安装微信";
    /**
     * Replaced on every QQ share call and shared by both QQ share methods; the reference stays in
     * the field after the method returns.
     */
    private static Tencent tencentInstance;

    /**
     * Hands an activity result to the Tencent SDK together with listener; the hosting activity's
     * result has to be routed through here for the SDK to see it.
     */
    public static void handleQQActivityResult(int requestCode, int resultCode, Intent data, IUiListener listener) {
        Tencent.onActivityResultData(requestCode, resultCode, data, listener);
    }

    /**
     * Returns without sharing on a null or empty map. context must be an Activity, because it is
     * cast for shareToQQ and any other Context type throws ClassCastException there. Title,
     * summary and target URL are put even when missing from the map, in which case the Bundle
     * holds null for them.
     */
    public static void shareToQQ(Context context, Map<String, String> shareParams, IUiListener opt) {
        if (null == shareParams || shareParams.isEmpty()) {
            return;
        }
        String shareTitle = shareParams.get(KEY_TITLE);
        String shareDescription = shareParams.get(KEY_SHARE_DESCRIPTION);
        String shareUrl = shareParams.get(KEY_SHARE_URL);
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareTitle);//分享标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareDescription);//分享描述
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareUrl);//分享URL
        String logoUrl = shareParams.get(KEY_SHARE_LOGO_URL);
        // The image URL is added only when non-empty, so with no entry or an empty string the
        // share carries no image parameter.
        if (!TextUtils.isEmpty(logoUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, logoUrl);//设置分享的图片
        }
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");//设置应用名称
        // A new Tencent instance is created on each call and stored in tencentInstance, replacing
        // any earlier one.
        tencentInstance = Tencent.createInstance(QQ_APP_ID, context);
        tencentInstance.shareToQQ((Activity) context, params, opt);
    }

    /**
     * Builds the same Bundle as shareToQQ, but takes its map from parseShareParams; malformed JSON
     * or a missing field there yields null, and this method then returns without sharing.
     */
    public static void shareToQQFromJson(Context context, String json, IUiListener opt) {
        Map<String, String> shareParams = parseShareParams(json);
        if (null == shareParams || shareParams.isEmpty()) {
            return;
        }
        Bundle params = new Bundle();
        params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putString(QQShare.SHARE_TO_QQ_TITLE, shareParams.get(KEY_TITLE));//分享标题
        params.putString(QQShare.SHARE_TO_QQ_SUMMARY, shareParams.get(KEY_SHARE_DESCRIPTION));//分享描述
        params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, shareParams.get(KEY_SHARE_URL));//分享URL
        String logoUrl = shareParams.get(KEY_SHARE_LOGO_URL);
        if (!TextUtils.isEmpty(logoUrl)) {
            params.putString(QQShare.SHARE_TO_QQ_IMAGE_URL, logoUrl);//设置分享的图片
        }
        params.putString(QQShare.SHARE_TO_QQ_APP_NAME, "示例应用");//设置应用名称
        tencentInstance = Tencent.createInstance(QQ_APP_ID, context);
        tencentInstance.shareToQQ((Activity) context, params, opt);
    }

    /**
     * Map keys shared by the map-based share methods and parseShareParams; callers who build their
     * own map must use these exact strings.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_SHARE_URL = "share_url";
    public static final String KEY_SHARE_DESCRIPTION = "share_description";
    public static final String KEY_SHARE_LOGO_URL = "share_logo_url";
    public static final String KEY_SHARE_TO = "share_to";

    /**
     * Side length in pixels of the square thumbnail for web and image shares and of the fallback
     * icon for mini programs. createScaledBitmap stretches to it, so an 800 by 600 image becomes
     * 120 by 120 without keeping its aspect ratio.
     */
    public static final int THUMB_SIZE = 120;
    /**
     * Mini program thumbnails from a loaded image are scaled to 300 by 240, a 5 to 4 frame, again
     * ignoring the source's own ratio.
     */
    public static final int MINI_THUMB_WIDTH = 300;
    public static final int MINI_THUMB_HEIGHT = 240;

    /**
     * Sends a web page card to a WeChat chat and returns what sendReq returns, or false on a null
     * or empty map or when WeChat is not installed. context must be an Activity, because the
     * missing-WeChat path calls runOnUiThread on it. The logo is downloaded on the calling thread
     * before the request is built.
     */
    public static boolean shareWebToSession(Context context, Map<String, String> shareParams, String transaction) {
        if (null == shareParams || shareParams.isEmpty()) {
            return false;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        // In every WeChat method registerApp runs before isWXAppInstalled and sendReq, so the
        // client is registered before it is queried or used.
        wxapi.registerApp(WECHAT_APP_ID);
        // runOnUiThread hands the ShowWeChatToast runnable to the UI thread, so this branch also
        // works when the method is called off the main thread.
        if (!wxapi.isWXAppInstalled()) {
            ((Activity) context).runOnUiThread(new ShowWeChatToast(context));
            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareParams.get(KEY_SHARE_URL);
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = shareParams.get(KEY_TITLE);
        message.description = shareParams.get(KEY_SHARE_DESCRIPTION);
        Bitmap bitmap = null;
        // Any exception from building the URL, opening it or decoding is caught here, so a bad
        // logo URL only leaves the card without a thumbnail; a stream that does not decode also
        // leaves bitmap null.
        try {
            String logoUrl = shareParams.get(KEY_SHARE_LOGO_URL);
            if (!TextUtils.isEmpty(logoUrl)) {
                try (InputStream in = new URL(logoUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != bitmap) {
            // createScaledBitmap can return the source itself when it already has the target size,
            // for example a 120 by 120 logo; recycling it then would also destroy the thumbnail,
            // hence the identity check.
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBitmap != bitmap) {
                bitmap.recycle();
            }
            message.setThumbImage(thumbBitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A null transaction is replaced with the current time in milliseconds as a decimal
        // string, so each request still carries an id; a caller-supplied value is passed through
        // unchanged.
        if (null == transaction) {
            req.transaction = String.valueOf(System.currentTimeMillis());
        } else {
            req.transaction = transaction;
        }
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxapi.sendReq(req);
    }

    /**
     * Same as shareWebToSession but posts to WXSceneTimeline. The missing-WeChat toast goes
     * through a main-looper Handler, so any Context works here. Only IOException is caught around
     * the logo download, so other exceptions from it reach the caller.
     */
    public static boolean shareWebToTimeline(Context context, Map<String, String> shareParams, String transaction) {
        if (null == shareParams || shareParams.isEmpty()) {
            return false;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            new Handler(Looper.getMainLooper()).post(new ShowWeChatToast(context));
            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareParams.get(KEY_SHARE_URL);
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = shareParams.get(KEY_TITLE);
        message.description = shareParams.get(KEY_SHARE_DESCRIPTION);
        Bitmap bitmap = null;
        try {
            String logoUrl = shareParams.get(KEY_SHARE_LOGO_URL);
            if (!TextUtils.isEmpty(logoUrl)) {
                try (InputStream in = new URL(logoUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != bitmap) {
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBitmap != bitmap) {
                bitmap.recycle();
            }
            message.setThumbImage(thumbBitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (null == transaction) {
            req.transaction = String.valueOf(System.currentTimeMillis());
        } else {
            req.transaction = transaction;
        }
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return wxapi.sendReq(req);
    }

    /**
     * Parses json with parseShareParams, then builds the same chat card as shareWebToSession. The
     * missing-WeChat toast is created and shown directly, so this must run on a thread with a
     * Looper, normally the main thread. As in the timeline map variant, only IOException is caught
     * around the logo download.
     */
    public static boolean shareWebToSessionFromJson(Context context, String json, String transaction) {
        Map<String, String> shareParams = parseShareParams(json);
        if (null == shareParams || shareParams.isEmpty()) {
            return false;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, WECHAT_MISSING_TIP, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareParams.get(KEY_SHARE_URL);
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = shareParams.get(KEY_TITLE);
        message.description = shareParams.get(KEY_SHARE_DESCRIPTION);
        Bitmap bitmap = null;
        try {
            String logoUrl = shareParams.get(KEY_SHARE_LOGO_URL);
            if (!TextUtils.isEmpty(logoUrl)) {
                try (InputStream in = new URL(logoUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != bitmap) {
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBitmap != bitmap) {
                bitmap.recycle();
            }
            message.setThumbImage(thumbBitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (null == transaction) {
            req.transaction = String.valueOf(System.currentTimeMillis());
        } else {
            req.transaction = transaction;
        }
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxapi.sendReq(req);
    }

    /**
     * Timeline counterpart of shareWebToSessionFromJson; JSON fields, thumbnail handling and the
     * transaction rule are the same, and only the scene differs.
     */
    public static boolean shareWebToTimelineFromJson(Context context, String json, String transaction) {
        Map<String, String> shareParams = parseShareParams(json);
        if (null == shareParams || shareParams.isEmpty()) {
            return false;
        }
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, WECHAT_MISSING_TIP, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = shareParams.get(KEY_SHARE_URL);
        WXMediaMessage message = new WXMediaMessage(webpageObject);
        message.title = shareParams.get(KEY_TITLE);
        message.description = shareParams.get(KEY_SHARE_DESCRIPTION);
        Bitmap bitmap = null;
        try {
            String logoUrl = shareParams.get(KEY_SHARE_LOGO_URL);
            if (!TextUtils.isEmpty(logoUrl)) {
                try (InputStream in = new URL(logoUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (null != bitmap) {
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBitmap != bitmap) {
                bitmap.recycle();
            }
            message.setThumbImage(thumbBitmap);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if (null == transaction) {
            req.transaction = String.valueOf(System.currentTimeMillis());
        } else {
            req.transaction = transaction;
        }
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return wxapi.sendReq(req);
    }

    /**
     * Shares a mini program card to WXSceneTimeline and returns the sendReq result, or false when
     * WeChat is missing. Its transaction is always the fixed string web_page. Unlike the web
     * shares, the thumbnail goes in as PNG bytes through thumbData rather than setThumbImage.
     */
    public static boolean shareMiniProgram(Context context, String webpageUrl, String title, String description, String thumbUrl, String path, String userName) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, WECHAT_MISSING_TIP, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = webpageUrl; // 网页链接
        miniProgramObj.userName = userName;// 小程序原始id
        miniProgramObj.path = path;//小程序页面路径；
        WXMediaMessage message = new WXMediaMessage(miniProgramObj);
        message.title = title;
        message.description = description;
        Bitmap bitmap = null;
        // A null or malformed thumbUrl makes the URL constructor throw; that error and any
        // download or decoding error are caught, leaving bitmap null so the app icon is used
        // instead.
        try {
            try (InputStream in = new URL(thumbUrl).openStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (null != bitmap) {
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, MINI_THUMB_WIDTH, MINI_THUMB_HEIGHT, true);
            if (thumbBitmap != bitmap) {
                bitmap.recycle();
            }
            message.thumbData = DataUtils.toPngBytes(thumbBitmap, true);
        } else {
            // Fallback thumbnail: the app icon decoded from resources and scaled to a 120 by 120
            // square, not to the 300 by 240 mini program size.
            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(logoBitmap, THUMB_SIZE, THUMB_SIZE, true);
            logoBitmap.recycle();
            message.thumbData = DataUtils.toPngBytes(thumbBitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "web_page";
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return wxapi.sendReq(req);
    }

    /**
     * Shares a mini program card described by shareToWxBean to a WeChat chat and returns the
     * sendReq result. shareToWxBean must not be null, since its getters are called without a
     * check. The caller's shareBitmap is recycled here whenever scaling produces a new bitmap, so
     * the caller must not use it afterwards.
     */
    public static boolean shareMiniProgramFromBean(Context context, ShareToWxBean shareToWxBean, int time, Bitmap shareBitmap) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            new Handler(Looper.getMainLooper()).post(new ShowWeChatToast(context));
            return false;
        }
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareToWxBean.getWebpageUrl(); // 网页链接
        miniProgramObj.userName = shareToWxBean.getBrandUserName();// 小程序原始id
        miniProgramObj.path = shareToWxBean.getBrandPath();//小程序页面路径；
        miniProgramObj.miniprogramType = shareToWxBean.getMiniprogramType();
        WXMediaMessage message = new WXMediaMessage(miniProgramObj);
        message.title = shareToWxBean.getShareTitle();
        message.description = shareToWxBean.getShareContent();
        // With no shareBitmap the app icon fallback is used, scaled to the 120 square rather than
        // 300 by 240.
        if (null != shareBitmap) {
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(shareBitmap, MINI_THUMB_WIDTH, MINI_THUMB_HEIGHT, true);
            if (thumbBitmap != shareBitmap) {
                shareBitmap.recycle();
            }
            message.thumbData = DataUtils.toPngBytes(thumbBitmap, true);
        } else {
            Bitmap logoBitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
            Bitmap thumbBitmap = Bitmap.createScaledBitmap(logoBitmap, THUMB_SIZE, THUMB_SIZE, true);
            logoBitmap.recycle();
            message.thumbData = DataUtils.toPngBytes(thumbBitmap, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction is web_page followed by time, so a time of 3 yields web_page3; two calls
        // with the same time get the same transaction string.
        req.transaction = "web_page" + time;
        req.message = message;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxapi.sendReq(req);
    }

    /**
     * Asks WeChat to open the mini program whose original id is userName, at path, with the
     * caller's miniProgramType; no message or thumbnail is built. Returns the sendReq result, or
     * false when WeChat is missing.
     */
    public static boolean launchMiniProgram(Context context, String userName, String path, int miniProgramType) {
        IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, WECHAT_MISSING_TIP, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName; // 填小程序原始id
        req.path = path;  //拉起小程序页面的路径
        req.miniprogramType = miniProgramType;// 小程序版本类型
        return wxapi.sendReq(req);
    }

    /**
     * Downloads imageUrl on the calling thread and sends it as an image. A failed download or bad
     * URL is not caught here: IOException and MalformedURLException propagate through the throws
     * clause. A stream that decodes to null ends with a short toast and no request.
     */
    public static void shareImageFromUrl(Context context, String target, String imageUrl) throws Exception {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            new Handler(Looper.getMainLooper()).post(new ShowWeChatToast(context));
            return;
        }
        Bitmap bmp;
        try (InputStream in = new URL(imageUrl).openStream()) {
            bmp = BitmapFactory.decodeStream(in);
        }
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图

        if (bmp != null) {
            // The thumbnail is a scaled square copy converted by WeChatLogin.toPngBytes; the
            // source is recycled only when scaling returned a different object.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            msg.thumbData = WeChatLogin.toPngBytes(thumbBmp, true);
        } else {
            Toast toast = Toast.makeText(context, "图片生成失败，请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The same fixed transaction, share_circle, is used on every call of this method.
        req.transaction = "share_circle";
        req.message = msg;
        // Scene choice: a null or empty target, or wx, goes to a chat; any other non-empty value
        // goes to the timeline.
        if (!TextUtils.isEmpty(target)) {
            if (target.equals("wx")) {
                //设置发送到微信会话
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxapi.sendReq(req);
    }

    /**
     * Shares the image saved under OrderHistoryActivity's photo file name in the root of
     * /storage/emulated/0/. decodeFile yields null when that file is missing or not an image,
     * which ends with the short failure toast and no request. The transaction is the current time
     * in milliseconds.
     */
    public static void shareStoredImage(Context context, String target) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, WECHAT_MISSING_TIP, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        String filePath = "/storage/emulated/0/" + OrderHistoryActivity.Companion.getPhotoFileName();
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图

        if (bmp != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            msg.thumbData = WeChatLogin.toPngBytes(thumbBmp, true);
        } else {
            Toast toast = Toast.makeText(context, "图片生成失败，请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (!TextUtils.isEmpty(target)) {
            if (target.equals("wx")) {
                //设置发送到微信会话
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxapi.sendReq(req);
    }

    /**
     * Same flow as shareImageFromUrl, but the image is read from the local filePath, and the
     * transaction is always flutterShare.
     */
    public static void shareImageFromFilePath(Context context, String target, String filePath) throws Exception {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, WECHAT_MISSING_TIP, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图

        if (bmp != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            msg.thumbData = WeChatLogin.toPngBytes(thumbBmp, true);
        } else {
            Toast toast = Toast.makeText(context, "图片生成失败，请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "flutterShare";
        req.message = msg;
        // Here only wx and circle set a scene; any other non-empty target leaves req.scene as the
        // Req was constructed. The other image methods send any such value to the timeline
        // instead.
        if (!TextUtils.isEmpty(target)) {
            if (target.equals("wx")) {
                //设置发送到微信会话
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else if (target.equals("circle")) {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxapi.sendReq(req);

    }

    /**
     * Same as shareStoredImage, except that the file name comes from FreeChargeActivity.fileName.
     */
    public static void shareTimestampedImage(Context context, String target) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, WECHAT_APP_ID, false);
        wxapi.registerApp(WECHAT_APP_ID);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, WECHAT_MISSING_TIP, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // The file is the one FreeChargeActivity saved under its fileName. decodeFile returns null
        // when no file has that name.
        String filePath = "/storage/emulated/0/" + FreeChargeActivity.fileName;
        Bitmap bmp = BitmapFactory.decodeFile(filePath);
        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        //设置缩略图

        if (bmp != null) {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) {
                bmp.recycle();
            }
            msg.thumbData = WeChatLogin.toPngBytes(thumbBmp, true);
        } else {
            Toast toast = Toast.makeText(context, "图片生成失败，请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (!TextUtils.isEmpty(target)) {
            if (target.equals("wx")) {
                //设置发送到微信会话
                req.scene = SendMessageToWX.Req.WXSceneSession;
            } else {
                //发送到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxapi.sendReq(req);
    }

    /**
     * Maps the JSON fields shareTitle, shareUrl, shareContent, logoUrl and shareType onto
     * KEY_TITLE, KEY_SHARE_URL, KEY_SHARE_DESCRIPTION, KEY_SHARE_LOGO_URL and KEY_SHARE_TO. All
     * five must be present, because getString throws JSONException for a missing key, and that
     * exception is caught and turned into a null return; an object holding only shareTitle returns
     * null. A top-level value that is not an object fails the cast with a ClassCastException,
     * which is not caught.
     */
    private static Map<String, String> parseShareParams(String json) {
        try {
            Map<String, String> map = new HashMap<>();
            JSONObject jsonObject = (JSONObject) new JSONTokener(json).nextValue();
            map.put(KEY_TITLE, jsonObject.getString("shareTitle"));
            map.put(KEY_SHARE_URL, jsonObject.getString("shareUrl"));
            map.put(KEY_SHARE_DESCRIPTION, jsonObject.getString("shareContent"));
            map.put(KEY_SHARE_LOGO_URL, jsonObject.getString("logoUrl"));
            map.put(KEY_SHARE_TO, jsonObject.getString("shareType"));
            return map;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

}
