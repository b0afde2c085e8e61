/*
 * Holds a single optional url, which stays null unless set.
 */
package fenlera.home.module.model

data class UpgradeDto(
    var url: String? = null
)
