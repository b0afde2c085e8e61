/*
 * Step in the home-page interceptor chain that shows the version-update dialog when the upgrade
 * flag is off, and otherwise calls the next step at once. The dialog is built from the update
 * address, version number, notes, update type and revision id.
 */
package fenlera.home.module.dialog.intercept

import android.view.Gravity
import fenlera.common.module.api.interceptor.BaseInterceptImpl
import fenlera.common.module.api.interceptor.InterceptChain
import fenlera.common.module.api.interceptor.JobInterceptModel
import fenlera.home.module.dialog.HomeUpgradeDialog

/**
 *   首页版本更新弹窗 拦截器
 */
class UpgradeIntercept(
    private val bean: JobInterceptModel,
    private val url: String, //更新地址
    private val buildNo: String,//版本号
    private val instruction: String, //更新说明
    private val updateType: String,//更新类型
    private val revisionId: String,//修订编号
) : BaseInterceptImpl() {

    override fun intercept(chain: InterceptChain) {
        super.intercept(chain)
        if (!bean.upgrade)
            show(chain, url, buildNo, instruction, updateType, revisionId)
        else
            chain.process()
    }

    fun show(
        chain: InterceptChain,
        url: String, //更新地址
        buildNo: String,//版本号
        instruction: String, //更新说明
        updateType: String,//更新类型
        revisionId: String,//修订编号
    ) {
        chain.activity?.apply {
            // mChain is passed into the dialog, and no process call follows the show here. With no
            // activity on the chain, nothing is shown.
            HomeUpgradeDialog.newInstance(
                url,
                buildNo,
                instruction,
                updateType,
                revisionId,
                mChain,
            ).apply {
                setGravity(Gravity.CENTER)
            }.
            show(this, "upgrade_index")
        }

    }

}
