/*
 * Shows a fixed layout with the coupon usage rules; it has no logic beyond loading it.
 */
package net.zalrodor.zenvivel.activity;

import android.app.Activity;
import android.os.Bundle;

import net.zalrodor.zenvivel.R;

/**
 * 优惠券使用规则
 */
public class CouponUseRuleActivity extends Activity {
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_coupon_use_rule);
	}
	
}
