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
import net.zalrodor.zenvivel.utils.SPUtils;
import net.zalrodor.zenvivel.utils.dateutils.MessageTimeUtils;

public class FeedBackListAdapter extends BaseAdapter {
    private Context context;
    private List<FeedBackListBean.DataBean.RequestsBean> requests;
    boolean is24Hour;

    public FeedBackListAdapter(Context context, List<FeedBackListBean.DataBean.RequestsBean> requests) {
        this.context = context;
        this.requests = requests;
        is24Hour = DateFormat.is24HourFormat(context);
    }

    @Override
    public int getCount() {
        return requests == null ? 0 : requests.size();
    }

    @Override
    public Object getItem(int position) {
        return requests.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHodler viewHodler;
        if (convertView == null) {
            viewHodler = new ViewHodler();
            convertView = LayoutInflater.from(context).inflate(R.layout.feedback_list_item, null);
            viewHodler.icon = convertView.findViewById(R.id.item_icon);
            viewHodler.content = convertView.findViewById(R.id.item_content);
            viewHodler.time = convertView.findViewById(R.id.item_time);
            viewHodler.rl_red_point = convertView.findViewById(R.id.rl_red_point);
            convertView.setTag(viewHodler);
        } else {
            viewHodler = (ViewHodler) convertView.getTag();
        }
        viewHodler.content.setText(requests.get(position).getDescription());
        if (is24Hour) {
            viewHodler.time.setText(MessageTimeUtils.getHHTimestampString(new Date(requests.get(position).getCreated_at() * 1000L)));
        } else {
            viewHodler.time.setText(MessageTimeUtils.gethhTimestampString(new Date(requests.get(position).getCreated_at() * 1000L)));
        }
        if (requests.get(position).getStatus() == 3) {
            viewHodler.icon.setImageResource(R.drawable.already_response);
        } else {
            viewHodler.icon.setImageResource(R.drawable.wait_response);
        }
        int ticketLastCommentId = (int) SPUtils.get(context, String.valueOf(requests.get(position).getId()), -1);
        if (ticketLastCommentId == -1) {
            SPUtils.put(context, String.valueOf(requests.get(position).getId()), requests.get(position).getLast_comment_id());
            viewHodler.rl_red_point.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(String.valueOf(ticketLastCommentId), String.valueOf(requests.get(position).getLast_comment_id()))) {
            viewHodler.rl_red_point.setVisibility(View.INVISIBLE);
        } else {
            viewHodler.rl_red_point.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    class ViewHodler {
        ImageView icon;
        RelativeLayout rl_red_point;
        TextView content;
        TextView time;
    }
}
