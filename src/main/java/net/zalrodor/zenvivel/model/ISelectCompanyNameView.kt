package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback

/**
 * 可开具发票的公司名称（View）
 */
interface ISelectCompanyNameView : JsBridgeCallback{
}
