/*
 * Click listener for one evaluation tag view. After reporting the click to GrowingIO, it asks the
 * EvaluateActivity reached through its rating listener to toggle the tag at its fixed index.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

class TagClickListener implements View.OnClickListener {
    final EvaluateRatingListener ratingListener;
    /**
     * Set when the view is built and matches the tag's position in fuleManTags for that rating.
     */
    final int position;

    TagClickListener(EvaluateRatingListener evaluateRatingListener, int i) {
        this.ratingListener = evaluateRatingListener;
        this.position = i;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        EvaluateRatingListener evaluateRatingListener = this.ratingListener;
        EvaluateActivity evaluateActivity = evaluateRatingListener.activity;
        evaluateActivity.toggleTag(this.position);
    }
}
