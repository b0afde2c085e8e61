/*
 * Bottom-sheet dialog that shows a shareable card (logo, background image, nickname, usage count)
 * with WeChat, moments, a save toggle and close controls. onCreate sets full width, bottom gravity
 * and a slide animation, then initViews binds the views and hands this dialog and the card layout
 * to separate listener classes. shareImage shows a progress dialog, renders the card layout to a
 * PNG file on external storage, and after two seconds passes the file to a FileSaveRunnable.
 * removeFileLater schedules a DeleteIfNotSavedRunnable. The public setters touch views bound in
 * initViews, so they work only after onCreate.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.FileOutputStream;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.OrderHistoryActivity;
import net.zalrodor.zenvivel.widget.CustomTextView;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShareDialog extends Dialog {
    Context context;
    private ImageView shareLogo;
    private ImageView backgroundImage;
    private CustomTextView middleText;
    private CustomTextView rightText;
    private TextView useTimeText;
    private TextView niceName;

    boolean enabled = true;

    public ShareDialog(Context context) {
        super(context, R.style.MyDialogStyle2);
        this.context = context;
    }

    private void initViews() {
        shareLogo = (ImageView) findViewById(R.id.share_logo);
        backgroundImage = (ImageView) findViewById(R.id.bg_img);
        middleText = (CustomTextView) findViewById(R.id.middle_text);
        rightText = (CustomTextView) findViewById(R.id.right_text);
        useTimeText=(TextView) findViewById(R.id.use_time);
        niceName=(TextView) findViewById(R.id.share_nice_name);


        LinearLayout wechat = (LinearLayout) findViewById(R.id.ll_share_wechat2);
        LinearLayout circle = (LinearLayout) findViewById(R.id.ll_share_wechat_friends2);
        ImageView isSave = (ImageView) findViewById(R.id.is_save_img);
        RelativeLayout shareLayout = (RelativeLayout) findViewById(R.id.rl_share);
        ImageView shareClose = (ImageView) findViewById(R.id.dialog_share_close);

        // Both share listeners receive the card layout along with this dialog.
        wechat.setOnClickListener(new WxShareClickListener(this,shareLayout));

        circle.setOnClickListener(new WxFriendShareClickListener(this,shareLayout));


        // The toggle listener receives the toggle ImageView itself along with this dialog.
        isSave.setOnClickListener(new CheckIconClickListener(this,isSave));

        shareClose.setOnClickListener(new DismissClickListener(this));
}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        // setContentView runs after requestWindowFeature, the order the platform requires.
        setContentView(R.layout.home_share_dialog);//设置对话框内容.

        Window mWindow = getWindow();
        WindowManager wunManager = mWindow.getWindowManager();
        //设置对话框的位置
        android.view.WindowManager.LayoutParams wmlp = mWindow.getAttributes();
        wmlp.gravity = Gravity.BOTTOM;

        Display display = wunManager.getDefaultDisplay();

        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // The width is the full display width and the height is left as the style gives it.
        lp.width = display.getWidth();

        mWindow.setAttributes(lp);

        // The bottom_animation style is applied as the window's enter and exit animation.
        mWindow.setWindowAnimations(R.style.bottom_animation);

        initViews();
    }

    public TextView getNiceName(){
        return niceName;

    }
    public void setMiddleText(@NotNull String title){
        middleText.setMiddleTv(title);
    }
    public void setRightText(@NotNull String title){
        rightText.setRightTv(title);
    }

    public ImageView getShareLogo() {
        return shareLogo;
    }

    //  加入橙星的小伙伴儿啦！使用橙星3次
    public void setUseTimeSpan(@NotNull String name,String count){
        // Example: name "Tom" and count "3" build a 17-character string, and the spans that follow
        // colour indices 5..8 and 15..16.
        String totalStr="加入橙星的"+name+"啦! 使用橙星"+count+"次";
        SpannableString sb=new SpannableString(totalStr);
        // The name starts right after the fixed 5-character prefix.
        int nameIndex= "加入橙星的".length();
        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_2)), nameIndex, nameIndex + name.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The count is located by counting back from the end past the one-character suffix, so it
        // stays correct for any name length.
        int countIndex=totalStr.length() - "次".length() - count.length();
        sb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_2)), countIndex, countIndex + count.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        useTimeText.setText(sb);
    }


    //加载图片
    public void loadBackground(@Nullable String url) {
        // dontAnimate makes Glide show the image without its default transition.
        Glide.with(context).load(url).dontAnimate().into(backgroundImage);
    }

    void shareImage(final RelativeLayout sharLayout, String imagePath) {
        Dialog progressDialog = ProgressDialogs.createUploadDialog(context, "正在跳转分享", false, new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
            }
        }, new Handler());
        progressDialog.show();

        VdsAgent.showDialog(progressDialog);

        // The file goes in the external storage root, under a name taken from
        // OrderHistoryActivity's companion.
        File imgFile = new File(Environment.getExternalStorageDirectory(), OrderHistoryActivity.Companion.getPhotoFileName());

        // Rendering and writing happen synchronously on the calling thread before the delayed task
        // is posted.
        saveLayoutAsImage(imgFile, sharLayout);

        // The Handler is bound to the current thread's looper. FileSaveRunnable receives the
        // progress dialog, imagePath and saved file, and runs 2000 ms later.
        new Handler().postDelayed(new FileSaveRunnable(this,progressDialog,imagePath,imgFile), 2000L);

    }
    void removeFileLater(final File savePic) {
        // Passes the file to DeleteIfNotSavedRunnable after 300 ms.
        new Handler().postDelayed(new DeleteIfNotSavedRunnable(this,savePic), 300L);
    }

    public void saveLayoutAsImage( File saveFile,RelativeLayout sharLayout){
        // The bitmap size is the layout's current size, so a layout with zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(sharLayout.getWidth(), sharLayout.getHeight(),
                Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        sharLayout.draw(canvas);

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(saveFile);
            // PNG is lossless, so the quality value 80 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            Logger.d("SAVE", "保存图片成功");

        } catch (Exception e) {
            // Write errors are printed and swallowed, so shareImage carries on and still schedules
            // its runnable.
            e.printStackTrace();
        } finally {
            if (fos != null) {
                try {
                    // The close runs in finally, so the stream is released whether or not compress
                    // succeeded.
                    fos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
