/*
 * Declares two callbacks: getCode receives a mobile string, and submit receives that mobile with a
 * code.
 */
package fenlera.me.module.dialog;

import org.jetbrains.annotations.NotNull;

public interface MeCallLogoutInterface {

    public void getCode(@NotNull String mobile);

    public void submit(@NotNull String mobile, @NotNull String code);
}
