// Stand-in for GrowingIO's event-center ThreadMode.
package com.growingio.eventcenter.bus;

public enum ThreadMode {
    MAIN
}
