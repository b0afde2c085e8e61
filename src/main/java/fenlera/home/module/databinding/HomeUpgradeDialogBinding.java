package fenlera.home.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.R;

/**
 * Views of R.layout.home_upgrade_dialog (data-binding class, written as the compiler writes it).
 */
public abstract class HomeUpgradeDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView homeBtnAgain;

  @NonNull
  public final android.widget.TextView homeBtnNeglect;

  @NonNull
  public final android.widget.TextView homeBtnPlatform;

  @NonNull
  public final android.widget.TextView homeBtnUpgrade;

  @NonNull
  public final android.widget.LinearLayout homeLlProgressContent;

  @NonNull
  public final android.widget.LinearLayout homeLlVersion;

  @NonNull
  public final android.widget.ProgressBar homeProgressBar;

  @NonNull
  public final android.widget.TextView homeTvProgress;

  @NonNull
  public final android.widget.TextView homeTvStart;

  @NonNull
  public final android.widget.TextView homeTvVersionName;

  @NonNull
  public final android.widget.TextView homeUpgradeText;

  protected HomeUpgradeDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView homeBtnAgain, android.widget.TextView homeBtnNeglect, android.widget.TextView homeBtnPlatform, android.widget.TextView homeBtnUpgrade, android.widget.LinearLayout homeLlProgressContent, android.widget.LinearLayout homeLlVersion, android.widget.ProgressBar homeProgressBar, android.widget.TextView homeTvProgress, android.widget.TextView homeTvStart, android.widget.TextView homeTvVersionName, android.widget.TextView homeUpgradeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeBtnAgain = homeBtnAgain;
    this.homeBtnNeglect = homeBtnNeglect;
    this.homeBtnPlatform = homeBtnPlatform;
    this.homeBtnUpgrade = homeBtnUpgrade;
    this.homeLlProgressContent = homeLlProgressContent;
    this.homeLlVersion = homeLlVersion;
    this.homeProgressBar = homeProgressBar;
    this.homeTvProgress = homeTvProgress;
    this.homeTvStart = homeTvStart;
    this.homeTvVersionName = homeTvVersionName;
    this.homeUpgradeText = homeUpgradeText;
  }

  @NonNull
  public static HomeUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<HomeUpgradeDialogBinding>inflateInternal(inflater, R.layout.home_upgrade_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static HomeUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HomeUpgradeDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<HomeUpgradeDialogBinding>inflateInternal(inflater, R.layout.home_upgrade_dialog, null, false, component);
  }

  public static HomeUpgradeDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeUpgradeDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (HomeUpgradeDialogBinding)bind(component, view, R.layout.home_upgrade_dialog);
  }
}
