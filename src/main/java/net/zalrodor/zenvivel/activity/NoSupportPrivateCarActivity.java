/*
 * Shows a static page whose close button is wired to a CloseActivityClickListener bound to this
 * activity.
 */
package net.zalrodor.zenvivel.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import net.zalrodor.zenvivel.R;

public class NoSupportPrivateCarActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_support_private_car);

        findViewById(R.id.expand_close_btn).setOnClickListener(new CloseActivityClickListener(this));
    }
}
