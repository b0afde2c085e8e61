/*
 * Holds the company-name selection view and a SelectCompanyNameModel, and adds no methods to what
 * BasePresenter provides.
 */
package net.zalrodor.zenvivel.presenter

import net.zalrodor.zenvivel.base.BasePresenter
import net.zalrodor.zenvivel.model.ISelectCompanyNameView
import net.zalrodor.zenvivel.model.SelectCompanyNameModel

class SelectCompanyNamePresenter(mView: ISelectCompanyNameView): BasePresenter<ISelectCompanyNameView>() {
    val mView:ISelectCompanyNameView = mView

    private var mModel: SelectCompanyNameModel? = SelectCompanyNameModel()

}
