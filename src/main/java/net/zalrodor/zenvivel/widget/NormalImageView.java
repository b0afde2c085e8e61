/*
 * An AppCompatImageView that, after each layout pass, writes a header line and then its left, top,
 * right and bottom edges to the Logger at debug level, one value per line.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.orhanobut.logger.Logger;

public class NormalImageView extends AppCompatImageView {


    public NormalImageView(Context context) {

        this(context, null);
    }

    public NormalImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    /**
     * defStyleAttr is accepted but 0 is passed up, the same as in the two-argument constructor.
     */
    public NormalImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0);

    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Logger.d("左上右下");
        Logger.d(left + "");
        Logger.d(top + "");
        Logger.d(right + "");
        Logger.d(bottom + "");
    }
}
