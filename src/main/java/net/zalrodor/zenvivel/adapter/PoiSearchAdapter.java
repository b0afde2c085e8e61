/*
 * Shows Baidu map POI search results in one of two row styles and colors the search keyword's
 * characters in each name. showHistory chooses, for every row, either the history container or the
 * normal container, and hides the other. Both keyword and showHistory are set only in the
 * constructor, so they stay fixed for the adapter's lifetime. Each row's name and address come
 * from the PoiInfo at that position.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.orhanobut.logger.Logger;

import java.util.List;

import net.zalrodor.zenvivel.R;

public class PoiSearchAdapter extends BaseAdapter {
    private List<PoiInfo> poiList;
    private Context context;
    private boolean showHistory;
    private String keyword;


    public PoiSearchAdapter(List<PoiInfo> list, Context context, boolean showHistory,String keyword) {
        this.poiList = list;
        this.context = context;
        this.showHistory = showHistory;
        this.keyword=keyword;
    }


    @Override
    public int getCount() {
        if (poiList == null) {
            return 0;
        }
        return poiList.size();
    }

    @Override
    public Object getItem(int position) {
        return poiList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows reuse the inflated item_search view through the holder stored in its tag, which
        // caches the child lookups.
        PoiItemHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
            holder = new PoiItemHolder();
            holder.historyContainer = (LinearLayout) convertView.findViewById(R.id.historyContainer);
            holder.normalContainer = (LinearLayout) convertView.findViewById(R.id.nomalContainer);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.nameText = (TextView) convertView.findViewById(R.id.name);
            holder.addressText = (TextView) convertView.findViewById(R.id.address);
            holder.subText = (TextView) convertView.findViewById(R.id.subtext);
            holder.historyNameText = (TextView) convertView.findViewById(R.id.name2);
            holder.historyAddressText = (TextView) convertView.findViewById(R.id.address2);
            convertView.setTag(holder);
        } else {
            holder = (PoiItemHolder) convertView.getTag();
        }
        PoiInfo poiInfo = poiList.get(position);
        String name = poiInfo.getName();
        SpannableString spannableName =new SpannableString(name);
        Logger.d("keWord:"+keyword);
        // Each keyword character is matched on its own, and only its first occurrence in the name
        // is colored. For example, keyword 中心 against the name 市中心广场 colors index 1 to 2 and index
        // 2 to 3. A character missing from the name adds nothing, and a repeated keyword character
        // colors the same span again. A null or empty keyword leaves the name plain.
        if (!TextUtils.isEmpty(keyword)){
            int len=keyword.length();
            for (int i = 0; i < len; i++) {
                String currentStr=String.valueOf(keyword.charAt(i));
                Logger.d("当前字符:"+currentStr);
                if (name.contains(currentStr)){
                    spannableName.setSpan(new ForegroundColorSpan(Color.parseColor("#F2721D")),name.indexOf(currentStr),name.indexOf(currentStr)+currentStr.length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Both visibilities are set every time, so a row never shows both containers at once.
        if (showHistory) {
            holder.normalContainer.setVisibility(View.GONE);
            holder.historyContainer.setVisibility(View.VISIBLE);
            holder.historyNameText.setText(spannableName);
            holder.historyAddressText.setText(poiInfo.getAddress());
        } else {
            holder.normalContainer.setVisibility(View.VISIBLE);
            holder.historyContainer.setVisibility(View.GONE);
            holder.nameText.setText(spannableName);
            holder.addressText.setText(poiInfo.getAddress());
        }

        return convertView;
    }

    class PoiItemHolder {
        LinearLayout historyContainer;
        LinearLayout normalContainer;
        ImageView icon;
        TextView nameText;
        TextView addressText;
        TextView subText;
        TextView historyNameText;
        TextView historyAddressText;
    }
}
