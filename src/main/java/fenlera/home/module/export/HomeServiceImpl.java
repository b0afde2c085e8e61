/*
 * Registers an IHomeService provider at the route "/home/service" whose target class is
 * HomeMainActivity, so other code can reach that screen by route alone.
 */
package fenlera.home.module.export;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;

import fenlera.home.export.router.service.IHomeService;
import fenlera.home.module.ui.HomeMainActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Route(path = "/home/service")
public final class HomeServiceImpl implements IHomeService {
    @NotNull
    @Override
    public Class<?> getIntentClass() {
        return HomeMainActivity.class;
    }

    /**
     * Needs no setup; the context, which may be null, is ignored.
     */
    @Override
    public void init(@Nullable Context context) {

    }
}
