package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import net.zalrodor.zenvivel.EjyApp;
import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.ChoosePayWayBean;
import net.zalrodor.zenvivel.utils.glide.GlideUtils;
import net.zalrodor.zenvivel.widget.CommonListRadio2;

public class ExtraPayWayAdapter extends BaseAdapter {
    private List<ChoosePayWayBean.DataBean.PaymentsBean> extraPayway;
    private Context context;
    private int selectedPayWay = -1;

    public ExtraPayWayAdapter(List<ChoosePayWayBean.DataBean.PaymentsBean> list, Context context, int selectedPayWay) {
        this.extraPayway = list;
        this.context = context;
        this.selectedPayWay = selectedPayWay;
    }

    public List<ChoosePayWayBean.DataBean.PaymentsBean> getExtraPayway() {
        return extraPayway;
    }

    public void setExtraPayway(List<ChoosePayWayBean.DataBean.PaymentsBean> extraPayway) {
        this.extraPayway = extraPayway;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public int getSelectedPayWay() {
        return selectedPayWay;
    }

    public void setSelectedPayWay(int selectedPayWay) {
        this.selectedPayWay = selectedPayWay;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return extraPayway == null ? 0 : extraPayway.size();
    }

    @Override
    public Object getItem(int position) {
        return extraPayway.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {

            convertView = View.inflate(EjyApp.getContext(), R.layout.item_extra_pay_way, null);
            viewHolder = new ViewHolder();
            viewHolder.item = (CommonListRadio2) convertView.findViewById(R.id.item);
            convertView.setTag(viewHolder);

        } else {

            viewHolder = (ViewHolder) convertView.getTag();
        }
        ChoosePayWayBean.DataBean.PaymentsBean paymentsBean = extraPayway.get(position);
        int payState = paymentsBean.getPayState();
        String icon = paymentsBean.getIcon();
        paymentsBean.getPayAmount();
        String descriptionContent = paymentsBean.getPayDescription();
        String payBalance = paymentsBean.getPayBalance();
        int payWay = paymentsBean.getPayWay();
        String title = paymentsBean.getTitle();
        GlideUtils.getInstance().loadBitmap(context, icon, viewHolder.item.getLeftImage());
        viewHolder.item.setTopText(title);
        if (payState == 0) {
            viewHolder.item.setClickable(false);
            viewHolder.item.setRightText(descriptionContent);
            // setBottomText ignores an empty text, so the balance line is hidden directly.
            viewHolder.item.findViewById(R.id.bottom_text).setVisibility(View.GONE);
            viewHolder.item.setRightImag(-1);
        } else if (payState == 1) {
            viewHolder.item.setClickable(false);
            viewHolder.item.setRightText("");
            viewHolder.item.setBottomText("余额" + payBalance + "元");
            if (payWay == selectedPayWay) {
                viewHolder.item.setRightImag(R.drawable.radio_on);
            } else {
                viewHolder.item.setRightImag(R.drawable.radio_off);
            }
        }
        return convertView;
    }


    private class ViewHolder {
        public CommonListRadio2 item;
    }
}
