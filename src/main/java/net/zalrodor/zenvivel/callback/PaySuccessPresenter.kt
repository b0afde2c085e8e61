/*
 * Holds an IPaySuccessView and a PaySuccessModel and defines no methods of its own.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.model.IPaySuccessView
import net.zalrodor.zenvivel.model.PaySuccessModel

class PaySuccessPresenter(mView: IPaySuccessView) : MvpPresenter<IPaySuccessView>() {
    private var model:PaySuccessModel?=PaySuccessModel()
    val view:IPaySuccessView= mView
}
