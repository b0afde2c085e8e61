/*
 * Overlay view that dims the screen around a centred crop frame and draws a white rounded border
 * with a hint line above it. onSizeChanged derives the frame geometry from the view size, onDraw
 * paints from those fields, and setText swaps the hint and redraws. The getters expose the frame's
 * origin and inner size in view coordinates.
 */
package net.zalrodor.zenvivel.customcamare;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

/**
 * 矩形框  VIEW
 */
public class RectOnCamera extends View {
    private Paint maskPaint;
    private Paint borderPaint;
    private Paint textPaint;
    /**
     * Border width in dp; getWindowWidth and getWindowHeight also subtract it twice.
     */
    private int strokeWidthDp = 1;                      //边框大小 dp
    /**
     * 屏幕对象
     */
    private int surfaceWidth;                        //屏幕宽度
    private int surfaceHeight;                        //屏幕高度
    /**
     * 预览窗口对象
     */
    private int leftPointX;                            //预览窗口 x坐标
    private int leftPointY;                            //预览窗口 y坐标
    private int windowRight;                        //预览窗口 右边x坐标
    private int windowBottom;                        //预览窗口 底部y坐标
    private String text;
    private String displayText;
    /**
     * 裁剪框对象
     */
    private int frameHeight;                        //裁剪图片 高度
    private int frameRight;                        //裁剪图片 右边x坐标
    private int frameTop;                            //裁剪图片 顶部y坐标
    private int frameBottom;                        //裁剪图片 底部y坐标


    private Context context;

    public RectOnCamera(Context context) {
        this(context, null);
    }

    public RectOnCamera(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RectOnCamera(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;

        initPaints();
    }

    private void initPaints() {
        maskPaint = new Paint();

        borderPaint = new Paint();
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStrokeWidth(dpToPx(context, strokeWidthDp));

        textPaint = new Paint();
        textPaint.setColor(Color.YELLOW);    //设置颜色
        textPaint.setStyle(Paint.Style.FILL);   //设置样式为填充
        textPaint.setTextSize(spToPx(context, 14)); //设置文字大小

    }

    public int getLeftPointX() {
        return leftPointX;
    }

    public int getLeftPointY() {
        return leftPointY;
    }

    public int getSurfaceHeight() {
        return surfaceHeight;
    }

    /**
     * 预览窗口 高度
     */
    public int getWindowHeight() {
        // Inner height without the stroke on both sides; for a 1080x1920 view at density 3 this is
        // 1288 - 632 - 2*3 = 650.
        return windowBottom - leftPointY - dpToPx(context, strokeWidthDp) * 2;
    }

    /**
     * 预览窗口 宽度
     */
    public int getWindowWidth() {
        // Inner width; with the same view, 1026 - 54 - 6 = 966.
        return windowRight - leftPointX - dpToPx(context, strokeWidthDp) * 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Semi-transparent black for the four bands around the frame.
        maskPaint.setColor(0x88000000);

        // Shifts everything drawn up by 30dp, so the painted frame sits 30dp higher than the
        // coordinates the getters return.
        canvas.translate(0, -dpToPx(context, 30));
        //绘制阴影部分
        canvas.drawRect(0, 0, surfaceWidth, leftPointY, maskPaint);
        canvas.drawRect(0, leftPointY, leftPointX, windowBottom, maskPaint);
        // The right band runs from frameTop to frameBottom, which equal leftPointY and
        // windowBottom, so the four bands meet around the frame with no gap.
        canvas.drawRect(windowRight, frameTop, surfaceWidth, frameBottom, maskPaint);
        canvas.drawRect(0, windowBottom, surfaceWidth, surfaceHeight, maskPaint);
        //绘制边框
        RectF borderRect = new RectF();
        borderRect.left = leftPointX;
        borderRect.top = leftPointY;
        borderRect.right = frameRight;
        borderRect.bottom = frameBottom;
        borderPaint.setColor(Color.WHITE);
        // The corner radius of 10 is in pixels, not dp.
        canvas.drawRoundRect(borderRect, 10, 10, borderPaint);
        //绘制提示文字
        if (TextUtils.isEmpty(text)) {
            // Falls back to the built-in hint when setText was never called or was given null or
            // an empty string.
            displayText = "请将行驶证放在方框内对齐";
        } else {
            displayText = text;
        }
        Rect rect = new Rect();
        textPaint.getTextBounds(displayText, 0, displayText.length(), rect);
        int textWidth = rect.width();
        // Centres the text from its measured bounds and puts its baseline 25dp above the drawn
        // frame top.
        canvas.drawText(displayText, surfaceWidth / 2 - textWidth / 2, leftPointY - dpToPx(context, 25), textPaint);

    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        surfaceWidth = w;
        surfaceHeight = h;
        //绘制属于截图窗口
        leftPointX = (int) (surfaceWidth * 0.05);
        frameHeight = (int) ((surfaceWidth - 2 * leftPointX) / 1.48);
        leftPointY = (surfaceHeight - frameHeight) / 2;
        windowRight = surfaceWidth - leftPointX;
        windowBottom = surfaceHeight - leftPointY;
        frameTop = leftPointY;
        frameRight = windowRight;
        frameBottom = windowBottom;
        Log.i("tag", leftPointX + "==" + leftPointY);
        Log.i("tag", frameRight + "==" + frameBottom);
    }

    public void setText(String text) {
        this.text = text;
        // postInvalidate queues the redraw on the UI thread, so this may be called from other
        // threads.
        postInvalidate();
    }

    /**
     * dp 转 px
     */
    private int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to the nearest pixel; at density 3, 1dp gives 3 and
        // 30dp gives 90.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将sp值转换为px值，使用DisplayMetrics类中属性scaledDensity
     */
    public static int spToPx(Context context, float spValue) {

        final float fontScale = context.getResources().getDisplayMetrics().scaledDensity;

        // Uses scaledDensity so text follows the user's font size setting; 14sp at scale 3 gives
        // 42px.
        return (int) (spValue * fontScale + 0.5f);

    }
}
