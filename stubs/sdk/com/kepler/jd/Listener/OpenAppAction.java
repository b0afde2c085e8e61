// Stand-in for JD Kepler's open-app status callback.
package com.kepler.jd.Listener;

public interface OpenAppAction {
    void onStatus(int status, String msg);
}
