/*
 * Fills the view from the bottom up with a cropped image in proportion to progress out of 5, over
 * a fixed background drawable. onMeasure records the size it is given. onDraw turns
 * shape_evaluate_grade_bg_3 into a bitmap, cuts out the bottom share of it and draws that share at
 * the bottom. setProgress or a window focus change triggers a redraw.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import net.zalrodor.zenvivel.R;

public class MyProgressView extends ViewGroup {
    /**
     * Score on a 0..5 scale; 4.8 fills 96% of the height.
     */
    private float progress = 4.8f;

    public MyProgressView(Context context) {
        this(context, null);
    }

    public MyProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;

        // Bitmap drawables keep their own size; any other drawable is rendered at the view's
        // current size.
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }

        bitmap = Bitmap.createBitmap(getWidth(), getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, getWidth(), getHeight());
        drawable.draw(canvas);
        return bitmap;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        //不应该执行到这个方法来，如果布局过程中有视图，则应该重写这个方法
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        setBackgroundResource(R.drawable.shape_evaluate_grade_bg);
        if (getBackground() == null) {
            return;
        }
        // Progress of 0 or less draws only the background. Above 5 the ratio exceeds 1, the crop's
        // top goes negative, and Bitmap.createBitmap throws.
        float ratio = progress / 5; //缩放比例
        Drawable d = getResources().getDrawable(R.drawable.shape_evaluate_grade_bg_3);
        Bitmap image = drawableToBitmap(d);
        // 按控件的宽高比例计算缩放后的图片大小，单位像素
        // 对于特殊清空还要进一步判断，如有的只能整数像素(如果不按比例取整可能报异常)
        if (ratio > 0) {
            // 创建按比例缩放后的图片(抠取原始图片的一部分生成一个新的bitmap)
            Bitmap tempBitmap = Bitmap.createBitmap(image,
                    0,
                    (int) (measuredHeight - measuredHeight * ratio + 0.5 - 0.01),// 大部分手机from = 原始bitmap.原始高度-scale比例后bitmap.原始高度
                    measuredWidth,
                    (int) (measuredHeight * ratio + 0.5)// 大部分手机to = scale比例后bitmap.原始高度
            );
            // The -0.01 above keeps top plus height within the bitmap. A height of 101 and
            // progress 2.5 give top (int)50.99 = 50 and height 51, ending at 101; without it the
            // top would be 51 and the crop would end at 102.
            BitmapShader mBitmapShader = new BitmapShader(tempBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            paint.setShader(mBitmapShader);
            canvas.drawBitmap(tempBitmap, 0, measuredHeight - ratio * measuredHeight, paint);
        }
    }

    private int measuredHeight;
    private int measuredWidth;

    /**
     * 测量视图大小
     * UNSPECIFIED、EXACTLY、AT_MOST
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        // EXACTLY and AT_MOST both take the offered size, so wrap_content fills the available
        // space; UNSPECIFIED gives 0.
        if (widthMode == MeasureSpec.EXACTLY || widthMode == MeasureSpec.AT_MOST) {
            measuredWidth = widthSize;
        } else {
            measuredWidth = 0;
        }
        if (heightMode == MeasureSpec.EXACTLY || heightMode == MeasureSpec.AT_MOST) {
            measuredHeight = heightSize;
        } else {
            measuredHeight = 0;
        }
        setMeasuredDimension(measuredWidth, measuredHeight);
    }

    /**
     * view获取焦点时刷新
     */
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        invalidate();
    }

    /**
     * Requests a redraw with the new share.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }
}
