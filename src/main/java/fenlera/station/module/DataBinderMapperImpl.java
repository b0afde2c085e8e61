package fenlera.station.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.station.module.databinding.StationActivity2BindingImpl;
import fenlera.station.module.databinding.StationActivityBindingImpl;
import fenlera.station.module.databinding.StationCommonDialogLoadingBindingImpl;
import fenlera.station.module.databinding.StationCouponDialogBindingImpl;
import fenlera.station.module.databinding.StationCouponFragmentBindingImpl;
import fenlera.station.module.databinding.StationCouponItemBindingImpl;
import fenlera.station.module.databinding.StationDestanceRemindDialogBindingImpl;
import fenlera.station.module.databinding.StationDetailAdCouponItemBindingImpl;
import fenlera.station.module.databinding.StationDetailAdDialogBindingImpl;
import fenlera.station.module.databinding.StationDetailAdDialogItemContentBindingImpl;
import fenlera.station.module.databinding.StationDetailAdDialogItemTitleBindingImpl;
import fenlera.station.module.databinding.StationDetailAdItemBindingImpl;
import fenlera.station.module.databinding.StationDetailBindingImpl;
import fenlera.station.module.databinding.StationDetailCalculateDiscountBindingImpl;
import fenlera.station.module.databinding.StationDetailConfirmBindingImpl;
import fenlera.station.module.databinding.StationDetailCouponItemBindingImpl;
import fenlera.station.module.databinding.StationDetailEplusBindingImpl;
import fenlera.station.module.databinding.StationDetailEplusConfirmDialogBindingImpl;
import fenlera.station.module.databinding.StationDetailInputViewBindingImpl;
import fenlera.station.module.databinding.StationDetailKeyBoardDialogBindingImpl;
import fenlera.station.module.databinding.StationDetailOilDialogBindingImpl;
import fenlera.station.module.databinding.StationDetailOilDialogItemBindingImpl;
import fenlera.station.module.databinding.StationDetailOilNumberBindingImpl;
import fenlera.station.module.databinding.StationOilFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout resource ids to their binding classes. Layouts from other modules are
 * handled by the mappers in collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_STATIONACTIVITY2 = 1;

  private static final int LAYOUT_STATIONACTIVITY = 2;

  private static final int LAYOUT_STATIONCOMMONDIALOGLOADING = 3;

  private static final int LAYOUT_STATIONCOUPONDIALOG = 4;

  private static final int LAYOUT_STATIONCOUPONFRAGMENT = 5;

  private static final int LAYOUT_STATIONCOUPONITEM = 6;

  private static final int LAYOUT_STATIONDESTANCEREMINDDIALOG = 7;

  private static final int LAYOUT_STATIONDETAILADCOUPONITEM = 8;

  private static final int LAYOUT_STATIONDETAILADDIALOG = 9;

  private static final int LAYOUT_STATIONDETAILADDIALOGITEMCONTENT = 10;

  private static final int LAYOUT_STATIONDETAILADDIALOGITEMTITLE = 11;

  private static final int LAYOUT_STATIONDETAILADITEM = 12;

  private static final int LAYOUT_STATIONDETAIL = 13;

  private static final int LAYOUT_STATIONDETAILCALCULATEDISCOUNT = 14;

  private static final int LAYOUT_STATIONDETAILCONFIRM = 15;

  private static final int LAYOUT_STATIONDETAILCOUPONITEM = 16;

  private static final int LAYOUT_STATIONDETAILEPLUS = 17;

  private static final int LAYOUT_STATIONDETAILEPLUSCONFIRMDIALOG = 18;

  private static final int LAYOUT_STATIONDETAILINPUTVIEW = 19;

  private static final int LAYOUT_STATIONDETAILKEYBOARDDIALOG = 20;

  private static final int LAYOUT_STATIONDETAILOILDIALOG = 21;

  private static final int LAYOUT_STATIONDETAILOILDIALOGITEM = 22;

  private static final int LAYOUT_STATIONDETAILOILNUMBER = 23;

  private static final int LAYOUT_STATIONOILFRAGMENT = 24;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(24);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_activity2, LAYOUT_STATIONACTIVITY2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_activity, LAYOUT_STATIONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_common_dialog_loading, LAYOUT_STATIONCOMMONDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_coupon_dialog, LAYOUT_STATIONCOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_coupon_fragment, LAYOUT_STATIONCOUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_coupon_item, LAYOUT_STATIONCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_destance_remind_dialog, LAYOUT_STATIONDESTANCEREMINDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_ad_coupon_item, LAYOUT_STATIONDETAILADCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_ad_dialog, LAYOUT_STATIONDETAILADDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_ad_dialog_item_content, LAYOUT_STATIONDETAILADDIALOGITEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_ad_dialog_item_title, LAYOUT_STATIONDETAILADDIALOGITEMTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_ad_item, LAYOUT_STATIONDETAILADITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail, LAYOUT_STATIONDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_calculate_discount, LAYOUT_STATIONDETAILCALCULATEDISCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_confirm, LAYOUT_STATIONDETAILCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_coupon_item, LAYOUT_STATIONDETAILCOUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_eplus, LAYOUT_STATIONDETAILEPLUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_eplus_confirm_dialog, LAYOUT_STATIONDETAILEPLUSCONFIRMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_input_view, LAYOUT_STATIONDETAILINPUTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_key_board_dialog, LAYOUT_STATIONDETAILKEYBOARDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_oil_dialog, LAYOUT_STATIONDETAILOILDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_oil_dialog_item, LAYOUT_STATIONDETAILOILDIALOGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_detail_oil_number, LAYOUT_STATIONDETAILOILNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.station_oil_fragment, LAYOUT_STATIONOILFRAGMENT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    return InnerBrLookup.sKeys.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_STATIONACTIVITY2: {
          if ("layout/station_activity2_0".equals(tag)) {
            return new StationActivity2BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_activity2 is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONACTIVITY: {
          if ("layout/station_activity_0".equals(tag)) {
            return new StationActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONCOMMONDIALOGLOADING: {
          if ("layout/station_common_dialog_loading_0".equals(tag)) {
            return new StationCommonDialogLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_common_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONCOUPONDIALOG: {
          if ("layout/station_coupon_dialog_0".equals(tag)) {
            return new StationCouponDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_coupon_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONCOUPONFRAGMENT: {
          if ("layout/station_coupon_fragment_0".equals(tag)) {
            return new StationCouponFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONCOUPONITEM: {
          if ("layout/station_coupon_item_0".equals(tag)) {
            return new StationCouponItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDESTANCEREMINDDIALOG: {
          if ("layout/station_destance_remind_dialog_0".equals(tag)) {
            return new StationDestanceRemindDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_destance_remind_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILADCOUPONITEM: {
          if ("layout/station_detail_ad_coupon_item_0".equals(tag)) {
            return new StationDetailAdCouponItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_ad_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILADDIALOG: {
          if ("layout/station_detail_ad_dialog_0".equals(tag)) {
            return new StationDetailAdDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_ad_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILADDIALOGITEMCONTENT: {
          if ("layout/station_detail_ad_dialog_item_content_0".equals(tag)) {
            return new StationDetailAdDialogItemContentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_ad_dialog_item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILADDIALOGITEMTITLE: {
          if ("layout/station_detail_ad_dialog_item_title_0".equals(tag)) {
            return new StationDetailAdDialogItemTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_ad_dialog_item_title is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILADITEM: {
          if ("layout/station_detail_ad_item_0".equals(tag)) {
            return new StationDetailAdItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_ad_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAIL: {
          if ("layout/station_detail_0".equals(tag)) {
            return new StationDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILCALCULATEDISCOUNT: {
          if ("layout/station_detail_calculate_discount_0".equals(tag)) {
            return new StationDetailCalculateDiscountBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_calculate_discount is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILCONFIRM: {
          if ("layout/station_detail_confirm_0".equals(tag)) {
            return new StationDetailConfirmBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILCOUPONITEM: {
          if ("layout/station_detail_coupon_item_0".equals(tag)) {
            return new StationDetailCouponItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILEPLUS: {
          if ("layout/station_detail_eplus_0".equals(tag)) {
            return new StationDetailEplusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_eplus is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILEPLUSCONFIRMDIALOG: {
          if ("layout/station_detail_eplus_confirm_dialog_0".equals(tag)) {
            return new StationDetailEplusConfirmDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_eplus_confirm_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILINPUTVIEW: {
          if ("layout/station_detail_input_view_0".equals(tag)) {
            return new StationDetailInputViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_input_view is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILKEYBOARDDIALOG: {
          if ("layout/station_detail_key_board_dialog_0".equals(tag)) {
            return new StationDetailKeyBoardDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_key_board_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILOILDIALOG: {
          if ("layout/station_detail_oil_dialog_0".equals(tag)) {
            return new StationDetailOilDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_oil_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILOILDIALOGITEM: {
          if ("layout/station_detail_oil_dialog_item_0".equals(tag)) {
            return new StationDetailOilDialogItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_oil_dialog_item is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONDETAILOILNUMBER: {
          if ("layout/station_detail_oil_number_0".equals(tag)) {
            return new StationDetailOilNumberBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_detail_oil_number is invalid. Received: " + tag);
        }
        case  LAYOUT_STATIONOILFRAGMENT: {
          if ("layout/station_oil_fragment_0".equals(tag)) {
            return new StationOilFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for station_oil_fragment is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(24);

    static {
      sKeys.put("layout/station_activity2_0", R.layout.station_activity2);
      sKeys.put("layout/station_activity_0", R.layout.station_activity);
      sKeys.put("layout/station_common_dialog_loading_0", R.layout.station_common_dialog_loading);
      sKeys.put("layout/station_coupon_dialog_0", R.layout.station_coupon_dialog);
      sKeys.put("layout/station_coupon_fragment_0", R.layout.station_coupon_fragment);
      sKeys.put("layout/station_coupon_item_0", R.layout.station_coupon_item);
      sKeys.put("layout/station_destance_remind_dialog_0", R.layout.station_destance_remind_dialog);
      sKeys.put("layout/station_detail_ad_coupon_item_0", R.layout.station_detail_ad_coupon_item);
      sKeys.put("layout/station_detail_ad_dialog_0", R.layout.station_detail_ad_dialog);
      sKeys.put("layout/station_detail_ad_dialog_item_content_0", R.layout.station_detail_ad_dialog_item_content);
      sKeys.put("layout/station_detail_ad_dialog_item_title_0", R.layout.station_detail_ad_dialog_item_title);
      sKeys.put("layout/station_detail_ad_item_0", R.layout.station_detail_ad_item);
      sKeys.put("layout/station_detail_0", R.layout.station_detail);
      sKeys.put("layout/station_detail_calculate_discount_0", R.layout.station_detail_calculate_discount);
      sKeys.put("layout/station_detail_confirm_0", R.layout.station_detail_confirm);
      sKeys.put("layout/station_detail_coupon_item_0", R.layout.station_detail_coupon_item);
      sKeys.put("layout/station_detail_eplus_0", R.layout.station_detail_eplus);
      sKeys.put("layout/station_detail_eplus_confirm_dialog_0", R.layout.station_detail_eplus_confirm_dialog);
      sKeys.put("layout/station_detail_input_view_0", R.layout.station_detail_input_view);
      sKeys.put("layout/station_detail_key_board_dialog_0", R.layout.station_detail_key_board_dialog);
      sKeys.put("layout/station_detail_oil_dialog_0", R.layout.station_detail_oil_dialog);
      sKeys.put("layout/station_detail_oil_dialog_item_0", R.layout.station_detail_oil_dialog_item);
      sKeys.put("layout/station_detail_oil_number_0", R.layout.station_detail_oil_number);
      sKeys.put("layout/station_oil_fragment_0", R.layout.station_oil_fragment);
    }

    private InnerLayoutIdLookup() {}
  }
}
