/*
 * Shows province labels in a grid, sizing each cell from the screen width and highlighting at most
 * one selected position. Selection is stored as an index, and setSelectedIndex triggers a rebind
 * so every visible cell re-picks its background.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import net.zalrodor.zenvivel.R;

public class ProvinceAdapter extends BaseAdapter {
    private List<String> provinces;
    private Context context;
    /**
     * -1 means nothing is selected, since no position equals it.
     */
    private int selectedIndex = -1;//选中项的位置

    public ProvinceAdapter(Context context, List<String> provinces) {
        this.context = context;
        this.provinces = provinces;
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        // The list is read on each call, so outside changes appear after the next refresh.
        return provinces.size();
    }

    @Override
    public Object getItem(int position) {
        return provinces.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProvinceViewHolder holder;
        if (convertView == null) {
            holder = new ProvinceViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_view_item, null);
            holder.nameText = convertView.findViewById(R.id.provinces_text);
            convertView.setTag(holder);
        } else {
            holder = (ProvinceViewHolder) convertView.getTag();
        }
        if (selectedIndex == position) {
            holder.nameText.setBackgroundResource(R.drawable.shape_province_selected);
        } else {
            holder.nameText.setBackgroundResource(R.drawable.shape_province_normal);
        }

        // Sizes are recomputed on every bind from the default display. The screen width is split
        // into 94 units; cells are 8 units wide and 11 tall, with a 2-unit top margin. At 1080 px
        // a unit is 11 px (1080/94 = 11.48, truncated), giving 88 by 121 px with a 22 px margin.
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        Display display = wm.getDefaultDisplay();
        display.getMetrics(dm);
        int scrWidth = dm.widthPixels;
        int percentW;
        percentW = (int) (scrWidth / 94.0F);

        // New params copied from the current ones are set on each bind, so a recycled cell cannot
        // keep stale sizes.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(holder.nameText.getLayoutParams());
        params.width = 8 * percentW;
        params.height = 11 * percentW;
        params.topMargin = 2 * percentW;
        holder.nameText.setLayoutParams(params);

        holder.nameText.setText(provinces.get(position));
        return convertView;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        // Refreshes the grid so the old and new selected cells both rebind with the right
        // background.
        notifyDataSetChanged();
    }

    class ProvinceViewHolder {
        TextView nameText;
    }
}
