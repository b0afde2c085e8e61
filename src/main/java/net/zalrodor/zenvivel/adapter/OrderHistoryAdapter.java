/*
 * Lists past orders in a ListView and starts the detail lookup for one order. getView fills each
 * row from an OrderListBean: the invoice button, station info, amounts, a status block that
 * depends on the order state, and a marker overlay sized to the row content. Clicks go to separate
 * listener classes that receive this adapter. queryOrderDetail shows a shared loading dialog and
 * posts the order and user ids. OrderDetailCallback closes that dialog through
 * dismissLoadingDialog and reads context, which is why both are package-visible.
 */
package net.zalrodor.zenvivel.adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.config.ServerConfig;
import net.zalrodor.zenvivel.model.OrderHistoryBean;
import net.zalrodor.zenvivel.utils.ApiClient;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.image.ImageLoader2;
import net.zalrodor.zenvivel.widget.ProgressDialogs;
import net.zalrodor.zenvivel.widget.RoundImageView;

public class OrderHistoryAdapter extends BaseAdapter {
    private List<OrderHistoryBean.DataBean.OrderListBean> orders;
    private static final String TAG = "RefuleHistoryAdapter";
    /**
     * Used for resources, image loading and the loading dialog, and by OrderDetailCallback for
     * toasts and for starting an activity, which requires an Activity here.
     */
    Context context;
    private final static String grayColor = "#AEAEAE";
    /**
     * Created by the first queryOrderDetail call and reused by later ones.
     */
    private Dialog loadingDialog;

    /**
     * Does nothing when no query has created the dialog yet or when it is already hidden.
     */
    final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Last nonzero width and height seen for a row's content. The marker uses them when the
     * current row has not been laid out yet. Both start at 0 and can also be set from outside.
     */
    private int cachedWidth;
    private int cachedHeight;


    public OrderHistoryAdapter(Context context, List<OrderHistoryBean.DataBean.OrderListBean> list) {
        this.context = context;
        this.orders = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list never asks getView for a row in that case.
        if (orders != null) {
            return orders.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (orders != null) {
            return orders.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderItemHolder holder = null;
        // A view is inflated only when there is none to recycle, and its children are cached in an
        // OrderItemHolder kept as the view's tag. Because a reused view keeps the previous order's
        // content, every field below has to be set again for each row.
        if (convertView == null) {
            convertView = View.inflate(AppContext.getContext(), R.layout.item_refule_history, null);
            holder = new OrderItemHolder();
            holder.orderContent2 = (RelativeLayout) convertView.findViewById(R.id.order_content2);
            holder.orderContent = (RelativeLayout) convertView.findViewById(R.id.order_content);
            holder.stationPic = (RoundImageView) convertView.findViewById(R.id.refule_history_item_pic);
            holder.stationName = (TextView) convertView.findViewById(R.id.order_station_name);
            holder.stateText = (TextView) convertView.findViewById(R.id.order_state);
            holder.payTimeText = (TextView) convertView.findViewById(R.id.order_pay_time);
            holder.payInFactText = (TextView) convertView.findViewById(R.id.pay_in_fact);
            holder.invoiceButton = (TextView) convertView.findViewById(R.id.invoice_btn);
            holder.saveMoneyText = (TextView) convertView.findViewById(R.id.save_money);
            holder.evaluateButton = (TextView) convertView.findViewById(R.id.go_evaluate);
            holder.refundDescText = (TextView) convertView.findViewById(R.id.refund_desc);
            holder.markerView = convertView.findViewById(R.id.refule_history_item_marker);
            convertView.setTag(holder);
        } else {
            holder = (OrderItemHolder) convertView.getTag();
        }
        OrderHistoryBean.DataBean.OrderListBean orderItem = orders.get(position);
        int invoice_state = orderItem.getInvoiceState();
        // Only states 0, 1 and 2 are handled; any other value leaves the visibility and text the
        // recycled view already had.
        switch (invoice_state) {
            case 0://不支持开发票
                holder.invoiceButton.setVisibility(View.GONE);
                break;
            case 1://可开发票
                holder.invoiceButton.setVisibility(View.VISIBLE);
                holder.invoiceButton.setText("开发票");
                holder.invoiceButton.setBackgroundResource(R.drawable.yellow_button_bg);
                break;
            case 2://已开发票
                holder.invoiceButton.setVisibility(View.VISIBLE);
                holder.invoiceButton.setText("已开发票");
                holder.invoiceButton.setBackgroundResource(R.drawable.gray_button_bg);
                break;
        }
        // A new listener is attached on each bind, so it refers to the order now shown in this row
        // and not to the one the recycled view showed before.
        holder.invoiceButton.setOnClickListener(new InvoiceClickListener(this, orderItem));
        String stationPic = orderItem.getStationPic();
        ImageLoader2.getInstance().loadImage(context, stationPic, holder.stationPic);
        holder.stationName.setText(orderItem.getStationName());
        holder.payTimeText.setText("时间: " + orderItem.getPayTime());
        holder.payInFactText.setText("实付: " + orderItem.getOrderSum());
        // INVISIBLE rather than GONE keeps the discount line's space in the layout when there is
        // no discount.
        if (TextUtils.isEmpty(orderItem.getReduceSum())) {
            holder.saveMoneyText.setVisibility(View.INVISIBLE);
        } else {
            holder.saveMoneyText.setVisibility(View.VISIBLE);
            holder.saveMoneyText.setText("优惠: " + orderItem.getReduceSum());
        }
        int orderState = orderItem.getOrderState();
        // States 2 (refunding) and 3 (refunded) show the marker overlay, while 1 (finished) hides
        // it; only state 2 shows the refund text. Any other value leaves these views as the
        // recycled row had them.
        switch (orderState) {
            case 2://退款中
                holder.stateText.setText(R.string.state_refunding);
                holder.stateText.setTextColor(Color.parseColor("#FF6432"));
                holder.evaluateButton.setVisibility(View.INVISIBLE);
                holder.refundDescText.setVisibility(View.VISIBLE);
                final String stationPhone = orderItem.getStationPhone();
                int hasStationPhone = orderItem.getHasStationPhone();//0没电话，1有电话
                // Both branches build one sentence that contains the station phone, then color
                // just the phone using a span found with indexOf. In the second branch the prefix
                // is 11 characters long, so an 8-digit phone gets a span from index 11 to 19.
                if (hasStationPhone == 0) {
                    String readStationNoPhoneDesc = "油站暂无柜台电话，请到油站现场或联系畅行通客服：" + stationPhone + "，说明您的退款原因，请收银员协助审核通过。";
                    SpannableString spannableString = new SpannableString(readStationNoPhoneDesc);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.telephone_color)), readStationNoPhoneDesc.indexOf(stationPhone), readStationNoPhoneDesc.indexOf(stationPhone) + stationPhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.refundDescText.setText(spannableString);
                } else {
                    String hasStationPhoneDesc = "请及时联系油站收银员：" + stationPhone + "，说明您的退款原因，请收银员协助审核通过。";
                    SpannableString spannableString = new SpannableString(hasStationPhoneDesc);
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.telephone_color)), hasStationPhoneDesc.indexOf(stationPhone), hasStationPhoneDesc.indexOf(stationPhone) + stationPhone.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.refundDescText.setText(spannableString);
                }
                holder.markerView.setVisibility(View.VISIBLE);
                break;
            case 3://已退款
                holder.stateText.setText(R.string.state_refunded);
                holder.stateText.setTextColor(Color.parseColor(grayColor));
                holder.evaluateButton.setVisibility(View.INVISIBLE);
                holder.refundDescText.setVisibility(View.GONE);
                holder.markerView.setVisibility(View.VISIBLE);
                break;
            case 1://已完成
                holder.stateText.setText(R.string.state_already_finiy);
                holder.stateText.setTextColor(Color.parseColor(grayColor));
                holder.evaluateButton.setVisibility(View.INVISIBLE);
                holder.evaluateButton.setOnClickListener(new CommentClickListener(this));
                holder.refundDescText.setVisibility(View.GONE);
                holder.markerView.setVisibility(View.GONE);
                break;
        }
        // The row and refund-text listeners are rebuilt on each bind for the same reason as the
        // invoice listener; the row listener also gets the order state read above.
        holder.orderContent.setOnClickListener(new OrderActionClickListener(this, orderState, orderItem));
        holder.refundDescText.setOnClickListener(new DialClickListener(this, orderItem));
        ViewGroup.LayoutParams layoutParams = holder.markerView.getLayoutParams();
        // The marker copies orderContent2's size, but getHeight and getWidth return 0 until that
        // view is laid out, as on a freshly inflated row, so a 0 falls back to the cached size.
        // For example, after an earlier row measured 320 by 180, a new row reading 0 by 0 gets 320
        // by 180, while a row reading 300 by 200 is used as is and replaces the cache.
        layoutParams.height = holder.orderContent2.getHeight();
        layoutParams.width =  holder.orderContent2.getWidth();
        int markerHeight = layoutParams.height;
        if (markerHeight>0){
            cachedHeight = markerHeight;
        }else{
            layoutParams.height = cachedHeight;
        }
        int markerWidth = layoutParams.width;
        if (markerWidth>0){
            cachedWidth = markerWidth;
        }else{
            layoutParams.width = cachedWidth;
        }
        // Setting the params again is what applies the new size; invalidate then asks the marker
        // to redraw.
        holder.markerView.setLayoutParams(layoutParams);
        holder.markerView.invalidate();
        return convertView;
    }

    /**
     * Child views of one row, created together with the row and stored as its tag.
     */
    class OrderItemHolder {
        private RelativeLayout orderContent2;
        RelativeLayout orderContent;//订单布局
        RoundImageView stationPic;// 油站图片
        TextView stationName;// 油站名字
        TextView stateText;// 订单状态
        TextView payTimeText;//时间
        TextView payInFactText;//实付
        TextView invoiceButton;//开发票
        TextView saveMoneyText;//优惠信息
        TextView evaluateButton;//评价或者退款
        TextView refundDescText;//退款描述
        View markerView;
    }

    public int getCachedWidth() {
        return cachedWidth;
    }

    public int getCachedHeight() {
        return cachedHeight;
    }

    public void setCachedWidth(int cachedWidth) {
        this.cachedWidth = cachedWidth;
    }

    public void setCachedHeight(int cachedHeight) {
        this.cachedHeight = cachedHeight;
    }

    /**
     * Must run on the UI thread because it shows a dialog, which stays up until
     * OrderDetailCallback dismisses it. The request sends orderId and the user id read through
     * AppUtils, both as strings. bsdType and bsdUrl are not sent; they are handed to the callback
     * for the next screen.
     */
    final void queryOrderDetail(long orderId,int bsdType,String bsdUrl) {
        if (loadingDialog == null) {
            loadingDialog = ProgressDialogs.createLoadingDialog(context, "正在查询订单信息", false, null);
        }
        // This is set on every call, not only when the dialog is created, so a touch outside
        // cannot close it while the request runs.
        loadingDialog.setCanceledOnTouchOutside(false);
        loadingDialog.show();
        VdsAgent.showDialog(loadingDialog);
        Map<String, String> params = new HashMap<>();
        params.put("orderId", String.valueOf(orderId));
        AppUtils appUtils = new AppUtils(context);
        long userId = appUtils.getUserId();
        params.put("userId", String.valueOf(userId));
        ApiClient.getInstance().post(context, params, ServerConfig.getInstance().getBaseUrl() + "/v1/orderInfo/getUserOrderDetail.do", new OrderDetailCallback(this,orderId,bsdType, bsdUrl));
    }
}
