package fenlera.common.module.api.rxhttp

/**
 * 灰度 Environment
 */
data class Environment(
        var environment: String
)
