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
 * View references of me_collect_activity (written from the fields its callers use).
 */
public abstract class MeCollectActivityBinding extends ViewDataBinding {
  @NonNull
  public final fenlera.common.module.widgets.filter.FilterItemView filterItemView;

  @NonNull
  public final android.view.View meFilterLine;

  @NonNull
  public final android.widget.FrameLayout stateLayout;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView indexRecycle;

  public MeCollectActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      fenlera.common.module.widgets.filter.FilterItemView filterItemView,
      android.view.View meFilterLine,
      android.widget.FrameLayout stateLayout,
      com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout,
      androidx.recyclerview.widget.RecyclerView indexRecycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterItemView = filterItemView;
    this.meFilterLine = meFilterLine;
    this.stateLayout = stateLayout;
    this.refreshLayout = refreshLayout;
    this.indexRecycle = indexRecycle;
  }

  @NonNull
  public static MeCollectActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeCollectActivityBinding>inflateInternal(inflater, R.layout.me_collect_activity, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeCollectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeCollectActivityBinding>inflateInternal(inflater, R.layout.me_collect_activity, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeCollectActivityBinding bind(@NonNull View view) {
    return (MeCollectActivityBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_collect_activity);
  }
}
