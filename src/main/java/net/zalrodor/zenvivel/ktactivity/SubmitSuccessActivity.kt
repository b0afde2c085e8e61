/*
 * Screen shown after a submission. It reads auditstate (default 1) and fromSource (default -1)
 * from the launching intent. Only auditstate 1 replaces the title and description texts and shows
 * the bottom tip. fromSource then decides what Back does: any value other than -1 just finishes,
 * while -1 returns to KMainActivity.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import de.greenrobot.event.EventBus
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.bean.EmptyBean

class SubmitSuccessActivity : AppCompatActivity() {
    private var auditState = 0
    var fromSource = -1
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_submit_success)
        // A missing auditstate extra counts as 1, so the success texts are shown by default.
        auditState = intent.getIntExtra("auditstate", 1)
        fromSource = intent.getIntExtra("fromSource", -1)
        if (auditState == 1) {
            val submitSuccessText = findViewById<View>(R.id.submit_success_text) as TextView
            submitSuccessText.text = "提交成功"
            val submitSuccessDesc = findViewById<View>(R.id.submit_success_desc) as TextView
            submitSuccessDesc.text = "示例平台客服将在 24 小时内审核您的材料，请保持电话畅通"
            val bottomTip = findViewById<View>(R.id.bottom_tip) as LinearLayout
            bottomTip.visibility = View.VISIBLE
        }
        val iKnowBtn = findViewById<View>(R.id.i_know_btn) as Button
        // The acknowledge button is handled by a SubmitSuccessClickListener that receives this
        // activity.
        iKnowBtn.setOnClickListener(SubmitSuccessClickListener(this))
    }

    override fun onBackPressed() {
        // -1 is also the value when the extra is absent. FLAG_ACTIVITY_CLEAR_TOP clears activities
        // above an existing KMainActivity in the task, and an EmptyBean is posted on the default
        // EventBus before this screen finishes.
        if (fromSource != -1) {
            finish()
        } else {
            val mainIntent = Intent()
            mainIntent.setClass(this, KMainActivity::class.java)
            mainIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(mainIntent)
            EventBus.getDefault().post(EmptyBean())
            finish()
        }
    }
}
