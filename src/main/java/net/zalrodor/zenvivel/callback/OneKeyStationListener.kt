package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean
import net.zalrodor.zenvivel.widget.swipcardview.OneKeyStationDialog.OnStationConfirmListener

class OneKeyStationListener(val parent: OneKeyCallback) : OnStationConfirmListener {
    override fun onStationConfirmed(bean: OneKeyStationBean?) {
        // A null selection is ignored; otherwise the station goes to the main presenter's view.
        bean?:return
        parent.parent.presenter.view.getScanCodeResult(bean)
    }

}
