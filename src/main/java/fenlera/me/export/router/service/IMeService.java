/*
 * Declares the me module's ARouter provider contract, which adds collectOilStation to the init
 * hook that every IProvider has.
 */
package fenlera.me.export.router.service;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import fenlera.uikit.module.component.ComponentCallbackHandling;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IMeService extends IProvider {
    /**
     * All four arguments are marked NotNull, and the callback's type argument is String.
     */
    void collectOilStation(@NotNull FragmentActivity activity, @NotNull String id, @NotNull String stationName, @NotNull ComponentCallbackHandling<String> callback);

    @Override
    void init(@Nullable Context context);
}
