// Stand-in for an iFlytek speech error.
package com.iflytek.cloud;

public class SpeechError {

    private final int errorCode;
    private final String description;

    public SpeechError(int errorCode, String description) {
        this.errorCode = errorCode;
        this.description = description;
    }

    @Override
    public String toString() {
        return "SpeechError{code=" + errorCode + ", " + description + "}";
    }
}
