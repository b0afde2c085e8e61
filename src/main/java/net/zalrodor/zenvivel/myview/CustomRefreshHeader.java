/*
 * A pull-to-refresh header that swaps a still image for a frame animation. PtrFrameLayout drives
 * it through PtrUIHandler callbacks. onUIRefreshBegin hides the still image and starts the
 * animation, onUIReset restores the still image and stops it, and onUIPositionChange only logs
 * when the pull crosses the refresh offset.
 */
package net.zalrodor.zenvivel.myview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.orhanobut.logger.Logger;

import in.srain.cube.views.ptr.PtrFrameLayout;

import net.zalrodor.zenvivel.R;

public class CustomRefreshHeader extends FrameLayout implements in.srain.cube.views.ptr.PtrUIHandler {

    private ImageView defaultImage;
    private ImageView animImage;
    private AnimationDrawable animDrawable;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.widget_header, this, true);
        defaultImage = findViewById(R.id.head_default_image);
        animImage = findViewById(R.id.head_anim_image);
        // The layout's animated ImageView must carry an AnimationDrawable as its src, or this cast
        // fails during construction. Stopping it keeps the first frame showing until a refresh
        // begins.
        animDrawable = (AnimationDrawable) animImage.getDrawable();
        animDrawable.stop();
    }


    @Override
    public void onUIReset(PtrFrameLayout frame) {
        // 恢复默认图片并停止动画
        defaultImage.setVisibility(VISIBLE);
        animImage.setVisibility(GONE);
        // The stop call runs only while the animation is running, so a reset before any refresh
        // skips it.
        if (animDrawable != null && animDrawable.isRunning()) {
            animDrawable.stop();
        }
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        // 正在刷新
        defaultImage.setVisibility(GONE);
        animImage.setVisibility(VISIBLE);
        animDrawable.start();
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, in.srain.cube.views.ptr.indicator.PtrIndicator ptrIndicator) {
        // 偏移量&位移的跟进
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        final int lastPos = ptrIndicator.getLastPosY();
        // Positions grow as the header is pulled down. With an offset of 100, a move from 105 to
        // 95 takes this branch and a move from 95 to 105 takes the next one; both log only while
        // touched and with status 2.
        if (currentPos < mOffsetToRefresh && lastPos >= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                Logger.d("123");
            }
        } else if (currentPos > mOffsetToRefresh && lastPos <= mOffsetToRefresh) {
            if (isUnderTouch && status == 2) {
                Logger.d("456");
            }
        }
    }

}
