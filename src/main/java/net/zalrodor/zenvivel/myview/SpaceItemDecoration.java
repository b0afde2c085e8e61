/*
 * RecyclerView decoration that adds a fixed top gap to items from adapter position 3 on and leaves
 * the first three flush.
 */
package net.zalrodor.zenvivel.myview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.orhanobut.logger.Logger;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration{
    //    item间距
    int spacing;
    boolean enabled = false;

    public SpaceItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    /**
     * 对每个items 进行间距设置
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        Logger.d("getItemOffsets");
        // 前三个条目之后的每个条目顶部加上间距
        if (parent.getChildAdapterPosition(view) > 2) {
            // With spacing 20, position 3 gets a 20 px top gap; views with no adapter position
            // (-1) keep a zero offset, like positions 0 to 2.
            outRect.top = spacing;
        }
    }
}
