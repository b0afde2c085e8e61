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
 * View references of me_search_history_fragment_item (written from the fields its callers use).
 */
public abstract class MeSearchHistoryFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView historyText;

  public MeSearchHistoryFragmentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView historyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyText = historyText;
  }

  @NonNull
  public static MeSearchHistoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeSearchHistoryFragmentItemBinding>inflateInternal(inflater, R.layout.me_search_history_fragment_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeSearchHistoryFragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeSearchHistoryFragmentItemBinding>inflateInternal(inflater, R.layout.me_search_history_fragment_item, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeSearchHistoryFragmentItemBinding bind(@NonNull View view) {
    return (MeSearchHistoryFragmentItemBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_search_history_fragment_item);
  }
}
