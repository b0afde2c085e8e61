/*
 * Binds a list of refuelling order records to rows of an order history list and handles taps on
 * each row. For each row, getView sets the invoice button, the status text and colour, the refund
 * hint and a marker overlay. Tapping a completed order parses its order id and calls
 * queryOrderDetail, which shows a shared loading dialog, posts the order id and user id to the
 * order-detail endpoint, and opens the order detail screen when the reply code is "200". The
 * marker's size is copied from the row content, and the last positive size is kept in width/height
 * as a fallback. The context is cast to Activity for startActivityForResult, so it must be an
 * Activity.
 */
package net.zalrodor.zenvivel.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.http.ServerSwitch;
import net.zalrodor.zenvivel.ktactivity.KWebActivity;
import net.zalrodor.zenvivel.ktactivity.OrderDetailActivity;
import net.zalrodor.zenvivel.model.OrderDetailBean;
import net.zalrodor.zenvivel.model.OrderHistoryBean;
import net.zalrodor.zenvivel.utils.AppUtils;
import net.zalrodor.zenvivel.utils.DebugLog;
import net.zalrodor.zenvivel.utils.MyOkhttpUtils;
import net.zalrodor.zenvivel.utils.glide.GlideUtils;
import net.zalrodor.zenvivel.widget.Iu4ProgressDialog;
import net.zalrodor.zenvivel.widget.RoundImageView;
import net.zalrodor.zenvivel.widget.dialog.NoTiTleUniformDialog;

/**
 * 历史订单的适配器
 */
public class RefuleHistoryAdapter2 extends BaseAdapter {
    private static final String STATE_COLOR = "#AEAEAE";//已完成 已退款 字体的颜色
    private static final String TAG = "RefuleHistoryAdapter";
    /**
     * The adapter reads this list directly on every call; getCount and getItem treat a null list
     * as empty.
     */
    private List<OrderHistoryBean.DataBean.OrderListBean> orderList;
    /**
     * Used for image loading, dialogs, toasts and intents, and cast to Activity when a screen is
     * started for a result.
     */
    private Context context;
    /**
     * Last positive marker width seen in getView; used in place of the row's width while that row
     * still reports zero.
     */
    private int width;

    public int getWidth() {
        return width;
    }

    /**
     * Lets the caller seed the fallback marker width before any row has been laid out.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Lets the caller seed the fallback marker height before any row has been laid out.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    private int height;
    /**
     * Created on the first detail query and reused by every later query from this adapter.
     */
    private Dialog createLoadingDialog;

    public RefuleHistoryAdapter2(Context context, List<OrderHistoryBean.DataBean.OrderListBean> orderList) {
        this.context = context;
        this.orderList = orderList;
    }

    @Override
    public int getCount() {
        if (null != orderList) {
            return orderList.size();
        }
        return 0;
    }

    @Override
    public Object getItem(int position) {
        // Only a null list yields null here; an out-of-range position still throws from List.get.
        if (null != orderList) {
            return orderList.get(position);
        }
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == convertView) {
            // The lookups below run once per inflated row; the holder is stored as the tag so
            // recycled rows skip findViewById.
            convertView = View.inflate(EjyApp.getContext(), R.layout.item_refule_history, null);
            holder = new ViewHolder();
            holder.order_content2 = (RelativeLayout) convertView.findViewById(R.id.order_content2);
            holder.order_content = (RelativeLayout) convertView.findViewById(R.id.order_content);//订单内容
            holder.refule_history_item_pic = (RoundImageView) convertView.findViewById(R.id.refule_history_item_pic);//图片
            holder.order_station_name = (TextView) convertView.findViewById(R.id.order_station_name);//名字
            holder.order_state = (TextView) convertView.findViewById(R.id.order_state);//订单的状态
            holder.order_time = (TextView) convertView.findViewById(R.id.order_time);//时间
            holder.pay_in_fact = (TextView) convertView.findViewById(R.id.pay_in_fact);//实际支付的金额
            holder.invoice_btn = (TextView) convertView.findViewById(R.id.invoice_btn);//发票的按钮
            holder.save_money = (TextView) convertView.findViewById(R.id.save_money);//节省了多少元
            holder.go_evaluate = (TextView) convertView.findViewById(R.id.go_evaluate);//去评价
            holder.refund_desc = (TextView) convertView.findViewById(R.id.refund_desc);//退款的描述
            holder.refule_history_item_marker = convertView.findViewById(R.id.refule_history_item_marker);//退款标记
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // There is no null check here, because the list view only asks for rows when getCount is
        // positive, which means the list is non-null.
        final OrderHistoryBean.DataBean.OrderListBean historyOrderInfo = orderList.get(position);
        //处理发票
        switch (historyOrderInfo.getInvoiceState()) {
            // Invoice state 0 hides the button, 1 shows a yellow "issue invoice" button and 2
            // shows a grey "issued" button. Any other value leaves the visibility, text and
            // background that the recycled row last had.
            case 0:
                holder.invoice_btn.setVisibility(View.GONE);
                break;
            case 1:
                holder.invoice_btn.setVisibility(View.VISIBLE);
                holder.invoice_btn.setText("开发票");
                holder.invoice_btn.setBackgroundResource(R.drawable.yellow_button_bg);
                break;
            case 2:
                holder.invoice_btn.setVisibility(View.VISIBLE);
                holder.invoice_btn.setText("已开发票");
                holder.invoice_btn.setBackgroundResource(R.drawable.gray_button_bg);
                break;
        }
        // The listener is replaced on every bind so it captures this row's order and not the order
        // of an earlier row that used the same view. With an empty invoice URL the tap does
        // nothing.
        holder.invoice_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //有发票地址时才跳转
                if (!TextUtils.isEmpty(historyOrderInfo.getInvoiceUrl())) {
                    //跳转到h5
                    Intent intent = new Intent();
                    intent.setClass(context, KWebActivity.class);
                    // The URL travels under the key that KWebActivity defines, and the result
                    // comes back to the host activity with request code 4352.
                    intent.putExtra(KWebActivity.WebExtras.getWebUrlKey(), historyOrderInfo.getInvoiceUrl());
                    ((Activity) context).startActivityForResult(intent, 4352);
                }
            }
        });

        // Kept final so the content click listener below can switch on it after this method
        // returns.
        final int orderState = historyOrderInfo.getOrderState();//得到订单的状态码
        //图片的请求
        GlideUtils.getInstance().loadBitmap(context, historyOrderInfo.getStationPic(), holder.refule_history_item_pic);
        //设置文字信息
        holder.order_station_name.setText(historyOrderInfo.getStationName());
        holder.order_time.setText("时间: " + historyOrderInfo.getPayTime());
        holder.pay_in_fact.setText("实付: " + historyOrderInfo.getOrderSum());
        // INVISIBLE, not GONE, keeps the discount text's space in the layout when there is no
        // discount.
        if (TextUtils.isEmpty(historyOrderInfo.getReduceSum())) {
            holder.save_money.setVisibility(View.INVISIBLE);
        } else {
            holder.save_money.setVisibility(View.VISIBLE);
            holder.save_money.setText("优惠: " + historyOrderInfo.getReduceSum());
        }
        // State 1 (completed) and 3 (refunded) use the grey colour, and 2 (refunding) uses orange
        // with a refund hint. States outside 1 to 3 keep whatever the recycled row last showed.
        switch (orderState) {
            case 1:
                holder.order_state.setText(R.string.state_already_finiy);
                holder.order_state.setTextColor(Color.parseColor(STATE_COLOR));
                holder.go_evaluate.setVisibility(View.INVISIBLE);
                // The evaluate button is set invisible in each handled state; this listener only
                // records an analytics event.
                holder.go_evaluate.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        MobclickAgent.onEvent(context, "Android_HistoryListPage_ToComment_hit");
                    }
                });
                holder.refund_desc.setVisibility(View.GONE);
                holder.refule_history_item_marker.setVisibility(View.GONE);
                break;
            case 2:
                holder.order_state.setText(R.string.state_refunding);
                holder.order_state.setTextColor(Color.parseColor("#FF6432"));
                holder.go_evaluate.setVisibility(View.INVISIBLE);
                holder.refund_desc.setVisibility(View.VISIBLE);
                String stationPhone = historyOrderInfo.getStationPhone();//获取电话
                // A hasStationPhone of 0 means the station has no counter phone, so the hint
                // points to on-site help or the customer-service number held in stationPhone.
                if (historyOrderInfo.getHasStationPhone()==0){
                    //代表没拿到电话
                    String s = "油站暂无柜台电话，请到油站现场或联系易加油客服：" + stationPhone
                            + "，说明您的退款原因，请收银员协助审核通过。";
                    SpannableString spannableString =new SpannableString(s);
                    // The span colours the phone number in place: it starts at the first index of
                    // stationPhone in s and runs for the phone's length.
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.telephone_color)), s.indexOf(stationPhone), s.indexOf(stationPhone) + stationPhone.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.refund_desc.setText(spannableString);
                }else {
                    String s = "请及时联系油站收银员：" + stationPhone
                            + "，说明您的退款原因，请收银员协助审核通过。";
                    SpannableString spannableString =new SpannableString(s);
                    // Worked example: the prefix is 11 characters long, so for a phone "12345" the
                    // coloured span runs from 11 to 16.
                    spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.telephone_color)), s.indexOf(stationPhone), s.indexOf(stationPhone) + stationPhone.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.refund_desc.setText(spannableString);
                }
                // The marker overlay is shown for refunding and refunded orders and hidden for
                // completed ones.
                holder.refule_history_item_marker.setVisibility(View.VISIBLE);
                break;
            case 3:
                holder.order_state.setText(R.string.state_refunded);
                holder.order_state.setTextColor(Color.parseColor(STATE_COLOR));
                holder.go_evaluate.setVisibility(View.INVISIBLE);
                holder.refund_desc.setVisibility(View.GONE);
                holder.refule_history_item_marker.setVisibility(View.VISIBLE);
                break;
        }
        //点击事件
        holder.order_content.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // Only completed orders (state 1) open the detail screen; taps in other states do
                // nothing.
                switch (orderState) {
                    case 1:
                        //获得订单编号
                        String orderId = historyOrderInfo.getOrderId();
                        //跳转到订单详情界面
                        long orderID = 0;
                        try {
                            // A non-numeric or null id throws NumberFormatException and leaves
                            // orderID at 0. The check below then skips the query, as it does for
                            // an id of "0".
                            orderID = Long.valueOf(orderId);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (0 == orderID) {
                            break;
                        }
                        // The order's bsd type and URL are passed along so they reach the detail
                        // screen with the fetched data.
                        queryOrderDetail(orderID, historyOrderInfo.getBsdType(), historyOrderInfo.getBsdUrl());
                        break;
                }

            }
        });
        // The listener is set in every state, but the refund hint is only visible for refunding
        // orders. ACTION_DIAL opens the dialer with the number filled in and does not place the
        // call itself.
        holder.refund_desc.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                //跳转进行电话请求
                String telephone = historyOrderInfo.getStationPhone();
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + telephone));
                // NEW_TASK allows the dialer to start even when the context is not an Activity.
                dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(dialIntent);
            }
        });
        // The marker is sized to cover order_content2. A row that is not laid out yet reports 0 ×
        // 0, so the last cached size is used. For example, if a recycled row measures 240 high,
        // height becomes 240, and the next fresh row that measures 0 gets 240.
        ViewGroup.LayoutParams layoutParams = holder.refule_history_item_marker.getLayoutParams();
        layoutParams.height = holder.order_content2.getHeight();
        layoutParams.width = holder.order_content2.getWidth();
        if (layoutParams.height > 0) {
            height = layoutParams.height;
        } else {
            layoutParams.height = height;
        }
        if (layoutParams.width > 0) {
            width = layoutParams.width;
        } else {
            layoutParams.width = width;
        }
        // Re-applying the params makes the marker pick up the new size.
        holder.refule_history_item_marker.setLayoutParams(layoutParams);
        holder.refule_history_item_marker.invalidate();

        return convertView;
    }

    /**
     * Holds one row's views so a recycled row can be rebound without looking them up again.
     */
    class ViewHolder {
        RelativeLayout order_content;//order_content中的信息
        RoundImageView refule_history_item_pic;
        TextView order_station_name;
        TextView order_state;
        TextView order_time;
        TextView pay_in_fact;
        TextView invoice_btn;
        TextView save_money;
        TextView go_evaluate;
        TextView refund_desc;
        View refule_history_item_marker;
        private RelativeLayout order_content2;
    }

    /**
     * 查询订单详情
     */
    private void queryOrderDetail(final long orderId, int bsdType, final String bsdUrl) {
        // The dialog is built only on the first query. Later queries call show on the same
        // instance again.
        if (null == createLoadingDialog) {
            createLoadingDialog = Iu4ProgressDialog.createLoadingDialog(context, "正在查询订单信息", false, null);
        }
        createLoadingDialog.setCanceledOnTouchOutside(false);
        createLoadingDialog.show();
        Map<String, String> map = new HashMap<>();
        map.put("orderId", String.valueOf(orderId));
        // The server looks up the order by both the order id and the current user id.
        map.put("userId", String.valueOf(new AppUtils(context).getUserId()));
        MyOkhttpUtils.getInstance().postAndParams(context, map,
                ServerSwitch.getInstance().getHost() + "/v1/orderInfo/getUserOrderDetail.do",
                new MyOkhttpUtils.StringCallBack() {
                    @Override
                    public void onException() {
                        // Each callback dismisses the loading dialog first, so it closes on
                        // exceptions, network errors and replies alike.
                        dimissDialog();
                        DebugLog.i("/v1/orderInfo/getUserOrderDetail.do" + "访问失败抛出异常");
                        Toast.makeText(context, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(Exception e) {
                        dimissDialog();
                        Toast.makeText(context, R.string.net_work_fail, Toast.LENGTH_SHORT).show();
                        DebugLog.i("/v1/orderInfo/getUserOrderDetail.do" + "访问失败");
                    }

                    @Override
                    public void onResponse(String string) {
                        dimissDialog();
                        // An empty body gets the same "server unusual" toast as an unparsable one.
                        if (TextUtils.isEmpty(string)) {
                            Toast.makeText(context, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        //请求成功解析返回的数据
                        OrderDetailBean orderDetailBean;
                        // Malformed JSON is caught and turned into null, so it falls into the same
                        // toast as an empty body.
                        try {
                            orderDetailBean = new Gson().fromJson(string, OrderDetailBean.class);
                        } catch (JsonParseException e) {
                            orderDetailBean = null;
                        }
                        if (null == orderDetailBean) {
                            Toast.makeText(context, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        String code = orderDetailBean.getCode();
                        // Code "200" with a null data object is reported to crash reporting with
                        // the order id instead of opening the screen.
                        if (TextUtils.equals(code, "200")) {//判断返回的code
                            OrderDetailBean.DataBean data = orderDetailBean.getData();
                            if (null == data) {
                                CrashReport.postCatchedException(new Exception("异常订单订单号:" + orderId));
                                Toast.makeText(context, orderDetailBean.getMessage() + "订单信息异常", Toast.LENGTH_LONG).show();
                                return;
                            }
                            DebugLog.i("订单详情" + data);
                            Intent intent = new Intent(context, OrderDetailActivity.class);
                            intent.putExtra("data", data);
                            intent.putExtra("bsdType", bsdType);
                            // The detail screen is started for a result with request code 999, so
                            // its result returns to the host activity.
                            intent.putExtra("bsdUrl", bsdUrl);
                            ((Activity) context).startActivityForResult(intent, 999);
                        } else if (TextUtils.equals(code, "666")) {
                            //用户被踢下线
                            NoTiTleUniformDialog reLoginDialog = new NoTiTleUniformDialog(context, true);
                            // Code "666" means the account was signed in elsewhere. The dialog
                            // cannot be cancelled, and its only button logs the user out. The
                            // server message is shown when present, otherwise a default text.
                            String message = orderDetailBean.getMessage();
                            if (TextUtils.isEmpty(message)) {
                                reLoginDialog.setDialogDesc("您的账号已在其他设备登录，请重新登录");
                            } else {
                                reLoginDialog.setDialogDesc(message);
                            }
                            reLoginDialog.setCancelable(false);
                            reLoginDialog.setPositiveStr("确定");
                            reLoginDialog.setOnPositiveBtnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    MyOkhttpUtils.loginOut(context);
                                }
                            });
                            reLoginDialog.show();
                        } else {//出现异常
                            // Any other code shows the server's message, or the generic "try
                            // later" text when the message is empty.
                            String message = orderDetailBean.getMessage();
                            if (TextUtils.isEmpty(message)) {
                                Toast.makeText(context, R.string.server_unusual_try_later, Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
    }

    /**
     * The check lets every callback call this safely, even if the dialog was never created or is
     * already closed.
     */
    private void dimissDialog() {
        if (null != createLoadingDialog
                && createLoadingDialog.isShowing()) {
            createLoadingDialog.dismiss();
        }
    }
}
