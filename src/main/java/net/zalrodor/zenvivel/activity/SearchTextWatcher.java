package net.zalrodor.zenvivel.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

/**
 * Keeps SearchActivity's keyword in step with the input: an empty input hides the clear button and
 * shows the history; any other input shows it and (re)queues one search after searchDelay.
 */
class SearchTextWatcher implements TextWatcher {
    private static final int MSG_SEARCH = 0;
    final SearchActivity activity;

    SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.keyword = s.toString();
        if (TextUtils.isEmpty(activity.keyword)) {
            activity.clearButton.setVisibility(View.INVISIBLE);
            activity.loadHistory();
        } else {
            activity.clearButton.setVisibility(View.VISIBLE);
            activity.handler.removeMessages(MSG_SEARCH);
            activity.handler.sendEmptyMessageDelayed(MSG_SEARCH, activity.searchDelay);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
