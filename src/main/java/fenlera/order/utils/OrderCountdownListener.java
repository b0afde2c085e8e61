/*
 * Two callbacks: onChange receives a long value, and onFinish takes no arguments.
 */
package fenlera.order.utils;

public interface OrderCountdownListener {
    void onChange(long millisUntilFinished);

    void onFinish();
}
