/*
 * Single-method callback that hands one event of type T to its receiver.
 */
package fenlera.uikit.module.component;

/**
 * Description:
 * 组件回调接口
 * **/
public interface ComponentCallbackHandling<T> {
        void callback(T event);
}
