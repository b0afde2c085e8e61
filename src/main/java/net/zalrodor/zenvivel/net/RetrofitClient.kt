package net.zalrodor.zenvivel.net

/**
 * The models' name for ApiClient's Retrofit services on the ShiftServer host.
 */
object RetrofitClient {

    fun <K> createScalarsService(cls: Class<K>): K = ApiClient.createScalarsService(cls)

    fun <K> createRetrofitService(cls: Class<K>): K = ApiClient.createGsonService(cls)
}
