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
	public void onComplete(Object arg0) {
		Log.e("ee","complete");
	}

	@Override
	public void onError(UiError arg0) {
		Log.e("ee","error");

	}

}
