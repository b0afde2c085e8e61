/*
 * Sends a tap on an ad to its target according to adJumpType: types 2 and 4 hand jumpPath to the
 * advertising service, type 3 opens a WeChat mini program with the optional transaction value, and
 * any other type does nothing.
 */
package fenlera.advertise.export.util

import android.content.Context

import fenlera.advertise.export.model.Advertise
import fenlera.advertise.export.router.AdvertiseServiceUtil
import fenlera.common.module.utils.WxUtil

object ADWebUtil {
    /**
     * 通用广告位点击转跳方法
     *  @banner model
     */
    fun onAdClick(context: Context, banner: Advertise, transaction: String = "") {
        when (banner.adJumpType) {
            2 -> {
                // A null jumpPath skips the jump silently, as does a missing service.
                banner.jumpPath?.let {
                    AdvertiseServiceUtil.initService()?.goWeb(it)
                }
            }
            3 -> {
                WxUtil.openMiniProgram(
                    context,
                    banner.originalId,
                    banner.jumpPath,
                    banner.miniprogramType,
                    transaction
                )
            }
            4 -> {
                banner.jumpPath?.let {
                    //就去到指定的站点ID去
                    AdvertiseServiceUtil.initService()?.goStationDetail(it)
                }
            }
        }
    }
}
