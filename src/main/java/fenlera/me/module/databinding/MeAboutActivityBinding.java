/*
 * Declares the data binding base for me_about_activity, with public final fields that hold views
 * from that layout and static inflate and bind methods that produce an instance. The overloads
 * without a component argument fill in DataBindingUtil.getDefaultComponent() and forward to the
 * longer ones, which call ViewDataBinding.inflateInternal or bind with R.layout.me_about_activity.
 * A subclass maps the views and passes them to the constructor.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

public abstract class MeAboutActivityBinding extends ViewDataBinding {
  @NonNull
  public final TextView codeNameText;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RelativeLayout hotlineServiceLayout;

  @NonNull
  public final RelativeLayout weChatLayout;

  @NonNull
  public final RelativeLayout websiteLayout;

  /**
   * Parameters follow the order in which the subclass passes its mapped views, not the order of
   * the fields. Swapping two arguments of the same type, such as the three RelativeLayouts, would
   * still compile but wire the wrong views.
   */
  public MeAboutActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout, RelativeLayout hotlineServiceLayout, RelativeLayout weChatLayout,
      RelativeLayout websiteLayout, TextView codeNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
    this.hotlineServiceLayout = hotlineServiceLayout;
    this.weChatLayout = weChatLayout;
    this.websiteLayout = websiteLayout;
    this.codeNameText = codeNameText;
  }

  @NonNull
  public static MeAboutActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MeAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeAboutActivityBinding>inflateInternal(inflater, R.layout.me_about_activity, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the root comes back detached and gets
   * no layout params from any parent.
   */
  @Deprecated
  @NonNull
  public static MeAboutActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<MeAboutActivityBinding>inflateInternal(inflater, R.layout.me_about_activity, null, false, bindingComponent);
  }

  public static MeAboutActivityBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MeAboutActivityBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (MeAboutActivityBinding)bind(bindingComponent, view, R.layout.me_about_activity);
  }
}
