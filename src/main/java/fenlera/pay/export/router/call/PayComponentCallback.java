package fenlera.pay.export.router.call;

/**
 * Use the no-argument form when there is no result, and the typed form otherwise.
 */
public interface PayComponentCallback<T> {

    void payCallback();

    void payCallback(T result);
}
