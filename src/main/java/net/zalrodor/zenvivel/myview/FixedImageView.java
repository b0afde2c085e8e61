/*
 * An ImageView whose height follows its width through an aspect ratio read from XML, with a
 * default of 2.5 width to height; it also logs its layout and measure values.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.orhanobut.logger.Logger;

import net.zalrodor.zenvivel.R;

public class FixedImageView extends AppCompatImageView {

    /**
     * Width divided by height, used only in onMeasure.
     */
    private float aspectRatio = 2.5f;

    public FixedImageView(Context context) {
        this(context, null);
    }

    public FixedImageView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FixedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        final TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.FixedImageView);
        aspectRatio = array.getFloat(0, aspectRatio);
        Logger.d("获取的宽高比例:"+aspectRatio);
        array.recycle();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.d("左上右下");
        Logger.d(""+left);
        Logger.d(""+top);
        Logger.d(""+right);
        Logger.d(""+bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // This first measure call runs before the spec is read; the height is then derived and the
        // view measured again with it.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        final int width = MeasureSpec.getSize(widthMeasureSpec);
        Logger.d("测量模式:"+mode);
        Logger.d("宽度:"+width);
        final int dWidth = width;
        int dHeight = 0;
        if (dWidth > 0) {
            // Adding 0.5 before the int cast rounds to the nearest whole number. A width of 1000
            // at 2.5 gives 400, and a width of 1002 gives 400.8, which rounds to 401. A width of
            // 0, as with an unspecified spec, keeps the incoming height spec.
            dHeight = (int)((dWidth / aspectRatio) + 0.5f);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(dHeight, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
