/*
 * Shows a list of strings as text rows, with spaces removed from the displayed text. The adapter
 * itself is the click handler of every row's text view. Each bind stores the untouched string as
 * the view's tag, and a tap forwards the view and that tag to the RecycleItemClickListener, so the
 * listener gets the original value with its spaces rather than the text shown. The list must not
 * be null, because its size is read without a check.
 */
package net.zalrodor.zenvivel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.List;

import net.zalrodor.zenvivel.R;

public class MyRecycleAdapter extends RecyclerView.Adapter<MyRecycleAdapter.RecycleViewHolder>
        implements View.OnClickListener {
    private List<String> items;
    private Context context;
    // 条目点击监听
    private RecycleItemClickListener onItemClickListener = null;


    public MyRecycleAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecycleViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.recycle_item, null);
        RecycleViewHolder holder = new RecycleViewHolder(v);
        // 为View设置点击等事件
        holder.textView = (TextView) v.findViewById(R.id.recycle_text);

        // One shared listener serves all rows, and it identifies the row through the tag set in
        // onBindViewHolder.
        holder.textView.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecycleViewHolder holder, int position) {
        String text = items.get(position);
        // Removes every space for display only; for example, "A B" is shown as "AB" while the tag
        // keeps "A B".
        text = text.replace(" ", "");
        holder.textView.setText(text);
        //holder为View设置tag
        holder.textView.setTag(items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // 定义一个接口
    public interface RecycleItemClickListener {
        void onItemClick(View v, String tag);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (onItemClickListener != null) {
            // 注意这里使用getTag方法获取item值
            onItemClickListener.onItemClick(v, (String) v.getTag());
        }
    }

    public void setOnItemClickListener(RecycleItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    class RecycleViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public RecycleViewHolder(View itemView) {
            super(itemView);
        }
    }

}
