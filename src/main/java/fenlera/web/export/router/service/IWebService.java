/*
 * ARouter provider interface for the web module; it only re-declares init, and its Context may be
 * null.
 */
package fenlera.web.export.router.service;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;

import org.jetbrains.annotations.Nullable;

public interface IWebService extends IProvider {

    /**
     * 初始化
     */
    @Override
    void init(@Nullable Context context);
}
