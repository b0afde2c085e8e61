/*
 * Runs a camera QR-code scanning screen. The preview surface decides when the camera opens, a
 * capture handler passes decoded results to handleDecode, and each result then either goes back to
 * a web caller, opens an evaluation page, is refused as a points code, or goes through a location
 * fix and a phone-state permission request before being posted to the server to look up a station.
 * Scan text passed in the launching intent enters the same path without the camera. The lifecycle
 * and surface callbacks share hasSurface and captureHandler, so the camera opens only once a
 * surface exists and closes on every pause.
 */
package net.zalrodor.zenvivel.activity;

import QR.decoding.CaptureActivityHandler;
import QR.decoding.InactivityTimer;
import QR.view.ViewfinderView;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.orhanobut.logger.Logger;
import com.umeng.analytics.MobclickAgent;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;

import net.zalrodor.zenvivel.AppConfig;
import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.map.LocationManager2;
import net.zalrodor.zenvivel.model.BaseEntity;
import net.zalrodor.zenvivel.model.DownLoadImageEvent;
import net.zalrodor.zenvivel.model.StationEntity;
import net.zalrodor.zenvivel.utils.AppPreferences;
import net.zalrodor.zenvivel.utils.BitmapUtils;
import net.zalrodor.zenvivel.utils.NetworkUtils;
import net.zalrodor.zenvivel.utils.PermissionUtils;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.widget.ProgressDialogs;

import scan.camera.CameraManager;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Activity that also receives the preview surface callbacks; it is registered with the event bus
 * from onCreate until onDestroy and is added to the application's activity list.
 */
public class ScanWindow extends Activity implements SurfaceHolder.Callback {

    /**
     * Text whose presence marks a scan of the app's own code page; WX_CODE_URL_BASE is the same
     * prefix up to the query, and its length is where the query parameters are cut from.
     */
    private static final String WX_CODE_URL="http://app.example/wxmp/view/wxCode.ac?sId";
    private static final String WX_CODE_URL_BASE="http://app.example/wxmp/view/wxCode.ac?";
    /**
     * Query key that, when it is the last parameter of such a code, marks a points-exchange code,
     * which is answered with a toast instead of a station lookup.
     */
    private static final String FLAG_POINT_KEY="flagPoint";
    /**
     * Beep volume for both channels on the MediaPlayer 0.0 to 1.0 scale; VIBRATE_DURATION is in
     * milliseconds.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_DURATION = 200L;
    private CaptureActivityHandler captureHandler;
    private ViewfinderView viewfinderView;
    /**
     * True only between surfaceCreated and surfaceDestroyed; onResume uses it to choose between
     * opening the camera at once and waiting for the callback.
     */
    private boolean hasSurface;
    /**
     * Both are reset to null on each resume, so this class passes no format or character set
     * restriction to the capture handler.
     */
    private Vector<BarcodeFormat> decodeFormats;
    private String characterSet;
    private InactivityTimer inactivityTimer;
    private MediaPlayer mediaPlayer;
    private boolean playBeep;
    private boolean vibrate;
    private AppPreferences prefs;
    Context context;
    // 判断是否是web发来的activity
    private Boolean fromWeb;
    /**
     * Pixel sizes laid out for a 720-pixel-wide screen. adjustLayoutForScreen rescales all of them
     * except baseWidth, and only topMargin, frameSize and scanLineSize are applied to views here.
     */
    private int baseWidth = 540;
    private int topMargin = 270;
    private int frameSize = 444;
    private int scanLineSize = 440;
    private int frameSizeAlt = 444;
    private int leftPadding = 54;
    private int topPadding = 60;
    private int baseHeight = 720;
    private int maxHeight = 960;
    private int maxWidth = 640;
    private int helpOffsetA = 466;
    private int helpOffsetB = 440;
    private int buttonWidth = 160;
    private int buttonHeight = 175;
    private int helpTopOffset = 544;
    private int helpBottomOffset = 654;
    private int helpLeftOffset = 608;
    private int helpRightOffset = 340;
    private int helpExtraOffset = 542;
    private int helpSmallOffset = 200;
    private int bottomOffset = 720;
    private int screenHeight = 1135;

    private ImageView scanLineImage;
    private ImageView resultImage;
    private ImageView frameImage;
    private RelativeLayout helpLayout;
    private ImageView helpImage;

    private Button helpButton;

    /**
     * Image addresses read by downloadImages; a null or empty one is skipped.
     */
    private String tailUrl;
    private String titleUrl;
    private AppContext appContext;

    /**
     * Cached bitmaps, reloaded only when null or recycled.
     */
    Bitmap frameBitmap;
    Bitmap scanLineBitmap;

    /**
     * Scan text after escape replacement, kept in a field so the permission callback and the
     * station response can still read it after the asynchronous steps.
     */
    String scanResult;
    /**
     * Set only when the phone-state permission is granted; while it is null or empty, the
     * open-city check in queryOilStation is skipped.
     */
    String city;
    /**
     * Set by the location callback just before the permission request, and read when that request
     * returns.
     */
    BDLocation location;
    /**
     * Holds the latest scan as {scan text, user id}.
     */
    private String[] lastResult;

    /**
     * Whether the help overlay is currently shown; helpClick toggles it.
     */
    boolean helpShown = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MobclickAgent.onEvent(this, "Sweep");
        MobclickAgent.onEvent(this, "Android_ScanPage");
        setContentView(R.layout.scanwindow);
        // Must stay paired with the unregister in onDestroy, or the bus keeps a reference to a
        // destroyed activity.
        EventBus.getDefault().register(this);

        // The camera manager is initialised before any surface callback can call initCamera.
        CameraManager.init(this);
        hasSurface = false;
        appContext = AppContext.getInstance();
        inactivityTimer = new InactivityTimer(this);

        context = this;
        appContext.addActivity(this);
        prefs = new AppPreferences(context);
        helpButton = this.findViewById(R.id.tv_noticese);
        // The help button stays red until helpClick has stored the scanHelpClicked key once.
        if (TextUtils.isEmpty(prefs.getStringOrNull("scanHelpClicked")))
            helpButton.setBackgroundResource(R.drawable.button_help_red);
        else
            helpButton.setBackgroundResource(R.drawable.button_help);

        resultImage = this.findViewById(R.id.result_imag);
        scanLineImage = this.findViewById(R.id.scan_line);
        frameImage = this.findViewById(R.id.getpic_view);
        helpLayout = this.findViewById(R.id.help_layout);
        helpImage = this.findViewById(R.id.helpimg);

        // Sizes are written into the layout params here, before the first layout pass, so no extra
        // layout request is needed.
        adjustLayoutForScreen();
        loadScanFrameImages();

        // Scales the scan line vertically from 0 to 1.07 of its height over 2 seconds; with the
        // default pivot at the top it grows downward. It repeats 50 times after the first run, and
        // fillAfter keeps the last frame.
        ScaleAnimation sa = new ScaleAnimation(1, 1, 0, 1.07f);
        sa.setDuration(2000L);
        sa.setRepeatCount(50);
        sa.setFillAfter(true);
        scanLineImage.startAnimation(sa);

        //直接使用进来的参数数据
        String decode = getIntent().getStringExtra("decode");
        // A decode extra skips the camera and goes straight to result handling with the stored
        // user id.
        if (!TextUtils.isEmpty(decode)) {
            handleScanText(decode);
        }
        //从web页面发来的intent
        fromWeb = getIntent().getBooleanExtra("web_data", false);
        // A web caller only wants the text back, so the menu and the help button are hidden.
        if (fromWeb) {
            findViewById(R.id.menu_display).setVisibility(View.GONE);
            helpButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The timer is shut down and the beep player is released; the player is nulled so no later
        // call can use a released instance.
        if (inactivityTimer != null)
            inactivityTimer.shutdown();
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Receives the DownLoadImageEvent posted by saveImageResponse from a network thread; the event
     * bus delivers it on the main thread because of the method name. It only logs.
     */
    public void onEventMainThread(DownLoadImageEvent event) {
        Logger.d("onEventMainThread方法被调用了");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        if (captureHandler != null) {
            // Decoding is stopped synchronously before the camera driver is closed. Nulling the
            // handler makes initCamera build a fresh one on the next resume.
            captureHandler.quitSynchronously();
            captureHandler = null;
            CameraManager.get().closeDriver();
        }
        // If the surface was never created, the callback added in onResume is removed so the next
        // resume does not register it twice.
        if (!hasSurface) {
            SurfaceView surfaceView = (SurfaceView) findViewById(R.id.preview_view);
            SurfaceHolder surfaceHolder = surfaceView.getHolder();
            surfaceHolder.removeCallback(this);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Empty arrays mean the request was interrupted, so nothing runs.
        if (permissions.length == 0 || grantResults.length == 0)
            return;
        // Code 1 comes from handleScanResult. The city is stored only when every permission is
        // granted, but the station query runs either way, with longitude, latitude and "1".
        if (requestCode == 1) {
            int index = PermissionUtils.getFirstUngrantedIndex(context, permissions, grantResults);
            if (index < 0) {
                city = location.getCity();
            }
            queryOilStation(scanResult, String.valueOf(location.getLongitude()), String.valueOf(location.getLatitude()), String.valueOf(1));
        } else if (requestCode == REQUEST_CODE_LOCATION) {
            int index = PermissionUtils.getFirstUngrantedIndex(context, permissions, grantResults);
            if (index < 0) {
                downloadImages();
            }
        } else
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        SurfaceView surfaceView = getPreviewView();
        viewfinderView = getViewfinderView();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        // When the surface already exists, as after a pause without surface destruction, the
        // camera opens at once; otherwise surfaceCreated opens it.
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
            // Push buffers are the surface type needed for a camera preview on older Android
            // releases; newer releases ignore the call.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        decodeFormats = null;
        characterSet = null;
        playBeep = true;
        AudioManager audioService = (AudioManager) getSystemService(AUDIO_SERVICE);
        // Silent or vibrate ringer modes turn off the beep, so initBeepSound creates no player.
        if (audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
            playBeep = false;
        }
        initBeepSound();
        vibrate = true;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The guard keeps a repeated callback from opening the camera twice.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag makes the next onResume wait for a new surface.
        hasSurface = false;
        holder.removeCallback(this);
    }

    public SurfaceView getPreviewView() {
        return (SurfaceView) findViewById(R.id.preview_view);
    }

    public ViewfinderView getViewfinderView() {
        // Refreshes the cached field as a side effect.
        return (viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view));
    }

    /**
     * Fetches the view lazily, so this works even if it is called before onResume has set the
     * field.
     */
    public void drawViewfinder() {
        if (null == viewfinderView)
            viewfinderView = getViewfinderView();
        viewfinderView.drawViewfinder();//避免空指针报错
    }

    /**
     * Returns null before the camera has opened and after each pause.
     */
    public CaptureActivityHandler getCaptureHandler() {
        return captureHandler;
    }

    /**
     * Builds the same {text, user id} pair that handleDecode builds, but skips the network,
     * user-id and web-caller checks.
     */
    private void handleScanText(String qrText) {
        String userId = String.valueOf(prefs.getUserId());
        lastResult = new String[]{qrText, userId};
        handleScanResult(lastResult);
    }

    public void handleScanResult(String[] result) {
        lastResult = result;

        scanResult = result[0].replace("\\u003d", "=").replace("\\u0026", "&");
        // 35 is the length of the success-page prefix, so when the text begins with it, the rest
        // is the order id. The evaluation page is opened with a fixed station id of 12, and no
        // location is requested.
        if (scanResult.contains("example://jump/successPage?orderId=")) {
            int index = 35;
            String input = scanResult.substring(index);
            Log.i("tag", "截取到的字符串:" + input);
            Intent mIntent = new Intent(this, EvaluateActivity.class);
            mIntent.putExtra("orderId", input);
            mIntent.putExtra("from", "WXPayEntryActivity");
            mIntent.putExtra("stationId", 12);
            startActivity(mIntent);
            return;
        }
        // The location arrives asynchronously; a null fix means location is unavailable, so the
        // user is sent toward the system settings.
        LocationManager2.getInstance(AppContext.getAppContext()).requestLocation(new LocationManager2.LocationCallback() {
            @Override
            public void onLocationDone(BDLocation bdLocation) {
                if (bdLocation == null) {
                    showLocationSettingsDialog();
                    return;
                }
                location = bdLocation;
                // Request code 1 routes the answer to the station-query branch of
                // onRequestPermissionsResult.
                ActivityCompat.requestPermissions(ScanWindow.this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
            }
        });
    }

    private static final int REQUEST_CODE_LOCATION = 100;


    /**
     * The positive button opens the system settings; the negative button only closes the dialog.
     */
    final void showLocationSettingsDialog() {
        AlertDialog.Builder dlg = new AlertDialog.Builder(this);
        dlg.setTitle("打开定位开关");
        dlg.setMessage("无法正常定位，请进入系统设置中打开开关，并允许示例应用使用定位服务。");
        dlg.setPositiveButton("设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                PermissionUtils.startSystemSetting(ScanWindow.this);
            }
        });
        dlg.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        AlertDialog alertDialog = dlg.create();
        alertDialog.show();
        VdsAgent.showDialog(alertDialog);
    }

    /**
     * Reuses the cached bitmaps across calls and decodes a resource again only when its bitmap is
     * missing or recycled.
     */
    public void loadScanFrameImages() {

        if( frameBitmap == null || frameBitmap.isRecycled()) {
            frameBitmap = BitmapUtils.loadResourceBitmap(this.getResources(), R.drawable.erefuel_scanningframe_rectangle);
        }
        this.frameImage.setImageBitmap(frameBitmap);

        if( scanLineBitmap == null || scanLineBitmap.isRecycled()) {
            scanLineBitmap = BitmapUtils.loadResourceBitmap(this.getResources(), R.drawable.erefuel_scanningline_rectangle);
        }
        this.scanLineImage.setImageBitmap(scanLineBitmap);
    }


    /**
     * Scales every size by screen width / 720, and the int cast truncates. On a 1080-pixel screen
     * the factor is 1.5, so frameSize 444 becomes 666 and topMargin 270 becomes 405. On a
     * 480-pixel screen they become 296 and 180.
     */
    public void adjustLayoutForScreen() {
        DisplayMetrics dm = new DisplayMetrics();
        Display display = this.getWindowManager().getDefaultDisplay();
        display.getMetrics(dm);

        if(dm.widthPixels != 720) {
            float fv = dm.widthPixels / 720.0f;

            topMargin = (int)(topMargin * fv);
            frameSize = (int)(frameSize * fv);
            scanLineSize = (int)(scanLineSize * fv);
            frameSizeAlt = (int)(frameSizeAlt * fv);
            leftPadding = (int)(leftPadding * fv);
            topPadding = (int)(topPadding * fv);
            helpOffsetA = (int)(helpOffsetA * fv);
            helpOffsetB = (int)(helpOffsetB * fv);
            buttonWidth = (int)(buttonWidth * fv);
            buttonHeight = (int)(buttonHeight * fv);
            helpTopOffset = (int)(helpTopOffset * fv);
            helpBottomOffset = (int)(helpBottomOffset * fv);
            helpLeftOffset = (int)(helpLeftOffset * fv);
            helpRightOffset = (int)(helpRightOffset * fv);
            helpExtraOffset = (int)(helpExtraOffset * fv);
            helpSmallOffset = (int)(helpSmallOffset * fv);
            baseHeight = (int)(baseHeight * fv);
            maxHeight = (int)(maxHeight * fv);
            maxWidth = (int)(maxWidth * fv);
            screenHeight = (int)(screenHeight * fv);
            bottomOffset = (int)(bottomOffset * fv);
        }

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) frameImage.getLayoutParams();
        // Frame and scan line are both square and share the same top margin, so the line starts at
        // the top edge of the frame.
        lp.height = lp.width = frameSize;
        lp.setMargins(0, topMargin, 0, 0);

        lp = (FrameLayout.LayoutParams)scanLineImage.getLayoutParams();
        lp.height = lp.width = scanLineSize;
        lp.setMargins(0, topMargin, 0, 0);

    }

    public void helpClick(View view) {
        MobclickAgent.onEvent(this, "Fuel_tutorial_hits");
        MobclickAgent.onEvent(this, "Android_AddOilGuidePage");
        MobclickAgent.onEvent(this, "Android_ScanPage_AddOilGuide_hit");
        // The first click persists the flag and turns the button from red to normal for this and
        // later launches.
        if (TextUtils.isEmpty(prefs.getStringOrNull("scanHelpClicked"))) {
            SharedPreferences.Editor edit = prefs.edit();
            edit.putString("scanHelpClicked", "scanHelpClicked");
            edit.apply();
            helpButton.setBackgroundResource(R.drawable.button_help);
        }

        // Each click toggles the overlay, and the help button is hidden while the overlay shows.
        if (helpShown) {
            helpLayout.setVisibility(View.GONE);
            helpButton.setVisibility(View.VISIBLE);
            helpShown = false;
        } else {
            MobclickAgent.onEvent(this, "Refueling_tutorial");
            helpImage.setImageResource(R.drawable.erefuel_01scaning_04paysuccessful2_1);
            helpLayout.setVisibility(View.VISIBLE);
            helpButton.setVisibility(View.GONE);
            helpShown = true;
        }
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // If the camera fails to open, the method returns without a handler, so the preview
            // shows but nothing is decoded.
            CameraManager.get().openDriver(surfaceHolder);
        } catch (Exception e) {
            return;
        }
        // A handler that already exists is kept, so a repeated call does not start a second decode
        // loop.
        if (captureHandler == null) {
            captureHandler = new CaptureActivityHandler(this, decodeFormats, characterSet);
        }
    }

    private void initBeepSound() {
        if (playBeep && mediaPlayer == null) {
            // 在音乐流上播放提示音
            setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(completionListener);
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                // The descriptor can be closed once the data source is set.
                file.close();
                mediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mediaPlayer.prepare();
            } catch (IOException e) {
                // When loading fails there is no player, and playBeepAndVibrate then only
                // vibrates.
                mediaPlayer = null;
            }
        }
    }

    public void showResultImage(Bitmap barcode) {

        // Shows the decoded image over the preview.
        resultImage.setImageBitmap(barcode);
        resultImage.setVisibility(View.VISIBLE);
    }

    /**
     * When the beep has finished playing, rewind to queue up another one.
     */
    private final MediaPlayer.OnCompletionListener completionListener = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinding after each play lets the next start() replay the beep without preparing it
            // again.
            mediaPlayer.seekTo(0);
        }
    };

    private void playBeepAndVibrate() {
        // Vibration is independent of the beep and is enabled on every resume.
        if (playBeep && mediaPlayer != null) {
            mediaPlayer.start();
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    public void handleDecode(Result rawResult, Bitmap barcode) {
        MobclickAgent.onEvent(this,"Scan");
        // Each decode resets the inactivity timer.
        inactivityTimer.onActivity();
        playBeepAndVibrate();
        // Without a network, the decode only beeps and shows a toast, and the camera handler is
        // not restarted here.
        if (NetworkUtils.checkNetworkAvailable(context, true, null)) {
            int currentUserId = prefs.getUserId();
            // A stored user id of -1 aborts the scan with a server-busy toast.
            if (currentUserId == -1) {
                Toast toast = Toast.makeText(context, "服务器繁忙，请稍候重试!", Toast.LENGTH_SHORT);
                toast.show();
                VdsAgent.showToast(toast);
                return;
            }
            String userId = String.valueOf(currentUserId);
            final String[] result = new String[]{rawResult.getText(), userId};

            //如果是来自web调用的扫描
            if (fromWeb) {
                Intent intent = new Intent();
                intent.putExtra("scan_data", result[0]);
                setResult(Activity.RESULT_OK, intent);
                finish();
                return;
            }

            //有key的情况说明是积分兑换的跳转，直接提示
            if (result[0].contains(WX_CODE_URL)){
                String substring = result[0].substring(WX_CODE_URL_BASE.length());
                String[] keyVal = substring.split("&");
                String key = keyVal[keyVal.length -1].split("=", 2)[0];
                if (key.equals(FLAG_POINT_KEY)){
                    showPointsNotOpenToast();
                } else {
                    handleScanResult(result);
                }
            }else {
                handleScanResult(result);
            }
        } else {
            Toast toast = Toast.makeText(context, "请检查网络连接", Toast.LENGTH_SHORT);
            toast.show();
            VdsAgent.showToast(toast);
        }
    }

    private void showPointsNotOpenToast() {
        Toast toast = Toast.makeText(this, "积分兑换APP端尚未开放", Toast.LENGTH_SHORT);
        toast.show();
        VdsAgent.showToast(toast);
    }

    /**
     * 根据扫描得到的二维码查询油站
     *
     * @param stationName:扫描得到的二维码内容
     */
    final void queryOilStation(String stationName, String log_LON,
                               String lat_LON, String fileId) {

        // The loading dialog is dismissed on every response path and on error.
        final Dialog dialog = ProgressDialogs.createLoadingDialog(this,
                "扫描完成，正在查询油站", true, null);
        dialog.show();
        VdsAgent.showDialog(dialog);
        Map<String, String> mPar = new HashMap<String, String>();
        // The JSON body is {"qrcode": scan text}.
        mPar.put("qrcode", stationName);
        String mUrl = ServerConfig.getInstance().getBaseUrl() + "/v1/station/get/station/by/qrcode";
        Gson mGson = new Gson();
        final String reqBody = mGson.toJson(mPar);
        OkHttpUtils.postString().url(mUrl).addHeader("content-type","application/json;charset:utf-8").mediaType(MediaType.parse("application/json; charset=utf-8")).content(reqBody).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dialog.dismiss();
                Toast.makeText(ScanWindow.this, "请求站点错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                BaseEntity<StationEntity> result = mGson.fromJson(response, new TypeToken<BaseEntity<StationEntity>>() {
                }.getType());
                // Status 0 means a station was found; any other status shows the server's retr
                // message.
                if (result.getStatus() == 0) {
                    // 不显示选项卡，进入加油，保存油站
                    StationEntity stationBean = result.getData();
                    // When a city is known and is missing from the open-city list, a formatted tip
                    // is shown and nothing else happens.
                    if (!TextUtils.isEmpty(city) && !AppContext.getBaseInfo().getIsOpen().contains(city)) {
                        String message = String.format(AppConfig.nCityNotOpenTips, city);
                        Toast toast = Toast.makeText(context, message, Toast.LENGTH_LONG);
                        toast.show();
                        VdsAgent.showToast(toast);
                        dialog.dismiss();
                        return;
                    }

                    Intent intent = new Intent(ScanWindow.this,
                            ScanConfirmActivity.class);
                    intent.putExtra(ScanConfirmActivity.STATION_INFO,
                            stationBean);

                    // The confirmation page starts before the points check, so for a points code
                    // it still opens, the toast is shown, and this screen stays open instead of
                    // finishing.
                    startActivity(intent);
                    if (scanResult.contains(WX_CODE_URL)) {
                        final String key = scanResult.substring(WX_CODE_URL_BASE.length());
                        String[] keyVal = key.split("&");
                        if (keyVal[keyVal.length - 1].split("=", 2)[0].equals(FLAG_POINT_KEY)) {
                            showPointsNotOpenToast();
                            dialog.dismiss();
                            return;
                        }
                    }

                    finish();
                } else if (result.getErrno() == 416) {
                    Toast.makeText(context, result.getRetr(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, result.getRetr(), Toast.LENGTH_SHORT).show();
                }
                dialog.dismiss();
            }
        });

    }

    private void downloadImages() {
        // Type 0 marks the title image and type 1 the tail image; saveImageResponse stores them
        // under different keys.
        if (!TextUtils.isEmpty(titleUrl)) {
            downloadImage(titleUrl, 0);
        }
        if (!TextUtils.isEmpty(tailUrl)) {
            downloadImage(tailUrl, 1);
        }
    }

    //下载图片
    private void downloadImage(String fileUrl, final int type) {
        // A new client is built for each download.
        OkHttpClient httpClient = new OkHttpClient();
        Request request = new Request.Builder().url(fileUrl).build();

        // enqueue runs the callbacks on an OkHttp worker thread, which is why the result is
        // announced through the event bus. A failure is dropped without notice.
        httpClient.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                saveImageResponse(response, type);
            }

            @Override
            public void onFailure(Call call, IOException e) {

            }
        });
    }

    void saveImageResponse(Response response, int type) {
        FileOutputStream output = null;
        InputStream is = null;
        try {
            is = response.body().byteStream();
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            // The file name is the external storage root plus the current time in milliseconds, so
            // each download writes a new file.
            String picPath = Environment.getExternalStorageDirectory().toString() + "/" + System.currentTimeMillis() + "test2.jpg";
            File imageFile = new File(picPath);
            imageFile.createNewFile();
            output = new FileOutputStream(imageFile);
            // Re-encodes the decoded image as a JPEG at quality 100, whatever format was
            // downloaded.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
            output.flush();
            output.close();
            Logger.d("图片存储成功");
            // The preference key and the event type both follow the download type, so title and
            // tail paths are kept apart.
            if (type == 0) {
                SpUtils.put(ScanWindow.this, "titleurl", picPath);
                EventBus.getDefault().post(new DownLoadImageEvent(0));
                Logger.d("头图下载成功");
            } else if (type == 1) {
                SpUtils.put(ScanWindow.this, "tailurl", picPath);
                EventBus.getDefault().post(new DownLoadImageEvent(1));
                Logger.d("尾图下载成功");
            }
        } catch (IOException e) {
            e.printStackTrace();
            Logger.d("图片存储失败");
        } finally {
            // The finally block closes both streams on success and on failure; closing the output
            // again after the explicit close has no further effect.
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
