/*
 * Captures a single photo of a document through CustomCameraHelper and hands its file path back to
 * the caller. The screen switches between a preview mode (surface, capture button, cancel) and a
 * review mode (captured image, OK, retake). When opened with isHasPic, it starts in review mode
 * showing the bitmap at pic_path. Otherwise onResume starts the preview. onResult receives the
 * capture outcome and switches modes. OK returns the new path with result code 100 only when no
 * initial picture is being kept, and cancel or retake delete the captured file.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.File;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.customcamare.CaptureResultListener;
import net.zalrodor.zenvivel.customcamare.CustomCameraHelper;
import net.zalrodor.zenvivel.customcamare.CustomSurfaceView;
import net.zalrodor.zenvivel.utils.image.ImageLoader2;

public class RectCameraActivity extends Activity implements CaptureResultListener, View.OnClickListener {

    private static final String TAG = RectCameraActivity.class.getSimpleName();
    //拍照返回结果存储路径
    private String picPath;
    /**
     * Set only from the isHasPic extra and cleared by retake. onResult never sets it, so after a
     * fresh capture OK returns the new path.
     */
    private boolean hasPic;
    CustomSurfaceView surfaceView;
    private ImageView imageView;
    ImageView defaultPic;
    private ImageView btnCapture;
    private TextView btnOk, btnRecapture, picTitleDes, picDes, btnCancel;
    boolean pictureTaken;
    Handler handler = new Handler();
    /**
     * Posted on the handler two seconds after onCreate.
     */
    private Runnable timeoutTask = new TitleMessageRunnable(this);

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            // Only the file captured in this session is deleted. A picture passed in through
            // pic_path is held in a local variable, so it is never removed here.
            case R.id.btn_cancel://取消
                deletePicFile();
                finish();
                break;
            case R.id.btn_capture:
                // Disabling the button blocks a second takePicture. The button is re-enabled only
                // on a failed result or on retake.
                btnCapture.setEnabled(false);
                CustomCameraHelper.getInstance().takePicture(this);
                break;
            case R.id.btn_ok:
                // With an initial picture that was not retaken there is nothing new to report, so
                // the activity finishes without setting a result.
                if (!hasPic) {
                    //返回拍照结果
                    Intent intent = new Intent();
                    intent.putExtra("pic_path", picPath);
                    // The result code is 100 rather than RESULT_OK, so the caller must check for
                    // 100.
                    setResult(100, intent);
                    finish();
                } else {
                    finish();
                }
                break;
            case R.id.btn_recapture://重拍
                // Clearing hasPic makes later resumes restart the preview and lets OK return the
                // next capture.
                hasPic = false;
                // Fades the placeholder in over 50 ms, and fillAfter keeps it fully opaque once
                // the animation ends.
                AlphaAnimation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
                alphaAnimation.setDuration(50);
                alphaAnimation.setFillAfter(true);
                defaultPic.startAnimation(alphaAnimation);
                restartPreview();
                btnCapture.setEnabled(true);
                btnCancel.setVisibility(View.VISIBLE);
                btnRecapture.setVisibility(View.GONE);
                btnOk.setVisibility(View.GONE);
                picTitleDes.setVisibility(View.GONE);
                picDes.setVisibility(View.VISIBLE);
                btnCapture.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                surfaceView.setVisibility(View.VISIBLE);
                // Deletes the rejected photo before a new capture can replace picPath.
                deletePicFile();//删除照片文件
                CustomCameraHelper.getInstance().startPreview();
                break;
            default:
        
        }
    
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_rect_camera);
        //显示内容描述
        String des = getIntent().getStringExtra("des");
        //上传图片提示
        String titleDes = getIntent().getStringExtra("titleDes");
        
        String path = getIntent().getStringExtra("pic_path");
        //是否有Pic选取拍照或者取消
        hasPic = getIntent().getBooleanExtra("isHasPic", false);
        
        surfaceView = (CustomSurfaceView) findViewById(R.id.surface_view);
        imageView = (ImageView) findViewById(R.id.image_view);
        btnCapture = (ImageView) findViewById(R.id.btn_capture);
        defaultPic = (ImageView) findViewById(R.id.default_pic);
        btnOk = (TextView) findViewById(R.id.btn_ok);
        btnRecapture = (TextView) findViewById(R.id.btn_recapture);
        picTitleDes = (TextView) findViewById(R.id.pic_title_des);
        picDes = (TextView) findViewById(R.id.pic_des);
        btnCancel = (TextView) findViewById(R.id.btn_cancel);
        btnCapture.setOnClickListener(this);
        btnRecapture.setOnClickListener(this);
        btnOk.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        // 2 * 1000 gives a delay of 2000 ms.
        handler.postDelayed(timeoutTask, 2 * 1000);//延迟两秒执行timeoutTask
        if (!TextUtils.isEmpty(des)) {
            picDes.setText(des);
            // This exact description selects the first-page photo placeholder; any other non-empty
            // description gets the generic one.
            if ("上传《机动车行驶证》正页".equals(des)) {//设置图片
                ImageLoader2.getInstance().loadImage(RectCameraActivity.this, R.drawable.pic_firstpage_photo, defaultPic);
            } else {
                ImageLoader2.getInstance().loadImage(RectCameraActivity.this, R.drawable.pic_firstpage, defaultPic);
            }
        }
        if (!TextUtils.isEmpty(titleDes)) {
            picTitleDes.setText(titleDes);
        }
        if (hasPic) {
            btnCancel.setVisibility(View.GONE);
            btnRecapture.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            picTitleDes.setVisibility(View.VISIBLE);
            picDes.setVisibility(View.GONE);
            btnCapture.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
            // Decoding runs on the UI thread. decodeFile returns null for an unreadable file,
            // which leaves the image view empty.
            if (!TextUtils.isEmpty(path)) {
                Bitmap bitmap = BitmapFactory.decodeFile(path);
                imageView.setImageBitmap(bitmap);
            }
        }
        
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // In review mode the preview is not restarted, so returning to the screen keeps showing
        // the picture.
        if (!hasPic) {
            restartPreview();
        }
    }
    
    private void deletePicFile() {
        // With no capture yet, picPath is null and there is nothing to delete. A failed delete is
        // only logged.
        if (TextUtils.isEmpty(picPath)) {
            return;
        } else {
            File f = new File(picPath);
            if (f.exists()) {
                boolean delete = f.delete();
                if (!delete) {
                    Log.i(TAG, "f delete fail");
                }
            }
        }
    }
    
    public void restartPreview() {
        // Both handlers are created on the UI thread, so the two runnables run on it after 100 ms
        // and 2000 ms. Retake calls this directly, because onResume does not run then.
        new Handler().postDelayed(new ScanFrameLayoutRunnable(this), 100);
        new Handler().postDelayed(new FadeOutRunnable(this), 2000);
    }
    
    @Override
    public void onResult(boolean result, String path) {
        // picPath is stored even when the capture fails, so a later cancel or retake still tries
        // to delete whatever path was reported.
        picPath = path;
        if (!result) {
            // On failure the preview restarts and the capture button works again, so the user can
            // simply retry.
            CustomCameraHelper.getInstance().startPreview();
            btnCapture.setEnabled(true);
            imageView.setVisibility(View.GONE);
            surfaceView.setVisibility(View.VISIBLE);
            Toast toast = Toast.makeText(this, "拍照失败", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            btnCancel.setVisibility(View.GONE);
            btnRecapture.setVisibility(View.VISIBLE);
            btnOk.setVisibility(View.VISIBLE);
            picTitleDes.setVisibility(View.VISIBLE);
            picDes.setVisibility(View.GONE);
            btnCapture.setVisibility(View.GONE);
            imageView.setVisibility(View.VISIBLE);
            surfaceView.setVisibility(View.GONE);
            Bitmap bitmap = BitmapFactory.decodeFile(path);
            imageView.setImageBitmap(bitmap);
        }
    }
}
