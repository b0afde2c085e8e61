package fenlera.index.module.adapter

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

/**
 * 横向标签列表间距：第一个之后的每项左侧留 space，上下留 top/bottom。
 */
class SpaceItemActivityDecoration(
    private val space: Int,
    private val top: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.left = space
        }
        outRect.top = top
        outRect.bottom = bottom
    }
}
