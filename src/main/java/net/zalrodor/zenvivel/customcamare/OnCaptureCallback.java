/*
 * Receives the outcome of a capture as a success flag and a path string.
 */
package net.zalrodor.zenvivel.customcamare;

public interface OnCaptureCallback {
    void onCapture(boolean isSuccess, String path);
}
