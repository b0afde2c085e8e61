/*
 * Handles a Baidu OCR driving-license result for KOnlineCarActivity. On success the owner and
 * plate are written into the form and the next button is enabled. For type "3", the normal and
 * expedited review options are shown in place of the next button. Loading is dismissed on both the
 * success and the error path.
 */
package net.zalrodor.zenvivel.ktactivity

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.baidu.ocr.sdk.OnResultListener
import com.baidu.ocr.sdk.exception.OCRError
import com.baidu.ocr.sdk.model.OcrResponseResult
import net.zalrodor.zenvivel.R
import org.json.JSONObject

/**
 * Fills the owner and plate from a driving-license OCR result. Any missing field, wrong type or
 * empty value ends in showOcrFailure.
 */
class OcrResultListener2 internal constructor(private val activity: KOnlineCarActivity) : OnResultListener<OcrResponseResult> {
    override fun onResult(result: OcrResponseResult?) {
        // With a null result the log shows null, and the empty check below routes to failure.
        Log.e("TAG", "OCR 识别成功:" + result?.jsonRes)
        activity.dismissLoading()
        val json = result?.jsonRes

        // The explicit null test lets Kotlin smart-cast json to non-null in the else branch, which
        // TextUtils.isEmpty alone does not do.
        if(TextUtils.isEmpty(json) || json == null){
            activity.showOcrFailure()
        }else{
            try {
                // The raw JSON is stored before parsing, so it stays on the activity even when
                // parsing then fails.
                activity.authPicInfo = json
                val `object` = JSONObject(json)
                // Owner and plate come from two labelled entries under words_result, and each
                // entry is an object whose words field holds the text.
                val wordsResult = `object`.get("words_result") as JSONObject
                val ownerObject = wordsResult.get("所有人") as JSONObject
                val owner = ownerObject.get("words") as String
                val numberPlateObject = wordsResult.get("号牌号码") as JSONObject
                val numberPlate = numberPlateObject.get("words") as String

                if (TextUtils.isEmpty(owner) || TextUtils.isEmpty(numberPlate)) {
                    activity.showOcrFailure()
                } else {
                    //识别成功
                    if (activity.type != null && activity.type=="3") {
                        activity.findViewById<Button>(R.id.next_btn).visibility = View.GONE
                        activity.findViewById<LinearLayout>(R.id.ll_button_auth).visibility = View.VISIBLE
                        activity.findViewById<ImageView>(R.id.normal_review_disable_img).visibility = View.GONE
                        activity.findViewById<ImageView>(R.id.expedited_review_disable_img).visibility = View.GONE
                        activity.findViewById<LinearLayout>(R.id.ll_normal_review).visibility = View.VISIBLE
                        activity.findViewById<LinearLayout>(R.id.ll_expedited_review).visibility = View.VISIBLE
                    }

                    activity.findViewById<TextView>(R.id.driving_license_tv).text = "点击更换行驶证【主页】"
                    activity.findViewById<TextView>(R.id.driving_license_tv).setBackgroundResource(R.drawable.paperwork_bottom_gray_bg)
                    // The recognized values are kept apart from the editable fields, so they stay
                    // as OCR produced them if the user edits the form.
                    activity.autoAuthPicName = owner
                    activity.autoAuthPicPlateNumber = numberPlate
                    activity.findViewById<EditText>(R.id.owner_name_et).setText(owner)
                    activity.findViewById<EditText>(R.id.number_plate_et).setText(numberPlate)
                    activity.findViewById<Button>(R.id.next_btn).isEnabled = true
                }
            } catch (e: Exception) {
                activity.showOcrFailure()
            }
        }

    }

    override fun onError(error: OCRError?) {
        activity.showOcrFailure()
        Log.e("TAG", "OCR 识别失败:" + error)
        activity.dismissLoading()
    }
}
