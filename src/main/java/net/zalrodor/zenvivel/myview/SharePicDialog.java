/*
 * Bottom dialog that shows a share card twice, as sharePicLayout and the smaller sharePicLayout2,
 * and can render saveLayout to a PNG file. Each text setter writes the same value into both
 * copies. loadHeaderPic and loadCenterPic fill the first copy with Glide and the second through an
 * OkHttp request handled by ScreenFitBitmapCallback, while loadGlobalPic uses only the OkHttp
 * path. onCreate sets the layout, full width and bottom gravity, and initViews then binds the
 * views and sizes the cards from the display size. Every setter and loader dereferences views
 * bound in initViews, so each must follow onCreate.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

import java.io.File;
import java.io.FileOutputStream;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.CrashReporter;

public class SharePicDialog extends Dialog {
    private RelativeLayout saveLayout;
    private ImageView headerPic1;
    private ImageView headerPic2;
    private TextView name;
    private TextView secondName;
    private ImageView centerPic1;
    private ImageView centerPic2;
    private ImageView globalPic;
    private RelativeLayout sharePicLayout;
    private TextView days;
    private TextView times;
    private TextView totalSaveMoney;
    private TextView totalMoney;
    private Button friendButton;
    private Button circleButton;
    private Button qqButton;
    private RelativeLayout sharePicLayout2;
    private TextView secondDays;
    private TextView secondTimes;
    private TextView secondTotalSaveMoney;
    private TextView secondTotalMoney;
    private TextView cancelText;

    Context context;

    public SharePicDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
        this.context = context;
    }

    /**
     * The same builder is set on both copies, so they always show identical text.
     */
    public void setTimes(SpannableStringBuilder s) {
        times.setText(s);
        secondTimes.setText(s);
    }

    public void setTotalMoney(SpannableStringBuilder s) {
        totalMoney.setText(s);
        secondTotalMoney.setText(s);
    }

    public void setTotalSaveMoney(SpannableStringBuilder s) {
        totalSaveMoney.setText(s);
        secondTotalSaveMoney.setText(s);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // The content is set after requestWindowFeature, as the platform requires.
        setContentView(R.layout.dialog_share_pic);

        Window mWindow = getWindow();
        WindowManager wunManager = mWindow.getWindowManager();
        //设置对话框的位置
        android.view.WindowManager.LayoutParams wmlp = mWindow.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;

        Display display = wunManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The width is the full display width, and with bottom gravity the dialog sits at the
        // screen's lower edge.
        lp.width = display.getWidth();

        mWindow.setAttributes(lp);
        initViews();
    }

    public void setCircleClickListener(View.OnClickListener l) {
        // The share buttons get their handlers only from the caller and stay inert until these are
        // called.
        circleButton.setOnClickListener(l);
    }

    public void setFriendClickListener(View.OnClickListener l) {
        friendButton.setOnClickListener(l);
    }

    public void setQQClickListener(View.OnClickListener l) {
        qqButton.setOnClickListener(l);
    }

    private void initViews() {
        saveLayout = (RelativeLayout) findViewById(R.id.rl_save_pic);
        headerPic1 = (ImageView) findViewById(R.id.wx_header_pic_1);
        headerPic2 = (ImageView) findViewById(R.id.wx_header_pic_2);
        name = (TextView) findViewById(R.id.tv_name);
        secondName = (TextView) findViewById(R.id.tv_name_2);
        centerPic1 = (ImageView) findViewById(R.id.share_center_pic_1);
        centerPic2 = (ImageView) findViewById(R.id.share_center_pic_2);
        globalPic = (ImageView) findViewById(R.id.share_glabal_pic);
        sharePicLayout = (RelativeLayout) findViewById(R.id.rl_share_pic);
        days = (TextView) findViewById(R.id.tv_days);
        times = (TextView) findViewById(R.id.tv_times);
        totalSaveMoney = (TextView) findViewById(R.id.tv_total_save_moeny);
        totalMoney = (TextView) findViewById(R.id.tv_total_money);

        sharePicLayout2 = (RelativeLayout) findViewById(R.id.rl_share_pic_2);
        secondDays = (TextView) findViewById(R.id.tv_days_2);
        secondTimes = (TextView) findViewById(R.id.tv_times_2);
        secondTotalSaveMoney = (TextView) findViewById(R.id.tv_total_save_moeny_2);
        secondTotalMoney = (TextView) findViewById(R.id.tv_total_money_2);

        friendButton = (Button) findViewById(R.id.dialog_share_friend);
        circleButton = (Button) findViewById(R.id.dialog_share_circle);
        qqButton = (Button) findViewById(R.id.dialog_share_qq);

        cancelText = (TextView) findViewById(R.id.tv_share_cancle);
        // The cancel text dismisses this dialog through DialogDismissListener.
        cancelText.setOnClickListener(new DialogDismissListener(this));

        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
        // Display width and height are in pixels and drive all the card sizes below.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();

        // Example: a 1080x1920 display makes the first card 864 by 1152 pixels.
        sharePicLayout.getLayoutParams().width = (int) (width * 0.80);
        sharePicLayout.getLayoutParams().height = (int) (height * 0.6);

        sharePicLayout2.getLayoutParams().width = (int) (width * 0.7);
        sharePicLayout2.getLayoutParams().height = (int) (height * 0.6);
        // The side margin is 15% of the width, for example 162 pixels on a 1080-wide display.
        int h0=(int)(width*0.15);
        RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Example: on a 1080x1920 display this sets margins of 162 left and right, 230 on top and
        // 537 at the bottom.
        rl.setMargins(h0, (int) (height * 0.12), h0, (int) (height * 0.28));
        // The new params replace the object whose width and height were set two lines above.
        sharePicLayout2.setLayoutParams(rl);
    }

    //加载中间的图片
    public void loadGlobalPic(String path) {
        // Only the OkHttp path loads this image, with empty_pic_bg passed as the fallback.
        loadImage(globalPic, path, R.drawable.empty_pic_bg);
    }

    //加载头像
    public void loadHeaderPic(String path) {
        // The icon shows as a placeholder until Glide finishes loading.
        Glide.with(context).load(path).placeholder(R.drawable.icon).into(headerPic1);
        // The second copy loads the same path again through OkHttp, with the icon as the fallback.
        loadImage(headerPic2, path, R.drawable.icon);

    }

    public void setName(String name) {
        this.name.setText(name);
        secondName.setText(name);
    }

    public void setDays(SpannableStringBuilder s) {
        days.setText(s);
        secondDays.setText(s);
    }

    public void saveImage(File saveFile) {
        // The bitmap takes saveLayout's current size, so the layout must be measured first, or
        // createBitmap throws on a zero dimension.
        Bitmap bitmap = Bitmap.createBitmap(saveLayout.getWidth(), saveLayout.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        saveLayout.draw(canvas);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(saveFile);
            // PNG ignores the quality value 80.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            Log.i("SAVE", "保存图片成功");

        } catch (Exception e) {
            // Failures are only printed, and the method returns normally either way.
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

    //加载网络图片
    private void loadImage(final ImageView img, final String path,final int errorImgId) {

        try {
            // The callback receives this dialog, the target view and the fallback drawable id for
            // that image.
            OkHttpUtils.get().url(path).build().execute(new ScreenFitBitmapCallback(this,img, errorImgId));
        } catch (Exception e) {
            e.printStackTrace();
            CrashReporter.getInstance().reportException(context,e, path, "");
        }

    }

    //    加载中间的卡片图片
    public void loadCenterPic(String path) {
        Glide.with(context).load(path).placeholder(R.drawable.empty_pic_card).into(centerPic1);
        // The second copy loads the same path through OkHttp, with empty_pic_card as the fallback.
        loadImage(centerPic2, path, R.drawable.empty_pic_card);
    }
}
