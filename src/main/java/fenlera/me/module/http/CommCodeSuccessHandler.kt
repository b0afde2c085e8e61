/*
 * Stores the received CodeMapsDto, or null, as the view model's codeMapsDto value.
 */
package fenlera.me.module.http

import fenlera.me.module.model.CodeMapsDto

class CommCodeSuccessHandler(private val viewModel: MeViewModel) {
    suspend operator fun invoke(dto: CodeMapsDto?) {
        viewModel.codeMapsDto.value = dto
    }
}
