/*
 * Shows a static screen whose button opens Main20150608 and finishes this activity, so back does
 * not return here.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import net.zalrodor.zenvivel.R;

public class ChangeType extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.changetype);
	}

	public void beginEJY(View v){
		Intent intent = new Intent(this,Main20150608.class);
		startActivity(intent);
		finish();
	}
}
