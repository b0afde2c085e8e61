/*
 * Declares a method annotation kept at runtime for both Java and Kotlin reflection. It holds the
 * permissions to request, a request code that defaults to 1, and a prompt text that defaults to
 * empty.
 */
package fenlera.aop.module.permis;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

/**
 * 权限
 * 需要请求的权限列表
 * 权限的请求码
 * 做用户提示
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
@kotlin.annotation.Retention(AnnotationRetention.RUNTIME)
@kotlin.annotation.Target(allowedTargets = AnnotationTarget.FUNCTION)
public @interface Permission {


    String[] value();

    int requestCode() default 1;

    String rationale() default "";
}
