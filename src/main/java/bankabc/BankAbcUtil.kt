package bankabc

import android.app.Activity

/** TRIAL ONLY (base): waits for sdkA's stand-in; kept out of the build by build/excluded-paths.txt. */
object BankAbcUtil {
    @JvmStatic
    fun hasPayResult(activity: Activity): Boolean = false
}
