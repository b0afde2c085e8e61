// Stand-in for GrowingIO's entry object; see AbstractGrowingIO.
package com.growingio.android.sdk.collection;

public class GrowingIO extends AbstractGrowingIO {

    GrowingIO() {
    }

    public static GrowingIO getInstance() {
        return (GrowingIO) AbstractGrowingIO.getInstance();
    }
}
