/*
 * Contract for a view with a rounded background: setters for border width, one radius or
 * per-corner radii, and background and border colours for the normal, pressed and disabled states,
 * plus buildRoundBackground.
 */
package fenlera.uikit.module.round;

import org.jetbrains.annotations.NotNull;

public interface IRound {

    void buildRoundBackground();

    void setBorderWidth(int borderWidth);


    void setRadius(float radius);

    void setTopLeftRadius(float radius);

    void setTopRightRadius(float radius);

    void setBottomLeftRadius(float radius);

    void setBottomRightRadius(float radius);

    void setRadii(@NotNull Float[] radii);


    void setNormalBgColor(int color);


    void setPressedBgColor(int color);


    void setDisabledBgColor(int color);


    void setNormalBorderColor(int color);


    void setPressedBorderColor(int color);


    void setDisabledBorderColor(int color);

}
