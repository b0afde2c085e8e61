// Stand-in for the Baidu Location SDK's BDLocationListener: receives each result of a LocationClient.
package com.baidu.location;

public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);
}
