/*
 * Once the requested permission is granted, asks SearchActivity to retry getting the location.
 */
package net.zalrodor.zenvivel.activity;

import net.zalrodor.zenvivel.utils.PermissionUtils;

class SearchPermissionCallback implements PermissionUtils.PermissionGrantedCallback {

	final SearchActivity activity;

	SearchPermissionCallback(SearchActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPermissionGranted() {

		activity.retryLocation();
	}
}
