/*
 * Draws a six-slot prize wheel: a background layer and a light layer, then one prize image per
 * slot at a fixed position in a 720-unit-wide design space, all scaled to the screen width.
 * updatePrizeViews decides, slot by slot, whether the image comes from a bundled drawable or from
 * a bitmap returned by imageLoader, then asks for a redraw. onDraw reads the shared showImgs and
 * bmps arrays to decide what to draw in each slot. Until the first update, showImgs is the default
 * imgs array, so all six bundled images are drawn.
 */
package net.zalrodor.zenvivel.widget;

import ZenvivelServer.Prize;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.BitmapUtils;
import net.zalrodor.zenvivel.utils.ImageLoader;

public class SlyderView extends View {

    /**
     * Top-left corner of each slot in design units, indexed like showImgs and bmps; onDraw
     * multiplies these by offset.
     */
    private float[] img_offset_X = {239, 413, 413, 239, 65, 65};
    private float[] img_offset_Y = {39, 139, 339, 439, 339, 139};
    private int[] showImgs;

    /**
     * Bundled images, looked up by prizeImageSerialnumber - 1, so serial number 1 picks the first
     * entry and anything outside 1..6 throws ArrayIndexOutOfBoundsException.
     */
    private int[] imgs = {R.drawable.erefuel_luckdraw_turntable_text_2yuan,
            R.drawable.erefuel_luckdraw_turntable_text_3yuan,
            R.drawable.erefuel_luckdraw_turntable_text_5yuan,
            R.drawable.erefuel_luckdraw_turntable_text_10yuan,
            R.drawable.erefuel_luckdraw_turntable_text_3000yuan,
            R.drawable.erefuel_luckdraw_turntable_text_null
    };
    /**
     * Bitmaps from prize URLs, drawn only for slots whose showImgs entry is 0; updatePrizeViews
     * never clears these entries.
     */
    private Bitmap[] bmps = new Bitmap[6];
    /**
     * Horizontal shift in design units, added to every slot x and to the background position.
     */
    private float left_offset;
    Matrix ma;
    private int displayW;
    /**
     * Scale from design units to pixels: on a 1080-pixel-wide display it is 1.5, so slot 0 is
     * drawn at x (21 + 239) * 1.5 = 390.
     */
    private float offset;
    private Paint paint;

    private ImageLoader imageLoader;

    public SlyderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SlyderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SlyderView(Context context) {
        super(context);
        init(context);
    }

    /**
     * 更新礼品
     *
     * @param prizes
     */
    public void updatePrizeViews(List<Prize> prizes) {
        // A new zero-filled array, where 0 means no bundled image; more than six prizes throws
        // ArrayIndexOutOfBoundsException.
        showImgs = new int[6];
        for (int i = 0; i < prizes.size(); i++) {
            Prize prize = prizes.get(i);

            // A null or empty URL selects a bundled image, otherwise the slot uses a bitmap.
            if (TextUtils.isEmpty(prize.prizeImageUrl)) {
                // 本地图片
                showImgs[i] = this.imgs[prize.prizeImageSerialnumber - 1];
            } else {
                // 网络图片
                bmps[i] = this.imageLoader.getBitmap(prize.prizeImageUrl);
            }
        }
        // postInvalidate can be called from any thread, so this method does not have to run on the
        // UI thread.
        postInvalidate();
    }

    private void init(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        this.displayW = dm.widthPixels;
        this.offset = (float) displayW / 720;
        paint = new Paint();
        imageLoader = ImageLoader.getInstance(context);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.WHITE);
        left_offset = 21;
        // Shares the imgs array until the first update replaces it.
        showImgs = this.imgs;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The background is decoded and scaled again on every frame.
        Bitmap tmp = BitmapUtils.createBitmap(getResources(),
                R.drawable.erefuel_luckdraw_turntable);
        ma = new Matrix();
        ma.postScale(offset, offset);
        // ma scales the whole bitmap by offset in both directions; the later layers and the slot
        // images reuse the same matrix.
        tmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), ma, false);
        canvas.drawBitmap(tmp, left_offset * offset, 0, paint);

        tmp = BitmapUtils.createBitmap(getResources(),
                R.drawable.erefuel_luckdraw_turntable_light);
        tmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), ma, false);
        canvas.drawBitmap(tmp, left_offset * offset, 0, paint);

        for (int i = 0; i < showImgs.length; i++) {
            // A 0 entry is a URL slot or an unfilled slot; it is skipped while its bitmap is still
            // null.
            if (showImgs[i] == 0) {
                if (bmps[i] == null)
                    continue;
                tmp = bmps[i];
            } else {
                tmp = BitmapUtils.createBitmap(getResources(),
                        showImgs[i]);
            }
            tmp = Bitmap.createBitmap(tmp, 0, 0, tmp.getWidth(), tmp.getHeight(), ma, false);
            // Slot position is (left_offset + slot x) * offset across and slot y * offset down.
            canvas.drawBitmap(tmp, (left_offset + img_offset_X[i]) * offset, img_offset_Y[i] * offset,
                    paint);
        }
    }
}
