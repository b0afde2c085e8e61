package fenlera.uikit.module.recyclerview

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Space around list items in pixels: top over every item but the first row, right between the
 * columns of a grid, bottom under every item.
 */
class SpaceItemDecoration(
    private val top: Int,
    private val right: Int,
    private val bottom: Int
) : RecyclerView.ItemDecoration() {

    constructor(space: Int) : this(0, 0, space)

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 1
        if (position >= spanCount) {
            outRect.top = top
        }
        if (spanCount > 1 && (position + 1) % spanCount != 0) {
            outRect.right = right
        }
        outRect.bottom = bottom
    }
}
