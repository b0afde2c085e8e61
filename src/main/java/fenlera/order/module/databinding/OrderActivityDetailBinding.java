package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;
import fenlera.uikit.module.MultiTextView;
import fenlera.uikit.module.round.RoundConstraintLayout;
import fenlera.uikit.module.round.RoundTextView;

/**
 * View references for order_activity_detail. Every field is final, non-null and set once in the
 * constructor.
 */
public abstract class OrderActivityDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final RoundConstraintLayout roundLayout1;

  @NonNull
  public final RoundConstraintLayout roundLayout2;

  @NonNull
  public final RoundConstraintLayout roundLayout3;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final MultiTextView multiTextView1;

  @NonNull
  public final MultiTextView multiTextView2;

  @NonNull
  public final TextView textView6;

  /**
   * Group fields change the visibility of the views they reference together, not one view at a
   * time.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final Group group2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final MultiTextView multiTextView3;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final MultiTextView multiTextView4;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final MultiTextView multiTextView5;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final MultiTextView multiTextView6;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final MultiTextView multiTextView7;

  @NonNull
  public final MultiTextView multiTextView8;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final View divider1;

  @NonNull
  public final RoundTextView roundTextView1;

  @NonNull
  public final RoundTextView roundTextView2;

  @NonNull
  public final MultiTextView multiTextView9;

  @NonNull
  public final Group group3;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final RoundTextView roundTextView3;

  @NonNull
  public final RoundTextView roundTextView4;

  @NonNull
  public final RoundTextView roundTextView5;

  @NonNull
  public final RoundTextView roundTextView6;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final MultiTextView multiTextView10;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final TextView textView29;

  @NonNull
  public final View divider2;

  /**
   * The scroll container for the detail content. The views inside it are held directly in the
   * other fields.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RoundTextView roundTextView7;

  @NonNull
  public final RoundTextView roundTextView8;

  @NonNull
  public final RoundTextView roundTextView9;

  /**
   * Each argument is assigned to the field of the same name. The caller must pass the views in
   * exactly this order, because many neighbouring parameters share a type (for example TextView
   * textView1 and textView2). A swap would still compile but would bind the wrong view.
   */
  public OrderActivityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, LinearLayout linearLayout, TextView textView1, TextView textView2,
      RoundConstraintLayout roundLayout1, RoundConstraintLayout roundLayout2,
      RoundConstraintLayout roundLayout3, TextView textView3, TextView textView4, TextView textView5,
      MultiTextView multiTextView1, MultiTextView multiTextView2, TextView textView6, Group group1,
      Group group2, ImageView imageView1, TextView textView7, TextView textView8,
      MultiTextView multiTextView3, TextView textView9, TextView textView10, TextView textView11,
      TextView textView12, TextView textView13, TextView textView14, TextView textView15,
      MultiTextView multiTextView4, TextView textView16, MultiTextView multiTextView5,
      TextView textView17, TextView textView18, MultiTextView multiTextView6, TextView textView19,
      TextView textView20, MultiTextView multiTextView7, MultiTextView multiTextView8,
      TextView textView21, TextView textView22, View divider1, RoundTextView roundTextView1,
      RoundTextView roundTextView2, MultiTextView multiTextView9, Group group3, ImageView imageView2,
      ImageView imageView3, RoundTextView roundTextView3, RoundTextView roundTextView4,
      RoundTextView roundTextView5, RoundTextView roundTextView6, TextView textView23,
      TextView textView24, TextView textView25, TextView textView26,
      MultiTextView multiTextView10, TextView textView27, TextView textView28, TextView textView29,
      View divider2, ScrollView scrollView, RoundTextView roundTextView7,
      RoundTextView roundTextView8, RoundTextView roundTextView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.roundLayout1 = roundLayout1;
    this.roundLayout2 = roundLayout2;
    this.roundLayout3 = roundLayout3;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.multiTextView1 = multiTextView1;
    this.multiTextView2 = multiTextView2;
    this.textView6 = textView6;
    this.group1 = group1;
    this.group2 = group2;
    this.imageView1 = imageView1;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.multiTextView3 = multiTextView3;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.multiTextView4 = multiTextView4;
    this.textView16 = textView16;
    this.multiTextView5 = multiTextView5;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.multiTextView6 = multiTextView6;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.multiTextView7 = multiTextView7;
    this.multiTextView8 = multiTextView8;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.divider1 = divider1;
    this.roundTextView1 = roundTextView1;
    this.roundTextView2 = roundTextView2;
    this.multiTextView9 = multiTextView9;
    this.group3 = group3;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.roundTextView3 = roundTextView3;
    this.roundTextView4 = roundTextView4;
    this.roundTextView5 = roundTextView5;
    this.roundTextView6 = roundTextView6;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.multiTextView10 = multiTextView10;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.textView29 = textView29;
    this.divider2 = divider2;
    this.scrollView = scrollView;
    this.roundTextView7 = roundTextView7;
    this.roundTextView8 = roundTextView8;
    this.roundTextView9 = roundTextView9;
  }

  /**
   * Uses the default binding component and inflates without a parent.
   */
  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When root is given, it supplies the layout params. With attachToRoot true, the inflated layout
   * is also added to root.
   */
  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed here. The component argument may be null.
    return ViewDataBinding.<OrderActivityDetailBinding>inflateInternal(inflater, R.layout.order_activity_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static OrderActivityDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OrderActivityDetailBinding>inflateInternal(inflater, R.layout.order_activity_detail, null, false, component);
  }

  /**
   * The view must be the root of order_activity_detail and carry its layout tag
   * "layout/order_activity_detail_0". Otherwise the mapper throws.
   */
  public static OrderActivityDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OrderActivityDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the mapper returning this layout's binding for this layout id.
    return (OrderActivityDetailBinding)bind(component, view, R.layout.order_activity_detail);
  }
}
