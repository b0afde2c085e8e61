/*
 * Shows one group-buy coupon that the list screen passes in, and lets the user use or refund it.
 * onCreate injects the annotated views, reads the "groupcoupon" extra and fills the text through
 * updateView; if the extra is missing, the screen closes. useGroupCoupon places a usable coupon in
 * the application's selectCoupon field and opens ScanWindow. refundBtn asks for confirmation and
 * then runs Refund, which calls the refund service in the background and, on success, disables the
 * refund button and hides the use button.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.MyGrouponAndPackInfo;
import ZenvivelServer.ReasonOutput;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.CouponsHelper;
import net.zalrodor.zenvivel.utils.NetHelper;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.IuDialog;

/**
 * 我的团购券详情
 */
public class MyGroupCoupsDetail extends FragmentActivity{

	@ViewInject(R.id.bg)
	ImageView bg;
	@ViewInject(R.id.img)
	ImageView img;
	@ViewInject(R.id.sName)
	TextView name;
	@ViewInject(R.id.nums)
	TextView nums;
	@ViewInject(R.id.zhekou)
	TextView zhekou;
	@ViewInject(R.id.distance)
	TextView distance;
	@ViewInject(R.id.message)
	TextView message;
	@ViewInject(R.id.quanName)
	TextView quanName;
	@ViewInject(R.id.quanSum)
	TextView quanSum;
	@ViewInject(R.id.quanMoney)
	TextView quanMoney;
	@ViewInject(R.id.quanOilName)
	TextView quanOilName;
	Context context;

	private MyGrouponAndPackInfo coupon;

	@ViewInject(R.id.refund)
	Button refund;
	private Button useGroupBtn;
	private String refund_success="退款成功";
	private EjyApp ejyApp;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mygroupcoupondetails);
		// Must follow setContentView so the @ViewInject fields bind to views in the inflated
		// layout.
		ViewUtils.inject(this);
		EjyApp application = (EjyApp)getApplication();
		application.addWatch(this);
		context =this;
		useGroupBtn = (Button)findViewById(R.id.useGroupBtn);

		// Null when the activity is started without the extra; the else branch then closes the
		// screen.
		coupon =(MyGrouponAndPackInfo)(getIntent().getSerializableExtra("groupcoupon"));
		if(coupon!=null)
		{
			updateView();
		}
		else
		{
			Toast.makeText(this, "应用累了休息一会儿！", Toast.LENGTH_SHORT).show();
			finish();
		}
	}

	private void updateView() {
		// grouponType 1 is a single coupon; 2 is a stacked pack that also shows its count, so num
		// 5 shows "（5张）". Other types leave the name and background unset.
		if (coupon.grouponType == 1) {
			name.setText(coupon.value+"元加油券");
			bg.setBackgroundResource(CouponsHelper.getImage(coupon.oilId,true,coupon.num));
		}else if(coupon.grouponType == 2)
		{
			name.setText(coupon.value+"元加油券叠加包");
			quanSum.setVisibility(View.VISIBLE);
			quanSum.setText("（"+coupon.num+"张）");
			bg.setBackgroundResource(CouponsHelper.getImage(coupon.oilId,true,coupon.num));
		}
		quanName.setText(coupon.value+"元加油券x "+coupon.num);
		quanOilName.setText(coupon.oilCode);
		quanMoney.setText("￥"+coupon.price+"="+coupon.value);
		zhekou.setText(coupon.discount);
		
		String messageStr = "";
		// useDesc marks line breaks with "##". Each piece is prefixed with a newline and the first
		// newline is then removed, so "a##b" becomes "a\nb".
		String[] splits = coupon.useDesc.split("##");
		for (int i = 0; i < splits.length; i++) {
			messageStr+="\n"+splits[i];
		}
		messageStr=messageStr.replaceFirst("\n","");
		message.setText(messageStr);
	}


	/**
	 * 使用加油券
	 * @param v
	 */
	public void  useGroupCoupon(View v)
	{
		if(coupon!=null) {
			// If the coupon is not usable, the message depends on type: type 1 is not yet in
			// effect, while other types have reached this month's limit.
			if(coupon.availableUse) {
				ejyApp=(EjyApp)getApplication();
				ejyApp.selectCoupon=coupon;
				Intent intent = new Intent(context, ScanWindow.class);
				startActivity(intent);
			}else {
				if(coupon.grouponType ==1){
					Toast.makeText(context, "此加油券还未生效，暂无法使用！", Toast.LENGTH_SHORT).show();
				}else {
					Toast.makeText(context, "本月使用张数已达上限！", Toast.LENGTH_SHORT).show();
				}
			}
		}
	}

	/**
	 * 退款
	 * @param v
	 */
	public void refundBtn(View v)
	{
		new IuDialog(context)
		.setTitle("退款确认").setText("*确认退款！").setYesClickListener("申请", new IuDialog.OnButtonClickLister() {
			
			@Override
			public void onClick(View v) {
				// The request is keyed by coupon.userGrouponId and coupon.grouponType, not by this
				// string argument.
				new Refund().execute("");
			}
		}).setNoClickListener("取消",new IuDialog.OnButtonClickLister() {
			
			@Override
			public void onClick(View v) {
				
			}
		}).show();
	}
	
	class Refund extends AsyncTask<String, Void, Void>
	{
		String userGrouponOrderId;
		private Dialog dialog;
		ReasonOutput output;
		
		@Override
		protected void onPreExecute() {
			dialog = Iu4ProgressDialog.createLoadingDialog(MyGroupCoupsDetail.this, 
					"退款中...", true, null);
			dialog.show();
			super.onPreExecute();
		}
		@Override
		protected Void doInBackground(String... params) {
			// With no network, no request is sent and output stays null, so onPostExecute shows
			// the busy message.
			if(NetHelper.state(context, false, "")) 
			{
				userGrouponOrderId = params[0];
				IceForE ice  = new IceForE();
				output = ice.refundByGrouponAndPack(coupon.userGrouponId+"", coupon.grouponType);
				return null;
			}
			dialog.dismiss();
			return null;
		}
		
		@Override
		protected void onPostExecute(Void result) {
			// A refund counts as successful only when output is non-null and rst is true. The
			// refund button is then disabled so it cannot be sent twice from this screen.
			if(output!=null && output.rst)
			{
				Toast.makeText(context, refund_success, Toast.LENGTH_LONG).show();
				refund.setText("已退款");
				refund.setEnabled(false);
				useGroupBtn.setVisibility(View.GONE);
			}
			else{
				Toast.makeText(context, "系统繁忙，请稍后再试!", Toast.LENGTH_LONG).show();
			}
			if(dialog!=null)
				dialog.dismiss();
			super.onPostExecute(result);
		}
		
		
	}
}
