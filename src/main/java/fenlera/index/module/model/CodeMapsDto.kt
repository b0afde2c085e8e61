/*
 * Wraps one CodeMaps value in a single mutable codeMap field.
 */
package fenlera.index.module.model

data class CodeMapsDto(
    var codeMap: CodeMaps,
)
