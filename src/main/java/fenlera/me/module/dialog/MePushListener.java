/*
 * Declares two no-argument callbacks, pushOff and pushOn, which an implementer handles separately.
 */
package fenlera.me.module.dialog;

public interface MePushListener {

    public void pushOff();

    public void pushOn();
}
