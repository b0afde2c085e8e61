/*
 * Route path constants for the push module, with one shared INSTANCE and a private constructor.
 */
package fenlera.push.module.service;

import org.jetbrains.annotations.NotNull;

public final class PushRouterTable {

    private PushRouterTable() { }

    @NotNull
    public static final PushRouterTable INSTANCE = new PushRouterTable();

    @NotNull
    public static final String PATH_SERVICE_PUSH = "/push/service";
}
