/*
 * Wraps one CodeMaps in a required codeMap property.
 */
package fenlera.me.module.model

data class CodeMapsDto(
    var codeMap: CodeMaps
)
