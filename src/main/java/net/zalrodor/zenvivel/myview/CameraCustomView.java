/*
 * Draws a camera overlay: a translucent black mask with a clear 3:2 window, a white rounded border
 * around the window and a centred hint line below it. onSizeChanged computes every coordinate from
 * the view size and onDraw only reads them. The getters therefore return 0 until the first size
 * change.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class CameraCustomView extends View {

    private Paint maskPaint;
    private Paint framePaint;
    private Paint textPaint;

    // 宽高
    private int width;
    private int height;
    // 边框四角位置
    private int leftPointX;
    private int rightPointX;
    private int frameRight;
    private int leftPointY;
    private int rightTopY;
    private int frameBottom;
    private int rightBottomY;
    //白色边框的宽度
    private int strokeWidth = 10;

    private Context context;

    public CameraCustomView(Context context) {
        this(context, null);
    }

    public CameraCustomView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraCustomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initPaints();
    }

    private void initPaints() {
        maskPaint = new Paint();
        framePaint = new Paint();
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setColor(Color.WHITE);
        framePaint.setStrokeWidth(strokeWidth);
        textPaint = new Paint();
        textPaint.setColor(Color.WHITE);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(spToPx(context, 12));
    }

    /**
     * dp转换为px
     */
    private int dpToPx(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel; with density 2.75, 30dp gives
        // 82.5 + 0.5 = 83.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * sp转换为px
     */
    public static int spToPx(Context context, float sp) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * scale + 0.5f);
    }

    /**
     * 获取真实预览框的x坐标
     */
    public int getLeftPointX() {
        return leftPointX;
    }

    /**
     * 获取真实预览框的y坐标
     */
    public int getLeftPointY() {
        return leftPointY;
    }

    /**
     * 获取预览框的高度
     */
    public int getWindowHeight() {
        return frameBottom - leftPointY;
    }

    /**
     * 获取预览框的宽度
     */
    public int getWindowWidth() {
        return rightPointX - leftPointX;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // 绘制预览框黑色底
        maskPaint.setColor(0x88000000);
        // Four bands cover everything except the window: full width above it, a left strip, a
        // right strip and full width below it, reaching down to the padded height.
        canvas.drawRect(0, 0, width, leftPointY, maskPaint);
        canvas.drawRect(0, leftPointY, leftPointX, frameBottom, maskPaint);
        canvas.drawRect(rightPointX, rightTopY, width, rightBottomY, maskPaint);
        canvas.drawRect(0, frameBottom, width, height, maskPaint);
        // 绘制预览框白色边框
        RectF frameRect = new RectF();
        frameRect.left = leftPointX;
        frameRect.top = leftPointY;
        frameRect.right = frameRight;
        frameRect.bottom = rightBottomY;
        framePaint.setColor(Color.WHITE);
        canvas.drawRoundRect(frameRect, 10, 10, framePaint);
        // 绘制预览框下面提示文字
        String hent = "请将身份证置于框内拍照上传（正反面都要）";
        Rect rect = new Rect();
        textPaint.getTextBounds(hent, 0, hent.length(), rect);
        int textW = rect.width();
        // x is half the view width minus half the text width; y puts the text baseline 30dp under
        // the window's bottom edge.
        canvas.drawText(hent, width / 2 - textW / 2, frameBottom + dpToPx(context, 30), textPaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        // The layout height is padded by 50dp, so the window is centred in h + 50dp and sits 25dp
        // below the view's own centre.
        height = h + dpToPx(context, 50);
        leftPointX = (int) (width * 0.1);
        // The window is 80% of the view width, and its height is that width divided by 1.5.
        // Example: at 1080x1920 with density 3, the height is 2070 and the left edge is 108. The
        // window is 864x576, its top is (2070 - 576) / 2 = 747 and its bottom is 2070 - 747 =
        // 1323.
        leftPointY = (height - (int)((width - leftPointX * 2) / 1.5)) / 2;
        rightPointX = width - leftPointX;
        rightTopY = leftPointY;
        frameBottom = height - rightTopY;
        frameRight = rightPointX;
        rightBottomY = frameBottom;

        Log.i("tag", leftPointX + "==" + leftPointY);
        Log.i("tag", frameRight + "==" + rightBottomY);
    }
}
