/*
 * Camera screen that captures two photos, a front and an opposite side, compresses each to a file,
 * uploads both files and then posts the two upload results to the server. Creating or changing the
 * preview surface requests camera and storage permissions. When they are granted, the result
 * handler opens the camera if needed, starts the preview and restarts focusing. A shutter press
 * takes a JPEG, which is saved to external storage and shown in the first empty slot before the
 * preview restarts. Submit appears only when both slots are filled and runs UploadTask, whose
 * results go to uploadPhotos. The camera field is shared state: configureCameraParameters can
 * replace it, and surfaceDestroyed releases it and sets it to null.
 */
package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.tencent.bugly.crashreport.BuglyLog;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.UploadIdCardBean;
import net.zalrodor.zenvivel.myview.CameraCustomView;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.BitmapCompressor;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.RoundImageView;

public class UpLoadOilCardPicActivity2 extends AppCompatActivity implements SurfaceHolder.Callback, View.OnClickListener {

    private static final String TAG = UpLoadOilCardPicActivity2.class.getSimpleName();
    private ImageView closeButton, deleteFrontButton, deleteOppositeButton;
    private ImageView takePhotoButton;
    private TextView submitButton;
    private RoundImageView frontPhotoView, oppositePhotoView;
    private LinearLayout previewTipLayout,photoLayout;
    /**
     * Slot flags. A capture fills front when frontPhotoSet is false, otherwise opposite when
     * oppositePhotoSet is false. The delete buttons clear them so the next capture refills that
     * slot.
     */
    private boolean frontPhotoSet, oppositePhotoSet ;
    /**
     * Paths of the compressed files for each slot as returned by compressPicture; uploadIdCards
     * sends these two.
     */
    private String frontPhotoPath, oppositePhotoPath;

    private SurfaceHolder surfaceHolder = null;
    private Camera.AutoFocusCallback autoFocusCallback = null;
    SurfaceView surfaceView;
    CameraCustomView cameraOverlay;
    /**
     * Null until openCamera succeeds, and null again after surfaceDestroyed or a failed reopen;
     * startPreview, the click handler and the permission handler check it before using the camera.
     */
    Camera camera = null;
    /**
     * Set true at the end of a successful startPreview and cleared on a shutter press or a camera
     * reopen. The shutter only fires while it is true, so a second press before the picture
     * callback runs is ignored.
     */
    boolean previewing = false;
    Camera.Parameters parameters;
    Bitmap capturedBitmap = null;
    RelativeLayout resultLayout;
    private int photoCount = 0;
    private TextView callServiceText;
    /**
     * Progress dialog created in UploadTask.onPreExecute and dismissed in onPostExecute, or in
     * onDestroy if the activity ends first.
     */
    Dialog uploadDialog;


    /**
     * surfaceChanged requests permissions with this code and surfaceCreated with the next one;
     * onRequestPermissionsResult handles both codes the same way.
     */
    private static final int REQUEST_CODE_PREVIEW_PERMISSION = 0x3e6;
    private static final int REQUEST_CODE_CAPTURE_PERMISSION = 0x3e7;
    /**
     * Bound to the looper of the thread that creates the activity and passed to the upload dialog
     * factory.
     */
    Handler handler = new Handler();
    String pendingPath = null;


    Camera.ShutterCallback shutterCallback = new Camera.ShutterCallback() {
        // 快门按下的回调
        @Override
        public void onShutter() {
        }
    };

    Camera.PictureCallback rawPictureCallback = new Camera.PictureCallback() {
        // 拍摄的未压缩原数据的回调
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {

        }
    };

    /**
     * Runs after takePicture. Decoding gives an immutable bitmap, so it is copied to a mutable
     * ARGB_8888 one before being saved and shown. The preview is started again because the camera
     * stops its preview after taking a picture.
     */
    Camera.PictureCallback jpegPictureCallback = new Camera.PictureCallback() {
        // 对jpeg图像数据的回调，保存图片后重新启动预览
        public void onPictureTaken(byte[] data, Camera camera) {
            Bitmap b = null;
            if (null != data) {
                b = BitmapFactory.decodeByteArray(data, 0, data.length).copy(Bitmap.Config.ARGB_8888, true);
                if (!b.isRecycled()) {
                    camera.stopPreview();
                }
            }
            savePhoto(b);
            startPreview();
        }
    };


    /**
     * All six controls route to onClick, which dispatches on the view id.
     */
    private void bindClickListeners(){
        closeButton.setOnClickListener(this);
        deleteFrontButton.setOnClickListener(this);
        deleteOppositeButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        callServiceText.setOnClickListener(this);
    }

    /**
     * Registering this activity as the surface callback moves camera setup to surfaceCreated
     * instead of onCreate, since the camera needs a live surface to preview on. The push-buffers
     * type only matters on old platform levels and is ignored on newer ones.
     */
    private void initSurface(){

        surfaceView.setZOrderOnTop(false);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.setFormat(PixelFormat.TRANSPARENT);
        surfaceHolder.addCallback(this);
        surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);

        // 实例化AutoFocusCallback
        this.autoFocusCallback = (boolean success, Camera camera) -> {
            if (success) {
                Logger.d("对焦成功");
            } else {
                Logger.d("对焦失败");
            }
        };
    }

    /**
     * Starting state: shutter visible; submit and both delete buttons hidden; the tip shown and
     * the thumbnail row hidden until the first shutter press.
     */
    private void initViews(){
        cameraOverlay = (CameraCustomView) findViewById(R.id.cameraOverlay);
        closeButton = (ImageView) findViewById(R.id.iv_orange_close);
        surfaceView = (SurfaceView) this.findViewById(R.id.surfaceView);

        frontPhotoView = (RoundImageView) this.findViewById(R.id.photo_front);
        deleteFrontButton = (ImageView) this.findViewById(R.id.delete_front);
        oppositePhotoView = (RoundImageView) this.findViewById(R.id.photo_opposite);
        deleteOppositeButton = (ImageView) this.findViewById(R.id.delete_opposite);
        takePhotoButton = (ImageView) this.findViewById(R.id.btn_take_photo);
        submitButton = (TextView) this.findViewById(R.id.btn_submit);
        callServiceText = (TextView) this.findViewById(R.id.btn_call_service);
        submitButton.setVisibility(View.INVISIBLE);
        takePhotoButton.setVisibility(View.VISIBLE);

        resultLayout = (RelativeLayout) findViewById(R.id.result_layout);
        resultLayout.setVisibility(View.GONE);
        deleteFrontButton.setVisibility(View.INVISIBLE);
        deleteOppositeButton.setVisibility(View.INVISIBLE);

        previewTipLayout = (LinearLayout) findViewById(R.id.ll_tip);
        previewTipLayout.setVisibility(View.VISIBLE);

        photoLayout = (LinearLayout) findViewById(R.id.ll_photo);
        photoLayout.setVisibility(View.INVISIBLE);
    }

    /*切换为自动对焦模式并开始对焦*/
    final void startAutoFocus() {
        // Replaces the continuous-picture mode set in configureCameraParameters with single auto
        // focus. camera must be non-null here, which the permission handler checks before calling.
        parameters = camera.getParameters();
        parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
        // 实现自动对焦
        this.camera.setParameters(parameters);
        this.camera.autoFocus(new ContinuousFocusCallback(this));
    }

    final void openCamera() {
        // Camera.open() opens the first back-facing camera. On any failure, including a null
        // result that makes setPreviewDisplay throw, any opened instance is released and the field
        // is left null so callers skip camera work.
        try {
            // 打开相机，实例化摄像头
            this.camera = Camera.open();
            this.camera.setPreviewDisplay(this.surfaceHolder);
        } catch (Exception e) {
            if (this.camera != null) {
                this.camera.release();
                this.camera = null;
            }
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so an upload still running when the activity ends does not leave its
        // dialog on a closing window; onPostExecute returns early in that case.
        if (uploadDialog != null && uploadDialog.isShowing()) {
            uploadDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_load_oil_card_pic4_2);
        initViews();
        initSurface();
        bindClickListeners();
    }

    public void startPreview(){
        // The running preview is stopped first because its size cannot change while it runs, and
        // configureCameraParameters sets it below.
        if (this.previewing) {
            this.camera.stopPreview();
        }
        int width = 0;
        int height = 0;
        Camera.Parameters parameters;
        if (this.camera != null) {
            try {
                parameters = this.camera.getParameters();
                List<Camera.Size> sizes = parameters.getSupportedPreviewSizes(); // 获取camera支持的预览大小
                // The first listed size is taken.
                if (!sizes.isEmpty()) {
                    for (Camera.Size s : sizes) {
                        // Any real size passes both checks, so this picks the first listed size.
                        // For example, a list starting with 1920x1080 gives a 1920x1080 preview
                        // and, if listed as a picture size, a 1920x1080 picture.
                        if ((s.width >= 0) && (s.height >= 0)) {
                            width = s.width;
                            height = s.height;
                            Logger.d("支持的预览参数width="+width+",height:"+height);
                            break;
                        }
                    }
                }
                // On failure this may release and reopen the camera, so camera is checked again
                // afterwards and the preview display is set on the possibly new instance.
                configureCameraParameters(width,height,parameters);
                if (this.camera == null) {
                    return;
                }

                this.camera.setPreviewDisplay(this.surfaceHolder);
                this.camera.startPreview();
                this.camera.autoFocus(this.autoFocusCallback);
                this.previewing = true;
            } catch (IOException ioEx) {
                Logger.d(ioEx.toString());
                BuglyLog.e("tag","相机报错"+ioEx);
            }
        }
    }

    /*删除指定路径图片*/
    private void deletePhotoFile(String path){
        // A missing file is skipped and a failed delete is only logged, so callers get no error
        // for either case.
        File f = new File(path);
        boolean b;
        if (f.exists()) {
            b = f.delete();
            if (!b) {
                Log.i(TAG, "file delete fail");
            }
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Ids that no case below lists fall through the switch with no action.
        int id_ = v.getId();
        closeButton.setOnClickListener(this);
        deleteFrontButton.setOnClickListener(this);
        deleteOppositeButton.setOnClickListener(this);
        takePhotoButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);

        switch (id_) {
            case R.id.btn_call_service://电话呼叫客服
                // ACTION_DIAL only opens the dialer with the fixed number filled in; it places no
                // call and needs no call permission.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.DIAL");
                intent.setData(Uri.parse("tel:4000000000"));
                startActivity(intent);
                break;
            case R.id.iv_orange_close:
                finish();
                break;
            case R.id.btn_submit:
                uploadIdCards();
                break;
            case R.id.delete_opposite:
                // Clearing the flag makes the next capture fill this slot again, and submit is
                // hidden because both slots are no longer full.
                oppositePhotoSet = false;
                deleteOppositeButton.setVisibility(View.INVISIBLE);
                takePhotoButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.INVISIBLE);
                oppositePhotoView.setImageResource(R.color.transparent);
                break;
            case R.id.delete_front:
                // Example: with both slots set, deleting front and shooting again puts the new
                // photo in front, because onPhotoCaptured checks front first.
                photoCount--;
                frontPhotoSet = false;
                deleteFrontButton.setVisibility(View.INVISIBLE);
                takePhotoButton.setVisibility(View.VISIBLE);
                submitButton.setVisibility(View.INVISIBLE);
                frontPhotoView.setImageResource(R.color.transparent);
                break;
            case R.id.btn_take_photo:
                // The first shutter press swaps the tip for the thumbnail row.
                if(photoLayout.getVisibility() != View.VISIBLE){
                    photoLayout.setVisibility(View.VISIBLE);
                    previewTipLayout.setVisibility(View.INVISIBLE);
                }
                if (previewing) {
                    if (this.camera != null) {
                        // 拍摄照片，结果在jpegPictureCallback中处理
                        previewing = false;
                        this.camera.takePicture(this.shutterCallback, null, this.jpegPictureCallback);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty result arrays, which Android delivers when the request is interrupted, are ignored
        // and the camera stays closed.
        if(permissions.length == 0 || grantResults.length == 0){

            return;
        }
        // The branches below act on this index: a negative value starts the camera, and 0, the
        // CAMERA entry first in both request arrays, gives the camera message. Any other value
        // gives the storage message; both refusal branches finish the activity.
        int index = PermissionUtils.getFirstUngrantedIndex(AppContext.getContext(),permissions,grantResults);
        if(requestCode == REQUEST_CODE_PREVIEW_PERMISSION){
            // 尝试校验所有的权限
            if(index < 0){
                // Opening only when camera is null avoids a second Camera.open on an open camera
                // when both surface callbacks lead to a grant.
                if(camera == null){
                    openCamera();
                }
                startPreview();
                // 实现自动对焦
                if (camera != null) {
                    // cancelAutoFocus ends the pass startPreview just began before startAutoFocus
                    // switches to auto mode and starts a pass with its own callback.
                    camera.cancelAutoFocus();
                    startAutoFocus();
                }
            }else if(index == 0){
                Toast toast = Toast.makeText(this,R.string.please_open_camera_permission_in_setting,Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
            }else{
                Toast toast = Toast.makeText(this,"无法获取手机存储权限",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
            }
        }else if(requestCode == REQUEST_CODE_CAPTURE_PERMISSION){
            // 尝试校验所有的权限
            if(index < 0){
                if(camera == null){
                    openCamera();
                }
                startPreview();
                // 实现自动对焦
                if (camera != null) {
                    camera.cancelAutoFocus();
                    startAutoFocus();
                }
            }else if(index == 0){
                Toast toast = Toast.makeText(this,R.string.please_open_camera_permission_in_setting,Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
            }else{
                Toast toast = Toast.makeText(this,"无法获取手机存储权限",Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
            }
        }
    }

    /***
     * 请求CAMERA、READ_EXTERNAL_STORAGE、WRITE_EXTERNAL_STORAGE权限
     */
    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {
        // surface发生改变时，请求相机和存储权限
        PermissionUtils.requestPermissions(this,new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_PREVIEW_PERMISSION,"需要打开拍照权限和文件读写权限",new CameraPermissionCallback(this));
    }

    /**
     * surfaceChanged follows creation with the same permissions under the preview code, so the
     * grant handling can run twice for one surface.
     */
    @Override
    public void surfaceCreated(SurfaceHolder arg0) {
        // 当创建surface的时候，去请求相机和存储权限
        PermissionUtils.requestPermissions(this,new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},REQUEST_CODE_CAPTURE_PERMISSION,"需要访问相机和手机存储",new OilCardPermissionListener(this));
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder arg0) {
        // Releasing here frees the camera for other apps while the surface is gone, and the null
        // lets the next grant open it again.
        if (this.camera != null) {
            this.camera.stopPreview();
            this.camera.release();
            this.camera = null;
        }
    }

    /*分别上传图片*/
    class UploadTask extends AsyncTask<String, Void, String[]> {

        /**
         * Runs off the main thread with the front path as argument 0 and the opposite path as
         * argument 1. Both upload results are returned in that order, or null when the task is run
         * with no arguments.
         */
        @Override
        protected String[] doInBackground(String... strings) {

            String[] result = new String[2];
            if (strings.length == 0) {
                return null;
            }
            result[0] = ApiClient.getInstance().uploadFile(strings[0]);
            result[1] = ApiClient.getInstance().uploadFile(strings[1]);
            Logger.d("正面图片路径:" + result[0]);
            Logger.d("反面图片路径:" + result[1]);
            return result;
        }

        @Override
        protected void onPostExecute(String[] result) {
            // When the activity is finishing, nothing is shown and onDestroy closes the upload
            // dialog.
            if (isFinishing()) {
                return;
            }
            // 进度条
            if (uploadDialog != null && uploadDialog.isShowing()) {
                uploadDialog.dismiss();
            }
            // 上传图片服务端接口
            if (result == null) {
                // A null array only comes from a call with no paths; otherwise both results go to
                // uploadPhotos as returned.
                Toast toast = Toast.makeText(UpLoadOilCardPicActivity2.this, "图片上传失败", Toast.LENGTH_LONG);
                toast.show();
                VdsAgent.showToast(toast);
            } else {
                uploadPhotos(result[0], result[1]);
            }
        }

        /**
         * Runs on the main thread before the background uploads start; the reference is kept so
         * onPostExecute and onDestroy can dismiss the dialog.
         */
        @Override
        protected void onPreExecute() {
            uploadDialog = ProgressDialogs.createUploadDialog(UpLoadOilCardPicActivity2.this, "正在上传",false,null,handler);
            uploadDialog.show();
            VdsAgent.showDialog(uploadDialog);
        }
    }

    /*上传图片到服务器*/
    void uploadPhotos(String front,String opposite){
        // Posts the two upload results under frontPhoto and oppositePhoto; IdCardUploadCallback is
        // also given both values.
        Map<String, String> params = new HashMap<>();
        params.put("frontPhoto", front);
        params.put("oppositePhoto", opposite);
        ApiClient.getInstance().post(this, "/oreo/rs/uploadIdCard/v1/", params , UploadIdCardBean.class,
                new IdCardUploadCallback(this, front, opposite));
    }

    private void deleteFiles(String front,String opposite){
        deletePhotoFile(front);
        deletePhotoFile(opposite);
    }

    /*拍照成功，页面设置图片*/
    private void onPhotoCaptured(Bitmap photoBitmap,String path){
        // Front is filled first, then opposite; with both slots already full only the counter
        // changes.
        photoCount++;
        if (!frontPhotoSet) {
            Logger.d("设置前面图片");
            frontPhotoView.setImageBitmap(photoBitmap);
            deleteFrontButton.setVisibility(View.VISIBLE);
            frontPhotoSet = true;
            File frontFile = new File(path);
            // The saved original goes to compressPicture, so frontPhotoPath becomes the compressed
            // file's path, or the original's if no compressed file was produced.
            frontPhotoPath = compressPicture(frontFile);
        } else if (!oppositePhotoSet) {
            Logger.d("设置后面图片");
            oppositePhotoView.setImageBitmap(photoBitmap);
            oppositePhotoSet = true;
            deleteOppositeButton.setVisibility(View.VISIBLE);
            oppositePhotoPath = path;
            oppositePhotoPath = compressPicture(new File(path));
        }
        // 只在两张图片都拍摄完的情况下才显示提交按钮
        if (frontPhotoSet && oppositePhotoSet) {
            takePhotoButton.setVisibility(View.INVISIBLE);
            submitButton.setVisibility(View.VISIBLE);
        }
    }


    /*设置相机以及预览参数*/
    private void configureCameraParameters(int width,int height ,Camera.Parameters parameters){
        // Sets JPEG quality to 100, uses the chosen preview size for preview and, when supported,
        // picture, selects continuous-picture focus and rotates the display 90 degrees clockwise. On
        // failure the camera is released and reopened.
        try {
            int quality = 100;
            parameters.setJpegQuality(quality);
            parameters.setPreviewSize(width,height);
            parameters.setPictureFormat(PixelFormat.JPEG); // 设置照片输出的格式
            // This continuous-picture mode is replaced with auto focus by startAutoFocus after a
            // permission grant.
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            // Turns only the on-screen preview 90 degrees for portrait; the JPEG data from
            // takePicture is not rotated by this call.
            camera.setDisplayOrientation(90);
            // The picture size follows the preview size only when the camera lists that exact
            // size; otherwise the camera's current picture size stays.
            if (isSupportedPictureSize(parameters, width, height)) {
                parameters.setPictureSize(width,height);
            }
            camera.setParameters(parameters);

        }catch (Exception e){
            /*重新实例化相机设置parameters*/
            e.printStackTrace();
            // Fallback path: previewing is cleared because the old instance is gone. If reopening
            // fails, camera stays null and startPreview returns right after this method.
            camera.release();
            previewing = false;
            openCamera();
            if (camera == null) {
                return;
            }
            // Parameters come fresh from the new instance with the same preview size; the picture
            // size step is not repeated here.
            parameters = camera.getParameters();
            int quality = 100;
            parameters.setJpegQuality(quality);
            parameters.setPreviewSize(width,height);
            parameters.setPictureFormat(PixelFormat.JPEG); // 设置照片输出的格式
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            camera.setDisplayOrientation(90);
            // A second failure is only logged, and the camera keeps its own parameters.
            try {
                camera.setParameters(parameters);
            } catch (RuntimeException e2) {
                e2.printStackTrace();
            }
            Logger.d("预览参数2:"+camera.getParameters().flatten());
        }
    }

    private boolean isSupportedPictureSize(Camera.Parameters parameters, int width, int height) {
        // Matches exact width and height, and a null list counts as unsupported. For example,
        // 1920x1080 matches only a listed 1920x1080, not 1080x1920.
        List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
        if (pictureSizes == null) {
            return false;
        }
        for (Camera.Size s : pictureSizes) {
            if (s.width == width && s.height == height) {
                return true;
            }
        }
        return false;
    }

    public void savePhoto(Bitmap bitmap){
        // Writes the bitmap as a quality-100 JPEG into a rectPhoto folder in external storage,
        // named by the current millisecond time. Any exception, including one from an uncreated
        // folder, shows the storage toast and skips the slot update.
        String savePath = Environment.getExternalStorageDirectory() +"/rectPhoto/";
        File dir = new File(savePath);
        if (!dir.exists()) {
            dir.mkdir();
        }
        FileOutputStream outputStream = null;
        BufferedOutputStream bos = null;
        String fileName=savePath+System.currentTimeMillis()+".jpg";
        try {
            outputStream = new FileOutputStream(fileName);
            bos = new BufferedOutputStream(outputStream);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
            // Flushed before onPhotoCaptured because compressPicture reads the file back from that
            // path.
            bos.flush();
            onPhotoCaptured(bitmap,fileName);
        }catch (Exception e) {
            Toast toast = Toast.makeText(this, "SD卡存储不足,请清理手机SD卡存储", Toast.LENGTH_SHORT);toast.show();
            VdsAgent.showToast(toast);
        } finally{
            try {
                if (outputStream != null)
                    outputStream.close();
                if (bos != null)
                    bos.close();
            }catch (Exception e) {
                Log.e(TAG,e.toString());
            }
        }
    }

    /**
     * 压缩图片
     */
    public String compressPicture(File picToUpload) {
        // Asks BitmapCompressor for a quality-60 copy at a timestamped path in external storage.
        // If that file exists, the original is deleted and the copy's path returned; otherwise the
        // original's path is returned.
        String newPathName = BitmapCompressor.compressToFile(picToUpload.getPath(),
                Environment.getExternalStorageDirectory() + "/compress" + System.currentTimeMillis() + ".jpg",
                60);
        File compressFile = new File(newPathName);
        if (compressFile.exists()) {
            boolean b = picToUpload.delete();
            if (!b) {
                Log.i(TAG, "picToUpload delete fail");
            }
            return compressFile.getAbsolutePath();
        } else {
            return picToUpload.getAbsolutePath();
        }
    }

    private void uploadIdCards() {
        // Needs both slot paths; otherwise a retry toast is shown and nothing is uploaded.
        if (TextUtils.isEmpty(frontPhotoPath) || oppositePhotoPath.isEmpty()) {
            Toast toast = Toast.makeText(UpLoadOilCardPicActivity2.this, R.string.pic_upload_fail_try_again, Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        } else {
            // A new task is built on each submit because an AsyncTask instance can only be
            // executed once.
            new UploadTask().execute(frontPhotoPath, oppositePhotoPath);
        }
    }

}
