/*
 * Bottom-anchored, full-width share dialog whose scrollable content can be rendered to an image
 * file. onCreate inflates the layout, and initViews looks up the views and makes the cancel view
 * dismiss the dialog. The friend and circle listener setters and setOrderSum write to those views,
 * so they need onCreate to have run first. saveAsImage draws the scroll view's current children
 * into a bitmap and writes it as a PNG.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;

import net.zalrodor.zenvivel.R;

public class SharePicDialog2 extends Dialog {

    private ScrollView contentScroll;   //需要分享的内容
    private Button friendButton;
    private Button circleButton;
    private Button extraButton;

    private TextView cancelView;
    private TextView orderSumView;
    private TextView orderSumView2;
    private Context context;


    public SharePicDialog2(Context context) {
        super(context, R.style.MyDialogStyle2);
        this.context = context;
    }

    private void initViews() {
        contentScroll = (ScrollView) findViewById(R.id.rl_save_pic);
        friendButton = (Button) findViewById(R.id.dialog_share_friend);
        circleButton = (Button) findViewById(R.id.dialog_share_circle);
        cancelView = (TextView) findViewById(R.id.tv_share_cancle);
        orderSumView = (TextView) findViewById(R.id.order_sum_tv);
        orderSumView2 = (TextView) findViewById(R.id.order_sum_tv2);

        cancelView.setOnClickListener(new SharePicDismissListener(this));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_free_pic);
        Window window = this.getWindow();
        WindowManager w = window.getWindowManager();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.BOTTOM;
        Display d = w.getDefaultDisplay();

        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        p.width = d.getWidth();    //宽度设置为屏幕
        window.setAttributes(p);
        initViews();
    }

    public void setCircleClickListener(View.OnClickListener listener) {
        circleButton.setOnClickListener(listener);
    }

    public void setFriendClickListener(View.OnClickListener listener) {
        friendButton.setOnClickListener(listener);
    }

    public void saveAsImage(File imageFile) {
        // Bitmap height is the sum of the children's heights rather than the scroll view's visible
        // height, so content scrolled off-screen is included; two children of 400 and 900 px give
        // a 1300 px tall bitmap.
        int h = 0;
        for (int i = 0; i < contentScroll.getChildCount(); i++) {
            h += contentScroll.getChildAt(i).getHeight();
            // The bitmap is RGB_565 with no alpha channel and a new bitmap starts out black, so
            // without a white background transparent areas would come out black.
            contentScroll.getChildAt(i).setBackgroundColor(Color.WHITE);
        }
        Bitmap bitmap = Bitmap.createBitmap(contentScroll.getWidth(), h, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        contentScroll.draw(canvas);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(imageFile);
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            Logger.d("SAVE", "保存图片成功");
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public void setOrderSum(String sum) {
        // Both order-sum views get the same text with "!" appended, so "12" shows as "12!".
        orderSumView.setText(sum + "!");
        orderSumView2.setText(sum + "!");
    }

}
