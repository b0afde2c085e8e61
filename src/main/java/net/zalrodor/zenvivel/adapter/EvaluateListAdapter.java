/*
 * Binds a list of user reviews into rows showing avatar, nickname, date and text, and looks up
 * each row's view references once in onCreateViewHolder. The row count follows the live list size.
 * The divider check instead uses count, the size captured in the constructor, so only the row at
 * index count - 1 shows its divider.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;

import java.util.List;

import net.zalrodor.zenvivel.R;
import net.zalrodor.zenvivel.model.stationdetail.EvaluatesDataBean;

/**
 * @Description:评论列表适配器
 */
public class EvaluateListAdapter extends RecyclerView.Adapter<EvaluateListAdapter.EvaluateViewHolder> {

    private Context context;
    private List<EvaluatesDataBean.DataBean.EvaluatesBean> evaluates;
    /**
     * Holds the list size at construction time. It stays 0 when the list is null and is not
     * updated later.
     */
    private int count;


    public EvaluateListAdapter(Context context, List<EvaluatesDataBean.DataBean.EvaluatesBean> evaluates) {
        this.context = context;
        this.evaluates = evaluates;
        if (evaluates != null) {
            count = evaluates.size();
        }
        Logger.d("tag","dataSize:"+count);
    }

    /**
     * 绑定资源
     */
    @Override
    public void onBindViewHolder(@NonNull EvaluateViewHolder holder, int position) {
        EvaluatesDataBean.DataBean.EvaluatesBean data = evaluates.get(position);//取出数据
        holder.contentText.setText(data.getContent());//set内容
        holder.dateText.setText(data.getCreateTime());//set时间
        // An empty or null nickname falls back to a fixed anonymous-user label.
        holder.userName.setText(TextUtils.isEmpty(data.getNickName()) ? "匿名用户" : data.getNickName());//set昵称
        // An exception while starting the image load is printed and swallowed, so the divider
        // below is still set for this row. The placeholder shows until the image arrives.
        try {
            Glide.with(context).load(data.getHeadUrl()).placeholder(R.drawable.me).into(holder.headerImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        Logger.d("tag", "位置:" + position);
        // Example: with 5 reviews at construction, only position 4 shows the divider. Every other
        // row hides it with GONE, so recycled views don't keep it.
        if (position == count - 1) {
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return evaluates == null ? 0 : evaluates.size();
    }

    @NonNull
    @Override
    public EvaluateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.item_evaluate, null);
        EvaluateViewHolder holder = new EvaluateViewHolder(view);
        holder.headerImage = (ImageView) view.findViewById(R.id.headerImage);
        holder.userName = (TextView) view.findViewById(R.id.userName);
        holder.dateText = (TextView) view.findViewById(R.id.date);
        holder.contentText = (TextView) view.findViewById(R.id.evaluateContent);
        holder.divider = view.findViewById(R.id.fill);
        return holder;
    }

    class EvaluateViewHolder extends RecyclerView.ViewHolder {

        ImageView headerImage;//图标
        TextView userName;//用户昵称
        TextView dateText;//日期
        TextView contentText;//内容
        View divider;//分割线

        public EvaluateViewHolder(View itemView) {
            super(itemView);
        }
    }
}
