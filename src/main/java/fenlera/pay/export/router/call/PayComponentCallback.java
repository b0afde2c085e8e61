/*
 * Subclasses must implement payCallback(T); the no-argument overload does nothing unless it is
 * overridden.
 */
package fenlera.pay.export.router.call;

public abstract class PayComponentCallback<T> {

    public void payCallback() {}

    public abstract void payCallback(T result);
}
