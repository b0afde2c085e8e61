package net.zalrodor.zenvivel.widget.pullrefreshview;

/**
 * The header or footer of a pull-to-refresh view: it shows the state of the pull.
 */
public interface ILoadingLayout {

    enum State {
        /** Nothing pulled. */
        RESET,
        /** Pulled, but not far enough to refresh on release. */
        PULL_TO_REFRESH,
        /** Pulled far enough: releasing starts the refresh. */
        RELEASE_TO_REFRESH,
        /** Refresh or load running. */
        REFRESHING
    }

    void setState(State state);

    State getState();
}
