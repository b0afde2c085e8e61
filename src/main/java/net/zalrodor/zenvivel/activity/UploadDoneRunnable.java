/*
 * Last step of a successful upload: hides the result layout, opens QualifyCenterActivity with
 * qualify_state 2, isuploadpicfrom true and a completion title, then finishes the upload activity.
 * It runs about 1300 ms after the success response: 300 ms before ShowUploadDoneRunnable plus 1000
 * ms after it.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;
import android.view.View;

class UploadDoneRunnable implements Runnable {
    final ShowUploadDoneRunnable owner;

    UploadDoneRunnable(ShowUploadDoneRunnable showUploadDoneRunnable) {
        this.owner = showUploadDoneRunnable;
    }

    @Override
    public void run() {
        this.owner.owner.activity.resultLayout.setVisibility(View.GONE);
        Intent intent = new Intent(this.owner.owner.activity, QualifyCenterActivity.class);
        intent.putExtra("qualify_state", 2);
        intent.putExtra("isuploadpicfrom", true);
        intent.putExtra("title", "上传审核资料完成");
        this.owner.owner.activity.startActivity(intent);
        this.owner.owner.activity.finish();
    }
}
