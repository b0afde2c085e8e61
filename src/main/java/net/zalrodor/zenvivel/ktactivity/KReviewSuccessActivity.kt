/*
 * Shows a review status screen, plays a progress animation and returns to the main screen.
 * onCreate reads isPayAuth, then initViews reads the type extra. A value of "3" swaps the progress
 * image and hides select_pt before the animation starts. goToMain posts a refresh_list OptionItem,
 * opens KMainActivity and finishes.
 */
package net.zalrodor.zenvivel.ktactivity

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import de.greenrobot.event.EventBus

import kotlinx.android.synthetic.main.activity_review_success.*

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.myview.OptionItem

/**
 * 审核成功界面
 */
class KReviewSuccessActivity : KBaseActivity() {

    private var step: String? = null
    /**
     * Defaults to false when the isPayAuth extra is absent; it is set in onCreate before initViews
     * runs.
     */
    internal var payAuth = false

    private fun initViews(){
        step = intent.getStringExtra(KOnlineCarActivity.typeKey)
        if (!TextUtils.isEmpty(step)){
            if (step == "3"){
                top_progress_img.setImageResource(R.drawable.progress_2_2)
                select_pt.visibility = View.GONE
            }
        }
        startProgressAnimation()
    }
    private fun bindListeners() {
        call_phone_tv.setOnClickListener(CustomServiceClickListener(this))
        navigation_back_img.setOnClickListener(ReviewSuccessClickListener(this))
        next_btn.setOnClickListener(ReviewSuccessBackListener(this))
    }

    private fun startProgressAnimation() {
        auth_tv.text = "用户身份核对中"
        // Counts an integer from 0 to 100 over 2000 ms and passes each value to
        // ProgressAnimatorListener.
        val animator: ValueAnimator = ObjectAnimator.ofInt(0, 100).apply {

            addUpdateListener(ProgressAnimatorListener(this@KReviewSuccessActivity))
            duration = 2000
        }
        animator.start()
    }

    /**
     * super.onBackPressed finishes this activity, and goToMain still opens KMainActivity after it.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        goToMain()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_review_success)
        payAuth = intent.getBooleanExtra("isPayAuth", false)
        initViews()
        bindListeners()
    }

    internal fun goToMain(){

        EventBus.getDefault().post(OptionItem("refresh_list"))
        startActivity(Intent(this@KReviewSuccessActivity, KMainActivity::class.java))
        finish()
    }

}
