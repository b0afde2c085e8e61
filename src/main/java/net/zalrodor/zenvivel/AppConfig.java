package net.zalrodor.zenvivel;

/**
 * Texts of the older screens.
 */
public class AppConfig {

    /** Shown when a scanned station is in a city the service hasn't opened (%s: the city). */
    public static final String nCityNotOpenTips = "%s暂未开通服务，敬请期待";
}
