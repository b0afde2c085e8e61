// Stand-in for the leon channel reader: builds made here carry no channel mark in the APK, so the channel is null, as for an unmarked APK.
package com.leon.channel.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
