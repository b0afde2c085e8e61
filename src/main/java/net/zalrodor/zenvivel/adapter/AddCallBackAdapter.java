package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.Date;
import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.activity.ShowImageActivity;
import net.zalrodor.zenvivel.model.AddCallBackBean;
import net.zalrodor.zenvivel.model.servicecenter.MessageDetailBean;
import net.zalrodor.zenvivel.utils.SPUtils;
import net.zalrodor.zenvivel.utils.dateutils.MessageTimeUtils;
import net.zalrodor.zenvivel.utils.glide.GlideUtils;

public class AddCallBackAdapter extends BaseAdapter {
    private Context mContext;
    List<AddCallBackBean> addCallBackBeanList;
    List<MessageDetailBean.DataBean.CommentsBean> dataList;
    MessageDetailBean bean;
    int author_id;
    boolean isHHTime, is24Hour;
    private String ticketId;

    public int getAuthor_id() {
        return author_id;
    }

    public AddCallBackAdapter(List<AddCallBackBean> list, Context context) {
        this.addCallBackBeanList = list;
        this.mContext = context;
        isHHTime = DateFormat.is24HourFormat(context);
    }

    public AddCallBackAdapter(Context context, MessageDetailBean bean, String ticketId) {
        mContext = context;
        this.bean = bean;
        this.ticketId = ticketId;
        if (bean != null && bean.getData() != null && bean.getData().getComments() != null && bean.getData().getComments().size() > 0) {
            dataList = bean.getData().getComments();
            author_id = dataList.get(0).getAuthor_id();
        }
        is24Hour = DateFormat.is24HourFormat(context);
    }

    @Override
    public int getCount() {
        return (dataList == null ? 0 : dataList.size());
    }

    @Override
    public MessageDetailBean.DataBean.CommentsBean getItem(int position) {
        return dataList == null ? null : dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_history_call_back, null, false);
            holder = new ViewHolder();
            holder.user_icon = (ImageView) convertView.findViewById(R.id.user_icon);
            holder.message_time = ((TextView) convertView.findViewById(R.id.message_time));
            holder.message_content = ((TextView) convertView.findViewById(R.id.message_content));
            holder.ll_pic_list = (LinearLayout) convertView.findViewById(R.id.ll_pic_list);
            holder.pic_one = ((ImageView) convertView.findViewById(R.id.pic_one));
            holder.pic_two = ((ImageView) convertView.findViewById(R.id.pic_two));
            holder.pic_three = ((ImageView) convertView.findViewById(R.id.pic_three));
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MessageDetailBean.DataBean.CommentsBean item = getItem(position);
        String content = item.getContent();
        if (author_id != item.getAuthor_id()) {
            holder.message_content.setTextColor(Color.parseColor("#DB0C1113"));
        } else {
            holder.message_content.setTextColor(Color.parseColor("#730C1113"));
        }
        holder.message_content.setText(content);
        StringBuilder builder = new StringBuilder();
        if (item.getAuthor_id() == author_id) {
            holder.user_icon.setVisibility(View.VISIBLE);
            String img_url = (String) SPUtils.get(mContext, "user_header_portrait", "");
            GlideUtils.getInstance().loadBitmap(mContext, img_url, holder.user_icon);
            builder.append("我 · ");
        } else {
            holder.user_icon.setVisibility(View.INVISIBLE);
            String author_name = item.getAuthor_name();
            builder.append(author_name + " · ");
        }
        if (is24Hour) {
            holder.message_time.setText(builder.append(MessageTimeUtils.getHHTimestampString(new Date(item.getCreated_at() * 1000L))).toString());
        } else {
            holder.message_time.setText(builder.append(MessageTimeUtils.gethhTimestampString(new Date(item.getCreated_at() * 1000L))).toString());
        }
        int ticketLastCommentId = (int) SPUtils.get(mContext, ticketId, -1);
        int cuttentLastCommentId = item.getId();
        if (ticketLastCommentId < cuttentLastCommentId) {
            SPUtils.put(mContext, ticketId, cuttentLastCommentId);
        }
        List<MessageDetailBean.DataBean.CommentsBean.AttachmentsBean> attachments = item.getAttachments();
        if (attachments != null && !attachments.isEmpty()) {
            holder.ll_pic_list.setVisibility(View.VISIBLE);
            switch (attachments.size()) {
                case 1:
                    holder.pic_one.setVisibility(View.VISIBLE);
                    holder.pic_two.setVisibility(View.GONE);
                    holder.pic_three.setVisibility(View.GONE);
                    try {
                        Glide.with(mContext).load(attachments.get(0).getContent_url())
                                .placeholder(R.drawable.place_img)
                                .error(R.drawable.place_img)
                                .into(holder.pic_one);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    holder.pic_one.setVisibility(View.VISIBLE);
                    holder.pic_two.setVisibility(View.VISIBLE);
                    holder.pic_three.setVisibility(View.GONE);
                    try {
                        Glide.with(mContext).load(attachments.get(0).getContent_url())
                                .placeholder(R.drawable.place_img)
                                .error(R.drawable.place_img)
                                .into(holder.pic_one);
                        Glide.with(mContext).load(attachments.get(1).getContent_url())
                                .placeholder(R.drawable.place_img)
                                .error(R.drawable.place_img)
                                .into(holder.pic_two);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                default:
                    holder.pic_one.setVisibility(View.VISIBLE);
                    holder.pic_two.setVisibility(View.VISIBLE);
                    holder.pic_three.setVisibility(View.VISIBLE);
                    try {
                        Glide.with(mContext).load(attachments.get(0).getContent_url())
                                .placeholder(R.drawable.place_img)
                                .error(R.drawable.place_img)
                                .into(holder.pic_one);
                        Glide.with(mContext).load(attachments.get(1).getContent_url())
                                .placeholder(R.drawable.place_img)
                                .error(R.drawable.place_img)
                                .into(holder.pic_two);
                        Glide.with(mContext).load(attachments.get(2).getContent_url())
                                .placeholder(R.drawable.place_img)
                                .error(R.drawable.place_img)
                                .into(holder.pic_three);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        } else {
            holder.ll_pic_list.setVisibility(View.GONE);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int position_pic = -1;
                switch (v.getId()) {
                    case R.id.pic_one:
                        position_pic = 0;
                        break;
                    case R.id.pic_two:
                        position_pic = 1;
                        break;
                    case R.id.pic_three:
                        position_pic = 2;
                        break;
                }
                if (dataList != null && !dataList.isEmpty()) {
                    Intent intent = new Intent(mContext, ShowImageActivity.class);
                    intent.putExtra("can_delete_pic", false);
                    intent.putExtra("image_path", dataList.get(position).getAttachments().get(position_pic).getContent_url());
                    mContext.startActivity(intent);
                }
            }
        };
        holder.pic_one.setOnClickListener(clickListener);
        holder.pic_two.setOnClickListener(clickListener);
        holder.pic_three.setOnClickListener(clickListener);
        return convertView;
    }

    class ViewHolder {
        ImageView user_icon, pic_one, pic_two, pic_three;
        LinearLayout ll_pic_list;
        TextView message_time;
        TextView message_content;
    }

}
