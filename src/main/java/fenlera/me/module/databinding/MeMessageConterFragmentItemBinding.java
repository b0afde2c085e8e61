/*
 * Holds typed references to the image and three text views of
 * R.layout.me_message_conter_fragment_item and offers static ways to obtain them. Each inflateView
 * overload ends in ViewDataBinding.inflateInternal with that layout id. Each bindView overload
 * ends in ViewDataBinding.bind, so inflating new views and wrapping existing ones both yield this
 * type.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

public abstract class MeMessageConterFragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView adImage;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView describeText;

  @NonNull
  public final TextView titleText;

  /**
   * Receives views that a subclass has already located and stores them; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  public MeMessageConterFragmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView adImage, TextView dateText, TextView describeText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adImage = adImage;
    this.dateText = dateText;
    this.describeText = describeText;
    this.titleText = titleText;
  }

  @NonNull
  public static MeMessageConterFragmentItemBinding inflateView(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the two-argument overload, which inflates with no parent,
    // so the root view's layout_ attributes are not resolved against a container.
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeMessageConterFragmentItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; the binding is returned either
    // way.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeMessageConterFragmentItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MeMessageConterFragmentItemBinding>inflateInternal(inflater, R.layout.me_message_conter_fragment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MeMessageConterFragmentItemBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<MeMessageConterFragmentItemBinding>inflateInternal(inflater, R.layout.me_message_conter_fragment_item, null, false, component);
  }

  public static MeMessageConterFragmentItemBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeMessageConterFragmentItemBinding bindView(@NonNull View view,
      @Nullable Object component) {
    // Passing the layout id lets bind pick the binding class made for this layout.
    return (MeMessageConterFragmentItemBinding)bind(component, view, R.layout.me_message_conter_fragment_item);
  }
}
