/*
 * Receives the outcome of a permission request: granted, denied, or denied with no further asking.
 * Both denial callbacks get the request code and the permission list, and a separate hook gets a
 * single permission beforehand.
 */
package fenlera.aop.module.permis;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface ResultPermissionCall {
    void permissionGranted();

    void permissionDenied(int requestCode, @NotNull List<String> permissions);

    void permissionNoAskDenied(int requestCode, @NotNull List<String> permissions);

    void permissionBefore(@NotNull String permission);
}
