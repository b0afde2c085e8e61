package fenlera.uikit.module.round;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenlera.uikit.module.R;

/**
 * The rounded background shared by the round views: corner radii, border, and background and
 * border colours for the normal, pressed and disabled states, read from the rv_* attributes.
 */
final class RoundHelper {

    private final View view;
    private int borderWidth;
    private final float[] radii = new float[8];
    private int normalBgColor;
    private int pressedBgColor;
    private int disabledBgColor;
    private int normalBorderColor;
    private int pressedBorderColor;
    private int disabledBorderColor;
    int normalTextColor;
    int pressedTextColor;
    int disabledTextColor;

    RoundHelper(@NonNull View view, @NonNull Context context, @Nullable AttributeSet attrs) {
        this.view = view;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        float radius = a.getDimension(R.styleable.RoundView_rv_radius, 0f);
        setCorner(0, a.getDimension(R.styleable.RoundView_rv_topLeftRadius, radius));
        setCorner(1, a.getDimension(R.styleable.RoundView_rv_topRightRadius, radius));
        setCorner(2, a.getDimension(R.styleable.RoundView_rv_bottomRightRadius, radius));
        setCorner(3, a.getDimension(R.styleable.RoundView_rv_bottomLeftRadius, radius));
        borderWidth = a.getDimensionPixelSize(R.styleable.RoundView_rv_borderWidth, 0);
        normalBgColor = a.getColor(R.styleable.RoundView_rv_normalBgColor, 0);
        pressedBgColor = a.getColor(R.styleable.RoundView_rv_pressedBgColor, normalBgColor);
        disabledBgColor = a.getColor(R.styleable.RoundView_rv_disabledBgColor, normalBgColor);
        normalBorderColor = a.getColor(R.styleable.RoundView_rv_normalBorderColor, 0);
        pressedBorderColor = a.getColor(R.styleable.RoundView_rv_pressedBorderColor, normalBorderColor);
        disabledBorderColor = a.getColor(R.styleable.RoundView_rv_disabledBorderColor, normalBorderColor);
        normalTextColor = a.getColor(R.styleable.RoundView_rv_normalTextColor, 0);
        pressedTextColor = a.getColor(R.styleable.RoundView_rv_pressedTextColor, normalTextColor);
        disabledTextColor = a.getColor(R.styleable.RoundView_rv_disabledTextColor, normalTextColor);
        a.recycle();
    }

    private void setCorner(int corner, float radius) {
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    void buildRoundBackground() {
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{-android.R.attr.state_enabled}, shape(disabledBgColor, disabledBorderColor));
        background.addState(new int[]{android.R.attr.state_pressed}, shape(pressedBgColor, pressedBorderColor));
        background.addState(new int[]{}, shape(normalBgColor, normalBorderColor));
        view.setBackground(background);
    }

    private GradientDrawable shape(int bgColor, int borderColor) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(radii.clone());
        drawable.setColor(bgColor);
        if (borderWidth > 0) {
            drawable.setStroke(borderWidth, borderColor);
        }
        return drawable;
    }

    /** Text colours by state, or null when no text colour was given. */
    @Nullable
    ColorStateList textColors() {
        if (normalTextColor == 0) {
            return null;
        }
        return new ColorStateList(
                new int[][]{{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}},
                new int[]{disabledTextColor, pressedTextColor, normalTextColor});
    }

    void setBorderWidth(int borderWidth) {
        this.borderWidth = borderWidth;
        buildRoundBackground();
    }

    void setRadius(float radius) {
        for (int i = 0; i < 4; i++) {
            setCorner(i, radius);
        }
        buildRoundBackground();
    }

    void setCornerRadius(int corner, float radius) {
        setCorner(corner, radius);
        buildRoundBackground();
    }

    void setRadii(@NonNull Float[] values) {
        for (int i = 0; i < radii.length && i < values.length; i++) {
            radii[i] = values[i];
        }
        buildRoundBackground();
    }

    void setNormalBgColor(int color) {
        normalBgColor = color;
        buildRoundBackground();
    }

    void setPressedBgColor(int color) {
        pressedBgColor = color;
        buildRoundBackground();
    }

    void setDisabledBgColor(int color) {
        disabledBgColor = color;
        buildRoundBackground();
    }

    void setNormalBorderColor(int color) {
        normalBorderColor = color;
        buildRoundBackground();
    }

    void setPressedBorderColor(int color) {
        pressedBorderColor = color;
        buildRoundBackground();
    }

    void setDisabledBorderColor(int color) {
        disabledBorderColor = color;
        buildRoundBackground();
    }
}
