// Stand-in for GrowingIO's event-center @Subscribe annotation; the subscribers here are delivered by EventBus by method name.
package com.growingio.cp_annotation;

import com.growingio.eventcenter.bus.ThreadMode;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Subscribe {
    ThreadMode threadMode() default ThreadMode.MAIN;

    boolean sticky() default false;
}
