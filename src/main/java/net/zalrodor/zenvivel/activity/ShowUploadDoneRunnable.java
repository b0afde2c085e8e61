/*
 * Second step after a successful ID card upload: shows the activity's result layout, then posts
 * UploadDoneRunnable on the same handler after 1000 ms.
 */
package net.zalrodor.zenvivel.activity;

import android.view.View;

class ShowUploadDoneRunnable implements Runnable {
    final IdCardUploadCallback owner;

    ShowUploadDoneRunnable(IdCardUploadCallback idCardUploadCallback) {
        this.owner = idCardUploadCallback;
    }

    @Override
    public void run() {
        this.owner.activity.resultLayout.setVisibility(View.VISIBLE);
        this.owner.activity.handler.postDelayed(new UploadDoneRunnable(this), 1000);
    }
}
