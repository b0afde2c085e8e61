// Stand-in for the UnionPay payment assistant: no UnionPay wallet is installed here, so no payment screen opens and nothing is paid.
package com.unionpay;

import android.content.Context;
import android.util.Log;

public final class UPPayAssistEx {

    private UPPayAssistEx() {
    }

    public static boolean checkWalletInstalled(Context context) {
        return false;
    }

    public static void startPay(Context context, String spId, String sysProvider, String tn, String mode) {
        Log.i("UPPayStandIn", "UnionPay unavailable: order " + tn + " left unpaid");
    }
}
