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
 * View references of me_search_history_fragment (written from the fields its callers use).
 */
public abstract class MeSearchHistoryFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView clearHistory;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView flexboxList;

  public MeSearchHistoryFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView clearHistory,
      androidx.recyclerview.widget.RecyclerView flexboxList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clearHistory = clearHistory;
    this.flexboxList = flexboxList;
  }

  @NonNull
  public static MeSearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeSearchHistoryFragmentBinding>inflateInternal(inflater, R.layout.me_search_history_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeSearchHistoryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeSearchHistoryFragmentBinding>inflateInternal(inflater, R.layout.me_search_history_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeSearchHistoryFragmentBinding bind(@NonNull View view) {
    return (MeSearchHistoryFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_search_history_fragment);
  }
}
