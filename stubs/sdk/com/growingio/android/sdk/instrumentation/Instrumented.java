// Stand-in for GrowingIO's @Instrumented marker on methods its agent hooks; it carries no behaviour.
package com.growingio.android.sdk.instrumentation;

public @interface Instrumented {
}
