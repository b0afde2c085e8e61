/*
 * Loads a looping Lottie animation asset into the view, the same way in each constructor, and
 * exposes start and stop as thin wrappers over playing and cancelling it.
 */
package fenlera.common.module.widgets;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

import org.jetbrains.annotations.Nullable;

/**
 * 加载动态的View
 *
 */
public final class LoadingView extends LottieAnimationView {

    public LoadingView(@Nullable Context context) {
        super(context);
        init();
    }

    public LoadingView(@Nullable Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LoadingView(@Nullable Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }


    /**
     * All three constructors call this, so the setup is the same whichever one the layout inflater
     * picks.
     */
    private void init() {
        // -1: loop forever
        setRepeatCount(-1);
        // A string argument makes Lottie load the file from the app's assets folder.
        setAnimation("lottie/loading.json");
    }

    /**
     * Because the repeat count is infinite, the animation runs until stop is called.
     */
    public final void start() {
        playAnimation();
    }

    /**
     * Call this when loading ends, or the endless loop keeps running.
     */
    public final void stop() {
        cancelAnimation();
    }
}
