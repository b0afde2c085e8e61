package fenlera.common.module.utils.countdown

/**
 * Named countdowns: starting a name again restarts it, cancel stops it.
 */
class CountdownUtils private constructor() {

    private val tickers = HashMap<String, Ticker>()

    fun start(key: String, step: Long, total: Long, listener: Ticker.OnTickListener) {
        tickers.remove(key)?.cancel()
        val ticker = Ticker(step, total, object : Ticker.OnTickListener {
            override fun onTick(seconds: Int, millis: Long, finished: Boolean) {
                if (finished) {
                    tickers.remove(key)
                }
                listener.onTick(seconds, millis, finished)
            }
        })
        tickers[key] = ticker
        ticker.start()
    }

    fun cancel(key: String) {
        tickers.remove(key)?.cancel()
    }

    companion object {
        private val countdownUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CountdownUtils() }

        @JvmStatic
        fun getInstance(): CountdownUtils = countdownUtils
    }
}
