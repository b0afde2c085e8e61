/*
 * Shows the activity_autiding_state layout, and its confirm button does nothing but close this
 * screen.
 */
package net.zalrodor.zenvivel.activity;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import android.view.View;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import net.zalrodor.zenvivel.R;

public class AuditingStateActivity extends AppCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_autiding_state);
        findViewById(R.id.confirm_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // The click is passed to VdsAgent before finish(), so the tap is still handed over
                // even though the activity then closes.
                VdsAgent.onClick(this, v);
                finish();
            }
        });
    }
}
