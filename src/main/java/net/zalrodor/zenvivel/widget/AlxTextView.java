/*
 * A TextView that, when constructed, lays out a fixed string into a StaticLayout at a given width
 * and text size, then reports that layout's height and line count and draws it. The static
 * splitTextByLines measures any string with another TextView's paint and finds where to cut it
 * after a given number of lines, returning the cut index and the resulting height.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

public class AlxTextView extends TextView {

    TextPaint paint = null;
    StaticLayout layout = null;
    int offset = 0;
    int width = 720;
    int layoutHeight = 0;
    String text = null;

    public AlxTextView(Context context, String text, int width, float textSize) {
        super(context);
        this.paint = new TextPaint();
        paint.setAntiAlias(true);
        paint.setTextSize(textSize);
        this.text = text;
        this.width = width;
        // Spacing multiplier 1.0, extra 0 and includePad false give plain line heights; the layout
        // is built only here, so getLineCount and getLayoutHeight keep describing this text and
        // width.
        this.layout = new StaticLayout(this.text, this.paint, this.width, Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
        this.layoutHeight = layout.getHeight();
    }


    /**
     * 按最多lineCount行截取字符串并计算高度
     *
     * @param tv        显示控件
     * @param text      需要显示的字符串
     * @param width     显示控件的宽度
     * @param lineCount 最多显示的行数
     * @return 大小为2的数组，
     * [0]截取位置,如果原字符串的行数不超过lineCount，则为-1;
     * [1]截取后（或原字符串）的高度
     */
    public static int[] splitTextByLines(TextView tv, String text, int width, int lineCount) {
        Logger.d("Robin", "宽度是" + width);
        //获取paint
        TextPaint textpaint = tv.getPaint();
        StaticLayout staticLayout = new StaticLayout(text, textpaint, width,
                Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, false);
        int rtn[] = new int[2];
        int totalLine = staticLayout.getLineCount();
        if (totalLine > lineCount) {
            // Keeping lineCount lines means cutting at the start of line lineCount (zero-based),
            // then one less: if that line starts at 40, rtn[0] is 39 and substring keeps
            // characters 0 to 38. totalLine > lineCount guarantees that line exists.
            rtn[0] = staticLayout.getLineStart(lineCount) - 1;
            String newStr = text.substring(0, rtn[0]);
            StaticLayout newLayout = new StaticLayout(newStr, textpaint, width,
                    Layout.Alignment.ALIGN_NORMAL, 1, 0.0f, false);
            rtn[1] = newLayout.getHeight();
        } else {
            rtn[0] = -1;
            rtn[1] = staticLayout.getHeight();
        }
        return rtn;
    }

    public int getLayoutHeight() {
        return layoutHeight;
    }

    @Override
    public int getLineCount() {
        return layout.getLineCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The StaticLayout is drawn first, and the TextView's normal drawing then paints over it.
        layout.draw(canvas);
        super.onDraw(canvas);
    }


}
