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
 * View references of me_plus_layout (written from the fields its callers use).
 */
public abstract class MePlusLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.RelativeLayout meRlDate;

  @NonNull
  public final fenlera.uikit.module.MultiTextView meTvPackCnt;

  @NonNull
  public final fenlera.uikit.module.MultiTextView meTvExpDays;

  @NonNull
  public final android.widget.RelativeLayout meRlOpen;

  @NonNull
  public final android.widget.TextView meTvNoPlusData;

  @NonNull
  public final android.widget.TextView meTvPlusTxt;

  public MePlusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.RelativeLayout meRlDate,
      fenlera.uikit.module.MultiTextView meTvPackCnt,
      fenlera.uikit.module.MultiTextView meTvExpDays,
      android.widget.RelativeLayout meRlOpen,
      android.widget.TextView meTvNoPlusData,
      android.widget.TextView meTvPlusTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meRlDate = meRlDate;
    this.meTvPackCnt = meTvPackCnt;
    this.meTvExpDays = meTvExpDays;
    this.meRlOpen = meRlOpen;
    this.meTvNoPlusData = meTvNoPlusData;
    this.meTvPlusTxt = meTvPlusTxt;
  }

  @NonNull
  public static MePlusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MePlusLayoutBinding>inflateInternal(inflater, R.layout.me_plus_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MePlusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MePlusLayoutBinding>inflateInternal(inflater, R.layout.me_plus_layout, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MePlusLayoutBinding bind(@NonNull View view) {
    return (MePlusLayoutBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_plus_layout);
  }
}
