/*
 * Delivers the list of payment ways from a PayWayListBean reply to AccountPresenter's view. Code
 * 200 with data calls showPayWayList, and any other code shows the reply's msg. A null body or any
 * other exception shows a fixed message. The loading indicator is hidden on failure and, through
 * finally, on every response.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.PayWayListBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PayWayListCallback2: Callback<PayWayListBean>
{
    private var presenter: AccountPresenter;
    constructor(presenter: AccountPresenter)
    {
        this.presenter = presenter;
    }
    override fun onFailure(call: Call<PayWayListBean>, e: Throwable) {
        presenter.view.showMessage("获取支付方式失败");
        presenter.view.hideLoading();
    }

    override fun onResponse(call: Call<PayWayListBean>, response: Response<PayWayListBean>)
    {
        try
        {
            val payWayListBean = response.body() as PayWayListBean
            if (payWayListBean.code == 200)
            {
                val payWayListDataBean = payWayListBean.data
                // A 200 reply with null data shows neither a list nor a message.
                if (payWayListDataBean != null)
                {
                    presenter.view.showPayWayList(payWayListDataBean);
                }
            }
            else
            {
                presenter.view.showMessage(payWayListBean.msg);
            }
        }
        catch (ex: Exception)
        {
            presenter.view.showMessage("获取支付方式异常");
        }
        finally
        {
            // The finally block makes hideLoading run on every response path, including exceptions.
            presenter.view.hideLoading();
        }
    }
}
