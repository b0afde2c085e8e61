/*
 * Copies each animated value into the CircularProgressView's progress field and redraws it; the
 * animator must produce Integer values, such as one from ValueAnimator.ofInt.
 */
package net.zalrodor.zenvivel.widget;

import android.animation.ValueAnimator;

/**
 * 属性动画
 */
class ProgressViewAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final CircularProgressView view;

    ProgressViewAnimatorListener(CircularProgressView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        view.progress = (Integer) valueAnimator.getAnimatedValue();
        view.invalidate();
    }
}
