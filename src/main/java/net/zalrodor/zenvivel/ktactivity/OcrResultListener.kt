/*
 * Turns a Baidu OCR response into one call to the activity's sendOcrResult: on success it passes
 * the owner and plate number words plus the whole words_result JSON with true, and on any failure
 * it passes three empty strings with false.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.orhanobut.logger.Logger
import org.json.JSONObject

class OcrResultListener(private val activity: KStationDetailActivity2) : OnResultListener<OcrResponseResult> {

    override fun onResult(result: OcrResponseResult?) {
        Logger.d("OCR 识别成功:" + result?.jsonRes)
        if (TextUtils.isEmpty(result?.jsonRes) || result?.jsonRes == null) {
            Logger.d("ocr 识别失败 ")
            activity.sendOcrResult("", "", "", false)
            return
        }
        try {
            val jsonObject = JSONObject(result!!.jsonRes)
            // A missing key or a value of another type throws here or in the lookups below, and
            // the catch turns that into the failure call; for example JSON with words_result but
            // no 号牌号码 entry ends as sendOcrResult("", "", "", false).
            val words_result = jsonObject["words_result"] as JSONObject

            val name_jsonObject = words_result["所有人"] as JSONObject
            val name_ = name_jsonObject["words"] as String

            val car_number_jsonObject = words_result["号牌号码"] as JSONObject
            val car_number_ = car_number_jsonObject["words"] as String

            // Both values must be non-empty; an empty owner alone is enough to report failure.
            if (TextUtils.isEmpty(name_) || TextUtils.isEmpty(car_number_)) {
                Logger.d("ocr 识别失败 ")
                activity.sendOcrResult("", "", "", false)
            } else {
                val recognition_result = words_result.toString()
                activity.sendOcrResult(name_, car_number_, recognition_result, true)
            }

        } catch (e: Exception) {
            Logger.d("ocr 识别失败 ")
            activity.sendOcrResult("", "", "", false)
        }
    }

    override fun onError(error: OCRError?) {
        Logger.d("OCR 识别失败:" + error)
        activity.sendOcrResult("", "", "", false)
    }
}
