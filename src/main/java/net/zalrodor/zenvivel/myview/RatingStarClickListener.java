/*
 * Click handler for one star inside RatingBar2; when the bar is clickable it turns the tapped
 * star's child index and the current rating into a new rating passed to setStar.
 */
package net.zalrodor.zenvivel.myview;

import android.view.View;
import android.widget.ImageView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.math.BigDecimal;

class RatingStarClickListener implements View.OnClickListener {
    final ImageView starView;
    final RatingBar2 ratingBar;

    RatingStarClickListener(RatingBar2 ratingBar2,ImageView starView) {
        ratingBar = ratingBar2;
        this.starView = starView;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this,view);
        if (ratingBar.clickable) {
            // Finds the index of the last lit star: rating 2.5 gives 2 (the half star), rating 3.0
            // gives 2 after the decrement below, and rating 0 gives -1.
            int curentStar = (int) (ratingBar.rating);
//            取出小数位
            float otherF = new BigDecimal(Float.toString(ratingBar.rating))
                    .subtract(new BigDecimal(Integer.toString(curentStar))).floatValue();
//            小数位为0（整数评分）时，最后一颗满星的下标要减一
            if (BigDecimal.valueOf(otherF).subtract(BigDecimal.valueOf(0L)).compareTo(BigDecimal.ZERO) == 0){
                curentStar--;
            }

//            如果点击的位置超过了现有的星星
            if (ratingBar.indexOfChild(view) > curentStar) {
               // A star past the last lit one fills everything up to it: index 4 gives 5.
               int  size = ratingBar.indexOfChild(view);
               ratingBar.setStar(size+1);
//                如果点击的是当前最后一颗星星
            } else if (ratingBar.indexOfChild(view) == curentStar) {
                // Tapping the last lit star toggles half and full: at rating 3.0, tapping index 2
                // gives 2.5, and tapping it again while it shows the half drawable gives 3; with a
                // Full step size the tap is ignored.
                if (ratingBar.stepSize == RatingBar2.StepSize.Full) return;
                if (starView.getDrawable().getCurrent().getConstantState()
                        .equals(ratingBar.starHalfDrawable.getConstantState())) {
                    ratingBar.setStar(ratingBar.indexOfChild(view)+1);
                } else {
                    ratingBar.setStar(ratingBar.indexOfChild(view)+0.5f);
                }
            } else {
                // A star below the last lit one sets the rating to that star, full: index 0 gives
                // 1.
                ratingBar.setStar(ratingBar.indexOfChild(view)+1.0f);
            }
        }
    }
}
