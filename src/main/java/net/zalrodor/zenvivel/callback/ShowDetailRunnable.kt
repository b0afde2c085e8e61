/*
 * Hands the presenter's stationDetail and oilGunDetail to the view's showDetailSuccessData,
 * reading both fields when it runs rather than when it is built.
 */
package net.zalrodor.zenvivel.callback

class ShowDetailRunnable:Runnable
{
    private var presenter:StationDetailPresenter;
    constructor(presenter: StationDetailPresenter){
        this.presenter = presenter;
    }
    override fun run() {
        presenter.view.showDetailSuccessData(presenter.stationDetail,presenter.oilGunDetail);
    }
}
