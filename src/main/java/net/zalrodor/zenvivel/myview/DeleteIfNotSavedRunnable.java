/*
 * Deletes the given file when the owning ShareDialog's enabled flag is false, which happens when
 * the check icon is unchecked, and logs whether the delete succeeded.
 */
package net.zalrodor.zenvivel.myview;

import com.orhanobut.logger.Logger;

import java.io.File;

class DeleteIfNotSavedRunnable implements Runnable {
    final ShareDialog owner;
    final File file;

    DeleteIfNotSavedRunnable(ShareDialog shareDialog, File file) {
        owner = shareDialog;
        this.file = file;
    }

    @Override
    public void run() {
        if (!owner.enabled && file.exists()) {
            Logger.d("不保存" + file.delete());
        }
    }
}
