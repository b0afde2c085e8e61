package fenlera.uikit.module.recyclerview;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter over items of type T with an item click listener.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(@NonNull Object holder, T item, int position);
    }

    protected List<T> items = new ArrayList<>();
    @Nullable
    private OnItemClickListener<T> onItemClickListener;
    private Context context;

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        context = recyclerView.getContext();
    }

    public Context getContext() {
        return context;
    }

    @NonNull
    public List<T> getItems() {
        return items;
    }

    /**
     * Shows the caller's list itself (later changes to it show after a notify); the caller
     * notifies.
     */
    @SuppressWarnings("unchecked")
    public void setItems(@Nullable List<? extends T> list) {
        items = list == null ? new ArrayList<>() : (List<T>) list;
    }

    /**
     * Shows the caller's list and redraws.
     */
    public void refreshItems(@Nullable List<? extends T> list) {
        setItems(list);
        notifyDataSetChanged();
    }

    public void refreshItem(int index, T item) {
        if (!(items instanceof ArrayList)) {
            items = new ArrayList<>(items);
        }
        items.set(index, item);
        notifyItemChanged(index);
    }

    public void addAdapterItemData(@Nullable List<? extends T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        if (!(items instanceof ArrayList)) {
            items = new ArrayList<>(items);
        }
        int start = items.size();
        items.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Nullable
    public OnItemClickListener<T> getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Hooks the item click listener on the holder's view; positions are read at click time.
     */
    protected void bindItemClick(@NonNull BaseViewHolder holder) {
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (onItemClickListener != null && position != RecyclerView.NO_POSITION && position < items.size()) {
                onItemClickListener.onItemClick(holder, items.get(position), position);
            }
        });
    }
}
