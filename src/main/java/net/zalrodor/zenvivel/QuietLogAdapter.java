/*
 * Logger adapter that drops every message: isLoggable always returns false, so nothing routed
 * through this adapter reaches the Android log, whatever the priority or tag.
 */
package net.zalrodor.zenvivel;

import androidx.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;

class QuietLogAdapter extends AndroidLogAdapter {

    final SampleApplicationLike app;

    QuietLogAdapter(SampleApplicationLike app, FormatStrategy strategy) {
        super(strategy);
        this.app = app;
    }


    @Override
    public boolean isLoggable(int priority, @Nullable String tag) {
        return false;
    }
}
