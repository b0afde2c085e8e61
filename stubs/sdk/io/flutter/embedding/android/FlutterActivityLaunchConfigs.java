// Stand-in for Flutter's activity launch settings.
package io.flutter.embedding.android;

public final class FlutterActivityLaunchConfigs {

    private FlutterActivityLaunchConfigs() {
    }

    public enum BackgroundMode {
        transparent
    }
}
