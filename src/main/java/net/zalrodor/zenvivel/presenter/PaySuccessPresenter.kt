/*
 * Holds the pay-success view and a PaySuccessModel, and declares no methods beyond those
 * BasePresenter provides.
 */
package net.zalrodor.zenvivel.presenter

import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.model.IPaySuccessView
import net.zalrodor.zenvivel.model.PaySuccessModel

class PaySuccessPresenter(mView: IPaySuccessView): BasePresenter<IPaySuccessView>() {
    val mView:IPaySuccessView = mView

    private var mModel: PaySuccessModel? = PaySuccessModel()

}
