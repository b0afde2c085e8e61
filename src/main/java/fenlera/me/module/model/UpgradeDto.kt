/*
 * Holds one nullable url string, which stays null when built without arguments.
 */
package fenlera.me.module.model

data class UpgradeDto(
    var url: String? = null
)
