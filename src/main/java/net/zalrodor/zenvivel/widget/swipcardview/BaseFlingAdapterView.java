package net.zalrodor.zenvivel.widget.swipcardview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.Adapter;

/**
 * An AdapterView that keeps the measure specs of its last measure, so the stack can measure the
 * cards it adds during layout.
 */
public abstract class BaseFlingAdapterView extends AdapterView<Adapter> {

    private int heightMeasureSpec;
    private int widthMeasureSpec;

    BaseFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setSelection(int i) {
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
    }

    int getWidthMeasureSpec() {
        return widthMeasureSpec;
    }

    int getHeightMeasureSpec() {
        return heightMeasureSpec;
    }
}
