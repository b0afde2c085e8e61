/*
 * Reports whether a capture was saved and, if so, its file path.
 */
package net.zalrodor.zenvivel.customcamare;

public interface CaptureResultListener {
    void onResult(boolean result, String filePath);
}
