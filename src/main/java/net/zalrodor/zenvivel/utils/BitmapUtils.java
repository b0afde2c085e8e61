/*
 * Decodes bitmaps from resources, contact photos, files and byte arrays, draws centered text onto
 * a copy of a bitmap, and renders a QR code into an ImageView. The resource, contact-photo and
 * byte-array decoders share one static BitmapFactory.Options through checkOption, so each call
 * resets the sample size before it decodes. The QR path encodes the text with ZXing, trims the
 * margin with deleteWhite, and then turns the module matrix into a pixel array for the view.
 */
package net.zalrodor.zenvivel.utils;

import android.content.ContentUris;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * 获取Bitmap的帮助类
 */
public class BitmapUtils {
    private BitmapUtils() {
    }

    /**
     * Built lazily by checkOption and shared by the decoders. Its fields stay set between calls,
     * and only inSampleSize is rewritten each time.
     */
    static BitmapFactory.Options opt;

    /**
     * Creates the options once with RGB_565, which uses two bytes per pixel and has no alpha, and
     * returns that same object on later calls. An inSampleSize of 1 decodes at full size, and 2
     * halves each side.
     */
    private static BitmapFactory.Options checkOption(int inSampleSize) {
        if (opt == null) {
            opt = new BitmapFactory.Options();
            opt.inPurgeable = true;
            opt.inInputShareable = true;
            opt.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        opt.inSampleSize = inSampleSize;
        return opt;
    }

    /**
     * 根据Resources对象和资源Id获取Bitmap
     *
     * @param resources
     * @param id
     * @return
     */
    public static Bitmap createBitmap(Resources resources, int id) {
        if (resources == null) return null;
        Bitmap bmp;
        checkOption(1);
        InputStream is = resources.openRawResource(id);
        // Decodes with the shared options. decodeStream yields null when the data is not an image,
        // so callers must handle a null bitmap.
        bmp = BitmapFactory.decodeStream(is, null, opt);
        // The stream is closed after decoding. A close failure is only printed, and the decoded
        // bitmap is still returned.
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /** A drawable resource as a Bitmap (scan frame and line images, guide pictures). */
    public static Bitmap loadResourceBitmap(Resources resources, int id) {
        return createBitmap(resources, id);
    }

    /**
     * Works like the two-argument form but decodes at the given sample size. For example, 4 gives
     * a quarter of the width and height. The value stays in the shared options until the next
     * call.
     */
    public static Bitmap createBitmap(Resources resources, int id, int inSampleSize) {
        if (resources == null) return null;
        Bitmap bmp;
        checkOption(inSampleSize);
        InputStream is = resources.openRawResource(id);
        bmp = BitmapFactory.decodeStream(is, null, opt);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * 根据上下文对象和照片id获取联系人的头像
     *
     * @param context
     * @param photoId
     * @return
     */
    public static Bitmap createBitmapByPhotoId(Context context, long photoId) {
        if (context == null || photoId <= 0) return null;
        byte[] bytes;
        String[] projection = {Contacts.Photo.PHOTO};
        // photoId is a long that the check above keeps positive, so the quoted value holds only
        // digits.
        String selection = Contacts.Photo._ID + "='" + photoId + "'";
        Cursor c = context.getContentResolver().query(Data.CONTENT_URI, projection, selection,
                null, null);
        // Only the first matching row is read. A null cursor or an empty result leaves bytes null,
        // and the method returns null before decoding.
        bytes = (c != null && c.moveToNext()) ? c.getBlob(0) : null;
        if (c != null) c.close();
        if (bytes == null) return null;
        checkOption(1);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opt);
    }

    /**
     * 根据上下文对象和联系人id获取联系人的头像
     *
     * @param context
     * @param contactId
     * @return
     */
    public static Bitmap createBitmapByContactId(Context context, long contactId) {
        if (context == null || contactId <= 0) return null;
        InputStream is = Contacts.openContactPhotoInputStream(context.getContentResolver(),
                ContentUris.withAppendedId(Contacts.CONTENT_URI, contactId));
        // openContactPhotoInputStream returns null when the contact has no photo, so that case
        // becomes a null result.
        if (is == null) return null;
        // Decodes with the shared options at a sample size of 1.
        checkOption(1);
        Bitmap bmp = BitmapFactory.decodeStream(is, null, opt);
        try {
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bmp;
    }

    /**
     * 根据图片路径获取Bitmap
     *
     * @param pathName
     * @return
     */
    public static Bitmap createBitmapByPath(String pathName) {
        if (TextUtils.isEmpty(pathName)) return null;
        checkOption(1);
        // Decodes with BitmapFactory defaults rather than the shared options, so the file comes
        // back as ARGB_8888 at full size.
        return BitmapFactory.decodeFile(pathName);
    }

    /**
     * 根据二进制数组获取Bitmap
     *
     * @param bytes
     * @return
     */
    public static Bitmap createBitmapByByteArray(byte[] bytes) {
        // A null or empty array returns null without touching the shared options.
        if (bytes == null || bytes.length == 0) return null;
        checkOption(1);
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, opt);
    }


    /**
     * 将文字绘制到图片上生成新的图片
     *
     * @param context
     * @param resId
     * @param text    要绘制的文字
     * @return
     */
    public static Bitmap drawTextToBitmap(Context context, int resId, String text) {
        // Decodes the resource with default options and hands it to the Bitmap overload, which
        // draws on a copy.
        return drawTextToBitmap(context, BitmapFactory.decodeResource(context.getResources(), resId), text);
    }

    /**
     * 将文字绘制到图片上生成新的图片
     *
     * @param context
     * @param bitmap
     * @param text    要绘制的文字
     * @return
     */
    public static Bitmap drawTextToBitmap(Context context, Bitmap bitmap, String text) {
        // 获取相关系数
        Resources resources = context.getResources();
        // The text size is 14 density-independent pixels. At a density of 2.0 the paint gets 28
        // px.
        float scale = resources.getDisplayMetrics().density;
        // 获取bitmap config,尽可能还原bitmap信息
        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {// 得到 bitmap config为空, 设置为ARGB_8888
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // 拷贝bitmap, 设为可更改的
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        // 新建paint
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.rgb(0x3D, 0x3D, 0x3D));// 文字颜色
        paint.setTextSize((int) (14 * scale)); // 文字大小
        paint.setShadowLayer(1f, 0f, 1f, Color.WHITE);// 文字阴影
        // 获取文字边框
        Rect bounds = new Rect();
        // Measures the text's tight bounds so the drawing can be centered.
        paint.getTextBounds(text, 0, text.length(), bounds);
        // 绘制
        canvas.drawText(text, (bitmap.getWidth() - bounds.width()) / 2, (bitmap.getHeight() + bounds.height()) / 2, paint); // 在图片上居中写下文字
        return bitmap;
    }


    /**
     * 生成二维码图片的方法
     *
     * @param url       二维码代表的URL
     * @param imageView ImageView控件对象
     */
    public static void createQRImage(String url, ImageView imageView) {

        // The view's current size sets the requested QR size, so the view should already be laid
        // out. Before layout, both values are 0.
        int QR_WIDTH = imageView.getWidth();
        int QR_HEIGHT = imageView.getHeight();
        try {
            // 判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1) {
                // An empty or null text leaves the view as it was, including its visibility.
                return;
            }
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            // 图像数据转换，使用了矩阵转换
            //生成二维码
            BitMatrix bitMatrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT, hints);
            // ZXing pads the code with a quiet zone to fill the requested size. Trimming it means
            // the width and height below are the trimmed size, not the view's size.
            bitMatrix = deleteWhite(bitMatrix);
            int width = bitMatrix.getWidth();
            int height = bitMatrix.getHeight();
            int[] pixels = new int[width * height];
            // 按照二维码的算法，逐个生成二维码的图片，
            // 两个for循环是图片横列扫描的结果
            for (int y = 0; y < height; y++) {
                for (int x = 0; x < width; x++) {
                    // Set modules become opaque black. The other pixels get 0x0000a0e9, whose
                    // alpha byte is zero, so they are transparent in the ARGB_8888 bitmap.
                    if (bitMatrix.get(x, y))
                        pixels[y * width + x] = Color.BLACK;
                    else
                        pixels[y * width + x] = 0x0000a0e9;
                }
            }
            // 生成二维码图片的格式，使用ARGB_8888
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            // The row stride equals width because pixels was filled row by row at y * width + x.
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

            // 显示到一个ImageView上面
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageBitmap(bitmap);
        } catch (Exception e) {
            // Any encoding or bitmap failure is only printed, and the view keeps its previous
            // image.
            e.printStackTrace();
        }
    }

    /* 去除二维码白色边框 */
    private static BitMatrix deleteWhite(BitMatrix matrix) {

        // ZXing returns the rectangle of set modules as {left, top, width, height}.
        int[] rec = matrix.getEnclosingRectangle();
        // The result is one larger than that width and height. For example, rec {20, 20, 160, 160}
        // yields a 161x161 matrix read from source columns and rows 20 to 180.
        int resWidth = rec[2] + 1;
        int resHeight = rec[3] + 1;

        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        // The new matrix starts cleared, and only the modules that are set in the source are set
        // here, shifted to the origin.
        for (int i = 0; i < resWidth; i++) {
            for (int j = 0; j < resHeight; j++) {
                if (matrix.get(i + rec[0], j + rec[1])) {
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }
}
