/*
 * Lets the user change their bound phone number: a dialog collects the new number, and asking it
 * for a code makes the view model fetch an SMS sign descriptor, from which the activity derives an
 * MD5 token and then requests the SMS. The dialog's getCode callback stores the number in
 * bindPhone before getSmsSign is called, and calculateResult reads that field when the smsSignDto
 * observer fires, so that order must hold. Submitting calls updatePhone; a 200 reply on upMobile
 * closes the dialog, and any other code shows the server message.
 */
package fenlera.me.module.ui

import android.os.Bundle
import android.view.Gravity
import android.view.View

import fenlera.common.module.base.BaseAppBVMActivity
import fenlera.common.module.exts.observeNonNull
import fenlera.common.module.ui.BarHelperConfig
import fenlera.common.module.utils.ToastUtils
import fenlera.me.module.R
import fenlera.me.module.databinding.MeBindMobileActivityBinding
import fenlera.me.module.dialog.MeMobileListener
import fenlera.me.module.dialog.MeUMobileDialog
import fenlera.me.module.http.MeViewModel
import fenlera.me.module.model.SmsSignDto
import fenlera.uikit.module.getDpToPx

import java.security.MessageDigest

class MeBindMobileActivity : BaseAppBVMActivity<MeBindMobileActivityBinding, MeViewModel>() {

    var meUMobileDialog: MeUMobileDialog? = null
    var phone: String? = ""
    var textPhone: String? = ""
    var bindPhone = ""

    private fun addObserve() {
        viewModel.upMobile.observeNonNull(this) {
            if (it.code == 200) {
                meUMobileDialog?.dismiss()
            } else {
                it.msg?.let { it1 -> ToastUtils.showToast(it1) }
            }
        }
        viewModel.smsSignDto.observeNonNull(this) {
            if (it.code == 200) {
                calculateResult(it)
            }
        }
    }

    /**
     * Each digest byte is masked with 0xff so negative bytes still print as two lowercase hex
     * digits, giving a 32-character string.
     */
    private fun calculateMD5(input: String): String {
        val md5 = MessageDigest.getInstance("MD5")
        val messageDigest = md5.digest(input.toByteArray())

        val hexString = StringBuilder()
        for (b in messageDigest) {
            hexString.append(String.format("%02x", b.toInt() and 0xff))
        }

        return hexString.toString()
    }

    private fun calculateResult(dto: SmsSignDto) {
        // For bindPhone 13800001234 with mantissa 4, modified gives 1234; with formula 3 and
        // signNumber 7, calculation gives 8638, and the MD5 of the text 8638 is sent with the
        // phone.
        val phoneModified = modified(bindPhone, dto.mantissa)
        val calculatedResult = calculation(phoneModified, dto.algorithmFormula, dto.signNumber)
        val md5Password = calculateMD5(calculatedResult.toString())
        viewModel.sendSmsV2(1, bindPhone, md5Password)
    }

    // Operator by formula: 1 add, 2 subtract, 3 multiply, 4 divide; -1 otherwise
    private fun calculation(mantissa: Int, business: Int, digits: Int): Int {
        when (business) {
            1 -> {
                return mantissa + digits
            }

            2 -> {
                return mantissa - digits
            }

            3 -> {
                return mantissa * digits
            }

            4 -> {
                return mantissa / digits
            }
        }
        return -1
    }

    // Last [type] digits of the phone, a leading 0 replaced by 1
    private fun modified(phone: String, type: Int): Int {
        // The replacement keeps the digit count after toInt: 0567 becomes 1567 rather than 567.
        var lastDigits = phone.substring(phone.length - type)
        if (lastDigits.startsWith("0")) {
            lastDigits = "1${lastDigits.substring(1)}"
        }
        return lastDigits.toInt()
    }

    private fun upMobile() {
        this.meUMobileDialog = MeUMobileDialog(object : MeMobileListener {
            override fun submit(mobile: String, note: String) {
                viewModel.updatePhone(mobile, note)
            }

            override fun getCode(phone: String) {
                bindPhone = phone
                viewModel.getSmsSign()
            }

        })
        this.meUMobileDialog?.setGravity(Gravity.CENTER)
        this.meUMobileDialog?.setHeight(getDpToPx(500))
        this.meUMobileDialog?.show(this, "u_mobile")
    }

    override fun layoutRes(): Int {
        return R.layout.me_bind_mobile_activity
    }

    override fun createViewModel(): MeViewModel {
        return MeViewModel()
    }

    override fun injectTarget(): View? {
        return null
    }

    override fun initBarHelperConfig(): BarHelperConfig? {
        return BarHelperConfig.builder()
            .setBack(true)
            .setTitle("绑定手机号")
            .setBgColor(R.color.white)
            .build()
    }

    override fun initIntent() {
        super.initIntent()
        val bundle = intent.getStringExtra("phone")
        bundle?.let {
            phone = it
            val sb = StringBuilder(it)
            // Index 8 counts the space inserted first, so an 11-digit number such as 13800001234
            // is shown as 138 0000 1234.
            textPhone = sb.insert(3, " ").insert(8, " ").toString()
        }
    }

    override fun initialize(savedInstanceState: Bundle?) {
        addObserve()
        binding.mobileText.setOnClickListener { upMobile() }
        binding.submitText.text = textPhone
    }

}
