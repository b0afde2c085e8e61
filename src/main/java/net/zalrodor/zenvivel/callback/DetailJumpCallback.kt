/*
 * Decides where a tap on the station list entry at position leads, from a DetailJumpBean reply.
 * With status 1 and a non-empty jumpUrl, a logged-in user goes to KWebActivity with that URL and a
 * logged-out user goes to login. Otherwise the view opens the detail for position. Network
 * failures and any exception while reading the reply show a short toast with the error text.
 */
package net.zalrodor.zenvivel.callback

import android.content.Intent
import android.text.TextUtils
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.growingio.android.sdk.autoburry.VdsAgent
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.DetailJumpBean
import net.zalrodor.zenvivel.utils.LoginNavigator
import net.zalrodor.zenvivel.utils.LoginStateUtils
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DetailJumpCallback(val presenter: StationListPresenter, val activity2: FragmentActivity, private val position: Int) : Callback<DetailJumpBean> {
    override fun onFailure(call: Call<DetailJumpBean>, t: Throwable) {
        presenter.view.hideLoading()
        Toast.makeText(activity2, "跳转异常"+t, Toast.LENGTH_SHORT).let{
            it.show()
            VdsAgent.showToast(it)
        }
    }

    override fun onResponse(call: Call<DetailJumpBean>, response: Response<DetailJumpBean>) {
        presenter.view.hideLoading()
        try {
            // A null body makes this cast throw, and the catch below turns that into a toast.
            val body = response.body() as DetailJumpBean
            // A server code other than 200 does nothing beyond hiding the loading indicator.
            if (body.code==200){
                val bean = body.data
                val status = bean.status
                val jumpUrl = bean.jumpUrl
                if (status==1&& !TextUtils.isEmpty(jumpUrl)){
                    // The login check runs only after the URL check passes, so login is required
                    // just for the web jump and not for the detail screen.
                    if(!LoginStateUtils.isLoggedIn(activity2)){
                        LoginNavigator.toLogin(activity2, 0)
                        return
                    }
                    val intent = Intent(activity2,KWebActivity::class.java)
                    intent.putExtra(KWebActivity.webUrlKey,jumpUrl)

                    activity2.startActivity(intent)
                }else{
                    presenter.view.goToDetail(position)
                }
            }
        }catch (e:Exception){
            Toast.makeText(activity2, "跳转异常"+e, Toast.LENGTH_SHORT).let{
                it.show()
                VdsAgent.showToast(it)
            }
        }

    }
}
