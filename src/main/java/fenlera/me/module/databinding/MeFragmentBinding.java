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
 * View references of me_fragment (written from the fields its callers use).
 */
public abstract class MeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView meTvTitle;

  @NonNull
  public final android.widget.TextView meTvContactService;

  @NonNull
  public final android.widget.RelativeLayout meRlInfo;

  @NonNull
  public final android.widget.ImageView meIvInfo;

  @NonNull
  public final android.widget.TextView meTvName;

  @NonNull
  public final android.widget.TextView meTvData;

  @NonNull
  public final android.widget.TextView meTvPerInfo;

  @NonNull
  public final android.widget.LinearLayout meRlData;

  @NonNull
  public final fenlera.me.module.databinding.MePlusLayoutBinding mePlus;

  @NonNull
  public final fenlera.uikit.module.MultiTextView meTvConsumeThrift;

  @NonNull
  public final fenlera.uikit.module.MultiTextView meTvConsumeTotal;

  @NonNull
  public final fenlera.uikit.module.MultiTextView meTvConsumeCount;

  @NonNull
  public final android.widget.RelativeLayout meRlMessage;

  @NonNull
  public final android.widget.RelativeLayout meRlCoupon;

  @NonNull
  public final fenlera.uikit.module.MultiTextView meTvCouponCount;

  @NonNull
  public final android.widget.RelativeLayout meRlCollect;

  @NonNull
  public final fenlera.uikit.module.MultiTextView meTvCollectCount;

  @NonNull
  public final android.widget.FrameLayout meFlAd;

  @NonNull
  public final android.widget.TextView meTvSetting;

  @NonNull
  public final android.widget.TextView meTvAboutUs;

  public MeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView meTvTitle,
      android.widget.TextView meTvContactService,
      android.widget.RelativeLayout meRlInfo,
      android.widget.ImageView meIvInfo,
      android.widget.TextView meTvName,
      android.widget.TextView meTvData,
      android.widget.TextView meTvPerInfo,
      android.widget.LinearLayout meRlData,
      fenlera.me.module.databinding.MePlusLayoutBinding mePlus,
      fenlera.uikit.module.MultiTextView meTvConsumeThrift,
      fenlera.uikit.module.MultiTextView meTvConsumeTotal,
      fenlera.uikit.module.MultiTextView meTvConsumeCount,
      android.widget.RelativeLayout meRlMessage,
      android.widget.RelativeLayout meRlCoupon,
      fenlera.uikit.module.MultiTextView meTvCouponCount,
      android.widget.RelativeLayout meRlCollect,
      fenlera.uikit.module.MultiTextView meTvCollectCount,
      android.widget.FrameLayout meFlAd,
      android.widget.TextView meTvSetting,
      android.widget.TextView meTvAboutUs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.meTvTitle = meTvTitle;
    this.meTvContactService = meTvContactService;
    this.meRlInfo = meRlInfo;
    this.meIvInfo = meIvInfo;
    this.meTvName = meTvName;
    this.meTvData = meTvData;
    this.meTvPerInfo = meTvPerInfo;
    this.meRlData = meRlData;
    this.mePlus = mePlus;
    this.meTvConsumeThrift = meTvConsumeThrift;
    this.meTvConsumeTotal = meTvConsumeTotal;
    this.meTvConsumeCount = meTvConsumeCount;
    this.meRlMessage = meRlMessage;
    this.meRlCoupon = meRlCoupon;
    this.meTvCouponCount = meTvCouponCount;
    this.meRlCollect = meRlCollect;
    this.meTvCollectCount = meTvCollectCount;
    this.meFlAd = meFlAd;
    this.meTvSetting = meTvSetting;
    this.meTvAboutUs = meTvAboutUs;
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<MeFragmentBinding>inflateInternal(inflater, R.layout.me_fragment, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static MeFragmentBinding bind(@NonNull View view) {
    return (MeFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.me_fragment);
  }
}
