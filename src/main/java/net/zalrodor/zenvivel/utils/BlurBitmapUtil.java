/*
 * Produces a blurred, downscaled version of a bitmap. The input is first shrunk to 40% per side
 * and then blurred with RenderScript's intrinsic blur at radius 5, and the smaller result is
 * returned to the caller.
 */
package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import androidx.annotation.RequiresApi;

public class BlurBitmapUtil {
    // 需要进行模糊处理的图片压缩比例
    private static final float BITMAP_SCALE = 0.4f;

    // 模糊的程度， 半径
    private static final float BLUR_RADIUS = 5f;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blur(Context context, Bitmap bitmap){

        // For example, a 1000x500 bitmap becomes 400x200. Shrinking first leaves fewer pixels to
        // blur and makes the fixed radius cover a wider area of the original.
        int width = Math.round(bitmap.getWidth() * BITMAP_SCALE);
        int height = Math.round(bitmap.getHeight() * BITMAP_SCALE);

        Bitmap inputBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);

        // The output bitmap is created from the scaled input, and the blurred pixels reach it
        // through outAllocation.
        Bitmap outputBitmap = Bitmap.createBitmap(inputBitmap);
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur scriptIntrinsicBlur = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, inputBitmap);
        Allocation outAllocation = Allocation.createFromBitmap(renderScript, outputBitmap);
        scriptIntrinsicBlur.setRadius(BLUR_RADIUS);
        scriptIntrinsicBlur.setInput(inputAllocation);
        scriptIntrinsicBlur.forEach(outAllocation);
        outAllocation.copyTo(outputBitmap);
        // Each call destroys its allocations, script and RenderScript context before returning.
        inputAllocation.destroy();
        outAllocation.destroy();
        scriptIntrinsicBlur.destroy();
        renderScript.destroy();
        return  outputBitmap;

    }
}
