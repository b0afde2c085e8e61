/*
 * Callback whose onComplete receives a phone string that may be null.
 */
package fenlera.login.module.widget;

import org.jetbrains.annotations.Nullable;

public interface GetCodeListener {
    void onComplete(@Nullable String phone);
}
