/*
 * Waits for a location fix. It then sends the scanned qrCode with that location to the main
 * presenter's model, with a ScanResultCallback wrapping this listener to take the reply.
 */
package net.zalrodor.zenvivel.callback

import android.text.TextUtils
import com.baidu.location.BDLocation
import net.zalrodor.zenvivel.AppContext
import net.zalrodor.zenvivel.map.LocationManager2
import net.zalrodor.zenvivel.ktactivity.KMainActivity
import net.zalrodor.zenvivel.model.SuperModel

class QrScanLocationListener(val presenter: MainPresenter, val qrCode: String?, val activity: KMainActivity) : LocationManager2.LocationCallback() {
    override fun onLocationDone(location: BDLocation?) {
        // A null fix leaves this listener registered, so a later fix can still start the scan.
        if (location == null) {
            presenter.view.hideLoading()
            presenter.view.toast("获取位置失败,请打开位置权限后重试")
            return
        }
        // Removed before scanning so that further fixes do not start another scan.
        LocationManager2.getInstance(AppContext.getContext()).removeCallback(this)
        if (qrCode != null) {
            if (!TextUtils.isEmpty(qrCode)) {
                // If model is null, nothing is sent and no message is shown.
                presenter.model?.goScan(qrCode, location, 3, ScanResultCallback(this))
            } else {
                presenter.view.toast("qrCode is empty")
            }
        } else {
            presenter.view.toast("qrCode is empty")
        }
    }

}
