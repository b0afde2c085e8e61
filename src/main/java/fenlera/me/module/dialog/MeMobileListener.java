/*
 * Declares the same two non-null callbacks as MeCallLogoutInterface: getCode(mobile) and
 * submit(mobile, code).
 */
package fenlera.me.module.dialog;

import org.jetbrains.annotations.NotNull;

public interface MeMobileListener {

    public void getCode(@NotNull String mobile);

    public void submit(@NotNull String mobile, @NotNull String code);
}
