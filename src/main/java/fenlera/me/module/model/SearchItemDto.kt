/*
 * One page of SearchItem results with paging counts; only list may be null.
 */
package fenlera.me.module.model

data class SearchItemDto(
    var list: List<SearchItem>? = null,
    var pageSize: Int,
    var pageNumber: Int,
    var total: Int,
    var firstResult: Int
)
