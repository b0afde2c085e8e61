/*
 * Thank-you screen shown after a submission: onCreate hides the title bar, shows the thanks text
 * and routes both the confirm label and the back image to onClick. The from-where extra in the
 * intent decides how the screen exits. When it is present, KMainActivity is started with
 * FLAG_ACTIVITY_CLEAR_TOP; when it is absent, is_submit is stored as true through SpUtils and the
 * screen finishes.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.orhanobut.logger.Logger
import kotlinx.android.synthetic.main.activity_evaluate_success.*
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.SpUtils

class KEvaluateSuccessActivity : AppCompatActivity(), View.OnClickListener {
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.tv_evaluate_other,
            R.id.evaluate_back_img -> {
                // goToMain does not call finish; with CLEAR_TOP this screen is removed only if
                // KMainActivity is already below it in the task.
                if (!TextUtils.isEmpty(fromPage)) {
                    goToMain()
                } else {
                    SpUtils.put(this, submitKey, true)
                    finish()
                }
            }
            else -> {
            }
        }
    }

    val submitKey = "is_submit"
    private var fromPage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_evaluate_success)
        fromPage = intent.getStringExtra(EvaluateSuccessActivity1.ExtraKeys.getFromWhereKey())
        rl_title_bar.visibility = View.GONE
        tv_thank.visibility = View.VISIBLE
        tv_evaluate_other.text = "知道了"
        tv_evaluate_other.setOnClickListener(this)
        evaluate_back_img.setOnClickListener(this)
        Logger.d("laile KEvaluateSuccessActivity")
    }

    private fun goToMain() {
        val intent = Intent(this, KMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }
}
