/*
 * Centered, non-cancellable dialog with a city text field, a cancel button that dismisses it, and
 * a confirm button whose handler the caller sets. onCreate sets the layout and sizes the window to
 * 80% of the display width before binding views. getCityInput and setConfirmClickListener
 * therefore work only after the dialog has been created.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import net.zalrodor.zenvivel.R;

/**
 * @desc 切换城市弹窗
 */

public class SwitchCityDialog extends Dialog {

    private EditText cityInput;

    public SwitchCityDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
    }


    private void initViews() {
        cityInput = (EditText) findViewById(R.id.city_input);

        (findViewById(R.id.cancel_btn)).setOnClickListener(new DismissClickListener2(this));
    }

    public String getCityInput() {
        // The input is trimmed, so whitespace-only input returns an empty string.
        return cityInput.getText().toString().trim();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.switch_city_layout);//设置对话框内容.
        // With these two calls, neither the back key nor a tap outside closes the dialog, so it
        // closes through the cancel button or caller code.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        Window mWindow = getWindow();
        WindowManager wunManager = mWindow.getWindowManager();
        //设置对话框的位置
        android.view.WindowManager.LayoutParams wmlp = mWindow.getAttributes();
        wmlp.gravity = Gravity.CENTER;

        Display display = wunManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For example, a 1080-pixel-wide display gives an 864-pixel dialog.
        lp.width = (int) (display.getWidth() * 0.8);//宽度80%
        mWindow.setAttributes(lp);


        initViews();
    }

    /**
     * The button is looked up on each call, so this needs the content view set in onCreate.
     */
    public void setConfirmClickListener(android.view.View.OnClickListener onClickListener) {
        (findViewById(R.id.confirm_btn)).setOnClickListener(onClickListener);
    }
}
