/*
 * Holds the route path strings for the index module's fragment, location dialog and service as
 * constants on a singleton.
 */
package fenlera.index.export.router;

import org.jetbrains.annotations.NotNull;

/**
 * ui层的页面跳转路由表
 */
public final class IndexRouterTable {

    @NotNull
    public static final IndexRouterTable INSTANCE = new IndexRouterTable();

    /**
     * Private, so INSTANCE is the only object of this class.
     */
    private IndexRouterTable() {

    }

    /**
     * 首页Fragment
     */
    @NotNull
    public static final String PATH_INDEX_UI_FRAGMENT = "/index/ui/fragment";

    /**
     * 定位弹框页面
     */
    @NotNull
    public static final String PATH_INDEX_UI_LOCATION = "/index/ui/location";

    /**
     * 首页服务
     */
    @NotNull
    public static final String PATH_SERVICE_INDEX = "/index/service";

}
