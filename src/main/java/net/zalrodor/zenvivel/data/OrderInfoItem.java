/*
 * Shows one order's details as a status banner above a table of label/value rows, filled from a
 * new or old fuel order record or from a coupon purchase. Each updateDatas overload resets the row
 * cursor `position`, sets the refund banner, then calls updateRow once for every non-empty field
 * in a fixed order. updateRow reuses rows cached in `views` by index and inflates new ones only
 * when needed. Finally, every cached row past the last one written is hidden, so the same item can
 * be bound again with fewer fields.
 */
package net.zalrodor.zenvivel.data;

import ZenvivelServer.UserOrderInfo1016;
import ZenvivelServer.UserOrderInfo1216;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.PayDetailsMaker;

public class OrderInfoItem extends LinearLayout{
	private View mView;
	private TableLayout mTableLayout;
	private LinearLayout state;
	private TextView statetext,stateDesc;
	private TextView nameTxt,valueTxt;
	/**
	 * Refund state taken from the order's refundStatus. updateRow reads it when it picks the row
	 * colours.
	 */
	enum OrderType{
		NORMAL,REFUNDING,REFUNDED,REFUND_FAILED
	}
	OrderType mType=OrderType.NORMAL;
	
	/**
	 * Rows keyed by display index 0..n-1, in the same order they were added to the table. The keys
	 * stay contiguous, so index arithmetic over size() reaches every row.
	 */
	SparseArray<View> views;
	/**
	 * Index of the next row to write. It is reset to 0 by each updateDatas, and afterwards it
	 * equals the number of rows shown.
	 */
	int position;
	/**
	 * textColor and bgColor are recomputed for every row in updateRow. The other three are ARGB
	 * constants.
	 */
	int textColor=Color.WHITE,
		bgColor=Color.WHITE,
		TEXTCOLOR_GRAY=0xffc8c8c8,
		BGCOLOR_RED=0xfffff5f5,
		BGCOLOR_GRAY=0xfff8f8f8;
	Context context;
	public OrderInfoItem(Context context) {
		super(context);
		this.context=context;
		init();
	}
	
	/**
	 * 初始化
	 */
	private void init(){
		views = new SparseArray<View>();		
		// The layout is inflated without a parent and then attached through addView, so this item
		// becomes its container.
		mView=LayoutInflater.from(context).inflate(R.layout.orderinfolayout, null);
		mTableLayout=(TableLayout) mView.findViewById(R.id.tableLayout);
		state=(LinearLayout) mView.findViewById(R.id.state);
		statetext=(TextView) mView.findViewById(R.id.statetext);
		stateDesc=(TextView) mView.findViewById(R.id.stateDesc);
		addView(mView);
	}
	
	/**
	 * 更新新的加油获取的订单信息
	 * @param orderInfo
	 */
	public void updateDatas(UserOrderInfo1216 orderInfo,boolean isShow,boolean isPoint){
		// The row cursor has to restart at 0 before any updateRow call, so that rows from an
		// earlier binding are overwritten in place.
		position=0;
		if(isShow){
			mView.findViewById(R.id.submit).setVisibility(View.VISIBLE);
		}else{
			mView.findViewById(R.id.submit).setVisibility(View.GONE);
		}
		// "0" hides the banner. "1" or "2" means refunding, "3" means refund failed, and any other
		// non-empty value, for example "5", means refunded. If refundStatus is empty, both mType
		// and the banner keep what the previous binding set.
		if (!TextUtils.isEmpty(orderInfo.refundStatus)) {
			if("0".equals(orderInfo.refundStatus)){
				mType=OrderType.NORMAL;
				state.setVisibility(View.GONE);
			}else if("1".equals(orderInfo.refundStatus)||"2".equals(orderInfo.refundStatus)){
				mType=OrderType.REFUNDING;
				state.setVisibility(View.VISIBLE);				
				statetext.setText(R.string.refunding);
				stateDesc.setText(R.string.refunded_desc);
			}else if("3".equals(orderInfo.refundStatus)){
				mType=OrderType.REFUND_FAILED;
				state.setVisibility(View.VISIBLE);
				statetext.setText(R.string.refund_failed);
				stateDesc.setText(R.string.refund_failed_desc);
			}else{
				mType=OrderType.REFUNDED;
				state.setVisibility(View.VISIBLE);
				statetext.setText(R.string.refunded);
				stateDesc.setText(R.string.refunded_desc);
			}
		}
		// A row is added only for a non-empty field, so a value's row index depends on which
		// earlier fields were present.
		if(!TextUtils.isEmpty(orderInfo.orderSign)){
			updateRow(context,"单号",orderInfo.orderSign);
		}
		if(!TextUtils.isEmpty(orderInfo.payOrderTime)){
			updateRow(context,"时间",orderInfo.payOrderTime);
		}
		if(!TextUtils.isEmpty(orderInfo.tankerInfoI.fillingStationName)){
			updateRow(context,"位置",orderInfo.tankerInfoI.fillingStationName);
		}
		if(!TextUtils.isEmpty(orderInfo.invoiceHead)){
			updateRow(context,"发票",orderInfo.invoiceHead);
		}
		if(!TextUtils.isEmpty(orderInfo.carNumber)){
			updateRow(context,"车牌",orderInfo.carNumber);
		}
		if(!TextUtils.isEmpty(orderInfo.priceDesc)){
			updateRow(context,"单价",orderInfo.priceDesc);
		}
		if(!TextUtils.isEmpty(orderInfo.oilMass)){
			// When isPoint is true, a note is appended to the litre amount, saying that the pump's
			// actual output is what counts.
			if(isPoint){
				updateRow(context,"升数", orderInfo.oilMass+"升(以加油机实际出油量为准)");	
			}else{
				updateRow(context,"升数", orderInfo.oilMass+"升");					
			}
		}
		if(!TextUtils.isEmpty(orderInfo.originalPrice)){
			updateRow(context,"合计", orderInfo.originalPrice+"元");
		}
		if(!TextUtils.isEmpty(orderInfo.money)){
			updateRow(context,"实付",orderInfo.money+"元");
		}
		if(!TextUtils.isEmpty(orderInfo.point)){
			updateRow(context, "积分", orderInfo.point+"元");
		}
		
		// Hides the rows left over from a longer earlier binding. With 9 cached rows and position
		// 6 after this pass, the loop runs for i = 0..2 and hides rows 6, 7 and 8.
		if (position<views.size()) {
			for (int i = 0; i < views.size()-position; i++) {
				views.get(position+i).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 使用优惠券购买获取的订单信息
	 * @param payUseCoupons
	 */
	public void updateDatas(PayDetailsMaker.PayUseCoupons payUseCoupons){
		// Coupon purchases always hide the submit view and the banner and use NORMAL colours,
		// whatever the previous binding showed.
		mView.findViewById(R.id.submit).setVisibility(View.GONE);
		position=0;
		mType=OrderType.NORMAL;
		state.setVisibility(View.GONE);
		if(!TextUtils.isEmpty(payUseCoupons.orderID)){
			updateRow(context, "单号", payUseCoupons.orderID);
		}
		if(!TextUtils.isEmpty(payUseCoupons.time)){
			updateRow(context, "时间", payUseCoupons.time);
		}
		if(!TextUtils.isEmpty(payUseCoupons.local)){
			updateRow(context, "位置", payUseCoupons.local);
		}
		if(!TextUtils.isEmpty(payUseCoupons.invoiceHead)){
			updateRow(context, "抬头", payUseCoupons.invoiceHead);
		}
		if(!TextUtils.isEmpty(payUseCoupons.price)){
			updateRow(context, "价格", payUseCoupons.price+"元");
		}
		if(!TextUtils.isEmpty(payUseCoupons.wupin)){
			updateRow(context, "支付", payUseCoupons.wupin);
		}
		
		if (position<views.size()) {
			for (int i = 0; i < views.size()-position; i++) {
				views.get(position+i).setVisibility(View.GONE);
			}
		}
	}
	
	/**
	 * 更新老的加油获取的订单信息
	 * @param orderInfo
	 */
	public void updateDatas(UserOrderInfo1016 orderInfo,boolean isShow,boolean isPoint){
		position=0;
		if(isShow){
			mView.findViewById(R.id.submit).setVisibility(View.VISIBLE);
		}else{
			mView.findViewById(R.id.submit).setVisibility(View.GONE);
		}
		if (!TextUtils.isEmpty(orderInfo.refundStatus)) {
			if("0".equals(orderInfo.refundStatus)){
				mType=OrderType.NORMAL;
				state.setVisibility(View.GONE);
			}else if("1".equals(orderInfo.refundStatus)||"2".equals(orderInfo.refundStatus)){
				mType=OrderType.REFUNDING;
				state.setVisibility(View.VISIBLE);
				statetext.setText(R.string.refunding);
				stateDesc.setText(R.string.refunded_desc);
			}else if("3".equals(orderInfo.refundStatus)){
				mType=OrderType.REFUND_FAILED;
				state.setVisibility(View.VISIBLE);
				statetext.setText(R.string.refund_failed);
				stateDesc.setText(R.string.refund_failed_desc);
			}else{
				mType=OrderType.REFUNDED;
				state.setVisibility(View.VISIBLE);
				statetext.setText(R.string.refunded);
				stateDesc.setText(R.string.refunded_desc);
			}
		}
		if(!TextUtils.isEmpty(orderInfo.orderSign)){
			updateRow(context,"单号",orderInfo.orderSign);
		}
		if(!TextUtils.isEmpty(orderInfo.payOrderTime)){
			updateRow(context,"时间",orderInfo.payOrderTime);
		}
		if(!TextUtils.isEmpty(orderInfo.tankerInfoI.fillingStationName)){
			updateRow(context,"位置",orderInfo.tankerInfoI.fillingStationName);
		}
		if(!TextUtils.isEmpty(orderInfo.invoiceHead)){
			updateRow(context,"发票",orderInfo.invoiceHead);
		}
		if(!TextUtils.isEmpty(orderInfo.carNumber)){
			updateRow(context,"车牌",orderInfo.carNumber);
		}
		if(!TextUtils.isEmpty(orderInfo.priceDesc)){
			updateRow(context,"单价",orderInfo.priceDesc);
		}
		if(!TextUtils.isEmpty(orderInfo.oilMass)){
			if(isPoint)
				updateRow(context,"升数", orderInfo.oilMass+"升(以加油机实际出油量为准)");
			else
				updateRow(context,"升数", orderInfo.oilMass+"升");
		}
		if(!TextUtils.isEmpty(orderInfo.originalPrice)){
			updateRow(context,"金额", orderInfo.originalPrice+"元");	
		}
		// For payType 11 the paid-amount row is replaced by a fixed coupon-payment text, and money
		// is ignored.
		if(orderInfo.payType==11){
			updateRow(context,"支付", "加油券支付");
		}else {
			if(!TextUtils.isEmpty(orderInfo.money)){
				updateRow(context,"实付",orderInfo.money+"元");
			}
		}
		if (position<views.size()) {
			for (int i = 0; i < views.size()-position; i++) {
				views.get(position+i).setVisibility(View.GONE);
			}
		}
	}
	
	
	/**
	 * 根据key-value更新每一列
	 * @param name
	 * @param value
	 */
	private View updateRow(Context context,String name,String value){
		// Reuses the cached row at the current index when there is one. Otherwise it inflates a
		// row, caches it under that index and appends it to the table, which keeps the table order
		// equal to the index order.
		View mView=views.get(position);
		if (mView==null) {
			mView=View.inflate(context, R.layout.order_detail_row, null);			
			views.put(position, mView);
			mTableLayout.addView(mView);
		}
		// A reused row may have been hidden by an earlier shorter binding, so it is made visible
		// again.
		mView.setVisibility(View.VISIBLE);
		nameTxt=(TextView) mView.findViewById(R.id.name);
		valueTxt=(TextView) mView.findViewById(R.id.value);
		// Every listed state gives black text on the light red background.
		switch (mType) {
		case NORMAL:
			textColor=Color.BLACK;
			bgColor=BGCOLOR_RED;
			break;
		case REFUNDING:
			textColor=Color.BLACK;
			bgColor=BGCOLOR_RED;
			break;
		case REFUNDED:
			textColor=Color.BLACK;
			bgColor=BGCOLOR_RED;
			break;
		case REFUND_FAILED:
			textColor=Color.BLACK;
			bgColor=BGCOLOR_RED;
			break;
		default:
			break;
		}
		// Rows at odd indexes get a white background, so rows 0, 2, 4 are tinted and rows 1, 3, 5
		// are white.
		if (position%2!=0) {
			bgColor=Color.WHITE;
		}
		nameTxt.setText(name+":");
		nameTxt.setTextColor(textColor);
		valueTxt.setText(value);
		valueTxt.setTextColor(textColor);
		mView.setBackgroundColor(bgColor);
		// Advancing the cursor here lets the caller's hiding loop start right after the last
		// written row.
		position++;
		return mView;
	}
	

}
