/*
 * Receives a downloaded bitmap for a SharePicDialog, reads the screen size through that dialog's
 * context and shows the image in the given ImageView. The image is scaled to fit the screen with
 * its aspect ratio kept, and the fallback resource is shown whenever no bitmap arrives.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.WindowManager;
import android.widget.ImageView;

import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;

/**
 * 图片下载回调
 */
class ScreenFitBitmapCallback extends BitmapCallback {
    /**
     * 所属的分享图片弹窗
     */
    final SharePicDialog host;
    /**
     * 显示返回的bitmap
     */
    final ImageView imageView;
    /**
     * 异常的默认显示的id
     */
    final int fallbackResId;

    ScreenFitBitmapCallback(SharePicDialog sharePicDialog, ImageView imageView, int fallbackResId) {
        host = sharePicDialog;
        this.imageView = imageView;
        this.fallbackResId = fallbackResId;
    }

    /**
     * 主线程回调的地方
     * 请求Bitmap成功，并做屏幕适配
     */
    @Override
    public void onResponse(Bitmap response, int id) {
        if (response != null) {
            int rawWidth = response.getWidth();
            int rawHeight = response.getHeight();
            int wWidth;
            int wHeight;
            // 获取屏幕分辨率
            WindowManager windowManager = (WindowManager) host.context.getSystemService(Context.WINDOW_SERVICE);
            // Screen size in pixels from the default display, read again on every response.
            wWidth = windowManager.getDefaultDisplay().getWidth();
            wHeight = windowManager.getDefaultDisplay().getHeight();
            float scaleWidth;
            float scaleHeight;
            // 适配
            scaleWidth = wWidth / (float) rawWidth;
            scaleHeight = wHeight / (float) rawHeight;
            // 取比例最小的进行适配
            float realScale = scaleWidth < scaleHeight ? scaleWidth : scaleHeight;
            Matrix matrix = new Matrix();
            matrix.postScale(realScale, realScale);
            // The last argument turns on filtering while scaling.
            Bitmap newbmp = Bitmap.createBitmap(response, 0, 0, rawWidth, rawHeight, matrix, true);
            imageView.setImageBitmap(newbmp);
        } else {
            imageView.setImageResource(fallbackResId);
        }
    }

    /**
     * A failed request shows the fallback image, the same as when the bitmap is null.
     */
    @Override
    public void onError(Call call, Exception e, int id) {
        imageView.setImageResource(fallbackResId);
    }
}
