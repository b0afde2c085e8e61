/*
 * Purchase screen for a fuel card. It shows the first card product of the station passed in the
 * "StationInfo" extra, lets the user change the quantity, and hands the product, unit price and
 * count to the payment-method screen. The quantity is kept in cardNums and the unit price in
 * oriCharge. Both changeNums and submit read these and the views that updateView looks up, so they
 * rely on updateView having run. When no station is passed, the push-notification extras are
 * parsed instead and the views stay unfilled.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.CardProduct;
import ZenvivelServer.StationInfo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.BitmapUtils;
import com.umeng.analytics.MobclickAgent;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.widget.Navigation;

import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 购买油卡
 */
public class CardBuy extends Activity {
	/**
	 * This is the quantity being bought. changeNums keeps it at 1 or more.
	 */
	private int cardNums = 1;

	private Context context;

	private StationInfo output;

	private CardProduct cardProduct;

	private BitmapUtils xBitmapUtils;

	private Double oriCharge;

	private TextView numsTextView;

	private TextView costTextView;

	private Button removeButton;
	/**
	 * 导航
	 */
	Navigation mNavigation;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.cardbuy_layout);
		context = this;
		xBitmapUtils = new BitmapUtils(context);

		output = (StationInfo) getIntent().getSerializableExtra("StationInfo");
		if (output != null) {
			updateView();
		} else {
			Intent intent = getIntent();
			Bundle bundle = intent.getExtras();

			// 这个extra里面包含了附加信息。
			try {
				String data = bundle.getString(JPushInterface.EXTRA_EXTRA);
				JSONObject obj = new JSONObject(data);
				long cardProductId = obj.getLong("cardProductId");
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

	private void updateView() {
		TextView station_name = (TextView) findViewById(R.id.station_name);
		station_name.setText(output.stationName);
		TextView station_distance = (TextView) findViewById(R.id.station_distance);
		int distance = output.distance;
		if (distance > 0) {
			String distanceStr = distance + "米";
			// Distances above 1000 metres switch to kilometres, so 1500 shows as "1.5公里" while
			// exactly 1000 stays "1000米". A zero or negative distance hides the view.
			if (distance > 1000) {
				double dd = (double) distance / 1000;
				dd = (0 + 100 * dd) / 100;
				distanceStr = dd + "公里";
			}
			station_distance.setText(distanceStr);
		} else {
			station_distance.setVisibility(View.GONE);
		}
		TextView card_name = (TextView) findViewById(R.id.card_name);
		TextView card_price1 = (TextView) findViewById(R.id.card_price1);
		TextView card_price2 = (TextView) findViewById(R.id.card_price2);
		TextView card_sellTimes = (TextView) findViewById(R.id.card_sellTimes);
		// Only the first product is shown, so the station must carry at least one.
		cardProduct = output.cardProductSeqI[0];

		card_name.setText(cardProduct.name);
		card_price1.setText(cardProduct.discountCharge);
		card_price2.setText("=" + cardProduct.oriCharge);
		card_sellTimes.setText(cardProduct.buyCount + "人购买");
		ImageView view = (ImageView) findViewById(R.id.card_img);
		// This holds the product's discountCharge, not its oriCharge field. Double.valueOf throws
		// NumberFormatException on non-numeric text.
		oriCharge = Double.valueOf(cardProduct.discountCharge);

		numsTextView = (TextView) findViewById(R.id.nums);
		costTextView = (TextView) findViewById(R.id.cost);
		removeButton = (Button) findViewById(R.id.remove);
		mNavigation = (Navigation) findViewById(R.id.navigation);

		costTextView.setText(cardProduct.discountCharge);
		mNavigation.setTitle(cardProduct.name);

	}

	public void changeNums(View view) {
		int id = view.getId();
		switch (id) {

		// The minus button stops at 1. At 1 it returns before recalculating, and reaching 1 greys
		// the button out. Pressing plus restores it.
		case R.id.remove:
			if (cardNums != 1) {
				cardNums--;
				if (cardNums == 1) {
					removeButton.setBackgroundResource(R.drawable.erefuel_ecard_pay_gray);
				}
			} else {
				return;
			}

			break;
		case R.id.add:
			cardNums++;
			removeButton.setBackgroundResource(R.drawable.erefuel_ecard_pay_remove);
			break;
		}
		// Multiplying as a BigDecimal built from the decimal string avoids binary rounding.
		// RoundingMode.DOWN then truncates to cents, so 0.333 × 2 = 0.666 shows as 0.66.
		Double result = new BigDecimal(String.valueOf(oriCharge)).multiply(BigDecimal.valueOf(cardNums))
				.setScale(2, RoundingMode.DOWN).doubleValue();
		costTextView.setText(result + "");
		numsTextView.setText(cardNums + "");

	}

	public void back(View view) {
		finish();
	}

	/**
	 * Stores the order in the app-wide DataBox and also sends the same values as intent extras, so
	 * ChoosePayWay can read either. The money value here is the plain double product, without the
	 * two-decimal truncation used on screen.
	 */
	public void submit(View v) {
		EjyApp application = (EjyApp) this.getApplication();
		DataBox box = application.getDataBox();
		box.setOriCharge(oriCharge);
		box.setCardNums(cardNums);
		box.setData_money(oriCharge * cardNums + "");
		box.setData_moneyWay("此次购买油卡费用:");
		box.setData_cardProduct(cardProduct);

		Intent intent = new Intent(context, ChoosePayWay.class);
		intent.putExtra("moneyWay", "此次购买油卡费用:");
		intent.putExtra("money", oriCharge * cardNums);
		intent.putExtra("oriCharge", oriCharge);
		intent.putExtra("cardNums", cardNums);
		intent.putExtra("cardProduct", cardProduct);

		startActivity(intent);
	}

	@Override
	public void onResume() {
		super.onResume();
		// This is paired with the call in onPause so the analytics agent records the time spent on
		// this screen.
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
