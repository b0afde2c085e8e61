/*
 * Screen where a truck owner photographs the front and back pages of a document through
 * RectCameraActivity; each returned image is shown inside certifLayout. Once both sides have
 * arrived the upload button is enabled, and pressing it shows a loading dialog and starts
 * TruckCertificationThread. saveLayoutToFile renders certifLayout to a JPEG on external storage
 * and passes it to uploadPictureFile. That method uploads the file, keeps the returned link in
 * imageUrl and then gets the location, asking for permission first if needed. submitIdentity posts
 * that link with type, entrance and coordinates, and jumpToSuccess opens the success screen.
 * Request codes 99 (front) and 88 (back) are shared by the permission, camera and result handlers.
 */
package net.zalrodor.zenvivel.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.baidu.location.BDLocation;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.ktactivity.SubmitSuccessActivity;
import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.model.SubmitIdentityBean;
import net.zalrodor.zenvivel.myview.SingleSelectDialog;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppResources;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.RoundImageView;

public class TruckCertificationActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String LOG_TAG = "TruckCertificationActivity";
    /**
     * Computed once when the class loads, so every instance in the process writes, and later
     * deletes, the same timestamp-named JPEG in the external storage root.
     */
    public static final String PHOTO_FILE_NAME = System.currentTimeMillis() + ".jpg";
    private static final String PIC_PATH_KEY = "pic_path";
    /**
     * Request code for the location permissions; it must differ from the camera codes 99 and 88,
     * because onRequestPermissionsResult uses it to tell the two flows apart.
     */
    private static final int PERMISSION_REQUEST_CODE = 998;

    private Button uploadButton;
    private RelativeLayout frontPicContainer, backPicContainer;
    private RoundImageView frontPicView, backPicView;                   //正面、反面照片
    private LinearLayout frontPicLayout, backPicLayout;                 //选择照片的入口布局

    /**
     * Set in onActivityResult as each side returns a picture; both must be true before the upload
     * button is enabled.
     */
    private boolean frontUploaded, backUploaded;
    private String frontPicPath, backPicPath;
    private String picDescription;
    private String picTitleDescription;
    RelativeLayout certifLayout;
    Dialog uploadDialog;
    /**
     * Screenshot written by saveLayoutToFile, checked by uploadPictureFile and deleted in
     * onDestroy.
     */
    private File photoFile;
    /**
     * Also sent as fromSource in submitIdentity.
     */
    private int fromEntrance = 0;//注册入口，为 1 时显示跳过
    private boolean pendingFlag;

    /**
     * Read from the "target" extra; it is sent as chooseCarType, and values 3 and 13 add their own
     * analytics events in onResume and jumpToSuccess.
     */
    private int targetType;
    /**
     * Filled by uploadPictureFile and read later by submitIdentity, which runs only after the
     * location step, as userHeadImage.
     */
    private String imageUrl = "";

    /**
     * 保存布局的截图
     */
    final void saveLayoutToFile() {
        // External storage root plus PHOTO_FILE_NAME, the same path uploadPictureFile rebuilds as
        // a string.
        photoFile = new File(Environment.getExternalStorageDirectory(), PHOTO_FILE_NAME);
        // certifLayout must already be laid out with a non-zero size, since createBitmap rejects
        // zero dimensions; RGB_565 uses 2 bytes per pixel, so 1080x1600 takes 3,456,000 bytes
        // before compression.
        Bitmap bitmap = Bitmap.createBitmap(certifLayout.getWidth(), certifLayout.getHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        certifLayout.draw(canvas);//把布局中的内容绘到Canvas中
        try {
            FileOutputStream fos = new FileOutputStream(photoFile);
            // Quality 50 on the 0 to 100 scale keeps the uploaded file smaller.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, fos);//此处为将Bitmap对象，通过压缩的方式，写入到文件流中
            fos.flush();
            fos.close();
            Log.i("SAVE", "保存图片成功");
            // The upload starts only after the stream is flushed and closed, so the file on disk
            // is complete; an exception while writing skips the upload.
            uploadPictureFile();
        } catch (Exception ioe) {
            ioe.printStackTrace();
        }
    }

    /**
     * 上传图片文件
     */
    private void uploadPictureFile() {
        // When no file was produced, only a toast is shown, and neither location nor submission
        // follows.
        if (photoFile != null && photoFile.exists()) {
            String path = Environment.getExternalStorageDirectory() + "/" + PHOTO_FILE_NAME;
            Log.i("TAG", path);
            // The returned string becomes the userHeadImage sent later by submitIdentity.
            imageUrl = ApiClient.getInstance().uploadFile(path);
            String[] permissions = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                    .ACCESS_FINE_LOCATION};
            // With both location permissions already held, the lookup starts at once; otherwise
            // the answer arrives in onRequestPermissionsResult under PERMISSION_REQUEST_CODE.
            if (PermissionUtils.hasPermissions(this, permissions)) {
                requestLocation();
            } else {
                ActivityCompat.requestPermissions(this, permissions, PERMISSION_REQUEST_CODE);
            }
        } else {
            Toast toast = Toast.makeText(this, "图片不存在", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    /**
     * 添加监听视图树的监听, 获取截图布局
     */
    private void addLayoutListener() {
        ViewTreeObserver vto = certifLayout.getViewTreeObserver();
        // TruckLayoutListener is given this activity and is notified on global layout passes of
        // certifLayout's view tree.
        vto.addOnGlobalLayoutListener(new TruckLayoutListener(this));
    }

    /**
     * 百度地图开启定位，获取当前设备位置信息
     */
    private void requestLocation() {
        // The listener receives this activity, so the location result can be routed back to this
        // screen.
        TruckLocationListener listener = new TruckLocationListener(this);
        LocationManager2.getInstance(TruckCertificationActivity.this).requestLocation(listener);
    }

    private void initViews() {
        certifLayout = findViewById(R.id.ll_truck_certif);
        frontPicContainer = findViewById(R.id.rl_pic_firstpage_front);
        backPicContainer = findViewById(R.id.rl_pic_firstpage_back);
        ImageView closeImageView = findViewById(R.id.ivClose);
        TextView skipTextView = findViewById(R.id.skip);
        frontPicLayout = findViewById(R.id.ll_pic_photo_1);
        backPicLayout = findViewById(R.id.ll_pic_photo_2);
        frontPicView = findViewById(R.id.pic_firstpage_front);
        backPicView = findViewById(R.id.pic_firstpage_back);
        uploadButton = findViewById(R.id.pic_upload_btn);

        frontPicView.setOnClickListener(this);
        backPicView.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        closeImageView.setOnClickListener(this);
        skipTextView.setOnClickListener(this);
        // Any value other than 1, including the default 2 from onCreate, hides the skip entry.
        if (fromEntrance == 1) {
            skipTextView.setVisibility(View.VISIBLE);
        } else {
            skipTextView.setVisibility(View.GONE);
        }
        // Registered last, once certifLayout has been looked up, so the observer is taken from a
        // non-null view.
        addLayoutListener();

    }

    /**
     * Logs the registration success event before jumpToSuccess, which adds the type-specific event
     * and closes this screen.
     */
    final void onRegisterSuccess() {
        MobclickAgent.onEvent(this, "NewUI_RegisterTruck_Success");
        jumpToSuccess();
    }

    /**
     * 显示跳过dialog
     */
    private void showSkipDialog() {
        SingleSelectDialog reSubmitDialog = new SingleSelectDialog(this);
        reSubmitDialog.show();
        VdsAgent.showDialog(reSubmitDialog);
        // Listeners are attached after show(); both receive this activity, and the cancel listener
        // also receives the dialog itself.
        reSubmitDialog.setOnConfirmListener(new BackToMainClickListener(TruckCertificationActivity.this));
        reSubmitDialog.setOnCancelClickListener(new DismissDialogClickListener3(TruckCertificationActivity.this, reSubmitDialog));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 100 is handled; request code 99 is the front photo and 88 the back, the
        // same codes openRectCamera starts the camera with.
        if (resultCode == 100) {
            if (requestCode == 99) {
                frontPicLayout.setVisibility(View.GONE);
                // The path is kept so a later retake passes it back to RectCameraActivity.
                frontPicPath = data.getStringExtra(PIC_PATH_KEY);
                frontPicView.setImageBitmap(BitmapFactory.decodeFile(frontPicPath));
                frontUploaded = true;
                MobclickAgent.onEvent(this, "NewUI_RegisterTruck_UploadSuccessOne");
            } else if (requestCode == 88) {
                backPicLayout.setVisibility(View.GONE);
                backPicPath = data.getStringExtra(PIC_PATH_KEY);
                backPicView.setImageBitmap(BitmapFactory.decodeFile(backPicPath));
                backUploaded = true;
                MobclickAgent.onEvent(this, "NewUI_RegisterTruck_UploadSuccessTwo");

            }
        }
        // Checked on every result, including ones with another result code; nothing here disables
        // the button again.
        if (frontUploaded && backUploaded) {
            uploadButton.setEnabled(true);
        }
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {


            case R.id.pic_firstpage_front:
                // The side's current flag goes along so the camera screen is told whether a
                // picture already exists.
                requestCameraPermission(99, frontUploaded);
                break;

            case R.id.pic_firstpage_back:
                requestCameraPermission(88, backUploaded);
                break;

            case R.id.pic_upload_btn:
                // Held in a field rather than a local, so the loading dialog stays reachable after
                // this handler returns while TruckCertificationThread runs.
                uploadDialog = ProgressDialogs.createLoadingDialog(this, "正在上传图片...", true, null);
                uploadDialog.show();
                VdsAgent.showDialog(uploadDialog);
                TruckCertificationThread mThread = new TruckCertificationThread(this);
                mThread.start();
                break;

            case R.id.ivClose:
                finish();
                break;
            case R.id.skip:
                showSkipDialog();
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_truck_certification);
        // Without extras, target 2 fires no type-specific events and entrance 2 keeps skip hidden.
        targetType = getIntent().getIntExtra("target", 2);
        fromEntrance = getIntent().getIntExtra("registerenterance", 2);
        // Must follow setContentView, since initViews looks views up by id.
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the screenshot when the screen is destroyed; a failed delete is only logged.
        if (photoFile != null && photoFile.exists()) {
            if (!photoFile.delete()) {
                Log.i(LOG_TAG, "file delete fail");
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A request interrupted before an answer comes back with empty arrays; returning here
        // means neither location nor submission follows.
        if (permissions.length == 0 || grantResults.length == 0) {
            return;
        }
        // Location flow: a negative result starts the lookup, while any other result submits
        // without a position, which sends 0 for both coordinates.
        if (requestCode == PERMISSION_REQUEST_CODE) {
            //处理返回结果
            int result = PermissionUtils.checkPermissionResult(AppResources.getContext(), permissions, grantResults);
            if (result < 0) {
                requestLocation();
            } else {
                submitIdentity(null);
            }
        } else {
            // Camera flow: a negative result repeats the request for side 99 or 88, 0 shows the
            // camera-permission hint and closes the screen, and a positive value shows the storage
            // message and closes.
            int result = PermissionUtils.checkPermissionResult(AppResources.getContext(), permissions, grantResults);
            if (result < 0) {
                if (requestCode == 99) {
                    requestCameraPermission(requestCode, frontUploaded);
                }
                if (requestCode == 88) {
                    requestCameraPermission(requestCode, backUploaded);
                }
            } else if (result == 0) {
                Toast toast = Toast.makeText(this, "请在设置中打开拍照权限", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
            } else {
                Toast toast = Toast.makeText(this, "无法获取手机存储权限", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onEvent(this, "NewUI_RegisterTruck_View");
        // Only types 3 and 13 log an extra view event; other types log only the general view
        // event.
        switch (targetType) {
            case 3: {
                MobclickAgent.onEvent(this, "NewRegister_PrivateCar_chooseTruckQiyou_hit");
                break;
            }
            case 13: {
                MobclickAgent.onEvent(this, "NewRegister_PrivateCar_chooseTruckChaiyou_hit");
                break;
            }
        }
    }

    public void jumpToSuccess() {
        switch (targetType) {
            case 3: {
                MobclickAgent.onEvent(this, "NewRegister_PrivateCar_chooseTruckQiyou_Success");
                break;
            }
            case 13: {
                MobclickAgent.onEvent(this, "NewRegister_PrivateCar_chooseTruckChaiyou_Success");
                break;
            }
        }
        // auditstate 1 goes to SubmitSuccessActivity, and finish removes this screen so back
        // navigation does not return to it.
        Intent intent = new Intent(TruckCertificationActivity.this, SubmitSuccessActivity.class);
        intent.putExtra("auditstate", 1);
        startActivity(intent);
        finish();
    }

    /*
     *打开拍照页面获取图片信息
     */
    final void openRectCamera(int cameraId, boolean isHasPic) {
        Intent intent = new Intent(TruckCertificationActivity.this, RectCameraActivity.class);
        // Each side passes its earlier photo path only if one exists, along with its own
        // description and title strings.
        if (cameraId == 99) {
            if (!TextUtils.isEmpty(frontPicPath)) {
                intent.putExtra(PIC_PATH_KEY, frontPicPath);
            }
            picDescription = getResources().getString(R.string.upload_truck_pic_des);
            picTitleDescription = getResources().getString(R.string.upload_truck_pic_titleDes);
        } else if (cameraId == 88) {
            if (!TextUtils.isEmpty(backPicPath)) {
                intent.putExtra(PIC_PATH_KEY, backPicPath);
            }
            picDescription = getResources().getString(R.string.upload_truck_pic_des2);
            picTitleDescription = TruckCertificationActivity.this.getResources().getString(R.string.upload_truck_pic_titleDes2);
        }
        // cameraId doubles as the activity request code that onActivityResult switches on.
        intent.putExtra("isHasPic", isHasPic);
        intent.putExtra("des", picDescription);
        intent.putExtra("titleDes", picTitleDescription);
        startActivityForResult(intent, cameraId);
    }

    /**
     * 调整两张照片区域的布局
     */
    public void adjustPictureLayout(int picLayoutWidth, int picLayoutHeight, int topGap, int sideGap) {
        // The front container sits topGap below the top and the back container at 2*topGap+height;
        // for example, height 300 and topGap 20 put the front at 20 to 320 and the back at 340,
        // leaving the same 20 gap between them, and both get the same width and sideGap on the
        // left and right.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(sideGap, topGap, sideGap, 0);
        layoutParams1.width = picLayoutWidth;
        layoutParams1.height = picLayoutHeight;
        frontPicContainer.setLayoutParams(layoutParams1);

        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(sideGap, 2 * topGap + picLayoutHeight, sideGap, 0);
        layoutParams2.width = picLayoutWidth;
        layoutParams2.height = picLayoutHeight;
        backPicContainer.setLayoutParams(layoutParams2);
    }

    /**
     * 请求相机权限(申请权限回调处理)
     *
     * @param cameraId   请求码
     * @param isHasPhoto 是否有照片
     */
    private void requestCameraPermission(final int cameraId, final boolean isHasPhoto) {
        // All three permissions are requested together with cameraId as the request code;
        // RectCameraPermissionCallback receives the side and its upload flag.
        PermissionUtils.requestPermissions(TruckCertificationActivity.this, new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE},
                cameraId, "应用需要打开相机权限和文件读写权限",
                new RectCameraPermissionCallback(this, cameraId, isHasPhoto));
    }

    /**
     * 上传认证信息
     */
    public void submitIdentity(BDLocation bdLocation) {
        Logger.d("上传的图片链接:" + imageUrl);
        // Fixed fields are fromLab 0 and registerType 1; fromSource and chooseCarType come from
        // the intent extras read in onCreate.
        Map<String, String> map = new HashMap<>();
        map.put("fromSource", String.valueOf(fromEntrance));
        map.put("userHeadImage", imageUrl);
        map.put("chooseCarType", String.valueOf(targetType));
        map.put("fromLab", String.valueOf(0));
        map.put("registerType", String.valueOf(1));
        // A null location, which is what the permission handler passes when the location grant
        // fails, sends 0 for both longitude and latitude.
        if (bdLocation == null) {
            map.put("longitude", String.valueOf(0));
            map.put("latitude", String.valueOf(0));
        } else {
            map.put("longitude", String.valueOf(bdLocation.getLongitude()));
            map.put("latitude", String.valueOf(bdLocation.getLatitude()));
        }
        // The response is parsed as SubmitIdentityBean and handed to SubmitIdentityCallback along
        // with this activity.
        ApiClient.getInstance().post(this, "/oreo/rs/user/account/identity/v5/", map, SubmitIdentityBean.class, new SubmitIdentityCallback(this));
    }

}
