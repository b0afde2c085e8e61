/*
 * Chooses the API base host from a set of server constants, using the fixed ServerType code, and
 * lets a system property override that choice. Each getInstance call reruns init, which copies the
 * chosen constant into the static HOST_MAIN, and then returns the single instance made on first
 * use. getHostMain returns the net.zalrodor.zenvivel.server property when it is set and otherwise
 * HOST_MAIN. ServerType is a compile-time 0, so init always picks FromalServer.
 */
package net.zalrodor.zenvivel.http;

public class ShiftServer {

    private static ShiftServer shiftServer;

    /**
     * 官服
     */
    interface FromalServer {
        String HOST_MAIN = "https://api.fuel-app.example";
    }

    /**
     * 测试服
     */
    interface TestServer {
        String HOST_MAIN = "https://dev.fuel-app.example";
    }

    /**
     * 灰度服
     */
    interface HuiDuServer {
        String HOST_MAIN = "https://grey.fuel-app.example";
    }

    /**
     * 灰度服2
     */
    interface HuiDuServer2 {
        String HOST_MAIN = "https://l3.fuel-app.example";
    }

    /**
     * 其他测试服
     */
    interface KeZongCeShi {
        String HOST_MAIN = " ";
    }


    public final class GuiXinServer {
        public static final String HOST_MAIN = "https://dev.fuel-app.example";

        /**
         * The throwing constructor prevents any instance; only the constant is read.
         */
        private GuiXinServer() {
            throw new IllegalStateException("Utility class");
        }
    }

    /**
     * ServerType 切换服务器类型 : 测试服务器 官方服务器 灰度服务器
     * 0：官方
     * 1：测试
     * 2：灰度
     * 3: 灰度2
     * 4: GuiXinServer
     * 5: KeZongCeShi
     */
    private static final int ServerType = 0;

    /**
     * Written only by init; by the time getHostMain can be called, getInstance has already run
     * init.
     */
    private static String HOST_MAIN;

    private static final String DevHost = "https://dev.fuel-app.example";
    private static final String CTestHost = " ";

    public static synchronized ShiftServer getInstance() {
        init();
        if (shiftServer == null) {
            shiftServer = new ShiftServer();
        }
        return shiftServer;
    }

    private static void init() {
        switch (ServerType) {
            case 0:
                HOST_MAIN = FromalServer.HOST_MAIN;
                break;
            case 1:
                HOST_MAIN = TestServer.HOST_MAIN;
                break;
            case 2:
                HOST_MAIN = HuiDuServer.HOST_MAIN;
                break;
            case 3:
                HOST_MAIN = HuiDuServer2.HOST_MAIN;
                break;
            case 4:
                HOST_MAIN = GuiXinServer.HOST_MAIN;
                break;
            case 5:
                HOST_MAIN = KeZongCeShi.HOST_MAIN;
                break;
            // A code outside 0–5 leaves HOST_MAIN as it was, which is null if nothing set it
            // before.
            default:

                break;
        }
    }

    public String getHostMain() {
        // With the property unset, this returns whatever init last stored in HOST_MAIN.
        return System.getProperty("net.zalrodor.zenvivel.server", HOST_MAIN);
    }

    public static int getServerType() {
        return ServerType;
    }
}
