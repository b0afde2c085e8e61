/*
 * Main-page callbacks: whether to show a red dot, a scanned station result and a state value for
 * the new-features tag.
 */
package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback
import net.zalrodor.zenvivel.model.onkey.OneKeyStationBean

/**
 * 主页（View）
 */
interface IMainView: JsBridgeCallback {
    fun isHasRedPoint(hasRedPoint:Boolean)
    fun getScanCodeResult(bean: OneKeyStationBean)

    fun getNewFeaturesTagCallBack(state: Int)
}
