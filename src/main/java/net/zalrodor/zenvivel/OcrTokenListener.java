/*
 * Receives the result of an OCR SDK access-token request and only logs it: the token on success,
 * the error text on failure, both at error level under tag TAG. The app field is stored but never
 * read.
 */
package net.zalrodor.zenvivel;

import android.util.Log;

import com.baidu.ocr.sdk.OnResultListener;
import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.AccessToken;

class OcrTokenListener implements OnResultListener<AccessToken> {

    final SampleApplicationLike app;

    OcrTokenListener(SampleApplicationLike app) {
        this.app = app;
    }


    @Override
    public void onResult(AccessToken result) {
        // 调用成功，返回AccessToken对象
        Log.e("TAG","OCR成功token:" + result.getAccessToken());
    }

    @Override
    public void onError(OCRError error) {
        // 调用失败，返回OCRError对象
        Log.e("TAG",error.toString());
    }


}
