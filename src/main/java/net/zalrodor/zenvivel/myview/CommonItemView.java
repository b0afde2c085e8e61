/*
 * A settings-style row that inflates a fixed child layout, reads its look from XML attributes into
 * fields and pushes those fields onto the children once. The constructor must run inflate,
 * bindViews, readAttributes and refreshViews in that order, since each step needs the views or
 * values of the one before. After construction the public setters change the child views directly.
 * Apart from setArrowVisible they leave the fields alone, and refreshViews applies the fields only
 * from the constructor.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import net.zalrodor.zenvivel.R;

public class CommonItemView extends RelativeLayout {

    private View topLine;
    private ImageView icon;
    private TextView label;
    private TextView subLabel;
    private ImageView arrow;
    private ImageView redPoint;
    private View arrowSpace;
    private TextView desc;
    private View bottomLine;
    private View iconSpace;
    private TextView newVersionTip;
    private TextView newVersionRight;
    private ImageView rightIcon;

    /**
     * readAttributes读取属性的值，refreshViews将属性的值分别应用到子View
     * topLineVisible 上面的线是否可显示
     * bottomLineVisible 下面的线是否可显示
     * iconVisible 是否显示图标
     * subLabelVisible 是否显示子文本
     * descVisible 是否显示描述文本
     * redPointVisible 是否显示红点
     * arrowVisible 是否显示箭头
     * rightIconVisible 右边ICON是否显示
     * iconResId 图标的资源
     * labelText -> label显示的文本
     * subLabelText 子文本
     * descText 描述文本
     * newIconVisible -> 新版本提示文本是否显示
     * rightNewIconVisible -> 右边的新版本提示文本是否显示
     * descState 描述文本的颜色
     * labelColor label显示的字体颜色
     */
    private boolean topLineVisible = false;
    private boolean bottomLineVisible = false;
    private boolean iconVisible = false;
    private boolean subLabelVisible = false;
    private boolean descVisible = false;
    private boolean redPointVisible = false;
    private boolean arrowVisible = false;
    private boolean rightIconVisible = false;
    /**
     * Fallback icon kept when the XML gives no icon resource.
     */
    private int iconResId = R.drawable.icon;
    private String labelText = "";
    private String subLabelText = "";
    private String descText = "";
    private boolean newIconVisible = false;
    private boolean rightNewIconVisible = false;
    private int descState = 0;
    /**
     * Fallback label color used by readAttributes when the attribute is not set.
     */
    private int labelColor = Color.parseColor("#DB0C1113");


    /**
     * Values accepted by descState, setDescState and setDescStateColor to pick one of three
     * description colors.
     */
    public static final int STATE_GRAY = 0;
    public static final int STATE_BLACK = 1;
    public static final int STATE_ORANGE = 2;

    @Retention(RetentionPolicy.SOURCE)
    public @interface State {

    }

    public CommonItemView(Context context) {
        this(context, null);
    }

    public CommonItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 导入布局
        LayoutInflater.from(context).inflate(R.layout.view_common_item, this, true);
        // 绑定子View
        bindViews();
        // 获取到属性值
        readAttributes(context, attrs);
        // 更新子View的状态
        refreshViews();
    }

    /**
     * 绑定配置文件中的控件
     */
    private void bindViews() {
        topLine = findViewById(R.id.top_line);
        icon = findViewById(R.id.icon);
        label = findViewById(R.id.label);
        subLabel = findViewById(R.id.sub_label);
        arrow = findViewById(R.id.item_arrow);
        redPoint = findViewById(R.id.red_point);
        arrowSpace = findViewById(R.id.space_2);
        desc = findViewById(R.id.item_desc);
        bottomLine = findViewById(R.id.bottom_line);
        iconSpace = findViewById(R.id.space_3);
        newVersionTip = findViewById(R.id.tv_new_version_tip);
        newVersionRight = findViewById(R.id.tv_new_version_right);
        rightIcon = findViewById(R.id.right_icon);

    }

    /**
     * 从布局属性中读取各项属性值,未设置时使用默认值
     * @param context
     * @param attrs
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        // The numbers passed to the getters are positions in the R.styleable.CommonItemView array,
        // so they must follow that array's attribute order. An unset attribute returns the
        // supplied default, here the field's initial value.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CommonItemView);
        topLineVisible = array.getBoolean(7, topLineVisible);
        bottomLineVisible = array.getBoolean(10, bottomLineVisible);
        iconVisible = array.getBoolean(12, iconVisible);
        subLabelVisible = array.getBoolean(17, subLabelVisible);
        descVisible = array.getBoolean(11, descVisible);
        redPointVisible = array.getBoolean(14, redPointVisible);
        arrowVisible = array.getBoolean(9, arrowVisible);
        rightIconVisible = array.getBoolean(15, rightIconVisible);
        iconResId = array.getResourceId(6, iconResId);
        // getString yields null for an unset attribute, so these three text fields end up null
        // rather than keeping their empty-string defaults.
        labelText = array.getString(18);
        subLabelText = array.getString(21);
        descText = array.getString(1);
        // These two fall back to a literal false instead of the field values, which are also
        // false.
        newIconVisible = array.getBoolean(13, false);
        rightNewIconVisible = array.getBoolean(16, false);
        // An unset description state falls back to 0, which is STATE_GRAY.
        descState = array.getInt(3, 0);
        labelColor = array.getColor(20, labelColor);
        // recycle hands the TypedArray back for reuse, so no reads may follow it.
        array.recycle();
    }

    /**
     * 更新子View状态
     */
    private void refreshViews() {
        // Each flag maps to VISIBLE or GONE, so hidden children take no space in the
        // RelativeLayout.
        topLine.setVisibility(topLineVisible ? VISIBLE : GONE);
        bottomLine.setVisibility(bottomLineVisible ? VISIBLE : GONE);
        icon.setVisibility(iconVisible ? VISIBLE : GONE);
        newVersionRight.setVisibility(rightNewIconVisible ? VISIBLE : GONE);
        subLabel.setVisibility(subLabelVisible ? VISIBLE : GONE);
        desc.setVisibility(descVisible ? VISIBLE : GONE);
        newVersionTip.setVisibility(newIconVisible ? VISIBLE : GONE);
        rightIcon.setVisibility(rightIconVisible ? VISIBLE : GONE);
        // The red point and the spacer beside it share one flag, so both appear or vanish
        // together.
        if (redPointVisible) {
            redPoint.setVisibility(VISIBLE);
            iconSpace.setVisibility(VISIBLE);
        } else {
            redPoint.setVisibility(GONE);
            iconSpace.setVisibility(GONE);
        }
        // The arrow and its spacer are paired the same way.
        if (arrowVisible) {
            arrowSpace.setVisibility(VISIBLE);
            arrow.setVisibility(VISIBLE);
        } else {
            arrowSpace.setVisibility(GONE);
            arrow.setVisibility(GONE);
        }
/**
 * 这里是要注入属性值
 */
        icon.setImageResource(iconResId);
        label.setText(labelText);
        subLabel.setText(subLabelText);
        desc.setText(descText);
        // There is no default branch here, so a descState outside 0 to 2 keeps the description
        // color from the layout, whereas setDescState falls back to gray.
        switch (descState) {
            case STATE_GRAY:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                break;
            case STATE_BLACK:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_black_86));
                break;
            case STATE_ORANGE:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_orange_high_light));
        }
        // labelColor is a packed ARGB int, either the parsed fallback or the color from XML.
        label.setTextColor(labelColor);
    }

    /**
     * Reads back whatever the TextView shows now, including text set by setDesc after
     * construction.
     */
    public String getDesc() {
        return desc.getText().toString();
    }

    public String getLabel() {
        return label.getText().toString();
    }

    /**
     * Unlike the other setters this one also stores the flag, though nothing in this class reads
     * it after refreshViews.
     */
    public void setArrowVisible(boolean arrowVisible) {
        this.arrowVisible = arrowVisible;
        if (this.arrowVisible) {
            arrowSpace.setVisibility(VISIBLE);
            arrow.setVisibility(VISIBLE);
        } else {
            arrowSpace.setVisibility(GONE);
            arrow.setVisibility(GONE);
        }
    }

    /**
     * Changes only the text; visibility still follows descVisible from XML, so text set here stays
     * hidden if that flag was false.
     */
    public void setDesc(String text) {
        desc.setText(text);
    }

    /**
     * Any value other than the three state constants falls back to gray; for example, 5 gives the
     * same color as STATE_GRAY.
     */
    public void setDescState(int state) {
        switch (state) {
            case STATE_GRAY:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                break;
            case STATE_BLACK:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_black_86));
                break;
            case STATE_ORANGE:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_orange_high_light));
                break;
            default:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
        }
    }

    /**
     * Takes a state constant, not a color int, and maps it exactly as setDescState does; a real
     * color value such as 0xFF000000 hits the default branch and yields gray.
     */
    public void setDescStateColor(int color) {
        switch (color) {
            case STATE_GRAY:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
                break;
            case STATE_BLACK:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_black_86));
                break;
            case STATE_ORANGE:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_orange_high_light));
                break;
            default:
                desc.setTextColor(getResources().getColor(R.color.ejy_text_color_black_45));
        }
    }

    /**
     * Sets the drawable only, so the icon stays hidden if iconVisible was false.
     */
    public void setImageSrc(int imgResId) {
        icon.setImageResource(imgResId);
    }

    public void setLabel(String text) {
        label.setText(text);
    }

    /**
     * Shows or hides the tip without touching the newIconVisible field.
     */
    public void setNewIconVisible(boolean newIconVisible) {
        newVersionTip.setVisibility(newIconVisible ? VISIBLE : GONE);
    }

    /**
     * Toggles the red point together with its spacer, as refreshViews does, but leaves
     * redPointVisible unchanged.
     */
    public void setRedPointVisible(boolean redPointVisible) {
        if (redPointVisible) {
            iconSpace.setVisibility(VISIBLE);
            redPoint.setVisibility(VISIBLE);
        } else {
            iconSpace.setVisibility(GONE);
            redPoint.setVisibility(GONE);
        }
    }

    public void setRightNewIconVisibility(boolean visibility) {
        newVersionRight.setVisibility(visibility ? VISIBLE : GONE);
    }

    /**
     * Expects a string resource id rather than text, and leaves the sub-label's visibility as XML
     * set it.
     */
    public void setSubLabel(int resId) {
        subLabel.setText(resId);
    }

}
