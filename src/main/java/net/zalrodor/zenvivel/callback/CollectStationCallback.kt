/*
 * Handles the reply to a station collect request and reports the outcome to the presenter's view.
 * The operation code given at construction decides which result value the view receives. A network
 * failure, a code other than "200" and any exception during parsing all end in a message on the
 * view.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.CommonBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class CollectStationCallback:Callback<CommonBean>
{
    private var presenter:StationDetailPresenter
    private var operation: Int = 0 //0:收藏，1：取消收藏

    constructor(presenter: StationDetailPresenter, operation: Int){
        this.presenter = presenter
        this.operation = operation
    }
    override fun onFailure(call: Call<CommonBean>, t: Throwable) {
        presenter.view.showMessage("收藏油站失败");
    }

    override fun onResponse(call: Call<CommonBean>, response: Response<CommonBean>) {
        try
        {
            val commonBean = response.body() as CommonBean;
            if (commonBean.code == "200")
            {
                //收藏成功
                when(operation){
                    // Result values are the inverse of operation: 0 reports 1 and 1 reports 0,
                    // while any other operation reports nothing.
                    0-> presenter.view.collectResult(1);
                    1-> presenter.view.collectResult(0);
                }
            }
            else
            {
                presenter.view.showMessage("收藏油站失败 " + commonBean.message);
            }
        }
        catch (ex:Exception)
        {
            presenter.view.showMessage("收藏油站失败 $ex");
        }
    }
}
