/*
 * Shows a splash advertisement image with a skip countdown. onCreate reads the ad JSON from the
 * "splashAd" extra, loads its image with Glide and posts SplashCountdownRunnable. That runnable
 * updates skipText every second and navigates once the count is spent. skipped is shared with that
 * runnable and SplashClickListener, and stops the countdown from navigating after a manual skip or
 * image tap.
 */
package net.zalrodor.zenvivel.activity.fragments;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.FloatBannerDataBean;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.LoginNavigator;

public class SplashActivity extends AppCompatActivity {
    String splashAdJson ;
    int skipped = 0;
    private int savedFlag;
    /**
     * Starting at 4, the ticks at 1 to 4 seconds count down to 0, and the tick at 5 seconds
     * navigates.
     */
    int countdown = 4 ;
    Handler handler = new Handler();
    Runnable countdownRunnable = new SplashCountdownRunnable(this) ;
    TextView skipText ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        ImageView splashImage = findViewById(R.id.splash_img);
        skipText = findViewById(R.id.skip_text);
        savedFlag = new AppUtils(this.getApplicationContext()).getFlag();
        splashAdJson = getIntent().getStringExtra("splashAd");
        String img = new Gson().fromJson(splashAdJson, FloatBannerDataBean.DataBean.class).getImg();
        Glide.with(this).load(img).dontAnimate().diskCacheStrategy(DiskCacheStrategy.DATA).into(splashImage);
        skipText.setText("跳过" + countdown) ;
        handler.postDelayed(countdownRunnable, 1000);
        splashImage.setOnClickListener(new SplashClickListener(this));
    }

    public void skip(View view) {
        skipped = 1 ;
        LoginNavigator.navigate(this);
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so none runs after the activity is destroyed.
        handler.removeCallbacks(countdownRunnable);
        super.onDestroy();
    }
}
