// Stand-in for Flutter's message channel transport; no Flutter engine runs here, so it carries nothing.
package io.flutter.plugin.common;

public interface BinaryMessenger {
}
