/*
 * A ListView that measures every row, so it can sit inside a scrolling parent without scrolling on
 * its own.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * 展开显示全部条目的ListView
 */
public class ExpandListView extends ListView {

    private int measureLimit = 0;

    public ExpandListView(Context context) {
        super(context);
    }

    public ExpandListView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public ExpandListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if(measureLimit <= 0) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so with AT_MOST
            // the list measures all rows and takes their full height. measureLimit stays 0 in this
            // class, so this branch always runs.
            int expandSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
        }
    }


}
