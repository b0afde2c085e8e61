/*
 * Result screen after buying a fuel coupon. It reads the purchased coupon from the "groupcoupon"
 * serializable extra and the paid amount from the "money" string extra, fills the views, and
 * offers a jump to the coupon list. Fields marked ViewInject are bound by ViewUtils.inject, so
 * that call must follow setContentView and come before updateView.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.MyGrouponAndPackInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import net.zalrodor.zenvivel.R;

public class BuyGroupCouponResult extends Activity {
	Context mContext;
	@ViewInject(R.id.quanName)
	TextView quanName;
	@ViewInject(R.id.quanOilName)
	TextView quanOilName;
	@ViewInject(R.id.quanSum)
	TextView quanSum;
	@ViewInject(R.id.quanMoney)
	TextView quanMoney;
	@ViewInject(R.id.zhekou)
	TextView zhekou;
	@ViewInject(R.id.bg)
	ImageView bg;
	@ViewInject(R.id.name)
	TextView name;
	@ViewInject(R.id.time)
	TextView time;
	private MyGrouponAndPackInfo coupon;
	private String mMoney;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.buygroupcouponresult);
		ViewUtils.inject(this);
		mContext = this;
		coupon = (MyGrouponAndPackInfo) getIntent().getSerializableExtra("groupcoupon");
		mMoney=getIntent().getStringExtra("money");
		// Without a coupon the screen cannot be filled, so it shows an error toast and closes, and
		// updateView never runs with a null coupon.
		if (coupon == null) {
			Toast.makeText(this, "加油券信息出错！", Toast.LENGTH_LONG).show();
			finish();
		} else {
			updateView();
		}

	}

	private void updateView() {
		// Type 1 is a single coupon. Type 2 is a bundle that also shows its count and uses a
		// different background. Any other type sets neither the background nor the count.
		if (coupon.grouponType == 1) {
			name.setText(coupon.value + "元加油券");
			bg.setBackgroundResource(R.drawable.erefuel_me_groupbuy_bigstickers_92_200_x1);
			
		} else if (coupon.grouponType == 2) {
			name.setText(coupon.value + "元加油券叠加包");
			quanSum.setVisibility(View.VISIBLE);
			quanSum.setText("（"+coupon.num+"张）");
			bg.setBackgroundResource(R.drawable.erefuel_me_groupbuy_bigstickers_92_200_x10);
		}
		quanName.setText(coupon.value + "元加油券x " + coupon.num);
		quanOilName.setText(coupon.oilCode);
		quanMoney.setText("￥" + coupon.price + "=" + coupon.value);
		zhekou.setText(coupon.discount);
		
		// This replaces the heading set above with the amount actually paid. Any type other than 1
		// gets the bundle wording.
		if(coupon.grouponType==1){
			name.setText("您刚购买了"+mMoney+"元加油券");
		}else{
			name.setText("您刚购买了"+mMoney+"元加油券叠加包");
		}
		
		time.setText("有效期至:" + coupon.availableDate);
	}

	/**
	 * The result screen is not finished here, so back navigation returns to it from the coupon
	 * list.
	 */
	public void toMy(View view) {
		Intent intent=new Intent(this,MyGroupCoupos.class);
		startActivity(intent);
	}
}
