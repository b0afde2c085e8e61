package fenlera.uikit.module.stateview;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import fenlera.uikit.module.R;

/**
 * A view laid over a page (or one view of it) that shows the loading, empty or retry layout in
 * place of the content, and hides itself again for the content.
 */
public class StateView extends View {

    public static final int EMPTY = 0;
    public static final int RETRY = 1;
    public static final int LOADING = 2;

    private int mEmptyResource = R.layout.uikit_state_empty;
    private int mRetryResource = R.layout.uikit_state_retry;
    private int mLoadingResource = R.layout.uikit_state_loading;

    private View mEmptyView;
    private View mRetryView;
    private View mLoadingView;

    private OnRetryClickListener mRetryClickListener;
    private OnLoadingClickListener mLoadingClickListener;
    private OnInflateListener mInflateListener;

    public interface OnRetryClickListener {
        void onRetryClick();
    }

    public interface OnLoadingClickListener {
        void onLoadingClick();
    }

    public interface OnInflateListener {
        void onInflate(int viewType, @NonNull View view);
    }

    public StateView(Context context) {
        this(context, null);
    }

    public StateView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
        setWillNotDraw(true);
    }

    /**
     * Over the whole content area of the activity.
     */
    @NonNull
    public static StateView inject(@NonNull Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return inject(content);
    }

    /**
     * Over one view: a FrameLayout or RelativeLayout takes the state view as its top child, any
     * other view (and a scroll view, which takes one child) is first wrapped in a FrameLayout at
     * its place in the parent.
     */
    @NonNull
    public static StateView inject(@NonNull View view) {
        ViewGroup parent;
        boolean scrolling = view instanceof ScrollView || view instanceof NestedScrollView;
        if ((view instanceof FrameLayout && !scrolling) || view instanceof RelativeLayout) {
            parent = (ViewGroup) view;
        } else if (view.getParent() instanceof ViewGroup) {
            ViewGroup outer = (ViewGroup) view.getParent();
            int index = outer.indexOfChild(view);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            outer.removeView(view);
            FrameLayout wrapper = new FrameLayout(view.getContext());
            wrapper.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            if (outer instanceof RefreshLayout) {
                // a refresh layout sizes and scrolls only the content it knows: the frame becomes that content
                ((RefreshLayout) outer).setRefreshContent(wrapper);
            } else {
                outer.addView(wrapper, index, params);
            }
            parent = wrapper;
        } else if (view instanceof ViewGroup) {
            parent = (ViewGroup) view;
        } else {
            throw new IllegalStateException("the target view needs a parent");
        }
        StateView stateView = new StateView(view.getContext());
        parent.addView(stateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return stateView;
    }

    public int getEmptyResource() {
        return mEmptyResource;
    }

    public void setEmptyResource(@LayoutRes int emptyResource) {
        if (mEmptyResource != emptyResource) {
            mEmptyResource = emptyResource;
            removeStateView(mEmptyView);
            mEmptyView = null;
        }
    }

    public void setOnRetryClickListener(@Nullable OnRetryClickListener listener) {
        mRetryClickListener = listener;
    }

    public void setOnLoadingClickListener(@Nullable OnLoadingClickListener listener) {
        mLoadingClickListener = listener;
    }

    public void setOnInflateListener(@Nullable OnInflateListener listener) {
        mInflateListener = listener;
    }

    public void showContent() {
        setVisibility(GONE);
        showOnly(null);
    }

    @NonNull
    public View showEmpty() {
        if (mEmptyView == null) {
            mEmptyView = inflate(mEmptyResource, EMPTY);
        }
        showOnly(mEmptyView);
        return mEmptyView;
    }

    @NonNull
    public View showRetry() {
        if (mRetryView == null) {
            mRetryView = inflate(mRetryResource, RETRY);
            mRetryView.setOnClickListener(v -> {
                if (mRetryClickListener != null) {
                    showLoading();
                    mRetryClickListener.onRetryClick();
                }
            });
        }
        showOnly(mRetryView);
        return mRetryView;
    }

    @NonNull
    public View showLoading() {
        if (mLoadingView == null) {
            mLoadingView = inflate(mLoadingResource, LOADING);
            mLoadingView.setOnClickListener(v -> {
                if (mLoadingClickListener != null) {
                    mLoadingClickListener.onLoadingClick();
                }
            });
        }
        showOnly(mLoadingView);
        return mLoadingView;
    }

    private View inflate(@LayoutRes int layoutResource, int viewType) {
        ViewGroup parent = (ViewGroup) getParent();
        if (parent == null) {
            throw new IllegalStateException("StateView must have a parent");
        }
        View view = LayoutInflater.from(getContext()).inflate(layoutResource, parent, false);
        ViewGroup.LayoutParams params = getLayoutParams();
        parent.addView(view, parent.indexOfChild(this), params);
        if (mInflateListener != null) {
            mInflateListener.onInflate(viewType, view);
        }
        return view;
    }

    private void showOnly(@Nullable View shown) {
        for (View view : new View[]{mEmptyView, mRetryView, mLoadingView}) {
            if (view != null) {
                view.setVisibility(view == shown ? VISIBLE : GONE);
                if (view == shown) {
                    view.bringToFront();
                }
            }
        }
    }

    private void removeStateView(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
