package net.zalrodor.zenvivel.widget.pullrefreshview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Header or footer of {@link PullToRefreshBase}: a spinner and a line of text telling the state.
 */
class LoadingLayout extends LinearLayout implements ILoadingLayout {
    private final boolean header;
    private final ProgressBar progressBar;
    private final TextView hintView;
    private State state = State.RESET;

    LoadingLayout(Context context, boolean header) {
        super(context);
        this.header = header;
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(View.GONE);
        addView(progressBar);
        hintView = new TextView(context);
        hintView.setPadding(padding, 0, 0, 0);
        addView(hintView);
        showState();
    }

    @Override
    public void setState(State state) {
        if (this.state != state) {
            this.state = state;
            showState();
        }
    }

    @Override
    public State getState() {
        return state;
    }

    private void showState() {
        progressBar.setVisibility(state == State.REFRESHING ? View.VISIBLE : View.GONE);
        switch (state) {
            case RELEASE_TO_REFRESH:
                hintView.setText(header ? "松开后刷新" : "松开后加载");
                break;
            case REFRESHING:
                hintView.setText("正在加载...");
                break;
            default:
                hintView.setText(header ? "下拉可以刷新" : "上拉加载更多");
                break;
        }
    }
}
