package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

/**
 * View references of me_message_conter_fragment (written from the fields its callers use).
 */
public abstract class MeMessageConterFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView messageRecycler;

  public MeMessageConterFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView messageRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.messageRecycler = messageRecycler;
  }

  @NonNull
  public static MeMessageConterFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeMessageConterFragmentBinding>inflateInternal(inflater, R.layout.me_message_conter_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeMessageConterFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeMessageConterFragmentBinding>inflateInternal(inflater, R.layout.me_message_conter_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeMessageConterFragmentBinding bind(@NonNull View view) {
    return (MeMessageConterFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_message_conter_fragment);
  }
}
