/*
 * A ViewGroup that wraps its children into rows, starting a new row when the next child would
 * overflow the inner width. onMeasure rebuilds the FlowLine rows from scratch on each pass and
 * sums their heights. onLayout then walks those same rows from top to bottom, so it relies on a
 * measure pass having run first. Spacing and alignment are plain fields read during these passes,
 * so the setters take effect only at the next measure and layout.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.utils.DensityUtils;

/**
 * 自定义流布局
 */
public class FlowLayout extends ViewGroup {

    /**
     * 靠左显示
     */
    public static final int ALIGN_START = 0;
    /**
     * 居中显示
     */
    public static final int ALIGN_CENTER = 1;

    /**
     * Rows from the last measure pass, consumed by onLayout; currentLine is the row still taking
     * children.
     */
    private List<FlowLine> lines = new ArrayList<>();
    private FlowLine currentLine;


    /**
     * Default gaps are 12dp between children in a row and 6dp between rows, converted through the
     * application context.
     */
    private int horizontalSpacing = DensityUtils.dipToPx(AppContext.getContext(), 12.0F);
    private int verticalSpacing = DensityUtils.dipToPx(AppContext.getContext(), 6.0F);
    private int alignment = ALIGN_START;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    public void setSpacing(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    /**
     * 规定布局内多个控件之间的布局格式。
     * @param left
     * @param top
     * @param right
     * @param bottom
     */
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        int startLeft = getPaddingLeft();
        int startTop = getPaddingTop();
        // Rows stack downward, each one a row height plus verticalSpacing below the previous top.
        for (int i = 0; i < lines.size(); i++) {
            FlowLine line = lines.get(i);
            line.layoutViews(startLeft, startTop);
            startTop += line.lineHeight + verticalSpacing;
        }
    }

    /**
     * 测量每一个内部视图的尺寸，以决定该ViewGroup尺寸
     * @param widthMeasureSpec
     * @param heightMeasureSpec
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 清除上次测量的结果
        if (!lines.isEmpty()) {
            // currentLine must be reset too, or the first child would be appended to a stale row.
            lines.clear();
            currentLine = null;
        }
        // The width comes from the spec whatever its mode, so an UNSPECIFIED spec of size 0 puts
        // each child on its own row.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int lineWidthUse = widthSize - getPaddingLeft() - getPaddingRight();
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            View childView = getChildAt(index);
            if (childView.getVisibility() == View.GONE) {
                continue;
            }
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            if (currentLine == null) {
                // 创建第一行
                currentLine = new FlowLine(lineWidthUse, horizontalSpacing);
                lines.add(currentLine);
                //把第一个view放到第一行中
                currentLine.addView(childView);
            } else if (currentLine.canFit(childView)) {
                // 能放下
                currentLine.addView(childView);
            } else {
                // 放不下，换行
                currentLine = new FlowLine(lineWidthUse, horizontalSpacing);
                lines.add(currentLine);
                currentLine.addView(childView);
            }
        }
        // 计算默认高度
        int height = getPaddingTop() + getPaddingBottom();
        // Spacing is added only between rows: two rows 40 high with spacing 6 and no padding give
        // 86.
        for (int index = 0; index < lines.size(); index++) {
            height += lines.get(index).lineHeight;
            if (index != lines.size() - 1) {
                height += verticalSpacing;
            }
        }
        setMeasuredDimension(widthSize, height);
    }
    public void setPositionType(int alignment){
        this.alignment = alignment;
    }

    /**
     * 流式布局内部视图集合
     * 两个属性
     * 1.maxWidth，行最大宽度
     * 2.spacing,每一行内部的多个view之间预设的间距
     */
    private class FlowLine {
        /**
         * usedWidth and lineHeight grow as views are added, while maxWidth and spacing are fixed
         * when the row is created.
         */
        private int usedWidth;
        private int lineHeight;
        private int maxWidth;
        private int spacing;
        private List<View> views = new ArrayList<>();
        public FlowLine(int maxWidth, int spacing) {
            this.maxWidth = maxWidth;
            this.spacing = spacing;
        }
        /**
         * 判断能否放进child
         * @param view
         * @return true 能
         *          false 不能
         */
        public boolean canFit(View view) {
            // An empty row accepts any child, even one wider than maxWidth, so an oversized child
            // gets a row of its own.
            if (views.isEmpty()) { //如果没有添加任何视图的话，能放进去
                return true;
            }
            //得到子视图测量后的宽度
            int width = view.getMeasuredWidth();
            // With maxWidth 300, usedWidth 200 and spacing 36, a child 60 wide fits at 296, but
            // one 70 wide does not at 306.
            return usedWidth + spacing + width <= maxWidth;
        }
        /**
         * 放进去
         * @param view
         */
        public void addView(View view) {
            int width = view.getMeasuredWidth();//得到当前视图的宽高
            int height = view.getMeasuredHeight();
            if (views.isEmpty()) {//如果views中没有数据
                usedWidth = width;//使用的宽度等于第一个视图的width
                lineHeight = height;
            } else {
                usedWidth += width + spacing;
                // The row height is the height of the tallest child so far.
                lineHeight = lineHeight > height ? lineHeight : height;
            }
            views.add(view);//把这个View添加进去
        }
        /**
         * 根据内部已加入控件的尺寸和间距等参数显示布局
         * @param startLeft
         * @param startTop
         */
        public void layoutViews(int startLeft, int startTop) {
            //行最大宽度-当前行已使用宽度 代表该行剩余空间
            int lineLeft = maxWidth - usedWidth;
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                int left = startLeft;
                // Centering shifts every view by half the unused width, so the whole row sits in
                // the middle.
                if (alignment == ALIGN_START) {
                    // 靠左排列
                }else if (alignment == ALIGN_CENTER) {
                    // 剩余区域居中排列
                    left += lineLeft / 2;
                }
                //计算top
                int top = (int)(startTop + (lineHeight - height) / 2f + 0.5f);
                // Each child is centered vertically in its row and rounded: a child 30 high in a
                // row 40 high sits 5 below startTop.
                view.layout(left, top, left + width, top + height);
                startLeft += width + spacing;
            }
        }
    }
    /**
     * Takes vertical spacing first, the reverse of setSpacing's argument order.
     */
    public void updateSpacing(int verticalSpacing, int horizontalSpacing){
        this.verticalSpacing = verticalSpacing;
        this.horizontalSpacing = horizontalSpacing;
    }
}
