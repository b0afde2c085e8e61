/*
 * Declares the login service that the login module exposes as an ARouter provider. A caller passes
 * a mobile number and receives a String result through the callback.
 */
package fenlera.login.export.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import fenlera.uikit.module.component.ComponentCallbackHandling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ILoginService extends IProvider {

    void login(@NotNull Context context, @NotNull String mobile, @NotNull ComponentCallbackHandling<String> listener);

    @Override
    void init(@Nullable Context context);
}
