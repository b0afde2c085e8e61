// Stand-in for a Flutter method channel: it keeps the handler for calls on the channel; no Flutter engine runs here, so none arrive.
package io.flutter.plugin.common;

public class MethodChannel {

    private MethodCallHandler handler;

    public MethodChannel(BinaryMessenger messenger, String name) {
    }

    public void setMethodCallHandler(MethodCallHandler handler) {
        this.handler = handler;
    }

    public interface MethodCallHandler {
        void onMethodCall(MethodCall call, Result result);
    }

    public interface Result {
        void success(Object result);
    }
}
