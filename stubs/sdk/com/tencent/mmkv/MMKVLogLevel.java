// Stand-in for MMKV's log level setting.
package com.tencent.mmkv;

public enum MMKVLogLevel {
    LevelInfo
}
