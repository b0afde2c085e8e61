/*
 * A custom pull-to-refresh header for the SmartRefreshLayout library that inflates a layout
 * holding an animated image, a static image and a status label into itself. The refresh layout
 * drives it through onStateChanged, which sets the label text and image visibility for each state
 * and starts the frame animation while refreshing. onFinish then hides the animated image and
 * shows the static one again, so the next pull starts from the same look.
 */
package fenlera.index.module.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import fenlera.index.module.R;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class IndexMyRefreshHeader extends LinearLayout implements RefreshHeader {
    /**
     * Shown from the Refreshing state until onFinish hides it; its background carries the frame
     * animation.
     */
    private ImageView gif;
    private ImageView png;
    private TextView tvRefreshText;
    private Context context;
    /**
     * Taken from gif's background in initView, so the drawable set there must be an animation-list
     * or the cast throws ClassCastException.
     */
    public AnimationDrawable animationDrawable;

    public IndexMyRefreshHeader(Context context) {
        super(context);
        initView(context);
    }

    public IndexMyRefreshHeader(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public IndexMyRefreshHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /*初始化view*/
    private void initView(Context context)
    {
        this.context = context;
        // Passing this as the root attaches the inflated views to this LinearLayout, so lookups on
        // the returned view find them.
        View inflate = View.inflate(context, R.layout.index_widget_custom_refresh_header, this);

        gif=  inflate.findViewById(R.id.gif_refresh_header);
        // The background must be set before it is read and cast below, or the cast would see the
        // layout's own background.
        gif.setBackgroundResource(R.drawable.me_refresh_frame_header);
        png = inflate.findViewById(R.id.png_refresh_header);
        animationDrawable = (AnimationDrawable) gif.getBackground();
        tvRefreshText =  inflate.findViewById(R.id.tv_refresh_text);
    }

    /**
     * 修改refresh的状态
     *
     * @param refreshLayout 刷新布局
     * @param oldState      旧状态
     * @param newState      当前状态
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // States not listed here, such as those after refreshing ends, leave the views unchanged.
        switch (newState) {
            case None://None 是初始状态，Header都被隐藏，所以不需要作任何改变
                break;
            case PullDownToRefresh://PullDownToRefresh是准备展开状态
                // The pull states only change the label and show png; gif keeps whatever
                // visibility it already has.
                png.setVisibility(VISIBLE);
                tvRefreshText.setText("下拉刷新");
                break;
            case Refreshing://Refreshing是刷新中的状态，显示动画并隐藏箭头
                gif.setVisibility(VISIBLE);
                png.setVisibility(GONE);
                tvRefreshText.setText("刷新中");
                // Started each time the Refreshing state is entered.
                animationDrawable.start();  //播放动画
                break;
            case ReleaseToRefresh://ReleaseToRefresh,将要刷新的状态
                 png.setVisibility(VISIBLE);
                tvRefreshText.setText("松手刷新");
                break;
        }
    }

    @NonNull
    @Override
    public View getView() {
        // The header is its own view, so the refresh layout adds this object directly.
        return this;
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        gif.setVisibility(GONE);
        png.setVisibility(VISIBLE);
        // The library treats the return value as a delay in milliseconds before the header
        // retracts; 0 retracts at once.
        return 0;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate makes the header move down together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    //以下回调无需处理

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int extendHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Reporting false means horizontal drags are not passed on, which is why onHorizontalDrag
        // is empty.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
