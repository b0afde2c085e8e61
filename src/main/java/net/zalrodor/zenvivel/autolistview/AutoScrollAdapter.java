/*
 * Binds a list of strings to rows of an auto-scrolling list view. Each new row inflates one layout
 * and caches its title view in a holder tag, so recycled rows skip the lookup. The adapter also
 * answers the list view's AutoScroll questions: it reports a fixed three visible rows and an item
 * height that the caller supplies later through setItemHeight.
 */
package net.zalrodor.zenvivel.autolistview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DebugLog;

public class AutoScrollAdapter extends BaseAdapter implements AutoScrollListView.AutoScroll {
    private List<String> mList;
    private LayoutInflater mLayoutInflater;

    /**
     * Stays 0 until setItemHeight is called, and getListItemHeight returns it unchanged.
     */
    private int itemHeight = 0;

    private Context mContext;

    public AutoScrollAdapter(Context context, List<String> mList) {
        this.mList = mList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mList.size();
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
        ViewHolder holder = null;
        if (convertView == null) {
            // The inflater is created lazily from the parent's context the first time a new row is
            // needed, not from the constructor's context.
            if (mLayoutInflater == null) {
                mLayoutInflater = LayoutInflater.from(parent.getContext());
            }
            convertView = mLayoutInflater.inflate(R.layout.auto_scrll_list_item, parent, false);
            holder = new ViewHolder();
            holder.tvTitle = convertView.findViewById(R.id.tv_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DebugLog.e("限时秒杀 position: " + position);
        // Rows with an out-of-range position get no new text, so a recycled row keeps whatever
        // title it showed before.
        if (position != -1 && mList.size() > position) {
            holder.tvTitle.setText(mList.get(position).trim());
        }
        return convertView;
    }

    @Override
    public int getVisiableCount() {
        return 3;
    }

    @Override
    public int getListItemHeight(Context context) {
        return itemHeight;
    }

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
        // Refreshing the rows lets the list view read the new height through getListItemHeight.
        notifyDataSetChanged();
    }

    class ViewHolder {
        TextView tvTitle;
    }
}
