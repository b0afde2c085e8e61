/*
 * Binds two KeyboardViews of an activity to one EditText and shows or hides the panel that holds
 * them. setup must run before show, hide or any key, since it assigns the context, editText and
 * panel these use. Each view gets its own AltKeyboardActionListener, but both write to this
 * helper's editText and flags.
 */
package net.zalrodor.zenvivel.inputmethod;

import android.app.Activity;
import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;

import net.zalrodor.zenvivel.R;

/**
 * Same as BaseKeyboardHelper except the secondary view uses base_keyboard_3 with
 * AltKeyboardActionListener. The primary view uses AltKeyboardActionListener too, over the same
 * base_keyboard_1 layout.
 */
public class AltKeyboardHelper {
    private Context context;
    /**
     * Package-private; the listeners read and edit it directly. Null until setup runs.
     */
    EditText editText;
    /**
     * Held-key flags, dashPressed for '-' and deletePressed for delete: a listener's onPress sets
     * them and any onRelease or swipe clears both.
     */
    boolean dashPressed;
    boolean deletePressed;
    private View panelView;
    /**
     * Both listeners are built with this helper when the helper is constructed, before setup, so
     * they hold it from the start but need editText set before handling keys.
     */
    private KeyboardView.OnKeyboardActionListener primaryListener = new AltKeyboardActionListener(this);
    private KeyboardView.OnKeyboardActionListener secondaryListener = new AltKeyboardActionListener(this);

    /**
     * 将KeyboardView与EditText绑定
     *
     * @param activity
     * @param editText
     * @param primaryViewId
     * @param secondaryId
     */
    public void setup(Activity activity, Context context,EditText editText, int primaryViewId, int secondaryId) {
        // context loads the keyboard layouts and later the animations; activity is used only to
        // find views.
        this.context=context;
        this.editText = editText;
        Keyboard primaryKeyboard = new Keyboard(context, R.xml.base_keyboard_1);
        Keyboard secondaryKeyboard = new Keyboard(context, R.xml.base_keyboard_3);
        // The panel is always looked up by the fixed keyboard_panel id, not by the ids passed in,
        // so the activity layout must contain it.
        panelView = activity.findViewById(R.id.keyboard_panel);
        KeyboardView primaryKeyboardView = (KeyboardView) activity.findViewById(primaryViewId);
        primaryKeyboardView.setKeyboard(primaryKeyboard);
        primaryKeyboardView.setEnabled(true);
        primaryKeyboardView.setPreviewEnabled(false);
        primaryKeyboardView.setOnKeyboardActionListener(primaryListener);
        KeyboardView secondaryKeyboardView = (KeyboardView) activity.findViewById(secondaryId);
        secondaryKeyboardView.setKeyboard(secondaryKeyboard);
        secondaryKeyboardView.setEnabled(true);
        secondaryKeyboardView.setPreviewEnabled(false);
        secondaryKeyboardView.setOnKeyboardActionListener(secondaryListener);
    }

    public void show() {
        // The animation runs only when the panel is not yet visible, so repeated show calls do not
        // replay it.
        if(panelView.getVisibility()!=View.VISIBLE) {
            Animation in = AnimationUtils.loadAnimation(context, R.anim.input_show_anim);
            panelView.setAnimation(in);
            in.start();
            panelView.setVisibility(View.VISIBLE);
        }
    }

    public void hide() {
        // Unlike show, hide always sets GONE and runs its animation, even when the panel is
        // already hidden.
        panelView.setVisibility(View.GONE);
        Animation out = AnimationUtils.loadAnimation(context, R.anim.input_hide_anim);
        panelView.setAnimation(out);
        out.start();
    }

    /**
     * Used by the listeners in onRelease and the swipes; onPress writes the fields directly.
     */
    public void setDashPressed(boolean dashPressed) {
        this.dashPressed = dashPressed;
    }

    public void setDeletePressed(boolean deletePressed) {
        this.deletePressed = deletePressed;
    }

    public boolean isDeletePressed() {
        return deletePressed;
    }

    public boolean isDashPressed() {
        return dashPressed;
    }
}
