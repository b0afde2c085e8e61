// Stand-in for GrowingIO's collection switch: nothing is collected, so turning collection on or off changes nothing.
package com.growingio.android.sdk.collection;

public class AbstractGrowingIO {

    private static final GrowingIO INSTANCE = new GrowingIO();

    public static AbstractGrowingIO getInstance() {
        return INSTANCE;
    }

    public void enableDataCollect() {
    }

    public void disableDataCollect() {
    }
}
