/*
 * Shows one image full screen in a square view as wide as the display, with one bottom button
 * whose job depends on the "can_delete_pic" extra (default true). In delete mode the click removes
 * the entry at "position" from Bimp.getTempSelectBitmap(), returns RESULT_OK and closes, so the
 * caller sees the shared list already changed. In save mode the click downloads the image from
 * "image_path" with an HTTP GET into the external storage root, showing a loading dialog until the
 * download callback arrives.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.Bimp;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

import okhttp3.Call;

/**
 * 展示大图Activity
 *
 */

public class ShowImageActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Taken from the "image_path" extra. It is both the Glide source and the URL downloaded in
     * save mode.
     */
    private String imgPath;
    /**
     * Index of this image in the shared temp selection list; -1 when the "position" extra is
     * absent.
     */
    private int position;
    private boolean canDeletePic = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, so these window calls precede
        // the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_show_image);
        imgPath = getIntent().getStringExtra("image_path");
        position = getIntent().getIntExtra("position", -1);
        ImageView img = (ImageView) findViewById(R.id.center_img);
        Button bottom_btn = (Button) findViewById(R.id.bottom_btn);
        // An empty or missing path skips loading and leaves the ImageView blank.
        if (!TextUtils.isEmpty(imgPath)) {
            Glide.with(this).load(imgPath).transition(DrawableTransitionOptions.withCrossFade()).into(img);
        }
        // Both sides get the display width, so a display 1080 px wide yields a 1080×1080 image
        // view whatever the image's own ratio.
        int preWidth = getWindow().getWindowManager().getDefaultDisplay().getWidth();
        bottom_btn.setOnClickListener(this);

        ViewGroup.LayoutParams layoutParams = img.getLayoutParams();
        layoutParams.width = preWidth;
        layoutParams.height = preWidth;
        img.setLayoutParams(layoutParams);
        // The button label and the onClick branch both follow this flag: true gives "删除" and
        // removal, false gives "保存" and download.
        canDeletePic = getIntent().getBooleanExtra("can_delete_pic", true);
        if (canDeletePic) {
            bottom_btn.setText("删除");
        } else {
            bottom_btn.setText("保存");
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.bottom_btn) {
            // 删除按钮操作
            if (canDeletePic) {
                // Removes the entry from the shared list before finishing. RESULT_OK tells the
                // caller to refresh from that list.
                Bimp.getTempSelectBitmap().remove(position);
                setResult(RESULT_OK);
                ShowImageActivity.this.finish();
            }
            else {
                // When the path is empty in save mode, the click does nothing.
                if (!TextUtils.isEmpty(imgPath)) {
                    saveBitmap(imgPath);
                }
            }
        }
    }


    /**
     * 保存图片到指定目录
     * @param path
     */
    private void saveBitmap(String path) {
        // The dialog is built even while finishing but shown only when the activity is still
        // alive, because showing a dialog on a finishing activity can fail.
        final Dialog dialog = Iu4ProgressDialog.createLoadingDialog(ShowImageActivity.this, "正在保存图片", true, null);
        if(!isFinishing()){
            dialog.show();
            VdsAgent.showDialog(dialog);
        }

        // The file goes into the external storage root under the current time in milliseconds plus
        // ".jpg", so saves made in different milliseconds never overwrite each other.
        String filePath = Environment.getExternalStorageDirectory()
                .getAbsolutePath();
        String fileName = System.currentTimeMillis() + ".jpg";
        OkHttpUtils
                .get()
                .url(path)
                .build()
                .execute(new FileCallBack(filePath, fileName) {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Each callback checks isFinishing before dismissing, so a download that
                        // completes after the user leaves does not touch a dead window.
                        if(!ShowImageActivity.this.isFinishing()){
                            dialog.dismiss();
                        }
                        Toast toast = Toast.makeText(ShowImageActivity.this, "保存图片失败", Toast.LENGTH_SHORT);
                        toast.show();
                        VdsAgent.showToast(toast);
                    }

                    @Override
                    public void onResponse(File file, int id) {
                        try {
                            if(!ShowImageActivity.this.isFinishing()){
                                dialog.dismiss();
                            }
                            // The screen closes only when a file came back. With a null file the
                            // dialog is dismissed and the user stays on the image.
                            if (file != null) {
                                Toast toast = Toast.makeText(ShowImageActivity.this, "保存图片成功", Toast.LENGTH_SHORT);
                                toast.show();
                                VdsAgent.showToast(toast);
                                ShowImageActivity.this.finish();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
}
