/*
 * Stores the update-check result in the presenter's updateData and signals completion through
 * invokeRequestCompleted on every path: after a failure message, a parsed reply or a logged
 * exception. Because completion runs in finally, it comes after updateData is assigned when
 * parsing succeeds.
 */
package net.zalrodor.zenvivel.callback

import com.orhanobut.logger.Logger
import net.zalrodor.zenvivel.model.updatebeans.UpdateBean
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class UpdateCheckCallback2 constructor(presenter: StationListPresenter):Callback<UpdateBean>
{
    private  var presenter: StationListPresenter = presenter;
    override fun onFailure(call: Call<UpdateBean>, t: Throwable) {
        presenter.view.showMessage(t.toString());
        presenter.invokeRequestCompleted();
    }

    override fun onResponse(call: Call<UpdateBean>, response: Response<UpdateBean>) {
        try
        {
            // A null body throws here; completion is still signalled in the finally block.
            val updateBean = response.body() as UpdateBean;
            Logger.d("检查更新请求结果：" + response.code())
            // If parsing throws, updateData keeps its previous value.
            presenter.updateData = updateBean.data;
        }
        catch (ex:Exception)
        {
            Logger.e(ex, "检查更新请求结果：" + response.code())
        }
        finally
        {
            presenter.invokeRequestCompleted();
        }

    }
}
