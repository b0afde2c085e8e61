/*
 * Typed view holder for the index_item_content layout. It holds fourteen views from the layout
 * body plus its ConstraintLayout root as final fields: TextViews, ImageViews, LinearLayout rows
 * and one RecyclerView. The inflate overloads build the tree from R.layout.index_item_content
 * through ViewDataBinding.inflateInternal. The bind overloads attach to a tree of that layout that
 * already exists. Both use DataBindingUtil.getDefaultComponent() when no component is supplied.
 */
package fenlera.index.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import fenlera.index.module.R;

public abstract class IndexItemContentBinding extends ViewDataBinding {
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

  /**
   * Filled from slot 0, the layout root, so this field and the binding root are the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * The subclass must pass views in exactly this order; swapping two views of the same type
   * compiles but fills the wrong field.
   */
  public IndexItemContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView indexActivityAd, ImageView indexIndexIvPosition, TextView indexIndexLine,
      ImageView indexIvCoupon, ImageView indexIvSpike2, LinearLayout indexLlAd,
      LinearLayout indexLlAdCoupon, LinearLayout indexLlNavigation, TextView indexTvAdCoupon,
      TextView indexTvAdCouponText, TextView indexTvOilPriceTag, TextView indexTvPrice,
      TextView indexTvStationAddress, TextView indexTvStationName, ConstraintLayout rootLayout) {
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
  public static IndexItemContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component and reaches the overload that inflates with no parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static IndexItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, keeping the caller's parent and attach choice.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IndexItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.index_item_content and returns the binding the library
    // holds for it, typed as this class.
    return ViewDataBinding.<IndexItemContentBinding>inflateInternal(inflater, R.layout.index_item_content, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static IndexItemContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<IndexItemContentBinding>inflateInternal(inflater, R.layout.index_item_content, null, false, component);
  }

  public static IndexItemContentBinding bind(@NonNull View view) {
    // Wraps an existing index_item_content tree instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IndexItemContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the binding the library finds for index_item_content to this type.
    return (IndexItemContentBinding)bind(component, view, R.layout.index_item_content);
  }
}
