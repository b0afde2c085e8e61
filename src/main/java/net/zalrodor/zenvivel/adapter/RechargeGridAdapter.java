/*
 * Fills a grid with recharge amounts given as numeric strings, showing each amount and the bonus
 * derived from ratio, and highlights the cell at selectedPosition. Cells reuse convertView with a
 * holder stored in its tag, so each cell's views are looked up only once. setSelectedPosition only
 * stores the index, and the grid shows the change the next time getView runs for the cells.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.zalrodor.zenvivel.R;

/**
 * @Description:充值金额适配器
 */
public class RechargeGridAdapter extends BaseAdapter {

    private List<String> items;//充值金额列表
    private Context context;//上下文对象
    /**
     * -1 means no cell is selected, so every cell draws as unselected at first.
     */
    private int selectedPosition = -1;//选择的item
    private double ratio;//充值比率

    public RechargeGridAdapter(Context context, List<String> items,double ratio) {
        this.context = context;
        this.items = items;
        this.ratio = ratio;
    }

    //设置选择位置
    public void setSelectedPosition(int position) {
        selectedPosition = position;
    }

    @Override
    public int getCount() {
        // items must not be null, since its size is read without a check.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {


        RechargeViewHolder holder;
        //复用convertView
        if (convertView == null) {
            holder = new RechargeViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.recharge_grid_view_item, null);
            holder.amountText = (TextView)convertView.findViewById(R.id.recharge_money);//金额
            holder.giftText = (TextView)convertView.findViewById(R.id.gift_amount);//赠送金额
            holder.container = (LinearLayout)convertView.findViewById(R.id.ll_grid_view);//容器
            convertView.setTag(holder);
        } else {
            holder = (RechargeViewHolder) convertView.getTag();
        }

        holder.amountText.setText(items.get(position) + "元");//充值金额
        // The amount times ratio, truncated to an int. For example, "50" with ratio 1.5 gives 75,
        // so the bonus below is 25. A non-numeric item throws NumberFormatException here.
        int total = (int) (Integer.valueOf(items.get(position)) * ratio);//合计金额
        int amount = Integer.parseInt(items.get(position));//充值金额
        holder.giftText.setText("赠送" + (total - amount));//赠送金额
        // Both branches set the background and the colours, since a reused convertView may still
        // carry the selected look.
        if (selectedPosition == position) {//选择位置改变
            holder.container.setBackgroundResource(R.drawable.grid_view_item_select_bg);//选中背景色
            holder.amountText.setTextColor(context.getResources().getColor(R.color.yellow));//金额字体颜色
            holder.giftText.setTextColor(context.getResources().getColor(R.color.yellow));//赠送字体颜色
        } else {
            holder.container.setBackgroundResource(R.drawable.grid_view_item_bg);//未选中背景色
            holder.amountText.setTextColor(context.getResources().getColor(R.color.black_050));//金额字体颜色
            holder.giftText.setTextColor(context.getResources().getColor(R.color.black_050));//赠送字体颜色
        }

        return convertView;
    }

    /**
     * ViewHolder
     */
    class RechargeViewHolder {
        TextView amountText;//金额text
        TextView giftText;//赠送text
        LinearLayout container;//容器
    }
}
