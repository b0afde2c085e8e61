package fenlera.uikit.module.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fenlera.uikit.module.R;
import fenlera.uikit.module.router.Router;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Dialog page: window size, gravity, dim and animation set before it shows, route arguments
 * injected on create, and a result callback ("code={..};action={..};..." strings) for its host.
 */
public abstract class BaseDialogFragment extends AppCompatDialogFragment {

    private int width = ViewGroup.LayoutParams.MATCH_PARENT;
    private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
    private int gravity = Gravity.CENTER;
    private float dimAmount = 0.5f;
    @StyleRes
    private int animationRes = 0;

    @Nullable
    private Function1<? super String, Unit> actionCallback;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Router.inject(this);
        setStyle(STYLE_NO_TITLE, getDialogTheme());
    }

    @StyleRes
    public int getDialogTheme() {
        return R.style.lib_uikit_CommonDialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() == null) {
            return;
        }
        Window window = getDialog().getWindow();
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = width;
        attributes.height = height;
        attributes.gravity = gravity;
        attributes.dimAmount = dimAmount;
        if (animationRes != 0) {
            attributes.windowAnimations = animationRes;
        }
        window.setAttributes(attributes);
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public float getDimAmount() {
        return dimAmount;
    }

    public void setDimAmount(float dimAmount) {
        this.dimAmount = dimAmount;
    }

    public int getAnimationRes() {
        return animationRes;
    }

    public void setAnimationRes(@StyleRes int animationRes) {
        this.animationRes = animationRes;
    }

    @Nullable
    public Function1<? super String, Unit> getActionCallback() {
        return actionCallback;
    }

    public void setActionCallback(@Nullable Function1<? super String, Unit> actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * The host's handler of this dialog's result strings.
     */
    public void addListener(@Nullable Function1<? super String, Unit> action) {
        this.actionCallback = action;
    }

    public boolean isShowing() {
        return isAdded() && getDialog() != null && getDialog().isShowing();
    }

    public void show(@NonNull FragmentActivity activity) {
        show(activity, null);
    }

    public void show(@NonNull FragmentActivity activity, @Nullable String tag) {
        DialogExtsKt.showAllowStateLoss(this, activity.getSupportFragmentManager(), tag == null ? getClass().getName() : tag);
    }

    public void show(@NonNull Fragment fragment) {
        show(fragment, null);
    }

    public void show(@NonNull Fragment fragment, @Nullable String tag) {
        DialogExtsKt.showAllowStateLoss(this, fragment.getChildFragmentManager(), tag == null ? getClass().getName() : tag);
    }
}
