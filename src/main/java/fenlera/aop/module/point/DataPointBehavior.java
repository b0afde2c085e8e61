/*
 * Implementers supply a non-null map of string parameters on demand.
 */
package fenlera.aop.module.point;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface DataPointBehavior {
    @NotNull Map<String, String> params();
}
