package fenlera.uikit.module.round;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout drawn on a rounded background (see the rv_* attributes).
 */
public class RoundConstraintLayout extends ConstraintLayout implements IRound {

    private final RoundHelper helper;

    public RoundConstraintLayout(@NonNull Context context) {
        this(context, null);
    }

    public RoundConstraintLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        helper = new RoundHelper(this, context, attrs);
        helper.buildRoundBackground();
    }

    @Override
    public void buildRoundBackground() {
        helper.buildRoundBackground();
    }

    @Override
    public void setBorderWidth(int borderWidth) {
        helper.setBorderWidth(borderWidth);
    }

    @Override
    public void setRadius(float radius) {
        helper.setRadius(radius);
    }

    @Override
    public void setTopLeftRadius(float radius) {
        helper.setCornerRadius(0, radius);
    }

    @Override
    public void setTopRightRadius(float radius) {
        helper.setCornerRadius(1, radius);
    }

    @Override
    public void setBottomRightRadius(float radius) {
        helper.setCornerRadius(2, radius);
    }

    @Override
    public void setBottomLeftRadius(float radius) {
        helper.setCornerRadius(3, radius);
    }

    @Override
    public void setRadii(@NonNull Float[] radii) {
        helper.setRadii(radii);
    }

    @Override
    public void setNormalBgColor(int color) {
        helper.setNormalBgColor(color);
    }

    @Override
    public void setPressedBgColor(int color) {
        helper.setPressedBgColor(color);
    }

    @Override
    public void setDisabledBgColor(int color) {
        helper.setDisabledBgColor(color);
    }

    @Override
    public void setNormalBorderColor(int color) {
        helper.setNormalBorderColor(color);
    }

    @Override
    public void setPressedBorderColor(int color) {
        helper.setPressedBorderColor(color);
    }

    @Override
    public void setDisabledBorderColor(int color) {
        helper.setDisabledBorderColor(color);
    }
}
