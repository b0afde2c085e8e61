package fenlera.order.module.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.R;

/**
 * View references of order_activity_refund_detail, in the order OrderActivityRefundDetailBindingImpl passes them.
 */
public abstract class OrderActivityRefundDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout linearLayout;

  @NonNull
  public final android.widget.TextView orderAfterSalesProgress;

  @NonNull
  public final fenlera.uikit.module.round.RoundConstraintLayout orderClAfterSalesProgress;

  @NonNull
  public final fenlera.uikit.module.round.RoundConstraintLayout orderClRefundDetail;

  @NonNull
  public final fenlera.uikit.module.MultiTextView orderEtvRefundAmount;

  @NonNull
  public final fenlera.uikit.module.MultiTextView orderEtvRefundNum;

  @NonNull
  public final android.widget.ImageView orderThirdStepDot;

  @NonNull
  public final android.widget.ImageView orderIvRefundApply;

  @NonNull
  public final android.widget.ImageView orderSecondStepDot;

  @NonNull
  public final android.widget.TextView orderOil;

  @NonNull
  public final android.view.View orderSecondStepLine;

  @NonNull
  public final android.view.View orderThirdStepLine;

  @NonNull
  public final android.widget.TextView orderRefundDetail;

  @NonNull
  public final android.widget.TextView orderRefundNum;

  @NonNull
  public final android.widget.TextView orderServiceProviders;

  @NonNull
  public final android.widget.TextView orderTvOilTypeGun;

  @NonNull
  public final android.widget.TextView orderTvThirdMsg;

  @NonNull
  public final android.widget.TextView orderTvFirstMsg;

  @NonNull
  public final android.widget.TextView orderTvFirstData;

  @NonNull
  public final android.widget.TextView orderTvSecondMsg;

  @NonNull
  public final android.widget.TextView orderTvSecondData;

  @NonNull
  public final android.widget.TextView orderTvThirdData;

  @NonNull
  public final android.widget.TextView orderTvStationName;

  @NonNull
  public final android.view.View orderViewLine;

  public OrderActivityRefundDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout linearLayout,
      android.widget.TextView orderAfterSalesProgress,
      fenlera.uikit.module.round.RoundConstraintLayout orderClAfterSalesProgress,
      fenlera.uikit.module.round.RoundConstraintLayout orderClRefundDetail,
      fenlera.uikit.module.MultiTextView orderEtvRefundAmount,
      fenlera.uikit.module.MultiTextView orderEtvRefundNum,
      android.widget.ImageView orderThirdStepDot,
      android.widget.ImageView orderIvRefundApply,
      android.widget.ImageView orderSecondStepDot,
      android.widget.TextView orderOil,
      android.view.View orderSecondStepLine,
      android.view.View orderThirdStepLine,
      android.widget.TextView orderRefundDetail,
      android.widget.TextView orderRefundNum,
      android.widget.TextView orderServiceProviders,
      android.widget.TextView orderTvOilTypeGun,
      android.widget.TextView orderTvThirdMsg,
      android.widget.TextView orderTvFirstMsg,
      android.widget.TextView orderTvFirstData,
      android.widget.TextView orderTvSecondMsg,
      android.widget.TextView orderTvSecondData,
      android.widget.TextView orderTvThirdData,
      android.widget.TextView orderTvStationName,
      android.view.View orderViewLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.orderAfterSalesProgress = orderAfterSalesProgress;
    this.orderClAfterSalesProgress = orderClAfterSalesProgress;
    this.orderClRefundDetail = orderClRefundDetail;
    this.orderEtvRefundAmount = orderEtvRefundAmount;
    this.orderEtvRefundNum = orderEtvRefundNum;
    this.orderThirdStepDot = orderThirdStepDot;
    this.orderIvRefundApply = orderIvRefundApply;
    this.orderSecondStepDot = orderSecondStepDot;
    this.orderOil = orderOil;
    this.orderSecondStepLine = orderSecondStepLine;
    this.orderThirdStepLine = orderThirdStepLine;
    this.orderRefundDetail = orderRefundDetail;
    this.orderRefundNum = orderRefundNum;
    this.orderServiceProviders = orderServiceProviders;
    this.orderTvOilTypeGun = orderTvOilTypeGun;
    this.orderTvThirdMsg = orderTvThirdMsg;
    this.orderTvFirstMsg = orderTvFirstMsg;
    this.orderTvFirstData = orderTvFirstData;
    this.orderTvSecondMsg = orderTvSecondMsg;
    this.orderTvSecondData = orderTvSecondData;
    this.orderTvThirdData = orderTvThirdData;
    this.orderTvStationName = orderTvStationName;
    this.orderViewLine = orderViewLine;
  }

  @NonNull
  public static OrderActivityRefundDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<OrderActivityRefundDetailBinding>inflateInternal(inflater, R.layout.order_activity_refund_detail, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static OrderActivityRefundDetailBinding bind(@NonNull View view) {
    return (OrderActivityRefundDetailBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.order_activity_refund_detail);
  }
}
