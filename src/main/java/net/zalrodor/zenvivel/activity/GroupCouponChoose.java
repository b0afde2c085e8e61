/*
 * Lets the user pick prepaid fuel coupons that match the oil of the selected pump gun, keeps a
 * running ticket count and money total, then creates an order in the background and opens
 * GroupCouponPay with it. cls, count and strickMoney form the shared selection state. onResume
 * resets them and rebuilds the cards, and then onClick and changeNums keep the three in step. Type
 * 1 coupons count once at their face value, while type 2 coupons carry a quantity priced at
 * perValue each. A preset application.selectCoupon skips the picking and submits at once.
 */
package net.zalrodor.zenvivel.activity;

import ZenvivelServer.CreateGrouponPack;
import ZenvivelServer.CreateOrderReturnGrouponPackInPut;
import ZenvivelServer.CreateOrderReturnGrouponPackOutPut;
import ZenvivelServer.GetOilGunGrouponAndPackOutPut;
import ZenvivelServer.MyGrouponAndPackInfo;
import ZenvivelServer.OilGunAndOil1112;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.data.IceForE;
import net.zalrodor.zenvivel.utils.Config;
import net.zalrodor.zenvivel.utils.Convert;
import net.zalrodor.zenvivel.utils.CouponsHelper;
import net.zalrodor.zenvivel.utils.DataBox;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;

public class GroupCouponChoose extends Activity implements View.OnClickListener{
	private LinearLayout couponsLayout;
	/**
	 * Null when the extra cannot be converted; onCreate then closes the screen before any view is
	 * looked up.
	 */
	private MyGrouponAndPackInfo[] coupons;
	private RelativeLayout.LayoutParams rl;
	private EjyApp application;

	Context mContext;
	private OilGunAndOil1112 selectGun;
	private GetOilGunGrouponAndPackOutPut oilgunInfo;
    private MyGrouponAndPackInfo grouponInfo;
    private Button submitBtn;
    /**
     * Quantity read back from a card's nums text in changeNums, so that text serves as the stored
     * quantity.
     */
    private int num;


	private TextView nums;
	private CreateGrouponPack operateObj;
	/**
	 * One entry per selected coupon, matched by userPackId == userGrouponId; its num is the ticket
	 * quantity sent with the order.
	 */
	List<CreateGrouponPack> cls =new ArrayList<CreateGrouponPack>();
	private View view;
	/**
	 * Total tickets across cls, shown on the submit button.
	 */
	int count=0;
	/**
	 * Order amount: value for each type 1 entry plus perValue × num for each type 2 entry; for
	 * example, one type 1 coupon of 100 plus a type 2 coupon of perValue 50 taken twice gives 200.
	 */
	int strickMoney=0;
	View lastView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.couponuse);
		mContext = this;
		application = (EjyApp) getApplication();
		application.addWatch(this);
		coupons = Convert.objs2GrouponInfos(getIntent().getSerializableExtra("groupcouponseq"));
		if(coupons==null){
			Toast.makeText(mContext, "加油券信息错误，请重试", Toast.LENGTH_LONG).show();
			finish();
			return;
		}
		
		couponsLayout = (LinearLayout) findViewById(R.id.couponsLayout);
		submitBtn = (Button) findViewById(R.id.submitBtn);
		
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Resetting count and money here, together with the new cls in initViews, drops any
		// selection made before leaving, so the rebuilt unselected cards and the totals agree.
		count=0;
		strickMoney=0;
		DataBox dataBox = application.getDataBox();
		selectGun = dataBox.getSelectGun();
		oilgunInfo = dataBox.getOilgunInfo();
		initViews();
		// A coupon preset in application.selectCoupon is selected with one ticket and submitted
		// straight away, once: the preset is cleared, so coming back here orders nothing more.
		// Only the first match counts.
		if(application.selectCoupon!=null){
			cls =new ArrayList<CreateGrouponPack>();
			for(int i=0;i<coupons.length;i++){
				if(coupons[i].userGrouponId==application.selectCoupon.userGrouponId){//找到并选中
					grouponInfo=coupons[i];
					application.selectCoupon=null;
					cls.add(new CreateGrouponPack(grouponInfo.userGrouponId, 1, grouponInfo.grouponType));
					count=1;
					if(grouponInfo.grouponType==1)
						strickMoney=grouponInfo.value;
					else
						strickMoney=grouponInfo.perValue;
					submit(null);
					return;
				}
			}
		}
	}
	
	
	
	/**
	 * Shows only the coupons whose oilId, turned into a string, equals selectGun.oilId; with no
	 * selected gun the list stays empty. Each card's tag is its coupon, and its remove/add buttons
	 * are tagged with the card so that changeNums can find both.
	 */
	private void initViews() {
		cls =new ArrayList<CreateGrouponPack>();
		rl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		rl.setMargins(Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10),Convert.dp2px(mContext, 10), Convert.dp2px(mContext, 10));
		couponsLayout.removeAllViews();
		for(int i=0;i<coupons.length;i++){
			grouponInfo = coupons[i];
			if(selectGun!=null&&selectGun.oilId.equals(grouponInfo.oilId+"")){
				View view = View.inflate(mContext, R.layout.coupon_big, null);
				TextView quanMoney = (TextView) view.findViewById(R.id.quanMoney);
				TextView quanName = (TextView) view.findViewById(R.id.quanName);
				TextView quanOilName = (TextView) view.findViewById(R.id.quanOilName);
				TextView quanSum = (TextView) view.findViewById(R.id.quanSum);
				TextView zhekou = (TextView) view.findViewById(R.id.zhekou);
				TextView time= (TextView) view.findViewById(R.id.time);
				TextView numsView = (TextView) view.findViewById(R.id.nums);
				ImageView bg= (ImageView) view.findViewById(R.id.bg);
				Button remove = (Button) view.findViewById(R.id.remove);
				Button add = (Button) view.findViewById(R.id.add);
				RelativeLayout changeNumsLayout = (RelativeLayout) view.findViewById(R.id.changeNumsLayout);
				
				// Type 2 coupons also show how many remain and how many uses are left this month,
				// and get the background for their quantity controls.
				if(grouponInfo.grouponType==1){
					bg.setBackgroundResource(CouponsHelper.getImage(grouponInfo.oilId, true,grouponInfo.num));
					quanSum.setVisibility(View.GONE);
					time.setText(grouponInfo.availableDate);
				}else if(grouponInfo.grouponType==2){
					quanSum.setVisibility(View.VISIBLE);
					quanSum.setText("（剩余"+grouponInfo.userLastNum+"张）");
					bg.setBackgroundResource(CouponsHelper.getImage(grouponInfo.oilId, true,grouponInfo.num));
					changeNumsLayout.setBackgroundResource(CouponsHelper.getBgImage(grouponInfo.num));
					time.setText(grouponInfo.availableDate+"（本月还能使用"+grouponInfo.userPerTimeLastNum+"次）");
				}
				quanName.setText(grouponInfo.value+"元加油券x "+grouponInfo.num);
				quanOilName.setText(grouponInfo.oilCode);
				quanMoney.setText("￥"+grouponInfo.price+"="+grouponInfo.value);
				zhekou.setText(grouponInfo.discount);
				view.setOnClickListener(this);
				view.setTag(grouponInfo);
				remove.setTag(view);
				add.setTag(view);
				couponsLayout.addView(view,rl);
			}
		}
	}
	
	/**
	 * v is a card from initViews. When userPerTimeLastNum is 0, a toast is shown and the card's
	 * selection state does not change, whether or not it is selected.
	 */
	@Override
	public void onClick(View v) {
		MyGrouponAndPackInfo grouponInfo = (MyGrouponAndPackInfo) v.getTag();
		
		if(grouponInfo.userPerTimeLastNum!=0){
	
			View selectbg = v.findViewById(R.id.selectbg);
			View selectbtn = v.findViewById(R.id.selectbtn);
			//先从集合找出是否有这个数据
			CreateGrouponPack cgp = null;
			for(int i=0;i<cls.size();i++){
				if(cls.get(i).userPackId==grouponInfo.userGrouponId){
					cgp = cls.get(i);
					break;
				}
			}
			
			// Selecting adds one ticket; a type 2 card also shows its quantity controls.
			if(cgp==null){//未选中
				cgp = new CreateGrouponPack(grouponInfo.userGrouponId, 1, grouponInfo.grouponType);
				selectbg.setVisibility(View.VISIBLE);
				selectbtn.setVisibility(View.VISIBLE);
				count++;
				if(grouponInfo.grouponType==1)
					strickMoney+=grouponInfo.value;//加的是面值
				else
				{
					strickMoney+=grouponInfo.perValue;
					v.findViewById(R.id.changeNumsLayout).setVisibility(
							View.VISIBLE);
					v.postInvalidate();
				}
				cls.add(cgp);
			}else{
				// Deselecting takes back everything the entry added: for a type 2 entry with
				// perValue 50 and num 3, count drops by 3 and strickMoney by 150.
				count-=cgp.num;
				if(grouponInfo.grouponType==1)
					strickMoney-=grouponInfo.value;//减的是面值
				else{
					strickMoney-=grouponInfo.perValue*cgp.num;
					v.findViewById(R.id.changeNumsLayout).setVisibility(
							View.GONE);
					nums = (TextView) v.findViewById(R.id.nums);
					// The quantity text is put back to 1 so that a later reselection, which
					// creates an entry with num 1, reads the same quantity.
					nums.setText(1+"");//计算金额的时候份数仍是1
				}
				
				cls.remove(cgp);
				selectbg.setVisibility(View.GONE);
				selectbtn.setVisibility(View.GONE);
			}
		
			updateSubmit();
		}
		else {
			Toast.makeText(mContext, "本月次数已用完，下个月再用吧~", Toast.LENGTH_SHORT).show();
		}
	
	}
	/**
	 * Called from a card's remove or add button. Reads the current quantity from the card's text
	 * and finds the card's entry in cls, then changes quantity, count and money by one ticket.
	 */
	public void changeNums(View v) {
		view = (View) v.getTag();
		nums = (TextView) view.findViewById(R.id.nums);

		num = Integer.valueOf(nums.getText().toString());
		MyGrouponAndPackInfo grouponInfo = (MyGrouponAndPackInfo)view.getTag();
		for(int i=0;i<cls.size();i++){
			if(cls.get(i).userPackId==grouponInfo.userGrouponId){
				operateObj = cls.get(i);
				break;
			}
		}
		switch (v.getId()) {
		case R.id.remove:
			if(count<=1)
				count =1; 
			// A ticket is removed only when the quantity is above 1 and more than one ticket is
			// selected in total; for example, num 2 and count 3 become 1 and 2, and money drops by
			// one perValue.
			if(count>1&&num>1){
				count--;
				if(num>1){//至少一张券
					num--;
					nums.setText(num+"");
				}
				if(operateObj.num>1)
				operateObj.num--;
				strickMoney-=grouponInfo.perValue;
			}
			
			break;
		case R.id.add:
			// The quantity cannot go above userPerTimeLastNum: with num 3 and a limit of 3, 3+1 >
			// 3 and nothing changes.
			if (num+1 <=grouponInfo.userPerTimeLastNum){
				count++;
				num++;
				nums.setText(num + "");
				
				operateObj.num++;
				strickMoney+=grouponInfo.perValue;
			}
			
			break;
		default:
			break;
		}
	
		updateSubmit();
	}
	
	/**
	 * Usable as a click handler and also called from onResume with null for the preset coupon. An
	 * empty cls only shows a toast.
	 */
	public void submit(View v) {
		if (cls.size() <= 0) { //没什么券，弹出提示
			Toast.makeText(mContext, "请选择加油券", Toast.LENGTH_SHORT).show();
		} else { //有券
			
			new makeOrder().execute();
		}
	}

	private void updateSubmit() {
		if(cls.size()==0){
			submitBtn.setText("确认");
		}
		else {
			submitBtn.setText("确认:共"+count+"张");
		}
	}
	
	/**
	 * onPreExecute and onPostExecute run on the UI thread around the server call in
	 * doInBackground, so the loading dialog covers the whole request.
	 */
	class makeOrder extends AsyncTask<Void, Void, Void>{
		private Dialog createLoadingDialog;
		private CreateOrderReturnGrouponPackOutPut createOrderReturnGroupon;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(mContext, "创建订单,请稍候...", true, null);
			createLoadingDialog.show();
		}

		@Override
		protected Void doInBackground(Void... params) {
		
			DataBox dataBox = application.getDataBox();
			// The gun is read fresh from the DataBox here instead of from the field. Its oilId
			// must parse as an integer, or Integer.valueOf throws.
			OilGunAndOil1112 selectGun = dataBox.getSelectGun();
			
			Config config = new Config(mContext);
			//下订单
			CreateOrderReturnGrouponPackInPut input = new CreateOrderReturnGrouponPackInPut(oilgunInfo.stationId,
					Integer.valueOf(selectGun.oilId), selectGun.oilgunId+"", config.getUser_ID_Int()+"", selectGun.price+"",
					strickMoney+"", cls);
			IceForE ice = new IceForE();
			createOrderReturnGroupon = ice.createOrderReturnGrouponPack(input);

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			createLoadingDialog.dismiss();
			// Success needs a non-null response with rst true. A failed non-null response shows
			// the server's reason, and a null response shows a generic failure toast.
			if(createOrderReturnGroupon!=null&&createOrderReturnGroupon.reasonOutputI.rst){
				Intent intent = new Intent(mContext,GroupCouponPay.class);
				intent.putExtra("CouponOrder", createOrderReturnGroupon);
				// The amount is sent as computed here, so the pay screen gets the same total that
				// was put in the order request.
				intent.putExtra("orderSum", strickMoney);
				startActivity(intent);
 
			}else if(createOrderReturnGroupon!=null){
				Toast.makeText(mContext, createOrderReturnGroupon.reasonOutputI.reason, Toast.LENGTH_LONG).show();
			}else{
				Toast.makeText(mContext, "创建订单失败！请稍后重试!", Toast.LENGTH_LONG).show();
			}
			super.onPostExecute(result);
		}
	}


	
}
