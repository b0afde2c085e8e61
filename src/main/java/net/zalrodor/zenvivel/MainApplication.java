package net.zalrodor.zenvivel;

import android.content.Context;

import fenlera.common.module.lication.ApplicationProvider;

/**
 * The models' name for the running Application's context.
 */
public class MainApplication {

    private MainApplication() {
    }

    public static Context getContext() {
        return ApplicationProvider.appContext;
    }
}
