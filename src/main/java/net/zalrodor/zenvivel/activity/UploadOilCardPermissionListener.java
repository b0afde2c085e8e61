/*
 * Opens UpLoadOilCardPicActivity2 from the IdentityAuditCallback's activity once PermissionUtils
 * reports the permission as granted. No extras are put on the intent.
 */
package net.zalrodor.zenvivel.activity;

import android.content.Intent;

import net.zalrodor.zenvivel.utils.PermissionUtils;

class UploadOilCardPermissionListener implements PermissionUtils.PermissionGrantedCallback {
    final IdentityAuditCallback owner;
    UploadOilCardPermissionListener(IdentityAuditCallback owner) {
        this.owner = owner;
    }
    @Override
    public void onPermissionGranted() {
        Intent intent = new Intent(owner.activity, UpLoadOilCardPicActivity2.class);
        owner.activity.startActivity(intent);
    }
}
