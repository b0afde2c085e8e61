/*
 * Share sheet anchored to the bottom of the screen at full display width, with three share buttons
 * and a cancel text. onCreate sets up the window and then binds the views; cancel always
 * dismisses, while the share buttons do nothing until the caller supplies listeners, which must
 * happen after onCreate since the buttons are found there.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class ShareDialog2 extends Dialog  {
    private Button friendButton;
    private Button circleButton;
    private Button qqButton;


    public ShareDialog2(Context context) {
        super(context, R.style.MyDialogStyle2);
    }

    private void initViews(){
        friendButton = (Button) findViewById(R.id.dialog_share_friend);
        circleButton = (Button) findViewById(R.id.dialog_share_circle);
        qqButton = (Button) findViewById(R.id.dialog_share_qq);
        ((TextView) findViewById(R.id.tv_share_cancle)).setOnClickListener(new CancelClickListener(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before setContentView, because window features cannot be requested once
        // content exists.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        Window dialogWindow = this.getWindow();
        WindowManager m = dialogWindow.getWindowManager();
//      获得窗口的属性
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.gravity = Gravity.BOTTOM;
        Display d = m.getDefaultDisplay();
        WindowManager.LayoutParams p2 = getWindow().getAttributes();
        p2.width = d.getWidth();

        dialogWindow.setAttributes(p2);
        initViews();

    }
    /**
     * The share buttons do not dismiss the dialog, so a listener that should close the sheet must
     * call dismiss itself.
     */
    public void setCircleClickListener(View.OnClickListener listener){
        circleButton.setOnClickListener(listener);
    }
    public void setFriendClickListener(View.OnClickListener listener){
        friendButton.setOnClickListener(listener);
    }

    public void setQQClickListener(View.OnClickListener listener){
        qqButton.setOnClickListener(listener);
    }
}
