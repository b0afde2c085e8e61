package fenlera.me.module.http

import fenlera.common.module.utils.ToastUtils

class CouponStationsCodeToast {
    suspend operator fun invoke(code: Int, msg: String?) {
        // Null msg falls back to a fixed text with the code, e.g. code 500 gives "... code 500 ".
        ToastUtils.showToast(
            if (msg != null) msg else "获取可用优惠券油站列表失败 code $code "
        )
    }
}
