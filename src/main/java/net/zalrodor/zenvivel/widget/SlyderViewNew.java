/*
 * Draws the same prize wheel background and light layers, then two lines of text for each of six
 * slots: a large value line and a smaller name line under it. Positions are in a 720-unit-wide
 * design space scaled by screen width / 720. FLine and SLine start with built-in labels;
 * updatePrizeViews replaces both with each prize's value and prizeName and requests a redraw.
 * onDraw changes the shared paint's colour and text size, and those settings stay in place for the
 * next frame.
 */
package net.zalrodor.zenvivel.widget;

import ZenvivelServer.Prize0618;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.Arrays;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.BitmapUtils;

public class SlyderViewNew extends View {

    /**
     * Text anchor for each slot in design units; Y is the baseline of the value line.
     */
    private float[] img_offset_X = {520, 350, 180, 180, 350, 520};
    private float[] img_offset_Y = {423, 521, 423, 223, 128, 223};

    /**
     * Default value and name labels, matched by index with the anchor arrays.
     */
    private String[] FLine = {"10元", "好运", "20元", "50元", "5元", "2元"};
    private String[] SLine = {"纸巾代金券", "一生陪伴你", "洗衣液代金券", "机油代金券", "口香糖代金券", "红牛代金券"};

    /**
     * Width of the line being drawn, in pixels at the current text size.
     */
    float textW;

    private float left_offset;
    Matrix ma;
    Bitmap tmp;
    private int displayW;
    private float offset;
    private Paint paint;

    public SlyderViewNew(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SlyderViewNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlyderViewNew(Context context) {
        super(context);
        init(context);
    }

    public void updatePrizeViews(List<Prize0618> prizes) {
        // Fresh six-entry arrays. Slots without a prize stay empty, and more than six prizes throws
        // ArrayIndexOutOfBoundsException.
        FLine = new String[6];
        SLine = new String[6];
        // Empty strings make unused slots draw nothing instead of passing null to measureText and
        // drawText.
        Arrays.fill(FLine, "");
        Arrays.fill(SLine, "");

        for (int i = 0; i < prizes.size(); i++) {
            FLine[i] = prizes.get(i).value;
            SLine[i] = prizes.get(i).prizeName;
        }
        postInvalidate();
    }

    private void init(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        this.displayW = dm.widthPixels;
        // For example, a 1080-pixel-wide display gives 1.5.
        this.offset = (float) displayW / 720;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        // Only the background layers use this shift; the text positions in onDraw do not add it.
        left_offset = 21;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        tmp = BitmapUtils.createBitmap(getResources(),
                R.drawable.erefuel_luckdraw_turntable);
        ma = new Matrix();
        ma.postScale(offset, offset);
        tmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), ma, false);
        canvas.drawBitmap(tmp, left_offset * offset, 0, paint);

        tmp = BitmapUtils.createBitmap(getResources(),
                R.drawable.erefuel_luckdraw_turntable_light);
        tmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), ma, false);
        canvas.drawBitmap(tmp, left_offset * offset, 0, paint);


        paint.setColor(Color.BLACK);
        // The value line is 40 design units tall, 60 px when offset is 1.5.
        paint.setTextSize(40 * offset);
        for (int i = 0; i < FLine.length; i++) {
            textW = paint.measureText(FLine[i]);
            // x is the anchor minus a third of the text width, then scaled: a 120 px label in slot
            // 0 at offset 1.5 starts at (520 - 40) * 1.5 = 720.
            canvas.drawText(FLine[i], (img_offset_X[i] - textW / 3) * offset, img_offset_Y[i] * offset, paint);
        }
        // Name lines use a smaller 26-unit size, set after all value lines have been drawn.
        paint.setTextSize(26 * offset);
        for (int i = 0; i < SLine.length; i++) {
            textW = paint.measureText(SLine[i]);
            // Same x rule, with the baseline 40 design units below the value line.
            canvas.drawText(SLine[i], (img_offset_X[i] - textW / 3) * offset, (img_offset_Y[i] + 40) * offset, paint);
        }
    }

}
