/*
 * Account-cancellation dialog that picks between two panels from the "type" argument. onCreate
 * reads type and, for type 1, creates an AppUtils and makes the dialog non-cancelable.
 * onCreateView inflates mView. onViewCreated then shows either the phone-and-code form or the
 * alternative panel, and attaches listeners and text watchers that all receive this fragment.
 * startCodeCountDown locks the get-code control while a CountDownHelper runs, and that timer is
 * cancelled when the view or the fragment is destroyed.
 */
package net.zalrodor.zenvivel.ktactivity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import net.zalrodor.zenvivel.R
import net.zalrodor.zenvivel.utils.AppUtils
import net.zalrodor.zenvivel.utils.CountDownHelper

class LogoutAccountDialogFragment : DialogFragment() {
    /**
     * 1 selects the ll_logout form. Any other value, including the default 0 when no arguments are
     * set, selects ll_no_logout.
     */
    var type: Int = 0
    /**
     * Only created when type is 1; setupViews dereferences it with !! in that branch alone.
     */
    var logoutHelper: AppUtils? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            type = it.getInt("type", 0)
            if (type == 1) {
                logoutHelper = AppUtils(context)
                // Back presses and outside touches cannot close the form, so iv_close is the
                // visible way out.
                isCancelable = false
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mView = inflater.inflate(R.layout.logout_account_fragment, container, false)
        return mView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelled here as well as in onDestroyView, so a running countdown is stopped whichever
        // callback runs.
        countDownTimer?.cancel()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        countDownTimer?.cancel()
    }

    var countDownTimer: CountDownHelper? = null
    var callback: LogoutCallback? = null

    /**
     * The host sets this callback; it stays null until this method is called.
     */
    fun setLogoutCallback(call: LogoutCallback) {
        this.callback = call
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // The transparent background lets the layout draw its own backdrop across the whole
            // window.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /**
     *子类实现LogoutCallback()获取验证码,提交
     */
    interface LogoutCallback {
        fun getCode(phone: String)
        fun submit(phone: String, code: String)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs after onCreate has set type and onCreateView has assigned mView, which setupViews
        // needs.
        setupViews()
    }

    fun setupViews() {
        if (type == 1) {
            // Pre-fills the phone field from AppUtils.getPhone.
            mView.findViewById<EditText>(R.id.et_phone).text = Editable.Factory.getInstance().newEditable(logoutHelper!!.getPhone())
            mView.findViewById<LinearLayout>(R.id.ll_logout).visibility = View.VISIBLE
            mView.findViewById<LinearLayout>(R.id.ll_no_logout).visibility = View.GONE
            mView.findViewById<ImageView>(R.id.iv_close).visibility = View.VISIBLE
        } else {
            mView.findViewById<LinearLayout>(R.id.ll_logout).visibility = View.GONE
            mView.findViewById<LinearLayout>(R.id.ll_no_logout).visibility = View.VISIBLE
            mView.findViewById<ImageView>(R.id.iv_close).visibility = View.GONE
            // Only in this mode does a tap on the root content dismiss the dialog.
            mView.findViewById<LinearLayout>(R.id.root_content).setOnClickListener(DismissLogoutDialogClickListener(this))
        }
        bindClickListeners()
        addTextWatchers()
    }

    private fun addTextWatchers() {
        mView.findViewById<EditText>(R.id.et_phone).addTextChangedListener(LogoutCodeTextWatcher(this))
        mView.findViewById<EditText>(R.id.et_code).addTextChangedListener(LogoutPhoneTextWatcher(this))
    }

    /**
     * Assigned in onCreateView. Any access before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mView: View
    private fun bindClickListeners() {
        mView.findViewById<Button>(R.id.bt_submit).setOnClickListener(LogoutSubmitClickListener(this))
        mView.findViewById<TextView>(R.id.tv_get_code).setOnClickListener(LogoutCodeClickListener(this))
        mView.findViewById<ImageView>(R.id.iv_clear).setOnClickListener(ClearCodeClickListener(this))
        mView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(DismissDialogClickListener4(this))
    }

    /**
     * 验证码
     */
    internal fun startCodeCountDown() {
        // Disabled before the timer starts so no second code request can begin during the
        // countdown.
        mView.findViewById<TextView>(R.id.tv_get_code).isEnabled = false
        // Replaces any earlier timer reference; the arguments are 60000 and 1000.
        countDownTimer = CountDownHelper(60000, 1000)
        countDownTimer?.setCountDownTimerListener(CountdownCallback(this))
        countDownTimer?.start()
    }
}
