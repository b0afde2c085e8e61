package fenlera.station.module.http

/**
 * Accepts a code and an optional message, and discards both.
 */
internal class ReceiveCouponsNoopHandler {
    operator fun invoke(code: Int, errorMsg: String?) { }
}
