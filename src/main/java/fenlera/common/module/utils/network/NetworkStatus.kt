package fenlera.common.module.utils.network

/**
 * The kind of network the device is on, with a text for it.
 */
enum class NetworkStatus(val status: Int, val desc: String) {
    NONE(-1, "无网络"),
    WIFI(1, "WIFI"),
    MOBILE(2, "移动网络"),
    OTHER(3, "其他网络")
}
