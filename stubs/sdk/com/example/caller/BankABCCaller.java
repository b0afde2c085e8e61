// Stand-in for the Agricultural Bank of China payment caller (BankABCCaller).
package com.example.caller;

import android.content.Context;

/**
 * Hands a payment token to the bank's app. No bank app is on this device: it is reported unavailable, nothing
 * starts, and the order stays unpaid.
 */
public class BankABCCaller {

    public static boolean isBankABCAvaiable(Context context) {
        return false;
    }

    public static void startBankABC(Context context, String callerPackage, String callerActivity, String method,
                                    String token) {
    }
}
