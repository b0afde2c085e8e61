/*
 * Adds location, session, device and app-version headers to every outgoing OkHttp request, reading
 * each value from StoreUtils on every call. The is_dummy flag decides whether the stored location
 * or the dummy_ location is sent. The city name and machineNo pass through getValueEncoded, so
 * text outside printable ASCII is URL-encoded before it becomes a header value. Headers given to
 * the constructor are added last.
 */
package fenlera.common.module.api.interceptor

import fenlera.common.module.utils.AppUtils
import fenlera.common.module.utils.StoreUtils
import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response

class HeadersInterceptor : Interceptor {
	private val headers: Map<String, String>
	
	constructor(headers: Map<String, String>) {
		this.headers = headers
	}
	
	private fun getValidUA(userAgent: String?): String {
		if (userAgent.isNullOrEmpty()) return ""
		val stringBuilder = StringBuilder()
		for (c in userAgent) {
			if (c.code > 31 && c.code < 127) {
				stringBuilder.append(c)
			} else {
				stringBuilder.append(String.format("\\u%04x", c.code))
			}
		}
		return stringBuilder.toString()
	}
	
	/**
	 * Returns the literal text "null" for null. Otherwise it strips newlines, and if any character
	 * is outside 32..126, it URL-encodes the whole value as UTF-8. For example, "a b" stays as it
	 * is, while "a\tb" becomes "a%09b".
	 */
	private fun getValueEncoded(value: String?): String? {
		if (value == null) {
			return "null"
		}
		// Newlines are removed before the scan, so a newline alone never triggers encoding.
		var encodedValue = value.replace("\n", "")
		var encode = false
		for (c in encodedValue) {
			if (c.code <= 31 || c.code >= 127) {
				encode = true
				break
			}
		}
		if (encode) {
			encodedValue = URLEncoder.encode(encodedValue, "UTF-8")
		}
		return encodedValue
	}
	
	override fun intercept(chain: Interceptor.Chain): Response {
		val requestBuilder = chain.request().newBuilder()
		
		val position = StoreUtils.instance.getString("cityName", "") ?: ""
		val adCode = StoreUtils.instance.getString("adCode", "") ?: ""
		val dummyLongitude = StoreUtils.instance.getString("longitude", "") ?: ""
		val dummyLatitude = StoreUtils.instance.getString("latitude", "") ?: ""
		
		val dummyLocation = StoreUtils.instance.getBoolean("is_dummy", false) ?: false
		val dCity = StoreUtils.instance.getString("dummy_cityName", "") ?: ""
		val dAdCode = StoreUtils.instance.getString("dummy_adCode", "") ?: ""
		val longitude = StoreUtils.instance.getString("dummy_longitude", "") ?: ""
		val latitude = StoreUtils.instance.getString("dummy_latitude", "") ?: ""
		
		// The dummyLongitude and dummyLatitude values hold the real longitude and latitude keys,
		// and the other branch reads the dummy_ keys. Any missing value is sent as an empty
		// string.
		if (!dummyLocation) {
			getValueEncoded(position)?.let { requestBuilder.addHeader("cityName", it) }
			requestBuilder.addHeader("adCode", adCode)
			requestBuilder.addHeader("longitude", dummyLongitude)
			requestBuilder.addHeader("latitude", dummyLatitude)
		} else {
			getValueEncoded(dCity)?.let { requestBuilder.addHeader("cityName", it) }
			requestBuilder.addHeader("adCode", dAdCode)
			requestBuilder.addHeader("longitude", longitude)
			requestBuilder.addHeader("latitude", latitude)
		}
		// An empty string is sent when no session is stored. TokenInterceptor clears this key when
		// it sees code 9111.
		requestBuilder.addHeader("authorization", StoreUtils.instance.getString("session_key", "") ?: "")
		// Falls back to "FENLERA" when no machineNo is stored.
		getValueEncoded(StoreUtils.instance.getString("machineNo", "FENLERA") ?: "FENLERA")?.let {
			requestBuilder.addHeader("machineNo", it)
		}
		requestBuilder.addHeader("sourceType", "1")  //app类型
		requestBuilder.addHeader("clientType", "2") //ios/android
		requestBuilder.addHeader("version", AppUtils.getVersionName())
		requestBuilder.addHeader("versionBuild", AppUtils.getVersionCode().toString())
		// These headers are appended after the built-in ones. addHeader does not replace, so a
		// repeated name produces two header lines.
		for ((key, value) in headers) {
			requestBuilder.addHeader(key, value)
		}
		return chain.proceed(requestBuilder.build())
	}
}
