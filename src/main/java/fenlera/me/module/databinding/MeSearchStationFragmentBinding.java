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
 * View references of me_search_station_fragment (written from the fields its callers use).
 */
public abstract class MeSearchStationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.core.widget.NestedScrollView nestedScrollView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  public MeSearchStationFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.core.widget.NestedScrollView nestedScrollView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static MeSearchStationFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeSearchStationFragmentBinding>inflateInternal(inflater, R.layout.me_search_station_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeSearchStationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeSearchStationFragmentBinding>inflateInternal(inflater, R.layout.me_search_station_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeSearchStationFragmentBinding bind(@NonNull View view) {
    return (MeSearchStationFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_search_station_fragment);
  }
}
