package net.zalrodor.zenvivel.utils;

import android.content.Context;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * The result of a ShareSDK one-key share: a failed share is told to the user.
 */
public class OneKeyShareCallback implements PlatformActionListener {

    private final Context context;

    public OneKeyShareCallback(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Platform platform, int action, Throwable error) {
        Toast.makeText(context, "分享失败", Toast.LENGTH_SHORT).show();
    }
}
