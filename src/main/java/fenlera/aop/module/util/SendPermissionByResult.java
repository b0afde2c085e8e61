/*
 * No-argument hooks for the denied, no-ask-denied and before stages.
 */
package fenlera.aop.module.util;

public interface SendPermissionByResult {
    void byDenied();

    void byNoAskDenied();

    void byBefore();
}
