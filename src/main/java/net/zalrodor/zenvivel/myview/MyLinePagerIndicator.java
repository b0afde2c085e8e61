/*
 * Draws a rounded line under the tabs of a pager navigator and slides it between tabs as the page
 * scrolls. onPositionDataProvide stores the bounds of each tab. onPageScrolled then moves the
 * line's left and right edges from the current tab toward the next one by the scroll offset, sets
 * its height and colour, and invalidates, and onDraw paints the resulting rect. Until position
 * data arrives, scroll events are ignored and the rect stays empty. mode, xOffset, lineWidth and
 * the two interpolators only change how the two edges are computed.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.FragmentContainerHelper;
import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

public class MyLinePagerIndicator extends View implements IPagerIndicator {
    public final static int MODE_EXACTLY = 0;//指示器宽度与条目一致(两侧减去xOffset)
    public final static int MODE_MATCH_EDGE = 1;//指示器宽度与内容一致(两侧减去xOffset)
    public final static int MODE_WRAP_CONTENT = 2;//指示器宽度固定为lineWidth,居中后左移10像素

    /**
     * The default value 0 is MODE_EXACTLY.
     */
    private int mode;//模式
    private Paint paint;//画笔
    private float yOffset;//y轴偏移 距view底部
    private float xOffset;//x轴偏移 左右两侧内缩
    private List<PositionData> positionDataList;
    private RectF indicatorRect = new RectF();
    private float lineHeight;
    private float lineWidth;
    private float roundRadius = 1;
    /**
     * Separate curves for the left and right edges mean that, with differing interpolators, the
     * line's width changes during a swipe.
     */
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    /**
     * Optional colours for each tab. When the list is non-empty they override color, chosen by
     * position modulo size.
     */
    private List<Integer> colors;
    /**
     * The fallback colour string is parsed by Color.parseColor on every scroll event, and an
     * unparseable value throws there.
     */
    private String color = "#FFA400";

    public MyLinePagerIndicator(Context context) {
        super(context);
        initPaint(context);
    }

    private void initPaint(Context context) {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        // The defaults are 3dp high and 10dp wide, and lineWidth is read only in
        // MODE_WRAP_CONTENT.
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public List<Integer> getColors() {
        return colors;
    }

    public Interpolator getEndInterpolator() {
        return endInterpolator;
    }

    public float getLineHeight() {
        return lineHeight;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getMode() {
        return mode;
    }

    public Paint getPaint() {
        return paint;
    }

    public float getRoundRadius() {
        return roundRadius;
    }

    public Interpolator getStartInterpolator() {
        return startInterpolator;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The paint carries the shader set in onPageScrolled. Before the first scroll the rect is
        // all zeros, so nothing shows.
        canvas.drawRoundRect(indicatorRect, roundRadius, roundRadius, paint);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (positionDataList == null || positionDataList.isEmpty()) {
            return;
        }
        // 计算颜色
        int lineColor = Color.parseColor(color);
        if (colors != null && colors.size() > 0) {
            // Math.abs and the modulo keep both indices in range. For example, with 3 colours and
            // position 4 the indices are 1 and 2, blended by positionOffset.
            int currentColor = colors.get(Math.abs(position) % colors.size());
            int nextColor = colors.get(Math.abs(position + 1) % colors.size());
            lineColor = ArgbEvaluatorHolder.eval(positionOffset, currentColor, nextColor);
        }

        // 计算锚点位置
        PositionData current = FragmentContainerHelper.getImitativePositionData(positionDataList, position);
        // The next tab's bounds are the target the edges move toward as positionOffset goes from 0
        // to 1.
        PositionData next = FragmentContainerHelper.getImitativePositionData(positionDataList, position + 1);
        float leftX;
        float nextLeftX;
        float rightX;
        float nextRightX;
        // This mode uses the tab's content bounds rather than its full bounds, each inset by
        // xOffset.
        if (mode == MODE_MATCH_EDGE) {
            leftX = current.mContentLeft + xOffset;
            nextLeftX = next.mContentLeft + xOffset;
            rightX = current.mContentRight - xOffset;
            nextRightX = next.mContentRight - xOffset;
        } else if (mode == MODE_WRAP_CONTENT) {
            // Example: mLeft 100, width 80 and lineWidth 30 give left 100+25-10=115 and right
            // 100+55-10=145.
            leftX = current.mLeft + (current.width() - lineWidth) / 2 - 10;
            nextLeftX = next.mLeft + (next.width() - lineWidth) / 2 - 10;
            rightX = current.mLeft + (current.width() + lineWidth) / 2 - 10;
            nextRightX = next.mLeft + (next.width() + lineWidth) / 2 - 10;
        } else {
            // MODE_EXACTLY takes this branch. setMode rejects every other value, so no unknown
            // mode reaches here through it.
            leftX = current.mLeft + xOffset;
            nextLeftX = next.mLeft + xOffset;
            rightX = current.mRight - xOffset;
            nextRightX = next.mRight - xOffset;
        }
        // With linear interpolators and offset 0.5, a left edge of 115 and a next left edge of 215
        // give 165.
        indicatorRect.left = leftX + (nextLeftX - leftX) * startInterpolator.getInterpolation(positionOffset);
        indicatorRect.right = rightX + (nextRightX - rightX) * endInterpolator.getInterpolation(positionOffset);
        // Both values derive from the current view height, so the line sits yOffset above the
        // bottom and is lineHeight tall.
        indicatorRect.top = getHeight() - lineHeight - yOffset;
        indicatorRect.bottom = getHeight() - yOffset;


        // Both gradient stops are the same colour, so the line is a solid fill of color, or of
        // the blended tab colour when colors is set. A new
        // shader is built on every scroll event.
        Shader mShader = new LinearGradient(indicatorRect.left, indicatorRect.top, indicatorRect.right, indicatorRect.bottom,
                new int[]{lineColor, lineColor},
                null, Shader.TileMode.CLAMP);  //一个材质,打造出一个线性梯度沿著一条线。
        paint.setShader(mShader);
        // This schedules onDraw with the updated rect and shader.
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPositionDataProvide(List<PositionData> positionDataList) {
        this.positionDataList = positionDataList;
    }

    public void setColor(String color) {
        this.color = color;
        // The redraw reuses the old shader. The new colour only reaches the paint on the next
        // onPageScrolled, which parses it.
        invalidate();
    }

    public void setColors(Integer... colors) {
        // An empty call yields an empty list, and onPageScrolled then falls back to color.
        this.colors = Arrays.asList(colors);
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
        // A null argument falls back to linear, so onPageScrolled always has an interpolator to
        // call.
        if (this.endInterpolator == null) {
            this.endInterpolator = new LinearInterpolator();
        }
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setMode(int mode) {
        // Any value other than the three MODE_ constants throws, and the previous mode is kept.
        if (mode == MODE_MATCH_EDGE || mode == MODE_WRAP_CONTENT || mode == MODE_EXACTLY) {
            this.mode = mode;
        } else {
            throw new IllegalArgumentException("mode " + mode + " not supported.");
        }
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
        if (this.startInterpolator == null) {
            this.startInterpolator = new LinearInterpolator();
        }
    }

    public void setXOffset(float xOffset) {
        this.xOffset = xOffset;
    }

    public void setYOffset(float yOffset) {
        this.yOffset = yOffset;
    }
}
