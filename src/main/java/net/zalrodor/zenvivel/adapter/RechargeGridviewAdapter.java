/*
 * Shows recharge amounts as grid cells, each with the amount in yuan and a bonus derived from a
 * fixed rate. The list holds the amounts as decimal integer strings, which getView parses to
 * compute the bonus. The caller marks one cell with setSelect. getView then gives that cell the
 * selected background and yellow text, and every other cell the normal style.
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

public class RechargeGridviewAdapter extends BaseAdapter {

	private List<String> lists;
	private Context context;
	private double rate;
	/**
	 * -1 matches no position, so no cell starts out styled as selected.
	 */
	private int selectPos = -1;
	
	public RechargeGridviewAdapter(Context context, List<String> lists, double rate) {
		super();
		this.context = context;
		this.lists = lists;
		this.rate = rate;
	}

	@Override
	public int getCount() {
		return lists.size();
	}

	@Override
	public Object getItem(int position) {
		return lists.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if(convertView==null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.recharge_grid_view_item, null);
			holder.recharge_money = (TextView) convertView.findViewById(R.id.recharge_money);
			holder.gift_amount = (TextView) convertView.findViewById(R.id.gift_amount);
			holder.ll_grid_view = (LinearLayout) convertView.findViewById(R.id.ll_grid_view);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.recharge_money.setText(lists.get(position) + "元");
		// Example: "100" at rate 1.2 gives income 120 and a bonus of 20. The int cast truncates,
		// so "99" at rate 1.15 gives 113 (from 113.85) and a bonus of 14. A string that is not an
		// integer throws NumberFormatException.
		int income = (int) (Integer.valueOf(lists.get(position)) * rate);
        int grant = Integer.parseInt(lists.get(position));
		holder.gift_amount.setText("赠送" + (income - grant));
		if (selectPos == position) {
			holder.ll_grid_view.setBackgroundResource(R.drawable.grid_view_item_select_bg);
			holder.recharge_money.setTextColor(context.getResources().getColor(R.color.yellow));
			holder.gift_amount.setTextColor(context.getResources().getColor(R.color.yellow));
		} else {
			holder.ll_grid_view.setBackgroundResource(R.drawable.grid_view_item_bg);
			holder.recharge_money.setTextColor(context.getResources().getColor(R.color.black_050));
			holder.gift_amount.setTextColor(context.getResources().getColor(R.color.black_050));
		}

		return convertView;
	}

	/**
	 * Only stores the index, so the cells keep their old styling until the caller refreshes the
	 * adapter, for example with notifyDataSetChanged.
	 */
	public void setSelect(int position) {
		selectPos = position;
	}

	class ViewHolder {
		TextView recharge_money;
		TextView gift_amount;
		LinearLayout ll_grid_view;
	}
}
