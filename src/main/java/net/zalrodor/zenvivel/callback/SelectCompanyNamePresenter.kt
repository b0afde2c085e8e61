/*
 * Holds an ISelectCompanyNameView and a SelectCompanyNameModel and defines no methods of its own.
 */
package net.zalrodor.zenvivel.callback

import net.zalrodor.zenvivel.base.MvpPresenter
import net.zalrodor.zenvivel.model.ISelectCompanyNameView
import net.zalrodor.zenvivel.model.SelectCompanyNameModel

class SelectCompanyNamePresenter(mView: ISelectCompanyNameView) : MvpPresenter<ISelectCompanyNameView>() {
    private var model:SelectCompanyNameModel?=SelectCompanyNameModel()
    val view:ISelectCompanyNameView= mView
}
