/*
 * Forwards activity image data from a Retrofit response to the view of an InputPricePresenter, but
 * only when the body exists, its code is the string "200" and its data is non-null.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.ActivityImageData
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityImageCallback2(val presenter: InputPricePresenter) : Callback<ActivityImageData> {


    override fun onFailure(call: Call<ActivityImageData>, t: Throwable) {

    }

    override fun onResponse(call: Call<ActivityImageData>, response: Response<ActivityImageData>) {
        val body = response.body() ?: return
        if (body.code == "200") {
            val data = body.data
            if (data != null) {
                presenter.view.getActivityImageData(data)
            }
        }
    }

}
