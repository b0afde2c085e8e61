/*
 * Gives typed access to nine views of R.layout.me_per_info_activity: a container LinearLayout,
 * four RelativeLayout rows, an image and three text views. The inflateView overloads resolve to
 * ViewDataBinding.inflateInternal with this layout id, and the bindView overloads resolve to
 * ViewDataBinding.bind. Each passes DataBindingUtil's default component unless one is given.
 */
package fenlera.me.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

public abstract class MePerInfoActivityBinding extends ViewDataBinding {
  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final RelativeLayout avatarRow;

  @NonNull
  public final TextView birthdayText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final RelativeLayout birthdayRow;

  @NonNull
  public final RelativeLayout nameRow;

  @NonNull
  public final RelativeLayout sexRow;

  /**
   * Parameters follow the field declaration order, not the layout's slot order. Four parameters
   * are RelativeLayout and three are TextView, so a subclass that passes two of them in swapped
   * positions still compiles but fills the wrong fields.
   */
  public MePerInfoActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarImage, LinearLayout containerLayout, RelativeLayout avatarRow,
      TextView birthdayText, TextView genderText, TextView nickNameText,
      RelativeLayout birthdayRow, RelativeLayout nameRow, RelativeLayout sexRow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.containerLayout = containerLayout;
    this.avatarRow = avatarRow;
    this.birthdayText = birthdayText;
    this.genderText = genderText;
    this.nickNameText = nickNameText;
    this.birthdayRow = birthdayRow;
    this.nameRow = nameRow;
    this.sexRow = sexRow;
  }

  @NonNull
  public static MePerInfoActivityBinding inflateView(@NonNull LayoutInflater inflater) {
    return inflateView(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MePerInfoActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true places the layout inside root at once; false only uses a non-null root to
    // build layout params for the inflated view.
    return inflateView(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MePerInfoActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<MePerInfoActivityBinding>inflateInternal(inflater, R.layout.me_per_info_activity, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static MePerInfoActivityBinding inflateView(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attach: the inflated root gets no layout params derived from a parent.
    return ViewDataBinding.<MePerInfoActivityBinding>inflateInternal(inflater, R.layout.me_per_info_activity, null, false, component);
  }

  public static MePerInfoActivityBinding bindView(@NonNull View view) {
    return bindView(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MePerInfoActivityBinding bindView(@NonNull View view, @Nullable Object component) {
    // Passes the layout id so bind can pick the binding class for it.
    return (MePerInfoActivityBinding)bind(component, view, R.layout.me_per_info_activity);
  }
}
