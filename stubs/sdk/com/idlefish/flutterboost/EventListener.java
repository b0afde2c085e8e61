// Stand-in for FlutterBoost's listener for events sent from Flutter pages.
package com.idlefish.flutterboost;

import java.util.Map;

public interface EventListener {
    void onEvent(String key, Map<Object, Object> args);
}
