/*
 * Supplies the server base URL behind a synchronized lazy singleton, letting a system property
 * override the built-in BASE_URL.
 */
package net.zalrodor.zenvivel.config;

/**
 *  服务器环境配置
 */
public class ServerConfig2 {

    // 环境配置
    public static final int ENVIRONMENT = 0;

    // 环境 URL
    public static final String BASE_URL = "https://api.fuel-app.example";

    private static ServerConfig2 instance;

    public synchronized static ServerConfig2 getInstance() {
        if (instance == null) {
            instance = new ServerConfig2();
        }
        return instance;
    }
    public static int getEnvironment() {
        return ENVIRONMENT;
    }
    public String getBaseUrl() {
        // The property is read on each call, so setting it before a lookup redirects that lookup;
        // an unset property yields BASE_URL.
        return System.getProperty("net.zalrodor.zenvivel.server", BASE_URL);
    }
}
