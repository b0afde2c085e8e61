package fenlera.common.module.api

/**
 * Builds an HttpClientConfig; the defaults are those of the data class.
 */
class HttpClientConfigBuilder {
    fun build(): HttpClientConfig = HttpClientConfig()
}
