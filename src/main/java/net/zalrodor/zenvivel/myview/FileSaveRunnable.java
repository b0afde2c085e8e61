/*
 * Finishes a save-and-share step for ShareDialog. It closes the given dialog, shares the stored
 * image at path through ShareHelper, dismisses the ShareDialog, then hands the file to its
 * removeFileLater.
 */
package net.zalrodor.zenvivel.myview;

import android.app.Dialog;

import java.io.File;

import net.zalrodor.zenvivel.utils.ShareHelper;

class FileSaveRunnable implements Runnable {
    final ShareDialog owner;
    final Dialog dialog;
    final String path;
    final File file;

    FileSaveRunnable(ShareDialog shareDialog, Dialog dialog, String path, File file) {
        owner = shareDialog;
        this.dialog = dialog;
        this.path = path;
        this.file = file;
    }

    @Override
    public void run() {
        dialog.dismiss();
        ShareHelper.shareStoredImage(owner.context, path);
        owner.dismiss();
        owner.removeFileLater(file);
    }
}
