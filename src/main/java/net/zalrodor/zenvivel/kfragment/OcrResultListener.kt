/*
 * Turns a Baidu OCR response into a MyFragment.sendOcrResult call. It parses the JSON, reads the
 * words of the 所有人 and 号牌号码 entries under words_result and, when both are non-empty, passes them
 * with the whole words_result text and true. Every other path, SDK errors included, sends empty
 * strings and false.
 */
package net.zalrodor.zenvivel.kfragment

import android.text.TextUtils

import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.OcrResponseResult
import com.orhanobut.logger.Logger

import org.json.JSONObject

class OcrResultListener(private val fragment: MyFragment)  : OnResultListener<OcrResponseResult> {
    override fun onResult(result: OcrResponseResult?) {
        Logger.d("OCR 识别成功:" + result?.jsonRes)
        val jsonObj = result?.jsonRes
        if (!TextUtils.isEmpty(jsonObj) && jsonObj != null) {
            try {
                // A missing key or a value of another type throws here or below, and the catch
                // turns that into a failure result.
                val narrowResult = JSONObject(jsonObj).get("words_result") as JSONObject
                val ownerNarrowResult = narrowResult.get("所有人") as JSONObject
                val owner = ownerNarrowResult.get("words") as String
                val numberNarrowResult = narrowResult.get("号牌号码") as JSONObject
                val number = numberNarrowResult.get("words") as String
                if (!TextUtils.isEmpty(owner) && !TextUtils.isEmpty(number)) {
                    fragment.sendOcrResult(owner, number, narrowResult.toString(), true)
                } else {
                    Logger.d("ocr 识别失败 ")
                    fragment.sendOcrResult("", "", "", false)
                }
            } catch (e: Exception) {
                Logger.d("ocr 识别失败 ")
                fragment.sendOcrResult("", "", "", false)
            }
        } else {
            Logger.d("ocr 识别失败 ")
            fragment.sendOcrResult("", "", "", false)
        }
    }

    override fun onError(error: OCRError?) {
        Logger.d("OCR 识别失败:$error")
        fragment.sendOcrResult("", "", "", false)
    }

}
