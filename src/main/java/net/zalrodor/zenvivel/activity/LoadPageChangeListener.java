/*
 * Keeps the intro pager's navigation dots in step with the selected page and shows the skip
 * control on every page but the last.
 */
package net.zalrodor.zenvivel.activity;

import android.util.Log;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

class LoadPageChangeListener implements ViewPager.OnPageChangeListener {
    final LoadActivity activity;

    LoadPageChangeListener(LoadActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        Log.e(LoadActivity.TAG, "onPageScrolled");
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.setupNavDots(arg0);
        // For example, with four pictures, index 3 hides the skip control and indexes 0–2 show it
        // again, so swiping back brings it back.
        if (arg0 == LoadActivity.navigationPics.length - 1) {
            activity.skipView.setVisibility(View.GONE);
        } else {
            activity.skipView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
        Log.e(LoadActivity.TAG, "onPageScrollStateChanged");
    }
}
