/*
 * Handles the activity-image response for HomePresenter. When a body exists, its code string
 * equals "200" and data is non-null, the activity info is saved in ActivityImageCache under
 * presenter.activity, and then the data goes to presenter.view.getActivityImageData.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.ActivityImageData
import net.zalrodor.zenvivel.utils.ActivityImageCache

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ActivityImageCallback(val presenter: HomePresenter): Callback<ActivityImageData> {


    override fun onResponse(call: Call<ActivityImageData>, response: Response<ActivityImageData>) {
        // A missing body ends the call with no cache write or view update.
        val result = response.body() ?: return
        if (result.code == "200") {
            val data = result.data
            data?.let {
                ActivityImageCache.getInstance().saveActivityImage(presenter.activity,it.activityInfo)
                presenter.view.getActivityImageData(data)
            }
        }
    }

    override fun onFailure(call: Call<ActivityImageData>, t: Throwable) {

    }
}
