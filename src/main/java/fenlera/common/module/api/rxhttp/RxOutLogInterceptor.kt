package fenlera.common.module.api.rxhttp

import fenlera.common.module.api.interceptor.HttpLoggingInterceptor

/**
 * The logging of the Rx services' client: each exchange as one HttpLog entry.
 */
class RxOutLogInterceptor : okhttp3.Interceptor by HttpLoggingInterceptor()
