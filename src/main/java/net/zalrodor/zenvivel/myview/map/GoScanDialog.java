/*
 * Centred dialog, 80% of the screen width and not closed by outside touches. It has a close area
 * that dismisses it and a scan view that forwards clicks to a caller-set listener. The layout is
 * set and the views are wired in the constructor, so setListener can be called at any time before
 * the scan view is clicked.
 */
package net.zalrodor.zenvivel.myview.map;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import net.zalrodor.zenvivel.R;

public class GoScanDialog extends Dialog {

    private RelativeLayout closeLayout;  //点击关闭对话框的布局
    private TextView goScanView;
    /**
     * Read at click time by GoScanClickListener, so a listener set after construction still takes
     * effect; null makes the click do nothing.
     */
    View.OnClickListener clickListener;



    private Context context;

    public GoScanDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle2);
        setContentView(R.layout.dialog_go_scan);
        this.context = context;
        initViews();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setCanceledOnTouchOutside(false);
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        //获取屏幕的宽高
        Display d = dialogWindow.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = this.getWindow().getAttributes();
        // A 1080 px wide display gives an 864 px wide dialog.
        attributes.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(attributes);
    }

    public void setListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    private void initViews() {
        closeLayout = findViewById(R.id.close);
        goScanView = findViewById(R.id.goScan);
        closeLayout.setOnClickListener(new CloseClickListener(this));
        goScanView.setOnClickListener(new GoScanClickListener(this));
    }
}
