/*
 * Holds one page of IndexItem results with paging counters, where pageNumber starts at 1 and the
 * rest at 0, plus optional ActivityItemDto tags.
 */
package fenlera.index.module.model

data class IndexItemDto(
    var list: List<IndexItem>? = null,
    var pageSize: Int = 0,
    var pageNumber: Int = 1,
    var total: Int = 0,
    var firstResult: Int = 0,
    var tags: List<ActivityItemDto>? = null
)
