/*
 * Builds an Android view that lists one order's details as label/value rows, with one overload for
 * each server order-info type. Each overload inflates the order layout and sets the shared type
 * field, from the refund status where the order has one. It then calls addRow for each non-empty
 * field and shows the refund marker that matches. addRow reads type to pick colors, so type must
 * be set before any row is added. The row and text-view fields are scratch state that every call
 * overwrites.
 */
package net.zalrodor.zenvivel.utils;

import ZenvivelServer.UserOrderInfo;
import ZenvivelServer.UserOrderInfo911;
import ZenvivelServer.UserOrderInfo922;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TextView;

import net.zalrodor.zenvivel.R;

public class OrderInfoFactory {
    
	/**
	 * Display state of an order; it picks the row colors in addRow and decides which refund marker
	 * is shown.
	 */
	enum OrderType {
		NORMAL, REFUNDING, REFUNDED;
	}
	
    /**
     * Null until the first build; each build method assigns it before making rows, because addRow
     * switches on it.
     */
    OrderType type = null;
    /**
     * ARGB ints with full alpha: the gray text and gray background are used for refunded orders,
     * and the red-tinted background for the rest.
     */
    int TEXTCOLOR_GRAY = 0xffc8c8c8;
    int BGCOLOR_RED = 0xfffff5f5;
    int BGCOLOR_GRAY = 0xfff8f8f8;
    /**
     * Overwritten by addRow on each call, so they hold only the last row's colors.
     */
    int textColor = Color.WHITE;
    int bgColor = Color.WHITE;
    private View row, tempView;
    private TextView nameTxt;
    private TextView valueTxt;
    private View tdline;

    /**
     * Adds up to eight rows in top-to-bottom order and skips rows for empty fields; tankerInfoI
     * must be non-null, since its address is read without a check.
     */
    public View buildOrderInfoView(Context context, final UserOrderInfo922 orderInfo, boolean isShowTOE) {
        View orderInfoLayout = View.inflate(context,R.layout.orderinfolayout, null);
        // When false, the submit view keeps whatever visibility the layout gives it.
        if (isShowTOE) {
            orderInfoLayout.findViewById(R.id.submit).setVisibility(View.VISIBLE);
        }
        TableLayout tableLayout = (TableLayout) orderInfoLayout.findViewById(R.id.tableLayout);

        // 0 and 3 show as normal, 1 and 2 as refunding, and any other non-empty value as refunded
        // with a gray table. An empty status shows as normal.
        type = OrderType.NORMAL;
        if (!TextUtils.isEmpty(orderInfo.refundStatus)) {
            if ("0".equals(orderInfo.refundStatus) || "3".equals(orderInfo.refundStatus)) {
                type = OrderType.NORMAL;
            } else if ("1".equals(orderInfo.refundStatus) || "2".equals(orderInfo.refundStatus)) {
                type = OrderType.REFUNDING;
            } else {
                type = OrderType.REFUNDED;
                // Only the refunded case grays the whole table; addRow uses the same gray for the
                // row divider.
                tableLayout.setBackgroundColor(0xffd4d4d4);
            }
        }

        // Row index passed to addRow; it counts only rows actually added, so skipped fields leave
        // no gap in the alternating tinted and white stripes.
        int i = 0;
        if (!TextUtils.isEmpty(orderInfo.orderSign)) {
            tempView = addRow(context, "单号", orderInfo.orderSign + "", i++);
            tableLayout.addView(tempView);
        }

        if (!TextUtils.isEmpty(orderInfo.payOrderTime)) {
            tempView = addRow(context, "时间", orderInfo.payOrderTime + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.tankerInfoI.fillingStationAddress)) {
            tempView = addRow(context, "位置", orderInfo.tankerInfoI.fillingStationAddress + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.invoiceHead)) {
            tempView = addRow(context, "抬头", orderInfo.invoiceHead + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.carNumber)) {
            tempView = addRow(context, "车牌", orderInfo.carNumber + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.priceDesc)) {
            tempView = addRow(context, "单价", orderInfo.priceDesc + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.oilMass)) {
            tempView = addRow(context, "升数", orderInfo.oilMass + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.money)) {
            tempView = addRow(context, "费用", orderInfo.money + "", i++);
            tableLayout.addView(tempView);
        }

        // At most one refund marker appears, since type holds a single value.
        if (OrderType.REFUNDING == type) {
            orderInfoLayout.findViewById(R.id.refunding).setVisibility(View.VISIBLE);
        }

        if (OrderType.REFUNDED == type) {
            orderInfoLayout.findViewById(R.id.refundedImg).setVisibility(View.VISIBLE);
        }


        return orderInfoLayout;
    }



    /**
     * Works like the other refund-aware overload but has no unit-price or volume rows, so it shows
     * at most six rows.
     */
    public View buildOrderInfoView(Context context, final UserOrderInfo911 orderInfo, boolean isShowTOE) {
        View orderInfoLayout = View.inflate(context,R.layout.orderinfolayout, null);
        if (isShowTOE) {
            orderInfoLayout.findViewById(R.id.submit).setVisibility(View.VISIBLE);
        }
        TableLayout tableLayout = (TableLayout) orderInfoLayout.findViewById(R.id.tableLayout);

        type = OrderType.NORMAL;
        if (!TextUtils.isEmpty(orderInfo.refundStatus)) {
            if ("0".equals(orderInfo.refundStatus) || "3".equals(orderInfo.refundStatus)) {
                type = OrderType.NORMAL;
            } else if ("1".equals(orderInfo.refundStatus) || "2".equals(orderInfo.refundStatus)) {
                type = OrderType.REFUNDING;
            } else {
                type = OrderType.REFUNDED;
                tableLayout.setBackgroundColor(0xffd4d4d4);
            }
        }

        int i = 0;
        if (!TextUtils.isEmpty(orderInfo.orderSign)) {
            tempView = addRow(context, "单号", orderInfo.orderSign + "", i++);
            tableLayout.addView(tempView);
        }

        if (!TextUtils.isEmpty(orderInfo.payOrderTime)) {
            tempView = addRow(context, "时间", orderInfo.payOrderTime + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.tankerInfoI.fillingStationAddress)) {
            tempView = addRow(context, "位置", orderInfo.tankerInfoI.fillingStationAddress + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.invoiceHead)) {
            tempView = addRow(context, "抬头", orderInfo.invoiceHead + "", i++);
            tableLayout.addView(tempView);
        }
        if (!TextUtils.isEmpty(orderInfo.carNumber)) {
            tempView = addRow(context, "车牌", orderInfo.carNumber + "", i++);
            tableLayout.addView(tempView);
        }


        if (!TextUtils.isEmpty(orderInfo.money)) {
            tempView = addRow(context, "费用", orderInfo.money + "", i++);
            tableLayout.addView(tempView);
        }
        if (OrderType.REFUNDING == type) {
            orderInfoLayout.findViewById(R.id.refunding).setVisibility(View.VISIBLE);
        }
        if (OrderType.REFUNDED == type) {
            orderInfoLayout.findViewById(R.id.refundedImg).setVisibility(View.VISIBLE);
        }


        return orderInfoLayout;
    }



    /**
     * Each addView at index 0 puts the new row at the top, so rows appear in reverse order of
     * adding: the order number, added last, ends up first and the amount row ends up last.
     */
    public View buildOrderInfoView(Context context, final UserOrderInfo orderInfo, boolean isShowTOE) {
        View orderInfoLayout = View.inflate(context,R.layout.orderinfolayout, null);

        if (isShowTOE) {
            orderInfoLayout.findViewById(R.id.submit).setVisibility(View.VISIBLE);
        }
        TableLayout tableLayout = (TableLayout) orderInfoLayout.findViewById(R.id.tableLayout);


        // This order type has no refund status to read, so its rows keep the normal colors.
        type = OrderType.NORMAL;


        // With all five fields present, indexes run from 0 at the bottom row to 4 at the top:
        // amount (0), location (2) and order number (4) get the tinted background, while invoice
        // (1) and time (3) are white.
        int i = 0;
        // Pay type 11 shows the amount under a different label and suffix; any other value shows
        // it as a plain fee.
        if (11 == orderInfo.payType) {
            if (!TextUtils.isEmpty(orderInfo.money)) {
                tempView = addRow(context, "支付", orderInfo.money + "元加油券", i++);
                tableLayout.addView(tempView, 0);
            }
        } else {
            if (!TextUtils.isEmpty(orderInfo.money)) {
                tempView = addRow(context, "费用", orderInfo.money + "元", i++);
                tableLayout.addView(tempView, 0);
            }
        }
        if (!TextUtils.isEmpty(orderInfo.invoiceHead)) {
            tempView = addRow(context, "发票", orderInfo.invoiceHead + "", i++);
            tableLayout.addView(tempView, 0);
        }

        if (!TextUtils.isEmpty(orderInfo.tankerInfoI.fillingStationAddress)) {
            tempView = addRow(context, "位置", orderInfo.tankerInfoI.fillingStationAddress + "", i++);
            tableLayout.addView(tempView, 0);
        }

        if (!TextUtils.isEmpty(orderInfo.payOrderTime)) {
            tempView = addRow(context, "时间", orderInfo.payOrderTime + "", i++);
            tableLayout.addView(tempView, 0);

        }

        if (!TextUtils.isEmpty(orderInfo.orderSign)) {
            tempView = addRow(context, "单号", orderInfo.orderSign + "", i++);
            tableLayout.addView(tempView, 0);
        }

        if (OrderType.REFUNDING == type) {
            orderInfoLayout.findViewById(R.id.refunding).setVisibility(View.VISIBLE);
        }
        if (OrderType.REFUNDED == type) {
            orderInfoLayout.findViewById(R.id.refundedImg).setVisibility(View.VISIBLE);
        }

        return orderInfoLayout;
    }



    /**
     * Inflates one row and colors it from the current type and the row index, then returns it
     * unattached for the caller to add; type must be non-null before this is called.
     */
    private View addRow(Context context, String name, String value, int rowCount) {
        row = View.inflate(context, R.layout.order_detail_row, null);
        nameTxt = (TextView) row.findViewById(R.id.name);
        valueTxt = (TextView) row.findViewById(R.id.value);
        tdline = row.findViewById(R.id.tdline);

        // NORMAL and REFUNDING share black text on the red tint; REFUNDED uses gray text, a gray
        // background and a gray divider.
        switch (type) {
            case NORMAL: //正常
            case REFUNDING: //退款中
                textColor = Color.BLACK;
                bgColor = BGCOLOR_RED;
                break;

            case REFUNDED://已退款
                textColor = TEXTCOLOR_GRAY;
                bgColor = BGCOLOR_GRAY;
                tdline.setBackgroundColor(0xffd4d4d4);
                break;
        }

        // Odd indexes replace the background with white, which makes the stripes: rowCount 0 and 2
        // keep the status color, while 1 and 3 turn white. Text color is not affected.
        if (rowCount % 2 != 0) {
            bgColor = Color.WHITE;
        }

        // A colon is appended to the label; the value is shown as given.
        nameTxt.setText(name + ":");
        nameTxt.setTextColor(textColor);
        valueTxt.setText(value);
        valueTxt.setTextColor(textColor);

        row.setBackgroundColor(bgColor);

        return row;
    }
}
