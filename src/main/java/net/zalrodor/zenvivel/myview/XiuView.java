/*
 * Pulsing button view: a center image plus an outer circle that scales and fades while a pulse
 * runs. The constructor inflates the xiu_view layout into this frame and hides the circle;
 * startPulse shows the circle and runs an AnimatorSet kept in a field, and stopPulse ends it,
 * hides the circle and swaps the center image. stopPulse does nothing until startPulse has run
 * once.
 */
package net.zalrodor.zenvivel.myview;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import net.zalrodor.zenvivel.R;

public class XiuView extends FrameLayout {

    private ImageView button;
    private ImageView outerCircle;
    AnimationDrawable frameAnimation;
    AnimatorSet animatorSet;

    /**
     * Only the context and attribute set constructor exists, which is the one the layout inflater
     * uses when this view is declared in XML.
     */
    public XiuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化控件
     */
    private void initView() {
//        this相当于是FrameLayout，这个获取到的是XML中布局
        addView(LayoutInflater.from(getContext()).inflate(R.layout.xiu_view, null, false),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        button = (ImageView) findViewById(R.id.iv_btn);
        outerCircle = (ImageView) findViewById(R.id.iv_out_circle);
        // 获得XML定义动画的AnimationDrawable对象
        button.setImageResource(R.drawable.animation1);
        // The cast requires animation1 to be an animation-list drawable; it is stopped at once,
        // and nothing in this class starts it.
        frameAnimation = (AnimationDrawable) button.getDrawable();
        frameAnimation.stop();
        outerCircle.setVisibility(INVISIBLE);
    }

    /**
     * Each call cancels any earlier AnimatorSet, then builds a fresh one and stores it in the
     * field for stopPulse to end.
     */
    public void startPulse() {
        outerCircle.setVisibility(View.VISIBLE);
        // 加载动画属性对象ObjectAnimator
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(outerCircle, "alpha", 0.2f, 0.6f);
        //指定透明度变化时间
        alphaAnimator.setDuration(1500);
//        给X轴添加缩放动画
        final ObjectAnimator scaleX = ObjectAnimator.ofFloat(outerCircle, "scaleX", 0.6f, 1.2f, 0.6f);
//        给Y轴添加缩放动画
        final ObjectAnimator scaleY = ObjectAnimator.ofFloat(outerCircle, "scaleY", 0.6f, 1.2f, 0.6f);
//        指定变化时间
        scaleX.setDuration(1500);
        scaleY.setDuration(1500);
//        无限重复
        scaleX.setRepeatCount(ObjectAnimator.INFINITE);
        // Only the scale animators repeat; the fade runs once, so after the first 1.5 s the circle
        // stays at 0.6 alpha while it keeps scaling from 0.6 to 1.2 and back every 1.5 s.
        scaleY.setRepeatCount(ObjectAnimator.INFINITE);
//设置缩放过程中的插值
        scaleX.setInterpolator(new LinearInterpolator());
        scaleY.setInterpolator(new LinearInterpolator());

        // 通过AnimatorSet完成组合动画的设置
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = new AnimatorSet();
//执行播放效果
        animatorSet.playTogether(scaleX, scaleY, alphaAnimator);
        // Because two children repeat forever, the set never finishes on its own and runs until it
        // is cancelled or ended.
        animatorSet.start();
    }

    public void stopPulse() {
        if (getAnimatorSet() != null) {
            getAnimationDrawable().stop();
            // end jumps each animator to its final value, leaving the circle at scale 0.6 before
            // it is hidden.
            getAnimatorSet().end();
            getIv_out_circle().setVisibility(View.INVISIBLE);
            // After this swap, frameAnimation still refers to the old drawable, which is no longer
            // on the button.
            getIv_btn().setImageResource(R.drawable.icon0);
        }
    }

    public AnimationDrawable getAnimationDrawable() {
        return frameAnimation;
    }

    public AnimatorSet getAnimatorSet() {
        return animatorSet;
    }

    public ImageView getIv_btn() {
        return button;
    }

    public ImageView getIv_out_circle() {
        return outerCircle;
    }
}
