package fenlera.uikit.module.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter with a plain layout per view type; the subclass holds the data and binds views
 * through the holder.
 */
public abstract class BaseMultiRecyclerAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    public abstract void onBindItem(@NonNull BaseViewHolder holder, int viewType, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(viewType), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        onBindItem(holder, holder.getItemViewType(), position);
    }
}
