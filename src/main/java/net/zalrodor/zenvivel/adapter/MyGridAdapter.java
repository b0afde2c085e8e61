/*
 * Feeds a grid of text cells from a list of strings and highlights at most one selected cell. The
 * caller sets the selection with setSelectedPosition, which stores the index and triggers a
 * redraw. getView then compares each position against that index to pick the selected or normal
 * background. Each cell is sized from the screen width split into 94 units, so cells scale with
 * the device, not with their text.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.zalrodor.zenvivel.R;

public class MyGridAdapter extends BaseAdapter {
	private List<String> list;
	private Context context;
	
	/**
	 * -1 matches no position, so nothing is highlighted until a selection is set.
	 */
	private int selectedPosition = -1;  
    
	public MyGridAdapter(Context context, List<String> list)
	{
		this.context = context;
		this.list = list;
	}
	
	public int getSelectedPosition() {
        return selectedPosition;
    }
     
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // Redraws the visible cells so the old highlight is cleared and the new one applied.
        notifyDataSetChanged();
    }

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Recycled views carry their ViewHolder in the tag, which avoids repeating the
		// findViewById lookups.
		if(convertView==null){
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.grid_view_item, null);
			holder.textView = (TextView) convertView.findViewById(R.id.provinces_text);
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		}

		if(selectedPosition == position){
			holder.textView.setBackgroundResource(R.drawable.shape_province_selected);
		}else{         
			holder.textView.setBackgroundResource(R.drawable.shape_province_normal); 
		}

		WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		wm.getDefaultDisplay().getMetrics(displayMetrics);
		// 94等分
		int unit = (int) (displayMetrics.widthPixels / 94f);
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.textView.getLayoutParams());
		// 宽高
		params.width = unit * 8;
		params.height = unit * 11;
		// 间距
		params.topMargin = unit * 2; // 上边距2

		// 控件属性重新设置
		holder.textView.setLayoutParams(params);

		holder.textView.setText(list.get(position));
		return convertView;
	}

	class ViewHolder {
		TextView textView;
	}
}
