/*
 * Builds a coupon card view from one MyGrouponAndPackInfo: getBigView inflates a layout, fills its
 * text fields, and picks a background image through CouponsHelper. In rebuy mode it shows a button
 * that opens GroupCouponDetails for the coupon's group. getSmallView returns null. The click
 * listener reads the info field, which each getBigView call overwrites.
 */
package net.zalrodor.zenvivel.widget;

import ZenvivelServer.MyGrouponAndPackInfo;

import android.content.Context;
import android.content.Intent;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.GroupCouponDetails;
import net.zalrodor.zenvivel.utils.CouponsHelper;

public class Goupon410 extends LinearLayout {
	Context context;
	private View mView;
	MyGrouponAndPackInfo info;

	SparseArray<View> views;

	int position;

	public Goupon410(Context context) {
		super(context);
		this.context = context;
	}


	public View getSmallView() {
		return null;
	}

	public View getBigView(MyGrouponAndPackInfo infos, boolean rebuy) {
		this.info = infos;
		views = new SparseArray<View>();
		// Inflated with a null root, so the card is not attached to this LinearLayout and the
		// caller must add the returned view itself.
		mView = LayoutInflater.from(context).inflate(
				R.layout.goupon410_big, null);
		ImageView bg = (ImageView) mView.findViewById(R.id.bg);
		TextView quanName = (TextView) mView.findViewById(R.id.quanName);
		TextView quanOilName = (TextView) mView.findViewById(R.id.quanOilName);
		TextView quanMoney = (TextView) mView.findViewById(R.id.quanMoney);
		TextView quanSum = (TextView) mView.findViewById(R.id.quanSum);
		TextView zhekou = (TextView) mView.findViewById(R.id.zhekou);
		TextView time = (TextView) mView.findViewById(R.id.time);

		// For example, perValue 100 and num 5 show as "100元加油券 x 5".
		quanName.setText(info.perValue + "元加油券 x " + info.num);
		quanOilName.setText(info.oilCode);
		quanMoney.setText("￥" + info.price + "=" + info.value);
		quanSum.setText("(" + info.num + ")张");
		zhekou.setText(info.discount);
		// The rebuy card shows when the coupon was used, and the other card shows its expiry date.
		if (rebuy) {
			time.setText("使用日期:" + info.useTime);
		} else {
			time.setText("有效期至:" + info.availableDate);
		}
		// The background resource is looked up from the oil id and the coupon count.
		bg.setBackgroundResource(CouponsHelper.getImage(info.oilId, true,info.num));
		
		View rebuybg = mView.findViewById(R.id.rebuybg);
		Button rebuybtn = (Button) mView.findViewById(R.id.rebuybtn);
		if(rebuy){
			rebuybg.setVisibility(View.VISIBLE);
			rebuybtn.setVisibility(View.VISIBLE);
			rebuybtn.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(context,
							GroupCouponDetails.class);
					// info is read when the button is clicked, so it carries whatever the latest
					// getBigView call stored.
					intent.putExtra("groupcoupon_id", info.groupId);
					intent.putExtra("groupcoupon_type", info.grouponType);
					context.startActivity(intent);
				}
			});
		}else{
			// GONE instead of INVISIBLE, so the hidden controls take no layout space.
			rebuybg.setVisibility(View.GONE);
			rebuybtn.setVisibility(View.GONE);
		}
		return mView;
	}

 
	
	
	
}
