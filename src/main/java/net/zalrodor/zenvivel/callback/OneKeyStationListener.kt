package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean
import net.zalrodor.zenvivel.widget.swipcardview.SwipeCardAdapter.StationSelectListener

class OneKeyStationListener(val parent: OneKeyCallback) : StationSelectListener {
    override fun onStationSelected(bean: OneKeyStationBean?) {
        // A null selection is ignored; otherwise the station goes to the view reached through
        // parent.parent.parent.
        bean?:return
        parent.parent.parent.getView().getScanCodeResult(bean)
    }

}
