/*
 * Maps the ARouter NavigationCallback events onto three abstract hooks. A found route runs
 * before(), and both an arrival and a lost route run after(). An interrupted navigation runs
 * interrupt(). No hook receives the postcard, so subclasses cannot tell which route fired.
 */
package fenlera.uikit.module.router;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavigationCallback;

import org.jetbrains.annotations.Nullable;

/**
 * description : 路由监听简洁实现
 *
 */
public abstract class SimpleRouteCallback implements NavigationCallback {

    /**
     * 路由跳转之前完成的操作
     */
    public abstract void before();

    /**
     * 路由跳转之后完成的操作
     */
    public abstract void after();

    /**
     * 路由跳转中断时处理的操作
     */
    public abstract void interrupt();


    @Override
    public void onFound(@Nullable Postcard postcard) {
        before();
    }

    @Override
    public void onLost(@Nullable Postcard postcard) {
        after();
    }

    @Override
    public void onArrival(@Nullable Postcard postcard) {
        after();
    }

    @Override
    public void onInterrupt(@Nullable Postcard postcard) {
        interrupt();
    }
}
