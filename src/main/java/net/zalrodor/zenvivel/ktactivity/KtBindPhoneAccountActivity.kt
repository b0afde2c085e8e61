/*
 * Shows the bound phone number masked, or a not-bound message when the "phone" extra is empty or
 * absent. toChangeAccount opens BindPhoneActivity with request code 99, and a successful result is
 * forwarded to this screen's caller before the screen closes.
 */
package net.zalrodor.zenvivel.ktactivity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.activity.BindPhoneActivity
import net.zalrodor.zenvivel.utils.AppPreferences
import net.zalrodor.zenvivel.utils.AppUtils

class KtBindPhoneAccountActivity : AppCompatActivity() {


    var activityHelper: AppPreferences? = null
    var serviceHelper: AppUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bind_phone_account)

        activityHelper = AppPreferences(this)
        serviceHelper = AppUtils(this)

        val phone = intent.getStringExtra("phone")
        if (TextUtils.isEmpty(phone)) {
            findViewById<TextView>(R.id.label_for_phone).visibility = View.GONE
            findViewById<TextView>(R.id.phone_number).text = "您还没有绑定手机号"
        } else {
            findViewById<TextView>(R.id.label_for_phone).visibility = View.VISIBLE
            // Keeps the first three characters of the trimmed number and everything from index 7,
            // so "13812345678" becomes "138****5678".
            findViewById<TextView>(R.id.phone_number).text = phone!!.trim().substring(0, 3) + "****" + phone.trim().substring(7)
        }
    }

    private fun openBindPhone() {
        val intent = Intent(this, BindPhoneActivity::class.java)
        startActivityForResult(intent, 99)
    }

    fun toChangeAccount(v: View) {
        openBindPhone()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // requestCode is not checked, so any successful child result is passed back with its data
        // and this screen closes.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }


}
