package net.zalrodor.zenvivel.callback

/**
 * Adds the push registration id to the params and registers them.
 */
internal class PushRegisterTask(private val registration: PushTokenFetcher, private val regId: Any) : Runnable {

    override fun run() {
        // The id is written into the fetcher's own params map, so it stays there after
        // registration.
        registration.params.put("regId", regId.toString())
        registration.presenter.registerPlatform(registration.params)
    }
}
