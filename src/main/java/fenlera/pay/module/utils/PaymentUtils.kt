package fenlera.pay.module.utils

import android.content.Context
import com.example.caller.BankABCCaller

/**
 * The pay module's entry to the ABC bank app (农行掌银): whether it can take a payment, and the
 * hand-off of a payment token to it. The bank app returns to the activity named by [cls].
 */
object PaymentUtils {

    @JvmStatic
    fun isInstallApp(context: Context): Boolean {
        return BankABCCaller.isBankABCAvaiable(context)
    }

    @JvmStatic
    fun startBankApp(context: Context, pkg: String, cls: String, method: String, token: String) {
        BankABCCaller.startBankABC(context, pkg, cls, method, token)
    }
}
