/*
 * Lazily created singleton that supplies the API host from ShiftServer. HOST_MAIN is read once
 * when the class loads, while getHost asks ShiftServer on every call. A system property set later
 * therefore shows up only through getHost.
 */
package net.zalrodor.zenvivel.http;

public class ServerSwitch {
    private static volatile ServerSwitch mServerSwitch;
    public static final String HOST_MAIN = ShiftServer.getInstance().getHostMain();

    private ServerSwitch() {
    }

    public static ServerSwitch getInstance() {
        if (mServerSwitch == null) {
            synchronized (ServerSwitch.class) {
                if (mServerSwitch == null) {
                    mServerSwitch = new ServerSwitch();
                }
            }
        }

        return mServerSwitch;
    }

    public String getHost() {
        return ShiftServer.getInstance().getHostMain();
    }

}
