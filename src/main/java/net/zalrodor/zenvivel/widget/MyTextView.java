package net.zalrodor.zenvivel.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

public class MyTextView extends TextView {

    private Context context;

    public MyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MyTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public MyTextView(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * 计算文本显示所需的高度
     */
    private float calculateTextHeight(String text) {

        // 获取当前控件的宽度--->  View被放在LinearLayout中 --- 映射到---> 父控件的parent容器---竖屏下---宽度
        float screenWidth = ((Activity) context).getWindowManager()
                .getDefaultDisplay().getWidth();
        // TextView的左边距
        float paddingLeft = ((LinearLayout) getParent()).getPaddingLeft();
        // TextView的右边距
        float paddingRight = ((LinearLayout) getParent()).getPaddingRight();

        // 目标text一行最大的宽度
        float maxWidth = screenWidth - paddingLeft - paddingRight;
        // Line count comes from laying the text out at the available width, so line breaks and
        // word wrapping are counted. Available width is the display width minus the parent's horizontal
        // padding, so this needs an Activity context and a LinearLayout parent.
        int maxLineNumber = 0;
        float widthTarget = 0;
        // 测量text---显示需要的最小宽度
        widthTarget = getPaint().measureText(text);
        // 需要显示的行数
        maxLineNumber = text.length() == 0 ? 0 : new StaticLayout(text, getPaint(), (int) maxWidth,
                Layout.Alignment.ALIGN_NORMAL, 1f, 0f, false).getLineCount();
        // 原则就是---显示所有的子的范围大小

        Paint.FontMetrics fontMetrics = getPaint().getFontMetrics();
        // Each line counts ascent to descent, with no extra leading. Empty text gives 0 lines and
        // height 0.
        float textHeight = (fontMetrics.descent - fontMetrics.ascent) * maxLineNumber;

        return textHeight;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Only the height is replaced, and only once a layout exists. Width keeps TextView's own
        // measurement, and top and bottom compound padding are added to the height.
        if (getLayout() != null) {
            //getCompoundPaddingBottom()与getCompoundPaddingTop() 上下边距
            int heightMeasure = (int) Math.ceil(calculateTextHeight(getText().toString())) + getCompoundPaddingTop()
                    + getCompoundPaddingBottom();

            //getMeasuredWidth() --测量的控件的宽度
            setMeasuredDimension(getMeasuredWidth(), heightMeasure);
        }
    }
}
