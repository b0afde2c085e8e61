/*
 * A map marker view made of an image and a text, inflated from station_marker into itself.
 * setViewType picks the marker drawable and its size in dp for one of the four TYPE_ constants,
 * and setSelected passes the selected state to the image and the text only.
 */
package net.zalrodor.zenvivel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DensityUtils;

public class StationMarkerView extends LinearLayout {
    private ImageView markerImage;
    private TextView markerText;

    public StationMarkerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setViewType(int tyep) {
        // Defaults for a type that matches no constant: the size becomes 30 by 37 dp and the icon
        // keeps whatever it had before.
        int markerWidth = DensityUtils.dip2px(getContext(), 30);
        int markerHeight = DensityUtils.dip2px(getContext(), 37);
        switch (tyep) {
            // Example: TYPE_EJY_DISCOUNT (2) sets the discount drawable and a size of 51 by 55 dp;
            // TYPE_NOEJY repeats the default 30 by 37.
            case TYPE_EJY:
                setIcon(R.drawable.station_marker_ejy);
                markerWidth = DensityUtils.dip2px(getContext(), 36);
                markerHeight = DensityUtils.dip2px(getContext(), 46);
                break;
            case TYPE_EJY_DISCOUNT:
                setIcon(R.drawable.station_marker_ejy_discount);
                markerWidth = DensityUtils.dip2px(getContext(), 51);
                markerHeight = DensityUtils.dip2px(getContext(), 55);
                break;
            case TYPE_EJY_BIG_DISCOUNT:
                setIcon(R.drawable.station_marker_ejy_big_discount);
                markerWidth = DensityUtils.dip2px(getContext(), 65);
                markerHeight = DensityUtils.dip2px(getContext(), 55);
                break;
            case TYPE_NOEJY:
                setIcon(R.drawable.station_marker_noejy);
                markerWidth = DensityUtils.dip2px(getContext(), 30);
                markerHeight = DensityUtils.dip2px(getContext(), 37);
                break;
        }

        setMarkerSize(markerWidth, markerHeight);
    }

    private void setMarkerSize(int width, int height) {
        // New params replace any the layout gave the image, so its XML margins or rules are
        // dropped; the RelativeLayout type assumes the image's parent is a RelativeLayout.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        markerImage.setLayoutParams(params);
    }

    @Override
    public void setSelected(boolean selected) {
        markerImage.setSelected(selected);
        markerText.setSelected(selected);
    }

    private void initView(Context context) {
        View view = View.inflate(context, R.layout.station_marker, this);
        markerImage = view.findViewById(R.id.marker_img);
        markerText = view.findViewById(R.id.marker_text);
    }

    public void setIcon(int drawableRes) {
        markerImage.setBackgroundResource(drawableRes);
    }

    public void setText(String text) {
        markerText.setText(text);
    }

    public void setTextColor(int color) {
        markerText.setTextColor(color);
    }

    public static final int TYPE_EJY = 1;
    public static final int TYPE_EJY_DISCOUNT = 2;
    public static final int TYPE_EJY_BIG_DISCOUNT = 3;
    public static final int TYPE_NOEJY = 4;

    public StationMarkerView(Context context) {

        this(context, null);
    }
}
