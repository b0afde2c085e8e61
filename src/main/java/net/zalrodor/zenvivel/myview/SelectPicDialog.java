/*
 * Bottom-anchored, full-width dialog offering album, camera and cancel choices for picking a
 * picture. Texts given to the constructor replace the layout's album and camera labels once
 * onCreate has inflated the layout. The label setters and click-listener setters touch views that
 * are found only in initViews, so call them after the dialog has been created, for example after
 * show().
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
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class SelectPicDialog extends Dialog {


    private TextView albumView;
    private TextView cameraView;
    private TextView cancelView;

    /**
     * Held until onCreate runs, because the views do not exist at construction; a null or empty
     * value keeps the layout's own label.
     */
    private String albumText;
    private String cameraText;

    public SelectPicDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
    }

    public SelectPicDialog(Context context, String text1, String text2) {
        super(context, R.style.MyDialogStyle2);
        this.albumText = text1;
        this.cameraText = text2;
    }


    private void initViews() {
        albumView = findViewById(R.id.tv_album);
        cameraView = findViewById(R.id.tv_camera);
        cancelView = findViewById(R.id.tv_cancle);
        if (!TextUtils.isEmpty(albumText)) albumView.setText(albumText);
        if (!TextUtils.isEmpty(cameraText)) cameraView.setText(cameraText);
    }

    public void setAlbumText(String text) {
        albumView.setText(text);
    }

    public void setAlbumLabel(String label) {
        albumView.setText(label);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate and setContentView, since window features cannot be
        // requested once content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_header_pic);
        Window window = this.getWindow();
        WindowManager w = window.getWindowManager();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        Display d = w.getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        window.setAttributes(p);

        initViews();
        // Neither outside touches nor the back key close the dialog, so closing relies on whatever
        // listener the caller passes to setCancelClickListener.
        this.setCanceledOnTouchOutside(false);
        this.setCancelable(false);
    }

    public void setCancelClickListener(View.OnClickListener listener) {
        cancelView.setOnClickListener(listener);
    }

    public void setFromAlbumClickListener(View.OnClickListener listener) {
        albumView.setOnClickListener(listener);
    }

    public void setFromCameraClickListener(View.OnClickListener listener) {
        cameraView.setOnClickListener(listener);
    }


}
