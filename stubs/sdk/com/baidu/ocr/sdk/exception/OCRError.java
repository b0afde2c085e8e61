// Stand-in for a Baidu OCR error.
package com.baidu.ocr.sdk.exception;

public class OCRError extends Exception {

    private final int errorCode;

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        return "OCRError{code=" + errorCode + ", " + getMessage() + "}";
    }
}
