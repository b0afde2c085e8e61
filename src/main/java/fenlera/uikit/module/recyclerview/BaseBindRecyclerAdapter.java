package fenlera.uikit.module.recyclerview;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * A list adapter whose item layouts are data-binding layouts: each item is bound through its
 * binding in onBindingItem.
 */
public abstract class BaseBindRecyclerAdapter<B extends ViewDataBinding, T> extends BaseRecyclerAdapter<T> {

    @LayoutRes
    public abstract int getLayoutId(int viewType);

    public abstract void onBindingItem(@NonNull B binding, T item, int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(viewType), parent, false);
        BaseViewHolder holder = new BaseViewHolder(binding);
        bindItemClick(holder);
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        B binding = (B) holder.getBinding();
        onBindingItem(binding, items.get(position), position);
        binding.executePendingBindings();
    }
}
