/*
 * Shows the invite rule screen; onCreate only sets the activity_invite_rule layout.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.os.Bundle;

import net.zalrodor.zenvivel.R;

public class InviteRuleActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_rule);
    }
}
