/*
 * Interprets the NoCardPayBean payment reply for AccountPresenter's view. The loading indicator is
 * hidden on both paths, and the body is logged as JSON before it is parsed. A code of 200 with
 * data whose orderState or result is "1" calls noCardPaySuccess; every other outcome ends in a
 * message.
 */
package net.zalrodor.zenvivel.callback

import com.google.gson.Gson
import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.NoCardPayBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NoCardPayCallback2 constructor(presenter:AccountPresenter) : Callback<NoCardPayBean>
{
    private var presenter:AccountPresenter;

    init {
        this.presenter = presenter;
    }
    override fun onFailure(call: Call<NoCardPayBean>, e: Throwable) {
        presenter.view.showMessage("支付失败$e");
        presenter.view.hideLoading();
    }

    override fun onResponse(call: Call<NoCardPayBean>, response: Response<NoCardPayBean>) {
        // hideLoading runs before parsing, on every response.
        presenter.view.hideLoading();
        Logger.d("无卡支付成功结果：" + Gson().toJson(response.body()))
        try
        {
            val stateBean = response.body() as NoCardPayBean;
            if (stateBean.code == 200)
            {
                val noCardPayDataBean = stateBean.data;
                if (noCardPayDataBean != null)
                {
                    //显示支付成功
                    if (noCardPayDataBean.orderState == "1" || noCardPayDataBean.result == "1")
                    {
                        // Either flag alone is enough, so orderState "0" with result "1" still
                        // counts as success.
                        presenter.view.noCardPaySuccess();
                    }
                    else
                    {
                        presenter.view.showMessage("支付异常," + noCardPayDataBean.retMsg);
                    }
                }
                else
                {
                    // On this branch the code shown is always 200, since only a 200 reply gets
                    // here.
                    presenter.view.showMessage("支付异常,错误码" + stateBean.code);
                }
            }
            else
            {
                presenter.view.showMessage(stateBean.msg);
            }
        }
        catch (ex:java.lang.Exception)
        {
            presenter.view.showMessage("支付异常$ex");
        }
    }
}
