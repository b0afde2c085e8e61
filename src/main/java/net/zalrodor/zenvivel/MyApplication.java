package net.zalrodor.zenvivel;

import android.content.Context;

import fenlera.common.module.lication.ApplicationProvider;

/**
 * The pay presenter's name for the running Application: its context and the pay type kept on
 * AppContext.
 */
public class MyApplication {

    private static final MyApplication INSTANCE = new MyApplication();

    private MyApplication() {
    }

    public static MyApplication getInstance() {
        return INSTANCE;
    }

    public static Context getContext() {
        return ApplicationProvider.appContext;
    }

    public void setPayType(int payType) {
        AppContext.getInstance().setPayType(payType);
    }
}
