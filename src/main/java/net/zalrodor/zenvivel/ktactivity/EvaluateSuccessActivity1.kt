/*
 * Shows a screen after an evaluation succeeds, with an optional interstitial ad and an optional
 * banner image for an evaluation ad. onCreate reads the order id and origin from the intent and
 * wires the clicks. It loads the interstitial only when the ad switch is on, and the ad is shown
 * as soon as it is received. It also parses the banner from a JSON string stored in preferences.
 * Clicks lead on to a further evaluation screen, back to the main screen, or to sharing the banner
 * ad's target; the back key and the back image both return to the main screen, and onDestroy
 * releases the interstitial.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.gson.Gson
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.comm.util.AdError
import com.umeng.analytics.MobclickAgent
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.BlackAdBean
import net.zalrodor.zenvivel.utils.SchemeRouter as AdSwitchUtils
import net.zalrodor.zenvivel.utils.SpUtils
import net.zalrodor.zenvivel.utils.ShareUtils

class EvaluateSuccessActivity1 : AppCompatActivity(), View.OnClickListener, UnifiedInterstitialADListener {
    /**
     * Holds the key under which the origin value travels: it is read from this activity's intent
     * and passed on to KPayEvaluateActivity.
     */
    companion object ExtraKeys {
        private var fromWhereKey: String = "from_where"

        fun getFromWhereKey(): String = fromWhereKey
    }

    private var orderId: String? = null
    private var fromWhere: String? = null
    private var unifiedAd: UnifiedInterstitialAD? = null
    /**
     * Parsed from preferences in onCreate; while it stays null, a click on the ad image does
     * nothing.
     */
    private var evaluationAd: BlackAdBean.DataBean.EvaluationAd? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate_success)
        orderId = intent.getStringExtra("order_id")
        fromWhere = intent.getStringExtra(fromWhereKey)
        bindClickListeners()
        if (AdSwitchUtils.isAdSwitchOn(this)) {
            unifiedAd = initInterstitialAd()
            unifiedAd?.loadAD()
        }
        // When the stored value is empty, evaluationAd stays null and the banner image keeps the
        // visibility it has in the layout.
        val adInfo = SpUtils.get(this, "evaluationAd", "")
        if (!TextUtils.isEmpty(adInfo.toString())) {
            evaluationAd = Gson().fromJson(adInfo.toString(), BlackAdBean.DataBean.EvaluationAd::class.java)
            // fromJson may yield null, so this local copy ends onCreate early; it comes after all
            // other setup, so only the banner is skipped.
            val evaluationAd = evaluationAd ?: return
            if (!TextUtils.isEmpty(evaluationAd.img)) {
                findViewById<ImageView>(R.id.evaluate_ad_img).visibility = View.VISIBLE
                Glide.with(this)
                        .load(evaluationAd.img)
                        .diskCacheStrategy(DiskCacheStrategy.DATA)
                        .into(findViewById<ImageView>(R.id.evaluate_ad_img))
            }
        }
    }

    /**
     * Closes and destroys any earlier interstitial before creating a new one with this activity as
     * listener, so onADReceive and the other callbacks arrive here.
     */
    private fun initInterstitialAd(): UnifiedInterstitialAD {
        unifiedAd?.let {
            unifiedAd?.close()
            unifiedAd?.destroy()
            unifiedAd = null
        }
        unifiedAd = UnifiedInterstitialAD(this, "YOUR_GDT_APP_ID", "YOUR_GDT_POS_ID", this)
        return unifiedAd!!
    }

    private fun bindClickListeners() {
        findViewById<TextView>(R.id.tv_evaluate_other).setOnClickListener(this)
        findViewById<ImageView>(R.id.evaluate_back_img).setOnClickListener(this)
        findViewById<ImageView>(R.id.evaluate_ad_img).setOnClickListener(this)
    }

    /**
     * Called after loadAD succeeds; the ad is shown right away.
     */
    override fun onADReceive() {
        unifiedAd?.show()
    }

    override fun onVideoCached() {

    }

    override fun onNoAD(adError: AdError?) {
    }

    override fun onADOpened() {
    }

    override fun onADExposure() {
    }

    override fun onADClicked() {
    }

    override fun onADLeftApplication() {
    }

    override fun onADClosed() {
    }

    /**
     * The interstitial is destroyed and cleared before the superclass teardown.
     */
    override fun onDestroy() {
        unifiedAd?.destroy()
        unifiedAd = null
        super.onDestroy()
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // A null view matches no branch.
        when (v?.id) {
            R.id.tv_evaluate_other -> {
                MobclickAgent.onEvent(this, "PayFinish_commentMore")
                val intent = Intent(this, KPayEvaluateActivity::class.java)
                intent.putExtra("order_id", orderId)
                if (!TextUtils.isEmpty(fromWhere))
                    // The origin is forwarded only when non-empty; this screen then finishes, so
                    // going back from the next screen won't return here.
                    intent.putExtra(fromWhereKey, fromWhere)
                startActivity(intent)
                finish()
            }
            R.id.evaluate_back_img -> {
                goToMainActivity()
            }
            R.id.evaluate_ad_img -> {
                evaluationAd?.let { ad ->
                    ShareUtils.share(this, ad.collect, ad.url, ad.type, ad.appId, ad.miniprogramType)
                }
            }
        }
    }

    /**
     * Back is consumed and replaced by the same navigation as the back image; this activity does
     * not call finish here.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            goToMainActivity()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun goToMainActivity() {
        val intent = Intent(this, KMainActivity::class.java)
        // FLAG_ACTIVITY_CLEAR_TOP finishes the activities above an existing KMainActivity in the
        // task, this one included, and brings that activity forward.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
}
