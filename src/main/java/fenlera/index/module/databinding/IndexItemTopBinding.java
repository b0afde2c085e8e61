package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

/**
 * Binding for index_item_top.
 */
public abstract class IndexItemTopBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView indexActivityAd;

  @NonNull
  public final ImageView indexIndexIvPosition;

  @NonNull
  public final TextView indexIndexLine;

  @NonNull
  public final ImageView indexIvCoupon;

  @NonNull
  public final ImageView indexIvSpike2;

  @NonNull
  public final LinearLayout indexLlAd;

  @NonNull
  public final LinearLayout indexLlAdCoupon;

  @NonNull
  public final LinearLayout indexLlNavigation;

  @NonNull
  public final TextView indexTvAdCoupon;

  @NonNull
  public final TextView indexTvAdCouponText;

  @NonNull
  public final TextView indexTvOilPriceTag;

  @NonNull
  public final TextView indexTvPrice;

  @NonNull
  public final TextView indexTvStationAddress;

  @NonNull
  public final TextView indexTvStationName;

  @NonNull
  public final ConstraintLayout rootLayout;

  protected IndexItemTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView indexActivityAd,
      ImageView indexIndexIvPosition,
      TextView indexIndexLine,
      ImageView indexIvCoupon,
      ImageView indexIvSpike2,
      LinearLayout indexLlAd,
      LinearLayout indexLlAdCoupon,
      LinearLayout indexLlNavigation,
      TextView indexTvAdCoupon,
      TextView indexTvAdCouponText,
      TextView indexTvOilPriceTag,
      TextView indexTvPrice,
      TextView indexTvStationAddress,
      TextView indexTvStationName,
      ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexActivityAd = indexActivityAd;
    this.indexIndexIvPosition = indexIndexIvPosition;
    this.indexIndexLine = indexIndexLine;
    this.indexIvCoupon = indexIvCoupon;
    this.indexIvSpike2 = indexIvSpike2;
    this.indexLlAd = indexLlAd;
    this.indexLlAdCoupon = indexLlAdCoupon;
    this.indexLlNavigation = indexLlNavigation;
    this.indexTvAdCoupon = indexTvAdCoupon;
    this.indexTvAdCouponText = indexTvAdCouponText;
    this.indexTvOilPriceTag = indexTvOilPriceTag;
    this.indexTvPrice = indexTvPrice;
    this.indexTvStationAddress = indexTvStationAddress;
    this.indexTvStationName = indexTvStationName;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static IndexItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexItemTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IndexItemTopBinding>inflateInternal(inflater, R.layout.index_item_top, root, attachToRoot, component);
  }

  @NonNull
  public static IndexItemTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexItemTopBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<IndexItemTopBinding>inflateInternal(inflater, R.layout.index_item_top, null, false, component);
  }

  public static IndexItemTopBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexItemTopBinding bind(@NonNull View view, @Nullable Object component) {
    return (IndexItemTopBinding)bind(component, view, R.layout.index_item_top);
  }
}
