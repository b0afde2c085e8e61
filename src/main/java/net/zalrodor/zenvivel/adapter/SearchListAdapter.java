/*
 * Shows map search POIs as list rows, with each row's name coloured wherever it shares characters
 * with the search keyword. A constructor flag picks, for the whole adapter, whether rows use the
 * history layout or the search-result layout.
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

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.utils.DebugLog;

/**
 * 搜索的界面展示
 */
public class SearchListAdapter extends BaseAdapter {
    private List<PoiInfo> searchResult;
    private Context context;
    /**
     * When true, rows show the history container; when false, they show the search container.
     */
    private boolean isHistory;
    private String keyWord;

    public SearchListAdapter(List<PoiInfo> searchResult, Context context, boolean isHistory,String keyWord) {
        this.searchResult = searchResult;
        this.context = context;
        this.isHistory = isHistory;
        this.keyWord = keyWord;
    }

    @Override
    public int getCount() {
        if (null == searchResult) {
            return 0;
        }
        return searchResult.size();
    }

    @Override
    public Object getItem(int position) {
        // Unlike getCount, this does not check for null, so it assumes the list is set.
        return searchResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_search, null);
            holder = new ViewHolder();
            holder.historyContainer = (LinearLayout) convertView.findViewById(R.id.historyContainer);
            holder.searchContainer = (LinearLayout) convertView.findViewById(R.id.searchContainer);
            holder.icon = (ImageView) convertView.findViewById(R.id.icon);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.landMark = (TextView) convertView.findViewById(R.id.landMark);
            holder.distance = (TextView) convertView.findViewById(R.id.distance);
            holder.name2 = (TextView) convertView.findViewById(R.id.name2);
            holder.landMark2 = (TextView) convertView.findViewById(R.id.landMark2);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();

        }
        PoiInfo poiInfo = searchResult.get(position);
        //设置文字
        String name = poiInfo.getName();
        //对name进行字符拆分
        SpannableString spannableString = new SpannableString(name);
        DebugLog.i("keWord:" + keyWord);
        // Each keyword character is looked up on its own, and only its first occurrence in the
        // name is coloured. For keyword "加油" and name "油站加油", "加" colours index 2 and "油" colours
        // index 1, while the "油" at index 3 stays plain.
        if (!TextUtils.isEmpty(keyWord)) {
            //说明有值 进行拆分,获取 下标
            int length = keyWord.length();
            for (int j=0;j<length;j++){
                //得到每一个字符
                char cur = keyWord.charAt(j);
                String letter = String.valueOf(cur);
                DebugLog.i("当前字符:" + letter);
                //判断name中是否包含该字符 contains
                if (name.contains(letter)) {
                    //将该字符设置颜色
                    //1.找到该字符下标
                    Integer index = name.indexOf(letter);
                    Integer next = index + letter.length();
                    spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#F2721D")), index, next, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        // Both containers are set on every bind so exactly one layout shows in a recycled row.
        if (isHistory) {
            holder.searchContainer.setVisibility(View.GONE);
            holder.historyContainer.setVisibility(View.VISIBLE);
            holder.name2.setText(spannableString);
            holder.landMark2.setText(poiInfo.getAddress());
        } else {
            holder.searchContainer.setVisibility(View.VISIBLE);
            holder.historyContainer.setVisibility(View.GONE);
            holder.name.setText(spannableString);
            holder.landMark.setText(poiInfo.getAddress());
        }
        return convertView;
    }

    class ViewHolder {
         LinearLayout searchContainer;
         LinearLayout historyContainer;
        ImageView icon;//普通图标
        TextView name, landMark, distance;
        TextView name2, landMark2;
    }
}
