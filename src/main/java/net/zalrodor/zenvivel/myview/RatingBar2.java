package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row of five stars showing a rating in half-star steps. When clickable, tapping a star sets the
 * rating (see RatingStarClickListener) and tells the listener.
 */
public class RatingBar2 extends LinearLayout {

    private static final int STAR_COUNT = 5;

    boolean clickable = true;
    float rating;
    StepSize stepSize = StepSize.Half;
    final Drawable starEmptyDrawable;
    final Drawable starFillDrawable;
    final Drawable starHalfDrawable;
    private RatingChangeListener onRatingChangeListener;

    public RatingBar2(Context context) {
        this(context, null);
    }

    public RatingBar2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        starEmptyDrawable = star(Color.LTGRAY);
        starFillDrawable = star(0xFFFF9800);
        starHalfDrawable = new LayerDrawable(new Drawable[]{star(Color.LTGRAY),
                new ClipDrawable(star(0xFFFF9800), Gravity.START, ClipDrawable.HORIZONTAL)});
        ((LayerDrawable) starHalfDrawable).getDrawable(1).setLevel(5000);
        int size = (int) (18 * context.getResources().getDisplayMetrics().density);
        int padding = (int) (4 * context.getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            ImageView starView = new ImageView(context);
            starView.setLayoutParams(new LayoutParams(size + padding, size));
            starView.setPadding(0, 0, padding, 0);
            starView.setImageDrawable(starEmptyDrawable.getConstantState().newDrawable());
            starView.setOnClickListener(new RatingStarClickListener(this, starView));
            addView(starView);
        }
    }

    private static Drawable star(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    public void setOnRatingChangeListener(RatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    /**
     * Lights whole stars up to the rating and a half star for a half; a whole-star step size
     * rounds a half up.
     */
    public void setStar(float rating) {
        int full = (int) rating;
        float rest = rating - full;
        if (stepSize == StepSize.Full && rest > 0) {
            full++;
            rest = 0;
        }
        this.rating = rest > 0 ? full + 0.5f : full;
        for (int i = 0; i < getChildCount(); i++) {
            ImageView starView = (ImageView) getChildAt(i);
            Drawable shown = i < full ? starFillDrawable : (i == full && rest > 0 ? starHalfDrawable : starEmptyDrawable);
            starView.setImageDrawable(shown.getConstantState().newDrawable());
        }
        if (onRatingChangeListener != null) {
            onRatingChangeListener.onRatingChanged(this.rating);
        }
    }

    public enum StepSize {
        Half,
        Full
    }

    public interface RatingChangeListener {
        void onRatingChanged(float rating);
    }
}
