/*
 * Declares a one-method contract, detachView, that callers invoke to release a presenter's view.
 */
package fenlera.common.module.ui;

public interface PresenterKot {

    void detachView();
}
