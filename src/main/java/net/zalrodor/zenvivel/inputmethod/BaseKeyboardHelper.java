/*
 * Sets up two keyboard views once, then shows or hides their shared panel with animations. setup
 * must come before show, hide or any key, since it assigns the context, editText and panel those
 * use. CustomKeyboardView creates its own instance of this class and reads its flags while
 * drawing.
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
 * Binds two KeyboardViews in an activity to one EditText. The primary view uses base_keyboard_1
 * with BaseKeyboardActionListener, and the secondary view uses base_keyboard_2 with
 * BaseKeyboardActionListener. Both listeners share this helper's editText and flags.
 */
public class BaseKeyboardHelper {
    private Context context;
    /**
     * Package-private; both listeners read and edit it directly. Null until setup runs.
     */
    EditText editText;
    /**
     * Held-key flags: a listener's onPress sets dashPressed for '-' or deletePressed for delete,
     * and any onRelease or swipe clears both.
     */
    boolean dashPressed;
    boolean deletePressed;
    private View panelView;
    /**
     * Created when the helper is constructed, before setup, so they need editText set before any
     * key arrives.
     */
    private KeyboardView.OnKeyboardActionListener primaryListener = new BaseKeyboardActionListener(this);
    private KeyboardView.OnKeyboardActionListener secondaryListener = new BaseKeyboardActionListener(this);

    /**
     * 将KeyboardView与EditText绑定
     *
     * @param activity
     * @param editText
     * @param primaryViewId
     * @param secondaryId
     */
    public void setup(Activity activity, Context context,EditText editText, int primaryViewId, int secondaryId) {
        // context loads the keyboard layouts and later the show and hide animations; activity is
        // used only to find views.
        this.context=context;
        this.editText = editText;
        Keyboard primaryKeyboard = new Keyboard(context, R.xml.base_keyboard_1);
        Keyboard secondaryKeyboard = new Keyboard(context, R.xml.base_keyboard_2);
        // The panel is always found by the fixed keyboard_panel id, not by the ids passed in, so
        // the activity layout must contain it.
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
     * Used by the listeners in onRelease and the swipes; onPress writes the field directly.
     */
    public void setDashPressed(boolean dashPressed) {
        this.dashPressed = dashPressed;
    }

    public void setDeletePressed(boolean deletePressed) {
        this.deletePressed = deletePressed;
    }

    /**
     * Read by CustomKeyboardView.onDraw to pick the delete and '-' key backgrounds.
     */
    public boolean isDeletePressed() {
        return deletePressed;
    }

    public boolean isDashPressed() {
        return dashPressed;
    }
}
