/*
 * Login module entry activity: binds the login_main_activity layout through the base activity,
 * returns no inject target, and on initialize navigates straight to LoginMobileActivity.
 */
package fenlera.login.module.ui;

import android.os.Bundle;
import android.view.View;

import fenlera.common.module.base.BaseAppBindActivity;
import fenlera.login.module.R;
import fenlera.login.module.databinding.LoginMainActivityBinding;

import org.jetbrains.annotations.Nullable;

public final class MainActivity extends BaseAppBindActivity<LoginMainActivityBinding> {
    @Override
    public int layoutRes() {
        return R.layout.login_main_activity;
    }

    @Override
    @Nullable
    public View injectTarget() {
        return null;
    }

    @Override
    public void initialize(@Nullable Bundle savedInstanceState) {
        this.navigate(LoginMobileActivity.class);
    }
}
