/*
 * Stores the collect result, which may be null, in collectItemDto.value.
 */
package fenlera.me.module.http

import fenlera.me.module.model.CollectItemDto

fun MeViewModel.setOilStatCollectItem(result: CollectItemDto?) {
    collectItemDto.value = result
}
