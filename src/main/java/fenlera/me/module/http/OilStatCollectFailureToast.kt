/*
 * Toasts msg, or a collect-list failure text with the code when msg is null.
 */
package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

fun oilStatCollectFailureToast(code: Int, msg: String?) {
    ToastUtils.showToast(msg ?: "获取收藏列表失败 code $code ")
}
