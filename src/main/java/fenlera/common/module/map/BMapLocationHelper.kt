/*
 * Lazily created singleton that starts location tracking: create takes the shared
 * BMapResultListener for the application context, registers the callback on it, starts it and
 * returns it, so ApplicationProvider.onCreate must have run first.
 */
package fenlera.common.module.map

import fenlera.common.module.lication.ApplicationProvider

class BMapLocationHelper private constructor() {

    companion object {

        /**
         * Renames the JVM getter so it does not clash with getInstance() below.
         */
        @get:JvmName("instanceHolder")
        val instance: BMapLocationHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            BMapLocationHelper()
        }

        fun getInstance(): BMapLocationHelper = instance
    }

    /**
     * 创建一个定位服务
     * @param callBack BMapLocationCallBack
     * @return BMapResultListener
     */
    fun create(callBack: BMapLocationCallBack): BMapResultListener =
        BMapResultListener.getInstance(ApplicationProvider.appContext).apply {

            locationOption = locationOption
            this.registerListener(callBack)

            locStart()

        }
}
