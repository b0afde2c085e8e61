/*
 * Builds WeChat and QQ share or launch requests from a JSON string or a key map, and hands them to
 * the Tencent SDKs. JSON input first passes through parseParams, which renames its fields to the
 * SHARE_* keys, so the JSON and map overloads read the same map. Each WeChat path creates and
 * registers a new IWXAPI, shows a "请安装微信" toast and stops when WeChat is absent, then builds a
 * WXMediaMessage with an optional thumbnail and sends a request whose scene picks a chat
 * (WXSceneSession) or Moments (WXSceneTimeline). QQ paths copy the same fields into a Bundle for
 * shareToQQ and keep the SDK instance in static mTencent. The hosting Activity must route its
 * result through qqShareActivityResult so the QQ listener hears the outcome.
 */
package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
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
 * 分享到微信好友、朋友圈、微信小程序及QQ
 */
public class ShareUtils {
    /**
     * Passed to Tencent.createInstance by both QQ share overloads.
     */
    private static final String APP_ID_QQ = "YOUR_QQ_APP_ID";
    /**
     * Used both to create each IWXAPI and to register the app on it before any WeChat request.
     */
    private static final String APP_ID_WX = "YOUR_WX_APP_ID";
    /**
     * Side of the square thumbnail for webpage and picture shares, and for the app-icon fallback
     * in the mini-program shares.
     */
    public final static int THUMB_SIZE = 120;
    /**
     * Together with THUMB_SIZE_HEIGHT this gives a 300x240 (5:4) target used only for images
     * supplied to the mini-program shares; the icon fallback there stays 120x120.
     */
    public final static int THUMB_SIZE_WIDTH = 300;
    public final static int THUMB_SIZE_HEIGHT = 240;
    /**
     * Keys of the map that parseParams fills and the map overloads read; a caller building its own
     * map must use these exact strings, e.g. "share_url" and not the JSON name "shareUrl".
     */
    public  static final String SHARE_TO = "share_to";
    public  static final String SHARE_TITLE = "title";
    public  static final String SHARE_TARGET_URL = "share_url";
    public  static final String SHARE_DESCRIPTION = "share_description";
    public  static final String SHARE_LOGO_URL = "share_logo_url";

    /**
     * Replaced by a fresh instance on every QQ share call; no other method reads it.
     */
    private static Tencent mTencent;

    /**
     * Passes the result of the QQ share screen to the SDK, which then reports success, error or
     * cancel to listener; without this call the listener given to inviteQQFriends is not notified.
     */
    public static void qqShareActivityResult(int requestCode, int resultCode, Intent data, IUiListener listener){
        Tencent.onActivityResultData(requestCode,resultCode,data,listener);
    }

    /**
     * JSON overload: when parseParams returns null (malformed JSON or any of its five fields
     * missing) the method returns silently with nothing shared.
     */
    public static void inviteQQFriends(Context context,String invite_data,IUiListener listener) {
        Map<String, String> data = parseParams(invite_data);
        if (data == null || data.isEmpty()) {
            return;
        }

        final Bundle params = new Bundle();

        params.putInt("req_type", 1);


        params.putString("title", data.get(SHARE_TITLE));
        params.putString("summary", data.get(SHARE_DESCRIPTION));
        params.putString("targetUrl", data.get(SHARE_TARGET_URL));

        String img = data.get(ShareUtils.SHARE_LOGO_URL);
        // imageUrl is added only when non-empty, so the bundle has no imageUrl key instead of an
        // empty one.
        if (!TextUtils.isEmpty(img)) {
            params.putString("imageUrl", img);
        }

        // Fixed app name sent with every QQ share.
        params.putString("appName", "示例应用");
        mTencent = Tencent.createInstance(APP_ID_QQ,context);
        // The cast requires context to be an Activity; any other Context throws ClassCastException
        // here.
        mTencent.shareToQQ((Activity) context, params, listener);
    }

    /**
     * 分享到QQ对话框
     */
    public static void inviteQQFriends(Context context, Map<String, String> invite_data, IUiListener listener) {
        // The map must already use the SHARE_* keys; a null or empty map returns early, while a
        // map lacking some keys still shares, with null values in the bundle.
        if (invite_data == null || invite_data.isEmpty()) {
            return;
        }

        final String title = invite_data.get(SHARE_TITLE);
        final String summary = invite_data.get(SHARE_DESCRIPTION);
        final String url = invite_data.get(SHARE_TARGET_URL);

        final Bundle params = new Bundle();

        params.putInt("req_type", 1);


        params.putString("title", title);
        params.putString("summary", summary);
        params.putString("targetUrl", url);

        String img = invite_data.get(ShareUtils.SHARE_LOGO_URL);
        if (!TextUtils.isEmpty(img)) {
            params.putString("imageUrl", img);
        }

        params.putString("appName", "示例应用");

        mTencent = Tencent.createInstance(APP_ID_QQ,context);
        // Same SDK path as the JSON overload; the instance is recreated each call.
        mTencent.shareToQQ((Activity) context, params, listener);
    }

    /**
     * Sends a link card to a WeChat chat and returns false for unparsable JSON or missing WeChat,
     * otherwise whatever sendReq returns. mTransaction tags the request; when null, the current
     * time in milliseconds is used, so a call at millis 1234 is tagged "1234".
     */
    public static boolean inviteWXFriends(Context context, String invite_data,String mTransaction) {
        Map<String, String> data = parseParams(invite_data);
        if (data == null || data.isEmpty()) {
            return false;
        }

        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context,APP_ID_WX,false);

        // Each call builds its own IWXAPI, so registration is repeated every time before the
        // install check.
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            // Posted to the main looper so the toast can be shown even when this method runs on a
            // worker thread, which the image download below calls for.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });
            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = data.get(SHARE_TARGET_URL);

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = data.get(SHARE_TITLE);
        msg.description = data.get(SHARE_DESCRIPTION);


        Bitmap bmp = null;
        // The download runs synchronously on the calling thread; only IOException is caught, so an
        // unreachable URL leaves the card without a thumbnail while runtime exceptions propagate.
        try {
            String imageUrl = data.get(SHARE_LOGO_URL);
            if(!TextUtils.isEmpty(imageUrl))
            {
                bmp = decodeUrl(imageUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(bmp!=null)
        {
            // The image is scaled to a fixed 120x120 square whatever its aspect ratio, so a
            // 600x300 logo is stretched. The full-size bitmap is recycled once a separate scaled
            // copy exists.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) bmp.recycle();
            msg.setThumbImage(thumbBmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A caller-supplied transaction lets the caller match this request with the response that
        // comes back for it.
        if(mTransaction==null){
            req.transaction = String.valueOf(System.currentTimeMillis());
        }else{
            req.transaction = mTransaction;
        }
        req.message = msg;
        // Chat scene; shareToMoments builds the same message but sends it with WXSceneTimeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxapi.sendReq(req);
    }

    private static final String PLEASE_INSTALL_WX = "请安装微信";

    /**
     * Decodes the whole stream and closes it in finally even when decoding throws. Returns null
     * when the bytes are not a decodable image and throws IOException when the connection or read
     * fails; the calling thread is blocked until the download ends.
     */
    private static Bitmap decodeUrl(String url) throws IOException {
        InputStream in = new URL(url).openStream();
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    /**
     * Map counterpart of the JSON chat share; it catches any Exception around the download rather
     * than only IOException.
     */
    public static boolean inviteWXFriends(Context context, Map<String, String> invite_data,final String mTransaction) {
        if (invite_data == null || invite_data.isEmpty()) {
            return false;
        }
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context,APP_ID_WX,false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            ((Activity)context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
                    toast.show();
                    VdsAgent.showToast(toast);
                }
            });

            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = invite_data.get(SHARE_TARGET_URL);

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = invite_data.get(SHARE_TITLE);
        msg.description = invite_data.get(SHARE_DESCRIPTION);


        Bitmap bmp = null;
        try {
            String imageUrl = invite_data.get(SHARE_LOGO_URL);
            if(!TextUtils.isEmpty(imageUrl))
            {
                bmp = decodeUrl(imageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(bmp!=null)
        {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) bmp.recycle();
            msg.setThumbImage(thumbBmp);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if(mTransaction==null){
            req.transaction = String.valueOf(System.currentTimeMillis());
        }else{
            req.transaction = mTransaction;
        }
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxapi.sendReq(req);
    }
    /**
     * Shares a mini-program card built from explicit arguments to Moments with the fixed
     * transaction "web_page"; returns false when WeChat is missing, otherwise the sendReq result.
     * Unlike the chat overloads, the toast here is shown directly, so the call belongs on the main
     * thread.
     */
    public static boolean inviteWXApp(Context context, String webUrl, String title, String description, String shareImageUrl,String path,String appId) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, APP_ID_WX, false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXMiniProgramObject webpageObject = new WXMiniProgramObject();
//        小程序新版本的低版本兼容url。
        webpageObject.webpageUrl = webUrl;
        //小程序原始id
        webpageObject.userName = appId;
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        webpageObject.path = path;

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = description;

        Bitmap bmp = null;
        try {
            // No empty check here: a null or empty shareImageUrl makes decodeUrl throw, which is
            // caught, and the icon fallback below is used.
            bmp = decodeUrl(shareImageUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if(bmp!=null)
        {
            // A 600x300 image becomes 300x240, so its aspect ratio is not kept.
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT, true);
            if (thumbBmp != bmp) bmp.recycle();
            // The card carries raw thumbData bytes from Util.bmpToByteArray instead of
            // setThumbImage.
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        }
        else
        {
            // Fallback used when no image was decoded: the app icon scaled to 120x120, with its
            // full-size source recycled, so the card always carries a thumbnail.
            Resources resource=context.getResources();
            Bitmap defsrc= BitmapFactory.decodeResource(resource, R.drawable.icon);
            Bitmap defbmp = Bitmap.createScaledBitmap(defsrc, THUMB_SIZE, THUMB_SIZE, true);
            defsrc.recycle();
            msg.thumbData = Util.bmpToByteArray(defbmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "web_page";
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return wxapi.sendReq(req);
    }
    /**
     * Bean-based mini-program share to a chat. The transaction is "web_page" plus i, e.g. i = 3
     * gives "web_page3", so the response for each share can be told apart. The caller downloads
     * the image itself; a null bmp switches to the icon fallback.
     */
    public static boolean inviteWXApp(Context context, ShareToWxBean wxb, int i, Bitmap bmp) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, APP_ID_WX, false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXMiniProgramObject webpageObject = new WXMiniProgramObject();
//        小程序新版本的低版本兼容url。
        webpageObject.webpageUrl = wxb.getWebpageUrl();
        //小程序原始id
        webpageObject.userName = wxb.getBrandUserName();
        //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        webpageObject.path = wxb.getBrandPath();
        //小程序版本
        webpageObject.miniprogramType = wxb.getMiniprogramType();

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = wxb.getShareTitle();
        msg.description = wxb.getShareContent();

        if(bmp!=null)
        {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE_WIDTH, THUMB_SIZE_HEIGHT, true);
            // The caller's bitmap is recycled whenever a separate scaled copy is made, so the
            // caller must not draw or reuse it after this call.
            if (thumbBmp != bmp) bmp.recycle();
            msg.thumbData = Util.bmpToByteArray(thumbBmp, true);
        }
        else
        {
            Resources resource=context.getResources();
            Bitmap defsrc= BitmapFactory.decodeResource(resource, R.drawable.icon);
            Bitmap defbmp = Bitmap.createScaledBitmap(defsrc, THUMB_SIZE, THUMB_SIZE, true);
            defsrc.recycle();
            msg.thumbData = Util.bmpToByteArray(defbmp, true);
        }

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "web_page"+i;
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;
        return wxapi.sendReq(req);
    }

    /**
     * Opens a mini-program directly instead of sending a card; returns false when WeChat is
     * absent, else the sendReq result. No message or thumbnail is built, and only the target ID,
     * path and program type are sent.
     */
    public  static  boolean openWXApp(Context context,String appid,String path,int type) {
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context, APP_ID_WX, false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
//        原始id
        req.userName = appid;
//        拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.path = path;
//        可选打开 开发版，体验版和正式版
        req.miniprogramType = type ;
        return wxapi.sendReq(req);
    }

    /**
     * Map-based link share to Moments; it matches the map chat share except for the scene and the
     * toast, which is shown directly on the calling thread.
     */
    public static boolean shareToMoments(Context context, Map<String, String> invite_data,final String mTransaction) {
        if (invite_data == null || invite_data.isEmpty()) {
            return false;
        }
        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context,APP_ID_WX,false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = invite_data.get(SHARE_TARGET_URL);

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = invite_data.get(SHARE_TITLE);
        msg.description = invite_data.get(SHARE_DESCRIPTION);


        Bitmap bmp = null;
        try {
            String imageUrl = invite_data.get(SHARE_LOGO_URL);
            if(!TextUtils.isEmpty(imageUrl))
            {
                // Same blocking download as the chat shares; any failure just leaves the card
                // without a thumbnail.
                bmp = decodeUrl(imageUrl);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if(bmp!=null)
        {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) bmp.recycle();
            msg.setThumbImage(thumbBmp);

        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if(mTransaction==null){
            req.transaction = String.valueOf(System.currentTimeMillis());
        }else{
            req.transaction = mTransaction;
        }
        req.message = msg;
        // Moments scene; the chat overloads differ from this method only here and in how the toast
        // is shown.
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return wxapi.sendReq(req);
    }

    /**
     * JSON-based Moments share; unparsable input or any missing JSON field returns false before
     * WeChat is contacted.
     */
    public static boolean shareToMoments(Context context, String invite_data,String mTransaction) {
        Map<String, String> data = parseParams(invite_data);
        if (data == null || data.isEmpty()) {
            return false;
        }

        final IWXAPI wxapi = WXAPIFactory.createWXAPI(context,APP_ID_WX,false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return false;
        }
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = data.get(SHARE_TARGET_URL);

        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = data.get(SHARE_TITLE);
        msg.description = data.get(SHARE_DESCRIPTION);


        Bitmap bmp = null;
        try {
            String imageUrl = data.get(SHARE_LOGO_URL);
            if(!TextUtils.isEmpty(imageUrl))
            {
                bmp = decodeUrl(imageUrl);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        if(bmp!=null)
        {
            Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
            if (thumbBmp != bmp) bmp.recycle();
            msg.setThumbImage(thumbBmp);
        }


        SendMessageToWX.Req req = new SendMessageToWX.Req();
        if(mTransaction==null){
            req.transaction = String.valueOf(System.currentTimeMillis());
        }else{
            req.transaction = mTransaction;
        }
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;
        return wxapi.sendReq(req);
    }

    /**
     * Shares a whole image file from external storage; the file name comes from
     * OrderHistoryActivity, so that screen must have written the file first. The result of sendReq
     * is discarded.
     */
    public static void sharePicToWXFriends(Context context, String platform)  {
        IWXAPI wxapi =  WXAPIFactory.createWXAPI(context,APP_ID_WX,false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        String path = "/storage/emulated/0/"+OrderHistoryActivity.Companion.getFileName();
        // decodeFile returns null for a missing or unreadable file, which leads to the
        // "图片生成失败，请重试" toast below.
        Bitmap bmp  = BitmapFactory.decodeFile(path);

        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        if (bmp == null) {
            Toast toast = Toast.makeText(context, "图片生成失败，请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        // Local variable hiding the class constant; its value is the same 120.
        int THUMB_SIZE = 120;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        // The full image is recycled once a separate thumbnail exists.
        if (thumbBmp != bmp) bmp.recycle();

        // The thumbnail is stored as bytes from WXUtil.bmpToByteArray, not via setThumbImage.
        msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        // "wx" selects a chat, any other non-empty value such as "timeline" selects Moments, and a
        // null or empty value falls back to a chat.
        if (!TextUtils.isEmpty(platform)){
            if (platform.equals("wx")){
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }else{
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        }else{
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxapi.sendReq(req);
    }

    /**
     * URL variant: download errors are not caught but propagate through throws Exception, while
     * data that decodes to no image shows the failure toast. Every request uses the fixed
     * transaction "share_circle".
     */
    public static void sharePicToWXFriends2(Context context, String platform, String pictureUrl) throws Exception {
        IWXAPI wxapi =  WXAPIFactory.createWXAPI(context,APP_ID_WX,false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        Bitmap bmp  = null;
        // Blocks the calling thread until the whole image has downloaded and been decoded.
        bmp = decodeUrl(pictureUrl);

        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        if (bmp == null) {
            Toast toast = Toast.makeText(context, "图片生成失败，请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        int THUMB_SIZE = 120;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        if (thumbBmp != bmp) bmp.recycle();

        msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "share_circle";
        req.message = msg;
        if (!TextUtils.isEmpty(platform)){
            if (platform.equals("wx")){
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }else{
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        }else{
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxapi.sendReq(req);
    }


    /**
     * Same flow as sharePicToWXFriends, but the file name is read from the static
     * FreeChargeActivity.fileName, so that screen must have saved the image beforehand.
     */
    public static void sharePicToWXFriends2(Context context, String platform)  {
        IWXAPI wxapi =  WXAPIFactory.createWXAPI(context,APP_ID_WX,false);
        wxapi.registerApp(APP_ID_WX);
        if (!wxapi.isWXAppInstalled()) {
            Toast toast = Toast.makeText(context, PLEASE_INSTALL_WX, Toast.LENGTH_LONG);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        String path = null;
        String fileName = FreeChargeActivity.fileName;
        path = "/storage/emulated/0/"+fileName;
        // A null or stale file name leads to a path that does not decode and to the failure toast.
        Bitmap bmp  = BitmapFactory.decodeFile(path);

        WXImageObject imgObj = new WXImageObject(bmp);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;

        if (bmp == null) {
            Toast toast = Toast.makeText(context, "图片生成失败，请重试", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
            return;
        }
        int THUMB_SIZE = 120;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bmp, THUMB_SIZE, THUMB_SIZE, true);
        if (thumbBmp != bmp) bmp.recycle();

        msg.thumbData = WXUtil.bmpToByteArray(thumbBmp, true);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Time-based transaction, unlike the fixed "share_circle" of the URL overload.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        if (!TextUtils.isEmpty(platform)){
            if (platform.equals("wx")){
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }else{
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
        }else{
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        wxapi.sendReq(req);
    }

    /**
     * Expects a top-level JSON object and copies five string fields into a map under the SHARE_*
     * keys. getString throws JSONException for any absent field, so shareTitle, shareUrl,
     * shareContent, logoUrl and shareType are all required, and missing any one returns null. Only
     * JSONException is caught: a valid non-object value such as a JSON array makes the cast throw
     * ClassCastException to the caller.
     */
    private static Map<String, String> parseParams(String params)
    {
        try{
            Map<String, String> map = new HashMap<String,String>();
            JSONObject jsonObject = (JSONObject)new JSONTokener(params).nextValue();
            map.put(SHARE_TITLE, jsonObject.getString("shareTitle"));
            map.put(SHARE_TARGET_URL, jsonObject.getString("shareUrl"));
            map.put(SHARE_DESCRIPTION, jsonObject.getString("shareContent"));
            map.put(SHARE_LOGO_URL, jsonObject.getString("logoUrl"));
            // Carried into the map with the other fields but not used to pick a scene; the caller
            // chooses the scene by choosing the method.
            map.put(SHARE_TO, jsonObject.getString("shareType"));
            return map;
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        return null;
    }
}
