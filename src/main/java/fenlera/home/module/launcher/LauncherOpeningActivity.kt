/*
 * Splash screen that shows an advertising picture named in the launch intent, runs a countdown,
 * then opens HomeMainActivity and closes itself. initIntent has to run before initialize so that
 * mPictureUrl is set when Glide loads it. Both the end of the countdown and a tap can trigger
 * leaving, so both go through goNavigate and its single guard.
 */
package fenlera.home.module.launcher

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View

import com.bumptech.glide.Priority
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException

import fenlera.advertise.export.model.Advertise
import fenlera.common.module.base.BaseAppBindActivity
import fenlera.common.module.utils.countdown.CountdownUtils
import fenlera.common.module.utils.countdown.Ticker
import fenlera.home.module.R
import fenlera.home.module.databinding.HomeLauncherOpeningActivityBinding
import fenlera.home.module.ui.HomeMainActivity

import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy

import com.bumptech.glide.request.target.Target

/**
 * 启动页
 */
class LauncherOpeningActivity : BaseAppBindActivity<HomeLauncherOpeningActivityBinding>() {

    private var mPictureUrl: String? = null

    /**
     * Set on the first navigation, so that a tap and a finishing countdown together still open the
     * main screen only once.
     */
    private var mNavigated = false

    private fun startTime() {
        CountdownUtils.getInstance().start("ad3Seconds", 1000, 4000, object : Ticker.OnTickListener {
            override fun onTick(seconds: Int, millis: Long, finished: Boolean) {
                // Each tick shows the remaining seconds with an s suffix, and the tick flagged as
                // finished triggers navigation.
                binding.timeNumText.text = "${seconds}s"
                if (finished) {
                    goNavigate()
                }
            }
        })
    }

    private fun goNavigate() {
        // Also makes a callback that arrives after the screen has begun closing do nothing.
        if (mNavigated || isFinishing || isDestroyed) {
            return
        }
        mNavigated = true
        navigate(HomeMainActivity::class.java)
        finishPage(this)
    }

    override fun injectTarget(): View? {
        return null
    }

    override fun initIntent() {
        super.initIntent()
        // If the extra is missing, mPictureUrl stays null.
        intent.getParcelableExtra<Advertise>("startadv")?.let {
            mPictureUrl = it.pictureUrl
        }


    }

    override fun initialize(savedInstanceState: Bundle?) {
        // The countdown starts once the image is ready, or once loading has failed, and a tap
        // on timeNumText also leaves this screen.
        Glide.with(this).load(mPictureUrl).apply(RequestOptions().centerCrop().priority(Priority.HIGH).diskCacheStrategy(DiskCacheStrategy.ALL)).listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                startTime()
                // Returning false here and in onResourceReady lets Glide go on to apply the loaded
                // image or the failure to splashImage itself.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?,
                model: Any?,
                target: Target<Drawable>?,
                dataSource: DataSource?,
                isFirstResource: Boolean
            ): Boolean {
                startTime()
                return false
            }

        }).into(binding.splashImage)

        binding.timeNumText.setOnClickListener {
            goNavigate()
        }
    }

    override fun layoutRes(): Int {
        return R.layout.home_launcher_opening_activity
    }
}
