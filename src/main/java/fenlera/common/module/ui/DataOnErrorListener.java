/*
 * Declares one no-argument callback, so callers can pass a lambda and decide when it fires.
 */
package fenlera.common.module.ui;

public interface DataOnErrorListener {
    void onOnErrorClick();
}
