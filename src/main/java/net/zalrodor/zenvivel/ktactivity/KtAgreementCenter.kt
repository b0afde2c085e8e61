/*
 * Lists four agreement entries and opens each one in KWebActivity with a page URL built from the
 * configured server base URL. Clicks on the item views all reach onClick, which maps the view id
 * to a position from 1 to 4 for openAgreement. Any other position builds no intent, so nothing
 * starts. Only position 3 also sends a page title, and finish turns off the exit animation.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.config.ServerConfig as ShiftServer
import net.zalrodor.zenvivel.myview.CommonItemView

class KtAgreementCenter : AppCompatActivity(), View.OnClickListener {


    /**
     * The position picks a path appended to the base URL from ShiftServer. For example, 2 gives
     * base + "/pages/newInvited/useInfo.html", and 5 leaves mWebIntent null.
     */
    fun openAgreement(position: Int) {

        var mWebIntent: Intent? = null //跳转过去的intent
        when (position) {

            1 -> {//平台服务协议

                mWebIntent = Intent(this@KtAgreementCenter, KWebActivity::class.java)

                mWebIntent.putExtra(KWebActivity.WebExtras.webUrlKey, ShiftServer.getInstance().baseUrl
                        + "/pages/newInvited/service_agreement.html")
            }
            2 -> {//使用说明

                mWebIntent = Intent(this@KtAgreementCenter, KWebActivity::class.java)
                mWebIntent.putExtra(KWebActivity.WebExtras.webUrlKey, ShiftServer.getInstance().baseUrl
                        + "/pages/newInvited/useInfo.html")
            }
            3 -> {//用户注销协议
                mWebIntent = Intent(this@KtAgreementCenter, KWebActivity::class.java)
                mWebIntent.putExtra(KWebActivity.WebExtras.webUrlKey, ShiftServer.getInstance().baseUrl
                        + "/operate-c/appH5/agreement.html")
                mWebIntent.putExtra(KWebActivity.WebExtras.webTitleKey, "用户注销协议")
            }
            4 -> {//E+官方服务协议
                mWebIntent = Intent(this@KtAgreementCenter, KWebActivity::class.java)
                mWebIntent.putExtra(KWebActivity.WebExtras.webUrlKey, ShiftServer.getInstance().baseUrl
                        + "/pages/eplus/index.html")
            }


            else -> {
            }

        }
        if (mWebIntent != null) {
            startActivity(mWebIntent)
        }


    }

    /**
     * Called after super.finish() so that the zero animations replace the default exit transition.
     */
    override fun finish() {
        super.finish()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            overridePendingTransition(0, 0)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agreement_center)
        initClickListeners()
    }

    /**
     * 初始化点击事件
     */
    private fun initClickListeners() {
        // All four items share this activity as their listener, and onClick tells them apart by
        // view id.
        findViewById<CommonItemView>(R.id.agreement_center_1).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.agreement_center_2).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.agreement_center_3).setOnClickListener(this)
        findViewById<CommonItemView>(R.id.agreement_center_4).setOnClickListener(this)
    }

    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to the GrowingIO SDK before dispatching on the id; a null view matches
        // no branch.
        VdsAgent.onClick(this, v)
        when (v?.id) {
            R.id.agreement_center_1 -> {
                openAgreement(1)
            }
            R.id.agreement_center_2 -> {
                openAgreement(2)
            }
            R.id.agreement_center_3 -> {
                openAgreement(3)
            }
            R.id.agreement_center_4 -> {
                openAgreement(4)
            }

        }
    }




}
