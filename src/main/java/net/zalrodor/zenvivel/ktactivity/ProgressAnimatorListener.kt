/*
 * Drives the review-progress screen of KReviewSuccessActivity from an integer animator: each frame
 * copies the animated value into the circular progress bar and its percent label. When the value
 * reaches exactly 100, the progress area is hidden and the success area and next button appear.
 * The texts and description views are then chosen by the activity's payAuth flag.
 */
package net.zalrodor.zenvivel.ktactivity

import android.animation.ValueAnimator
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.widget.CircularProgressView
import net.zalrodor.zenvivel.widget.CustomTextView

internal class ProgressAnimatorListener(private val activity: KReviewSuccessActivity) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // 更新进度
        val progress = animator.animatedValue as Int
        val progressBar = activity.findCachedView(R.id.progress_bar) as CircularProgressView
        progressBar.setProgress(progress)
        // 更新文本
        val progressText = activity.findCachedView(R.id.progress_bar_tv) as TextView
        // A value of 37 shows as "37%".
        progressText.text = progress.toString() + "%"

        // 动画结束后展示审核成功页面
        if (progress == 100) {
            val llAuth = activity.findCachedView(R.id.ll_auth) as LinearLayout
            llAuth.visibility = View.GONE
            val llReviewSuccess = activity.findCachedView(R.id.ll_review_success) as LinearLayout
            llReviewSuccess.visibility = View.VISIBLE
            val nextBtn = activity.findCachedView(R.id.next_btn) as Button
            nextBtn.visibility = View.VISIBLE
            // With payAuth the button reads "开启优惠加油" and pay_des replaces the two no-pay
            // descriptions; without it the reverse holds and the title reads "您的初审已通过".
            if (activity.payAuth) {
                val nextBtn = activity.findCachedView(R.id.next_btn) as Button
                nextBtn.text = "开启优惠加油"
                val authTitleTv = activity.findCachedView(R.id.auth_title_tv) as TextView
                authTitleTv.text = "审核成功"
                val noPayDes1 = activity.findCachedView(R.id.no_pay_des1) as TextView
                noPayDes1.visibility = View.GONE
                val noPayDes2 = activity.findCachedView(R.id.no_pay_des2) as TextView
                noPayDes2.visibility = View.GONE
                val payDes = activity.findCachedView(R.id.pay_des) as CustomTextView
                payDes.visibility = View.VISIBLE
            } else {
                val authTitleTv = activity.findCachedView(R.id.auth_title_tv) as TextView
                authTitleTv.text = "您的初审已通过"
                val nextBtn = activity.findCachedView(R.id.next_btn) as Button
                nextBtn.text = "我知道了"
                val noPayDes1 = activity.findCachedView(R.id.no_pay_des1) as TextView
                noPayDes1.visibility = View.VISIBLE
                val noPayDes2 = activity.findCachedView(R.id.no_pay_des2) as TextView
                noPayDes2.visibility = View.VISIBLE
                val payDes = activity.findCachedView(R.id.pay_des) as CustomTextView
                payDes.visibility = View.GONE
            }
        }
    }
}
