/*
 * Shows payment methods as radio-style rows and marks the one whose payWay equals selectedIndex.
 * Each row is filled from a PaymentsBean. With payState 0 it shows the method's description and no
 * radio image; with payState 1 it shows the balance and an on or off radio. setSelectedIndex
 * redraws the list, but setPayments only swaps the list, so callers must call notifyDataSetChanged
 * after it.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.zalrodor.zenvivel.AppContext;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.ChoosePayWayBean;
import net.zalrodor.zenvivel.utils.image.ImageLoader2;
import net.zalrodor.zenvivel.widget.CommonListRadio2;

public class PayWayAdapter2 extends BaseAdapter {
    private List<ChoosePayWayBean.DataBean.PaymentsBean> payments;
    /**
     * This is compared with each payment's payWay code, not with the row position: after
     * setSelectedIndex(3), only rows whose payWay is 3 show radio_on. The default of -1 matches no
     * row unless some payWay is -1.
     */
    private int selectedIndex = -1;
    private Context context;

    public PayWayAdapter2(List<ChoosePayWayBean.DataBean.PaymentsBean> payments, Context context, int selectedIndex) {
        this.payments = payments;
        this.context = context;
        this.selectedIndex = selectedIndex;
    }

    public void setPayments(List<ChoosePayWayBean.DataBean.PaymentsBean> payments) {
        this.payments = payments;
    }

    public List<ChoosePayWayBean.DataBean.PaymentsBean> getPayments() {
        return payments;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        // A null payment list is shown as an empty list.
        if (payments == null) {
            return 0;
        }
        return payments.size();
    }

    @Override
    public Object getItem(int position) {
        return payments.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PayWayHolder holder = null;
        // Views are reused, and the holder in the tag keeps the single CommonListRadio2 that each
        // row contains.
        if (convertView == null) {
            convertView = View.inflate(AppContext.getContext(), R.layout.item_extra_pay_way, null);
            holder = new PayWayHolder();
            holder.radioItem = (CommonListRadio2) convertView.findViewById(R.id.item);
            convertView.setTag(holder);
        } else {
            holder = (PayWayHolder) convertView.getTag();
        }
        ChoosePayWayBean.DataBean.PaymentsBean payment = payments.get(position);
        int payState = payment.getPayState();
        String icon = payment.getIcon();
        payment.getPayAmount();
        String payDescription = payment.getPayDescription();
        String payBalance = payment.getPayBalance();
        int payWay = payment.getPayWay();
        String title = payment.getTitle();
        ImageLoader2.getInstance().loadImage(context, icon, holder.radioItem.getLeftImage());
        holder.radioItem.setTopText(title);
        if (payState==0){//不可用，显示说明
            holder.radioItem.setClickable(false);
            holder.radioItem.setRightText(payDescription);
            // setBottomText ignores an empty text, so the balance line is hidden directly.
            holder.radioItem.findViewById(R.id.bottom_text).setVisibility(View.GONE);
            holder.radioItem.setRightImag(-1);
        }else if (payState==1){//可用，显示余额
            holder.radioItem.setClickable(false);
            // Cleared so a recycled row that showed an unavailable method's description does not
            // keep it. The bottom text wraps the balance in its label and unit, e.g. 余额12.50元 for
            // a balance of 12.50.
            holder.radioItem.setRightText("");
            holder.radioItem.setBottomText("余额" + payBalance + "元");
            if (payWay == selectedIndex) {
                holder.radioItem.setRightImag(R.drawable.radio_on);
            } else {
                holder.radioItem.setRightImag(R.drawable.radio_off);
            }
        }

        return convertView;
    }

    private class PayWayHolder {
        public CommonListRadio2 radioItem;

    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Triggers a full rebind, so every row compares its payWay with the new value.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }
}
