/*
 * Clears the search screen on tap: the click is reported to VdsAgent, the result list loses its
 * adapter, and the saved search history is overwritten with null.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.utils.AppPreferences;

class ClearSearchClickListener implements View.OnClickListener {
    final SearchActivity activity;

    ClearSearchClickListener(SearchActivity searchActivity) {
        activity = searchActivity;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        activity.resultList.setAdapter(null);
        AppPreferences.saveSearchHistory(activity.activity, null);
    }
}
