/*
 * Feeds a list of title strings to an AutoScrollListView, inflating one row layout per title and
 * reusing rows through a ViewHolder stored in each row's tag. It also tells the scrolling view
 * which index is selected and how many rows it shows. setSelectedIndex stores the index and
 * triggers a rebind, and getSelectedIndex returns that stored value whatever context is passed.
 */
package net.zalrodor.zenvivel.autolistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.orhanobut.logger.Logger;

import java.util.List;

import net.zalrodor.zenvivel.R;

/**
 * 限时秒杀标题适配器
 */
public class ScrollTitleAdapter extends BaseAdapter implements AutoScrollListView.ScrollIndexProvider {
    private LayoutInflater inflater;
    private List<String> titles;
    private int selectedIndex = 0;
    private Context context;

    public ScrollTitleAdapter(Context context, List<String> titles) {
        // The list is kept by reference, so it must not be null: getCount and getView read it
        // directly.
        this.titles = titles;
        this.context = context;
    }

    @Override
    public int getSelectedIndex(Context context) {
        return selectedIndex;
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // The inflater is created lazily from the parent's context on the first row that has
            // to be built, not from the stored context.
            if (inflater == null) {
                inflater = LayoutInflater.from(parent.getContext());
            }
            convertView = inflater.inflate(R.layout.auto_scrll_list_item, parent, false);

            viewHolder = new ViewHolder();
            viewHolder.titleView = convertView.findViewById(R.id.tv_title);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        Logger.d("限时秒杀 position: " + position);
        // Out-of-range positions are skipped, so a recycled row keeps its previous text: with two
        // titles, position 2 sets nothing.
        if (position != -1 && titles.size() > position) {
            viewHolder.titleView.setText(titles.get(position).trim());
        }
        return convertView;
    }

    public void setSelectedIndex(int index) {
        this.selectedIndex = index;
        // Rebinding the visible rows is what lets the scrolling view pick up the new selection.
        this.notifyDataSetChanged();
    }

    class ViewHolder {
        TextView titleView;
    }

    @Override
    public int getVisibleItemCount() {
        // A fixed count of three rows is reported to the scrolling view.
        return 3;
    }
}
