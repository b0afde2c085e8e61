/*
 * Binds feedback requests to list rows that show the description, creation time, a status icon and
 * an unread-reply dot. The list is held by reference, and the 12- or 24-hour clock choice is read
 * once in the constructor. Each row compares the request's latest comment id with one stored in
 * SpUtils under the request id, so the dot depends on preferences written in earlier passes.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Date;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.FeedBackListBean;
import net.zalrodor.zenvivel.utils.SpUtils;
import net.zalrodor.zenvivel.utils.dateutils.MessageTimeUtils;

/**
 * Desc  反馈记录
 */
public class FeedbackAdapter extends BaseAdapter {
    private Context context;
    private List<FeedBackListBean.DataBean.RequestsBean> items;
    /**
     * Read only in the constructor, so a clock-format change made while the adapter exists is not
     * picked up until a new adapter is built.
     */
    boolean is24Hour;
    public FeedbackAdapter(Context context, List<FeedBackListBean.DataBean.RequestsBean> items) {
        this.context = context;
        this.items = items;
        is24Hour=DateFormat.is24HourFormat(context);
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return items == null ? 0 : items.size();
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
        FeedbackViewHolder holder;
        if(convertView==null){
            holder=new FeedbackViewHolder();
            // Inflation and view lookups run only for new rows; recycled rows reuse the holder
            // stored in the tag, so every field below must be reset on each bind.
            convertView= LayoutInflater. from(context).inflate(R.layout.feedback_list_item,null);
            //状态图标
            holder.statusIcon= convertView.findViewById(R.id.icon_status);
            //内容
            holder.contentText= convertView.findViewById(R.id.item_content);
            //时间
            holder.timeText= convertView.findViewById(R.id.item_time);
            //红点
            holder.redPoint = convertView.findViewById(R.id.rl_red_point);
            convertView.setTag(holder);
        }else{
            holder=(FeedbackViewHolder)convertView.getTag();
        }

        holder.contentText.setText(items.get(position).getDescription());
        if (is24Hour){
            // created_at is multiplied by 1000 before building the Date, so it is taken as seconds
            // while Date expects milliseconds.
            holder.timeText.setText(MessageTimeUtils.getHHTimestampString(new Date(items.get(position).getCreated_at()*1000L)));
        }else {
            holder.timeText.setText(MessageTimeUtils.gethhTimestampString(new Date(items.get(position).getCreated_at()*1000L)));
        }

        // Only status 3 gets the answered icon; every other status, unknown values included, shows
        // the waiting icon.
        if (items.get(position).getStatus()==3){
            holder.statusIcon.setImageResource(R.drawable.already_response);
        }else {
            holder.statusIcon.setImageResource(R.drawable.wait_response);
        }

        /*小红点显示*/
        Integer lastComment = (Integer) SpUtils.get(context, String.valueOf(items.get(position).getId()), -1);
        // -1 is the default returned when no id is stored for this request. On first sight the
        // current last_comment_id is saved and no dot is shown, so only later changes count as
        // unread.
        if (lastComment == -1){
            SpUtils.put(context, String.valueOf(items.get(position).getId()), items.get(position).getLast_comment_id());
            holder.redPoint.setVisibility(View.INVISIBLE);
        }else {
            // Both ids are compared as strings. A stored 41 against a current 42 shows the dot.
            // This method never overwrites an existing stored value.
            if (TextUtils.equals(String.valueOf(lastComment), String.valueOf(items.get(position).getLast_comment_id()))) {
                holder.redPoint.setVisibility(View.INVISIBLE);
            }else {
                holder.redPoint.setVisibility(View.VISIBLE);
            }
        }

        return convertView;
    }

    class FeedbackViewHolder{
        ImageView statusIcon;
        TextView contentText;
        TextView timeText;

        RelativeLayout redPoint;
    }
}
