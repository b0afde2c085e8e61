/*
 * Handles the IcbcBean payment reply. Both paths log the raw object as JSON and hide the loading
 * indicator. A reply with status "200" carries a tn string, which becomes the web data extra for
 * KWebActivity, started from the context stored at construction.
 */
package net.zalrodor.zenvivel.callback

import android.content.Context
import android.content.Intent
import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.ktactivity.KWebActivity
import net.zalrodor.zenvivel.model.IcbcBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class IcbcPayCallback2 constructor(presenter: AccountPresenter, context:Context ):Callback<IcbcBean>
{
    private var presenter : AccountPresenter = presenter;
    private var context : Context = context;

    override fun onFailure(call: Call<IcbcBean>, t: Throwable) {
        Logger.d(Gson().toJson(t));
        presenter.view.hideLoading()
    }

    override fun onResponse(call: Call<IcbcBean>, response: Response<IcbcBean>) {
        Logger.d(Gson().toJson(response));
        // hideLoading runs before parsing, so it runs on every reply, even failed ones.
        presenter.view.hideLoading()
        try
        {
            val icbcBean = response.body() as IcbcBean;
            // Any status other than "200" is dropped without a message; only an exception, such as
            // a null body failing the cast, reaches the user.
            if (icbcBean.status == "200")
            {
                val icbcData = icbcBean.data;
                val tn = icbcData.tn;

                var intent = Intent(context,KWebActivity::class.java)
                intent.putExtra(KWebActivity.webDataKey, tn)//tn字符串
                context.startActivity(intent)
            }
        }
        catch (ex:Exception)
        {
            presenter.view.showMessage("支付异常$ex");
        }
    }
}
