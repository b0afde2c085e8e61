package fenlera.common.module.api.rxhttp

/**
 * 灰度
 */
data class AbTestDto(
        var code: Int,
        var msg: String,
        var data: Environment
)
