package net.zalrodor.zenvivel.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import java.math.BigDecimal;
import java.util.Timer;

import net.zalrodor.zenvivel.R;

public class ScanWindowToast {


    /**
     * 延迟时间
     */
    public static final long delayMillis =2000;
    private static ScanWindowToast instance;
    /**
     * 扫描区域屏幕的缩放比例
     */
    float scale;
    /**
     * 显示的内容
     */
    private View view;
    /**
     * 存放屏幕分辩率
     */
    DisplayMetrics metrics;
    /**
     * 屏幕宽度
     */
    int screenWidth;

    // ----------------------------------------------------------------------
    // 定义Toast
    static Toast toast;

    private ScanWindowToast(Context context) {
        toast = new Toast(context);
        view = LayoutInflater.from(context).inflate(R.layout.toast_scanwindow,null);
        metrics = new DisplayMetrics();
        if (context instanceof Activity) {
            ((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(metrics);
            screenWidth = metrics.widthPixels;
        }
    }

    /**
     * A new instance is built only while the static toast is null. Later calls return the first
     * instance and ignore the new context.
     */
    public static ScanWindowToast getInstance(Context context) {
        if (toast==null){
            instance=new ScanWindowToast(context);
        }
        return instance;
    }

    public ScanWindowToast setView(View view) {
        this.view = view;
        toast.setView(view);
        return this;
    }

    public ScanWindowToast setGravityWithScale(int gravity,int xOffset,int yOffset) {
        // Offsets are given for a 720 px wide screen. For example, on a 1080 px screen the scale
        // is 1.5 and an offset of 40 becomes 60. A width of 0 (non-Activity context) or 720 leaves
        // scale at 0 and the offsets unchanged.
        if(screenWidth != 0 && screenWidth != 720){
            scale = (float)screenWidth / 720;
            xOffset = (int)(xOffset * scale);
            yOffset = (int)(yOffset * scale);
        }
        toast.setGravity(gravity,xOffset,yOffset);
        return this;
    }

    public ScanWindowToast setSize(int width, int height) {
        // scale is set only in setGravityWithScale, so call that first for sizes to be scaled;
        // otherwise width and height are used as given.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(width, height);
            view.setLayoutParams(layoutParams);
        }
        // 缩放比例不为0时按比例设置大小
        if(BigDecimal.valueOf(scale).compareTo(BigDecimal.ZERO) != 0){
            layoutParams.width = (int)(width * scale);
            layoutParams.height = (int)(height * scale);
        }else{
            layoutParams.width = width;
            layoutParams.height = height;
        }
        return this;
    }

    /**
     * Shows the toast at time 0 and then every 3000 ms until the cancel timer fires. For example,
     * 7000 ms gives shows at 0, 3000 and 6000. The parameter shadows the static delayMillis.
     */
    public void showFor(long delayMillis) {
        Timer timer = new Timer();

        // 每隔3秒重复显示一次Toast
        timer.schedule(new ToastShowTask(this), 0, 3000);

        // 延时delayMillis后取消Toast的显示

        // 取消上面定义的Toast显示任务
        timer.schedule(new ToastCancelTask(this, timer), delayMillis);
    }

}
