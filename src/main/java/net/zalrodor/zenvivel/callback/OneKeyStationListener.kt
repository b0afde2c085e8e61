package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean
import net.zalrodor.zenvivel.widget.swipcardview.OneKeyStationDialog.OnStationConfirmListener

class OneKeyStationListener(val parent: OneKeyCallback) : OnStationConfirmListener {
    override fun onStationConfirmed(bean: OneKeyStationBean?) {
        // A null selection is ignored; otherwise the station goes to the view reached through
        // parent.parent.parent.
        bean?:return
        parent.parent.parent.getView().getScanCodeResult(bean)
    }

}
