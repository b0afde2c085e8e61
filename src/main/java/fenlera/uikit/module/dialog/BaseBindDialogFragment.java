package fenlera.uikit.module.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Dialog page whose layout is a data-binding layout: the binding is made from getLayoutId() and
 * initialize(view, savedInstanceState) runs once the view exists.
 */
public abstract class BaseBindDialogFragment<B extends ViewDataBinding> extends BaseDialogFragment {

    private B binding;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initialize(@NonNull View view, @Nullable Bundle savedInstanceState);

    public B getBinding() {
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        binding.setLifecycleOwner(this);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initialize(view, savedInstanceState);
    }
}
