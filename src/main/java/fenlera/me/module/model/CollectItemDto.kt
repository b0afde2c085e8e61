/*
 * One page of CollectItem entries, where the list may be null but the paging numbers are required.
 */
package fenlera.me.module.model

data class CollectItemDto(
    var list: List<CollectItem>? = null,
    var pageSize: Int,
    var pageNumber: Int,
    var total: Int,
    var firstResult: Int
)
