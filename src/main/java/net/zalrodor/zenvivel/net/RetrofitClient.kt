package net.zalrodor.zenvivel.net

/**
 * The models' name for ApiClient's Retrofit services on the ShiftServer host.
 */
object RetrofitClient {

    fun <K> createScalarsService(cls: Class<K>): K = ApiClient.createScalarsService(cls)

    /** Scalars first: its callers (the order build, the e-card pay) read the encrypted reply as a String. */
    fun <K> createRetrofitService(cls: Class<K>): K = ApiClient.createScalarsService(cls)
}
