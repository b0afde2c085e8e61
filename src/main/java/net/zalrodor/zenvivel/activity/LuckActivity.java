/*
 * An Android screen that runs a six-sector prize wheel. onCreate reads a serialized PrizeActivity
 * plus order, station and luck-type extras, and updateView scales the wheel and start button to
 * the screen and passes the prize list to SlyderView. A tap on start sends the draw to the server
 * in a background task. On success the start button spins to the winning sector, and the animation
 * listener then fills in the texts, shows a result dialog and reveals sharing. The flags drawing
 * and Retating keep a draw from being sent or shown twice.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.Prize;
import ZenvivelServer.PrizeActivity;
import ZenvivelServer.ReasonOutput;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.friends.Wechat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.OneKeyShareCallback;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;
import net.zalrodor.zenvivel.widget.SlyderView;

public class LuckActivity extends Activity {
    /**
     * Milliseconds per full turn. With every listed angle under 360, angle / 360 is 0 in integer
     * arithmetic, so a spin lasts lap × 500 ms; for example, 7 laps give 3500 ms.
     */
    private static final long ONE_WHEEL_TIME = 500;

    private SlyderView slyderView;
    private Button startBtn;
    private Button share;
    private TextView title;
    private TextView desc;

    /**
     * One entry is picked at random as the number of full turns before the wheel stops.
     */
    private int[] laps = {5, 7, 10, 15};
    /**
     * Rotation offset for each sector, indexed by winId - 1; six sectors 60 degrees apart.
     */
    private int[] angles = {0, 60, 120, 180, 240, 300};
    /**
     * Only read in this class, so every spin starts from 0 degrees.
     */
    private int startDegree = 0;

    private int stationID;
    private List<Prize> prizes;
    /**
     * 1-based sector of the won prize, taken from the server data; used as prizes.get(winId - 1)
     * and angles[winId - 1].
     */
    private int winId;
    private String orderId;
    private int prizeId;

    private PrizeActivity prizesObj;
    Context mContext;
    /**
     * Retating becomes true once the spin animation ends. drawing becomes true when a request
     * starts and is cleared only on failure, so a successful draw cannot be sent again even while
     * the wheel is still turning.
     */
    boolean Retating = false;
    boolean drawing = false;

    /**
     * Pixel sizes for a 720-pixel-wide layout, multiplied by displayW / 720 in updateView.
     */
    private int start_w = 280;
    private int start_l = 220;
    private int start_t = 199;
    private int slyde_t = 30;
    private int luckType = 1; //默认是等于1

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lucklayout);
        mContext = this;
        prizesObj = (PrizeActivity) getIntent().getSerializableExtra("activitySubsidyI");
        // Without prize data nothing can be drawn, so the screen closes and asks the user to
        // retry.
        if (prizesObj == null) {
            finish();
            Toast.makeText(mContext, "请重试!", Toast.LENGTH_SHORT).show();
        } else {
            orderId = getIntent().getStringExtra("orderId");
            stationID = getIntent().getIntExtra("stationID", -1);
            luckType = getIntent().getIntExtra("luckType",1);
            updateView();
        }
    }


    private void updateView() {
        slyderView = (SlyderView) findViewById(R.id.slyderView);
        title = (TextView) findViewById(R.id.title);
        desc = (TextView) findViewById(R.id.desc);
        share = (Button) findViewById(R.id.share);
        startBtn = (Button) findViewById(R.id.startBtn);
        // 更新滑道,小圆盘,指针的位置
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager systemService = (WindowManager) getSystemService(Activity.WINDOW_SERVICE);
        Display display = systemService.getDefaultDisplay();
        display.getMetrics(dm);
        int displayW = dm.widthPixels;
        // Scale factor against a 720 px design. On a 1080 px screen o is 1.5, so the start button
        // becomes 420 px square, placed 330 px from the left and 298 px below the wheel's top.
        float o = displayW / 720f;
        RelativeLayout.LayoutParams sliderrl = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        sliderrl.setMargins(0, (int) (slyde_t * o), 0, 0);
        sliderrl.addRule(RelativeLayout.BELOW, R.id.desc);
        slyderView.setLayoutParams(sliderrl);
        RelativeLayout.LayoutParams startrl = new RelativeLayout.LayoutParams(
                (int) (start_w * o),
                (int) (start_w * o));
        startrl.setMargins((int) (start_l * o), (int) (start_t * o), 0, 0);
        // ALIGN_TOP makes the top margin count from the wheel's top edge, not the parent's.
        startrl.addRule(RelativeLayout.ALIGN_TOP, R.id.slyderView);
        startBtn.setLayoutParams(startrl);
        winId = prizesObj.winPrizeIndex;
        prizeId = prizesObj.prizeId;
        prizes = prizesObj.userPrizeListI;
        slyderView.updatePrizeViews(prizes);

    }

    public void start(View v) {
        // After a finished spin, further taps only show a toast.
        if (Retating) {
            Toast.makeText(mContext, "抽奖已完成！", Toast.LENGTH_SHORT).show();
        } else {
            if(prizesObj!=null && !drawing){
                drawing = true;
                new confimPrize().execute();
            }
        }
    }

    public void orderDeatil(View v) {
        Intent intent = new Intent(this, MyOrderList.class);
        startActivity(intent);
    }

    public void wechatShare(View v) {
        showOnekeyshare();
    }

    private Animation.AnimationListener al = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // 更新完毕
            String prizeName = prizes.get(winId - 1).prizeName;
            String stationName = prizes.get(winId - 1).stationName;
            String cutoffTime = "有限日期：截止" + prizes.get(winId - 1).cutoffTime + "前";
            title.setText("手气不错！");
            desc.setText("您抽到一张‘" + stationName + prizeName + "’");
            // The sixth sector's dialog shows no station or deadline. The desc text above has
            // already been set with the station name.
            if (winId == 6) {
                stationName = "";
                cutoffTime = "";
            }
            share.setVisibility(View.VISIBLE);
            showResult(prizeName, stationName, cutoffTime);
            // Set last, so a tap during the spin still falls through to the drawing check in
            // start.
            Retating = true;
        }

    };

    /**
     * Shows a loading dialog, submits the draw off the UI thread, then either animates the result
     * or resets drawing.
     */
    class confimPrize extends AsyncTask<Void, Void, Void> {
        private ReasonOutput submitLotteryActivity;
        private Dialog createLoadingDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "加载中...", true, null);
            createLoadingDialog.show();
        }

        @Override
        protected Void doInBackground(Void... params) {
            IceForE ice = new IceForE();
            // Network call in the background thread; the result is only read in onPostExecute on
            // the UI thread.
            submitLotteryActivity = ice.submitLotteryActivity(orderId, prizesObj.prizeId, prizesObj.isBigPrize);

            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // A null result and a result with rst false both count as failure.
            if (submitLotteryActivity != null && submitLotteryActivity.rst) {
                // Math.random() * 4 lies in [0, 4), so the cast gives an index from 0 to 3.
                int lap = laps[(int) ((Math.random() * 4))];
                int angle = angles[winId - 1];
                // Example: 10 laps and winId 3 give angle 120, so the wheel turns 3720 degrees
                // from startDegree.
                int increaseDegree = lap * 360 + angle;
                float fromDegrees = startDegree;
                float toDegrees = startDegree + increaseDegree;
                RotateAnimation ra = new RotateAnimation(
                        fromDegrees, toDegrees,
                        Animation.RELATIVE_TO_SELF, 0.5f,
                        Animation.RELATIVE_TO_SELF, 0.5f);
                long time = (lap + angle / 360) * ONE_WHEEL_TIME;
                ra.setDuration(time);
                // Keeps the button at its final angle after the animation, so it stays pointing at
                // the prize.
                ra.setFillAfter(true);
                ra.setInterpolator(LuckActivity.this, android.R.anim.accelerate_decelerate_interpolator);
                ra.setAnimationListener(al);
                startBtn.startAnimation(ra);
            } else {
                // Clearing drawing here lets the user retry after a failed request.
                drawing = false;
                Toast.makeText(mContext, "服务器繁忙,请稍后再试。", Toast.LENGTH_SHORT).show();
            }
            // Dismissed in both branches, so the loading dialog never outlives the request.
            createLoadingDialog.dismiss();
        }
    }

    private void showResult(String prizeName, String stationName, String cutoffTime) {
        // The result card is fixed at 300 × 110 dp and converted to pixels for this device.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(Convert.dp2px(mContext, 300f), Convert.dp2px(mContext, 110f));
        View view = View.inflate(mContext, R.layout.luckresult, null);
        TextView content = (TextView) view.findViewById(R.id.content);
        TextView station = (TextView) view.findViewById(R.id.name);
        TextView time = (TextView) view.findViewById(R.id.time);
        content.setText(prizeName);
        station.setText(stationName);
        time.setText(cutoffTime);
        view.setLayoutParams(lp);
        IuDialog couDialog = new IuDialog(mContext, true);
        couDialog.setCustomView(view);
        couDialog.cleanBG();
        couDialog.show();
    }

    public void showOnekeyshare() {
        OnekeyShare oks = new OnekeyShare();

        String string = mContext.getString(R.string.luck_share_content);
        // Fills placeholders in the share text; an "&" is appended after the order id.
        string = string.replace("#orderId#", orderId + "&");
        string = string.replace("#prizeId#", prizeId + "");
        oks.setText(string);
        String fileName = getFileName();
        // Path to a local copy of the share image, created on first use by getFileName.
        oks.setImagePath(fileName);

        oks.setSilent(false);
        oks.setDialogMode();
        oks.setCallback(new OneKeyShareCallback(mContext));
        oks.setShareContentCustomizeCallback(new ShareContentCustomizeDemo());
        oks.show(mContext);

    }

    public class ShareContentCustomizeDemo implements ShareContentCustomizeCallback {

        public void onShare(Platform platform, Platform.ShareParams paramsToShare) {
            // For WeChat friends the image path is removed, so only the text is shared.
            if (Wechat.NAME.equals(platform.getName())) {
                paramsToShare.setImagePath(null);
            }
        }
    }

    /**
     * Copies the bundled image to external storage only when the file is absent. Later calls reuse
     * that file. The path is returned even if the copy failed.
     */
    private String getFileName() {
        String sdPath = getSDPath() + "/fenlera/sharepic.png";
        File file = new File(sdPath);
        if (!file.exists()) {
            File files = new File(getSDPath() + "/fenlera");
            files.mkdirs();
            try {
                copyDataToSD(sdPath);
            } catch (IOException e) {
                Log.e("复制文件出错", "复制文件出错");
                e.printStackTrace();
            }

            Log.e("创建文件完成", "创建文件完成");
        }
        return sdPath;
    }

    /**
     * Copies the asset sharepic.png in 1 KB chunks. read returns -1 at end of stream, which ends
     * the loop.
     */
    private void copyDataToSD(String strOutFileName) throws IOException {
        OutputStream myOutput = new FileOutputStream(strOutFileName);
        InputStream myInput = getAssets().open("sharepic.png");
        byte[] buffer = new byte[1024];
        int length = myInput.read(buffer);
        while (length > 0) {
            myOutput.write(buffer, 0, length);
            length = myInput.read(buffer);
        }
        myOutput.flush();
        myInput.close();
        myOutput.close();
    }

    /**
     * Root of external storage, the base for the share image folder.
     */
    public String getSDPath() {
        return Environment.getExternalStorageDirectory().toString();
    }
}
