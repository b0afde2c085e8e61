/*
 * Splash screen that shows an advertisement image taken from the JSON in the "splashAd" extra,
 * parsed with Gson into FloatBannerDataBean.DataBean and loaded by Glide. The skip label starts at
 * "跳过4", and SplashCountdownTask is posted on the shared handler one second later. The task reads
 * and updates the count through the getter and setter. Taps on the image go to
 * SplashSkipClickListener. skip sets skipFlag to 1 and opens the next screen through
 * LoginNavigator.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson

import kotlinx.android.synthetic.main.activity_splash.*

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.FloatBannerDataBean
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.LoginNavigator

public class KSplashActivity : AppCompatActivity() {

    private var adType = 0

    /**
     * 悬浮广告Json
     */
    internal var adJson: String? = null

    /**
     * 计时剩余时间
     */
    private var countdownSeconds = 4

    /**
     * 是否跳转
     */
    internal var skipFlag = 0


    /**
     * Handler对象用于定时操作
     */
    internal val handler = Handler()


    private var countdownRunnable : Runnable = SplashCountdownTask(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        adType = AppUtils(applicationContext).getAdType()
        /* 获取广告内容 */
        adJson = intent.getStringExtra("splashAd")
        val floatAd = Gson().fromJson(adJson, FloatBannerDataBean.DataBean::class.java)
        /* 设置广告显示图片 */
        Glide.with(this)
            .load(floatAd.img)
            .dontAnimate()
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(splash_img)
        time_num.text = "跳过$countdownSeconds"
        // The first tick comes one second after creation and uses the runnable held in the field
        // at this moment.
        handler.postDelayed(this.countdownRunnable, 1000)
        /* 设置图片点击事件 */
        splash_img.setOnClickListener(SplashSkipClickListener(this@KSplashActivity))
    }

    fun skip(view: View?) {
        // skipFlag is set to 1 before navigation starts.
        skipFlag = 1
        LoginNavigator.navigate(this)
    }

    fun getCountdownSeconds(): Int {
        return countdownSeconds
    }

    fun setCountdownSeconds(countdownSeconds: Int) {
        this.countdownSeconds = countdownSeconds
    }

    fun getCountdownRunnable(): Runnable {
        return countdownRunnable
    }

    fun setCountdownRunnable(countdownRunnable: Runnable) {
        this.countdownRunnable = countdownRunnable
    }

    override fun onDestroy() {
        // Removes whatever runnable countdownRunnable holds at destroy time, so any runnable
        // swapped in through setCountdownRunnable is the one cancelled.
        handler.removeCallbacks(countdownRunnable)
        super.onDestroy()
    }
}
