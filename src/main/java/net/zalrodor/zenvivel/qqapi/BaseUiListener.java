/*
 * Implements the Tencent IUiListener callbacks by logging a short message for cancel, completion
 * or error under the tag "ee".
 */
package net.zalrodor.zenvivel.qqapi;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class BaseUiListener implements IUiListener {

	@Override
	public void onCancel() {
        Log.e("ee","cancel");
	}

	@Override
	public void onComplete(Object response) {
		Log.e("ee","complete");
	}

	@Override
	public void onError(UiError error) {
		Log.e("ee","error");

	}

}
