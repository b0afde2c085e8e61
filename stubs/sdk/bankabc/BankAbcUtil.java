// Stand-in for the ABC bank (Agricultural Bank) payment SDK's helper: the bank app is never installed here, so no
// payment result ever comes back from it.
package bankabc;

import android.app.Activity;

public final class BankAbcUtil {
    private BankAbcUtil() {
    }

    /** Whether the bank app handed a payment result back to this activity: never, without the bank app. */
    public static boolean hasPayResult(Activity activity) {
        return false;
    }
}
