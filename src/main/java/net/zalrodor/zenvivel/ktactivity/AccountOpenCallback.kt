/*
 * Shows the outcome of an account-opening request as a short toast on KWebActivity: a fixed
 * success text when the returned bean's code is 200, otherwise the bean's msg.
 */
package net.zalrodor.zenvivel.ktactivity

import android.widget.Toast
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.model.WalletBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AccountOpenCallback(private val activity: KWebActivity) : Callback<WalletBean> {
    override fun onResponse(call: Call<WalletBean>, response: Response<WalletBean>) {
        // A missing body returns at once, so a reply with no parsable body shows no toast at all.
        val bean = response.body() ?: return
        if (bean.code == 200) {
            val toast = Toast.makeText(activity, "开户成功", Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        } else {
            val toast = Toast.makeText(activity, bean.msg, Toast.LENGTH_SHORT)
            toast.show()
            VdsAgent.showToast(toast)
        }
    }

    override fun onFailure(call: Call<WalletBean>, t: Throwable) {}
}
