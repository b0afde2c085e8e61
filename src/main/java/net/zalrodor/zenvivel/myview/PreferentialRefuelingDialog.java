/*
 * Centered dialog that shows a tip and a station name, with OK and cancel areas whose click
 * handlers the caller supplies. onCreate sets the layout, sizes the window to 75% of the display
 * width and 80% of its height, and then looks up the views. The setters dereference those views,
 * so they must be called after the dialog has been created, for example after show().
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class PreferentialRefuelingDialog extends Dialog {
    private TextView tipText;
    private LinearLayout cancelLayout;
    private LinearLayout okLayout;
    private TextView stationNameText;

    public PreferentialRefuelingDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
    }

    private void initViews() {
        tipText = (TextView) findViewById(R.id.tv_preferential_refueling_tip);
        stationNameText = (TextView) findViewById(R.id.tv_positionStationName);

        okLayout = (LinearLayout) findViewById(R.id.ll_preferential_refueling_ok);
        cancelLayout = (LinearLayout) findViewById(R.id.ll_preferential_refueling_cancle);
    }
public void setTipText(String tip){
    // An empty or null tip leaves the text from the layout in place.
    if(!TextUtils.isEmpty(tip)){
        tipText.setText(tip);
    }
}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature has to run before setContentView, or the platform throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_station_detail);//设置对话框内容.

        Window mWindow = getWindow();
        WindowManager wunManager = mWindow.getWindowManager();
        //设置对话框的位置
        android.view.WindowManager.LayoutParams wmlp = mWindow.getAttributes();
        // The gravity is set on the window's own attributes object, and that same object is
        // fetched again below and applied with setAttributes.
        wmlp.gravity = Gravity.CENTER;

        Display display = wunManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // For example, a 1080x1920 display gives a window of 810 by 1536 pixels.
        lp.width = (int) (display.getWidth() * 0.75);//宽度75%

        lp.height = (int) (display.getHeight() * 0.8);//高度80%
        mWindow.setAttributes(lp);


        // The views are bound only here, after setContentView. Calling a setter earlier would hit
        // null fields.
        initViews();
    }

    public void setCancleClick(View.OnClickListener l) {
        cancelLayout.setOnClickListener(l);
    }

    public void setOkClick(View.OnClickListener l) {
        okLayout.setOnClickListener(l);
    }
    public void setStationName(String name){
        // An empty or null name keeps the layout's default text.
        if(!TextUtils.isEmpty(name)){
            stationNameText.setText(name);
        }
    }
}
