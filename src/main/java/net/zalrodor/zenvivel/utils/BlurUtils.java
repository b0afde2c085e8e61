/*
 * Shrinks a bitmap to 40% of each side and blurs it with the RenderScript blur intrinsic,
 * returning the smaller blurred bitmap rather than one the size of the input.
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

public class BlurUtils {
    // 模糊资源
    private static final float SCALE_FACTOR = 0.4f; // 图片缩放比例
    private static final float BLUR_RADIUS = 5f; // 图片模糊范围

    /**
     * Example: a 1000x500 input gives a 400x200 result; the radius of 5 applies to the shrunken
     * pixels, so measured in the input's pixels the blur spans about 12.5.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN_MR1)
    public static Bitmap blurBitmap(Context context, Bitmap sp) {
        // 对原图进行缩放
        Bitmap sc = Bitmap.createScaledBitmap(sp, Math.round(sp.getWidth() * SCALE_FACTOR),
                Math.round(sp.getHeight() * SCALE_FACTOR), false);
        // 复制一份缩放后的图片作为输出bitmap
        Bitmap sm = Bitmap.createBitmap(sc);
        // 初始化Renderscript，该类提供了RenderScript context，创建其他RS类之前必须先创建这个类，其控制RenderScript的初始化，资源管理，释放
        RenderScript rs = RenderScript.create(context);
        // 设置模糊效果，Element定义了RenderScript kernel基本的数据类型
        ScriptIntrinsicBlur script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        // 创建allocation，将目标数据映射到Allocation, 将原数据导入Allocation
        Allocation allin = Allocation.createFromBitmap(rs, sc);
        Allocation allout = Allocation.createFromBitmap(rs, sm);
        // 设置模糊半径
        script.setRadius(BLUR_RADIUS);
        script.setInput(allin);
        // 将此内在函数所有内核的输出写入到给定的分配
        script.forEach(allout);
        // 将Allocation数据拷贝到bitmap
        allout.copyTo(sm);
        // The allocations, script and context are released only after copyTo has filled the output
        // bitmap, which outlives them.
        allin.destroy();
        allout.destroy();
        script.destroy();
        rs.destroy();
        return sm;
    }
}
