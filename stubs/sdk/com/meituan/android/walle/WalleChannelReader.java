// Stand-in for the Walle channel reader: builds made here carry no channel mark in the APK, so the channel is null, as for an unmarked APK.
package com.meituan.android.walle;

import android.content.Context;

public final class WalleChannelReader {

    private WalleChannelReader() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
