package net.zalrodor.zenvivel.model

import net.zalrodor.zenvivel.base.JsBridgeCallback

/**
 * 支付成功（View）
 */
interface IPaySuccessView : JsBridgeCallback
