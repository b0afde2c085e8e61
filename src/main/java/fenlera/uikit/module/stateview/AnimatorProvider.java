package fenlera.uikit.module.stateview;

import android.animation.Animator;
import android.view.View;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * description ：动画的提供者
 *
 */
public interface AnimatorProvider {

    /**
     * 显示内容的动画
     */
    @Nullable
    Animator showAnimation(@NotNull View contentView);

    /**
     * 隐藏内容的动画
     */
    @Nullable
    Animator hideAnimation(@NotNull View contentView);

}
