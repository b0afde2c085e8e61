/*
 * Lazy double-checked singleton whose getBaseUrl asks ServerConfig2 on every call.
 */
package net.zalrodor.zenvivel.config;

public class ServerConfig {

    /**
     * Read once, when this class is initialized, so a later change to the server system property
     * reaches getBaseUrl but not this constant.
     */
    public static final String BASE_URL = ServerConfig2.getInstance().getBaseUrl();
    private static volatile ServerConfig instance;

    private ServerConfig() {}

    public static ServerConfig getInstance() {
        if (instance == null) {
            synchronized (ServerConfig.class) {
                if (instance == null) {
                    instance = new ServerConfig();
                }
            }
        }
        return instance;

    }

    public String getBaseUrl() {
        return ServerConfig2.getInstance().getBaseUrl();
    }

}
