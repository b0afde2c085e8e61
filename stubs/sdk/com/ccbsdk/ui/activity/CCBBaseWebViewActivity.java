// Stand-in for the CCB wallet SDK's H5 screen: the wallet is not available here, so the screen closes at once.
package com.ccbsdk.ui.activity;

import android.app.Activity;
import android.os.Bundle;

public class CCBBaseWebViewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
