/*
 * ListView for nesting in a scroll container. onMeasure replaces the height limit with an AT_MOST
 * bound of Int.MAX_VALUE shr 2, which fits the spec's size bits, so every row is measured and the
 * view takes their full height.
 */
package net.zalrodor.zenvivel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ListView

class ListViewForScrollView : ListView {
    constructor(mContext: Context) : super(mContext)
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Int.MAX_VALUE shr 2, View.MeasureSpec.AT_MOST))
    }

    constructor(mContext: Context, mAttributeSet: AttributeSet) : super(mContext, mAttributeSet) {

    }
}
