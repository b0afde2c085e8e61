/*
 * Identity qualification screen whose qualify_state extra picks a panel: 0 unqualified, 1 already
 * verified with the stored name and ID number, or 2 under review. In the input flow, commit trims
 * the name and ID fields and, when both are non-empty, posts them to the checkIdCard endpoint with
 * QualifyCheckCallback as the handler. The companion lets other classes set nameOk, idOk and
 * errorMessage, refresh the commit button and open the error dialog, all on a passed-in instance.
 */
package net.zalrodor.zenvivel.ktactivity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented

import net.zalrodor.zenvivel.ApiRequest
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.model.CheckIdCardBean
import net.zalrodor.zenvivel.widget.ProgressDialogs
import net.zalrodor.zenvivel.widget.dialog.ConfirmDialog

class QualifyCenterActivity : AppCompatActivity(), View.OnClickListener {
    /**
     * Validity flags for the two fields, both false at start. Inside this class only the companion
     * setters change them, and updateCommitButton enables commit only when both are true.
     */
    private var nameOk = false
    private var idOk = false
    /**
     * Trimmed field values captured at commit time and sent as the name and cardNo parameters.
     */
    private var name: String? = null
    private var idCardNo: String? = null
    /**
     * Verified name and ID number from the intent, shown only in state 1 and only when non-empty.
     */
    private var authName: String? = null
    private var authIdCardNo: String? = null
    private var fromSetting = false
    private var selectPay = false
    /**
     * Text for the error dialog. When it is null or empty, the dialog falls back to a fixed
     * message.
     */
    private var errorMessage: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qualify_center)
        // Defaults to -1 when the extra is absent, which matches no branch in showQualifyState.
        val qualifyState = intent.getIntExtra("qualify_state", -1)
        authName = intent.getStringExtra("auth_name")
        val title = intent.getStringExtra("webTitle")
        authIdCardNo = intent.getStringExtra("auth_idCardNo")
        fromSetting = intent.getBooleanExtra("from_setting", false)
        selectPay = intent.getBooleanExtra("select_pay", false)

        bindListeners()
        // A title extra sets the navigation title here, but state 2 with isuploadpicfrom true
        // overwrites it afterwards in showQualifyState.
        if (!TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.navigation_title).text = title
        }

        showQualifyState(qualifyState)
        findViewById<EditText>(R.id.name_et).addTextChangedListener(
            QualifyTextWatcher(
                this
            )
        )

        findViewById<EditText>(R.id.ID_code_et).addTextChangedListener(
            IdCodeTextWatcher(
                this
            )
        )
    }

    /**
     * Makes one of three panels visible by state. Any other value, including the -1 default,
     * leaves every panel as the layout defines it.
     */
    private fun showQualifyState(state: Int) {
        when (state) {
            0 -> findViewById<LinearLayout>(R.id.ll_no_qualify).visibility = View.VISIBLE
            1 -> {
                findViewById<LinearLayout>(R.id.ll_qualufyed).visibility = View.VISIBLE
                if (!TextUtils.isEmpty(authName)) {
                    findViewById<TextView>(R.id.qualify_name).text = authName
                }
                if (!TextUtils.isEmpty(authIdCardNo)) {
                    findViewById<TextView>(R.id.qualify_ID_number).text = authIdCardNo
                }
            }
            2 -> {
                findViewById<LinearLayout>(R.id.ll_qualifying).visibility = View.VISIBLE
                // Only for the under-review state reached from a picture upload: replaces the
                // description and title with fixed upload-submitted texts.
                if (intent.getBooleanExtra("isuploadpicfrom", false)) {
                    findViewById<TextView>(R.id.textDesc).text = "您的身份信息已经成功提交，我们会尽快审核！审核通过后会短信通知您。"
                    findViewById<TextView>(R.id.navigation_title).text = "审核资料已上传"
                }
            }
        }
    }

    private fun bindListeners() {
        findViewById<Button>(R.id.i_know_btn2).setOnClickListener(this)
        findViewById<Button>(R.id.commit_btn).setOnClickListener(this)
        findViewById<ImageView>(R.id.back_iv).setOnClickListener(this)
    }

    /**
     * Finishes directly without calling super.
     */
    override fun onBackPressed() {
        finish()
    }

    @Instrumented
    override fun onClick(v: View?) {
        VdsAgent.onClick(this, v)
        // back_iv and i_know_btn2 both just close the screen. A null view matches no branch and
        // does nothing.
        when (v?.id) {
            R.id.back_iv,
            R.id.i_know_btn2 -> finish()
            R.id.commit_btn -> onCommitClicked()
        }
    }

    /**
     * If either field is empty after trimming, the click does nothing. A name of "  ", for
     * example, stops here, so the server only ever receives two non-blank values.
     */
    private fun onCommitClicked() {
        val nameText = findViewById<EditText>(R.id.name_et).text
        name = nameText?.toString()?.trim()

        val idText = findViewById<EditText>(R.id.ID_code_et).text
        idCardNo = idText?.toString()?.trim()

        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(idCardNo)) {
            verifyIdCard()
        }
    }

    /**
     * Shows a progress dialog and hands it to the request builder through setDialog(dialog,
     * false).
     */
    private fun verifyIdCard() {
        val dialog = ProgressDialogs.createProgressDialog(this, "正在认证信息", true, null)
        dialog.show()
        VdsAgent.showDialog(dialog)

        val params = HashMap<String?, String?>()
        params.put("name", name)
        params.put("cardNo", idCardNo)

        // Posts name and cardNo with session and timestamp, parses the reply as CheckIdCardBean
        // and passes it to a QualifyCheckCallback holding this activity.
        ApiRequest.post(this)
            .path("/oreo/rs/checkIdCard/v1")
            .withSession()
            .setDialog(dialog, false)
            .addParam("name", name)
            .addParam("cardNo", idCardNo)
            .withTimestamp()
            .execute(CheckIdCardBean::class.java, QualifyCheckCallback(this))
    }

    /**
     * Uses errorMessage when it is set, otherwise a fixed text. The positive button is wired to a
     * DialogDismissClickListener built on this same dialog.
     */
    private fun showErrorDialog() {
        val dialog = ConfirmDialog(this, true)
        if (!TextUtils.isEmpty(errorMessage)) {
            dialog.setContentText(errorMessage)
        } else {
            dialog.setContentText("您填写的身份证号有误，请核实后重新输入！")
        }
        dialog.setPositiveButtonText("确定")
        dialog.setOnPositiveBtnClickListener(DialogDismissClickListener(dialog))
        dialog.show()
        VdsAgent.showDialog(dialog)
    }

    /**
     * Enabled only when nameOk and idOk are both true. With either one false, commit is disabled.
     */
    private fun updateCommitButton() {
        val commitButton = findViewById<Button>(R.id.commit_btn)
        commitButton.isEnabled = nameOk && idOk
    }

    /**
     * Bridges that give other classes access to private state. Each takes the activity explicitly
     * and reads or writes its flags and errorMessage, or calls updateCommitButton or
     * showErrorDialog.
     */
    companion object {
        fun refreshCommitButton(activity: QualifyCenterActivity) {
            activity.updateCommitButton()
        }

        fun isIdOk(activity: QualifyCenterActivity): Boolean = activity.idOk

        fun isNameOk(activity: QualifyCenterActivity): Boolean = activity.nameOk

        fun showErrorDialogFor(activity: QualifyCenterActivity) {
            activity.showErrorDialog()
        }

        fun setNameOk(activity: QualifyCenterActivity, value: Boolean) {
            activity.nameOk = value
        }

        fun setIdOk(activity: QualifyCenterActivity, value: Boolean) {
            activity.idOk = value
        }

        fun setErrorMessage(activity: QualifyCenterActivity, value: String?) {
            activity.errorMessage = value
        }
    }
}
