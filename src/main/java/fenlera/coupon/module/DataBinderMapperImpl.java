/*
 * Maps the coupon module's layout resource ids to their generated binding classes for the data
 * binding library. getDataBinder turns an R.layout id into a small local constant, checks that the
 * inflated root view's tag is exactly "layout/<name>_0", and builds the matching binding. If the
 * id is not a coupon layout it returns null, and collectDependencies names the mappers of four
 * other modules so those can be asked instead. getLayoutId runs the lookup the other way, from tag
 * string to R.layout id, through InnerLayoutIdLookup.
 */
package fenlera.coupon.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.coupon.module.databinding.CouponActivityBindingImpl;
import fenlera.coupon.module.databinding.CouponDetailCalculateDiscountItemBindingImpl;
import fenlera.coupon.module.databinding.CouponFragmentBindingImpl;
import fenlera.coupon.module.databinding.CouponItemBindingImpl;
import fenlera.coupon.module.databinding.CouponServiceDialogBindingImpl;
import fenlera.coupon.module.databinding.CouponShisuanDialogBindingImpl;
import fenlera.coupon.module.databinding.CouponStationDialogBindingImpl;
import fenlera.coupon.module.databinding.CouponStationFragmentBindingImpl;
import fenlera.coupon.module.databinding.CouponStationItemBindingImpl;
import fenlera.coupon.module.databinding.CouponTrialFragmentBindingImpl;
import fenlera.coupon.module.databinding.CouponVoucherActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local ids run from 1 to 11 and none is 0, because SparseIntArray.get returns 0 for a
   * missing key and getDataBinder reads 0 as "not a coupon layout".
   */
  private static final int LAYOUT_COUPONACTIVITY = 1;

  private static final int LAYOUT_COUPONDETAILCALCULATEDISCOUNTITEM = 2;

  private static final int LAYOUT_COUPONFRAGMENT = 3;

  private static final int LAYOUT_COUPONITEM = 4;

  private static final int LAYOUT_COUPONSERVICEDIALOG = 5;

  private static final int LAYOUT_COUPONSHISUANDIALOG = 6;

  private static final int LAYOUT_COUPONSTATIONDIALOG = 7;

  private static final int LAYOUT_COUPONSTATIONFRAGMENT = 8;

  private static final int LAYOUT_COUPONSTATIONITEM = 9;

  private static final int LAYOUT_COUPONTRIALFRAGMENT = 10;

  private static final int LAYOUT_COUPONVOUCHERACTIVITY = 11;

  /**
   * Its capacity of 11 matches the eleven layouts put in below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Adding a layout needs four matching entries: a constant, a put here, a switch case, and a
    // tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_activity, LAYOUT_COUPONACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_detail_calculate_discount_item, LAYOUT_COUPONDETAILCALCULATEDISCOUNTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_fragment, LAYOUT_COUPONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_item, LAYOUT_COUPONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_service_dialog, LAYOUT_COUPONSERVICEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_shisuan_dialog, LAYOUT_COUPONSHISUANDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_station_dialog, LAYOUT_COUPONSTATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_station_fragment, LAYOUT_COUPONSTATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_station_item, LAYOUT_COUPONSTATIONITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_trial_fragment, LAYOUT_COUPONTRIALFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coupon_voucher_activity, LAYOUT_COUPONVOUCHERACTIVITY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Its capacity of 4 matches the four mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localizedId) {
    // Only BR id 0 is known, as "_all"; any other id gives null, because SparseArray.get returns
    // null for a missing key.
    return InnerBrLookup.sKeys.get(localizedId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // For example, a layout from another module gives 0 here, skips the switch and ends at return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A layout that this mapper owns but whose root has no tag fails at once with an exception
      // rather than returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_COUPONACTIVITY: {
          // The tag must match exactly; any other value, even one naming another coupon layout,
          // throws IllegalArgumentException and quotes the tag it received.
          if ("layout/coupon_activity_0".equals(tag)) {
            return new CouponActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONDETAILCALCULATEDISCOUNTITEM: {
          if ("layout/coupon_detail_calculate_discount_item_0".equals(tag)) {
            return new CouponDetailCalculateDiscountItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_detail_calculate_discount_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONFRAGMENT: {
          if ("layout/coupon_fragment_0".equals(tag)) {
            return new CouponFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONITEM: {
          if ("layout/coupon_item_0".equals(tag)) {
            return new CouponItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONSERVICEDIALOG: {
          if ("layout/coupon_service_dialog_0".equals(tag)) {
            return new CouponServiceDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_service_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONSHISUANDIALOG: {
          if ("layout/coupon_shisuan_dialog_0".equals(tag)) {
            return new CouponShisuanDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_shisuan_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONSTATIONDIALOG: {
          if ("layout/coupon_station_dialog_0".equals(tag)) {
            return new CouponStationDialogBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_station_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONSTATIONFRAGMENT: {
          if ("layout/coupon_station_fragment_0".equals(tag)) {
            return new CouponStationFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_station_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONSTATIONITEM: {
          if ("layout/coupon_station_item_0".equals(tag)) {
            return new CouponStationItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_station_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONTRIALFRAGMENT: {
          if ("layout/coupon_trial_fragment_0".equals(tag)) {
            return new CouponTrialFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_trial_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_COUPONVOUCHERACTIVITY: {
          if ("layout/coupon_voucher_activity_0".equals(tag)) {
            return new CouponVoucherActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for coupon_voucher_activity is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of the eleven coupon layouts.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check matters because unboxing a missing entry would throw; for example,
    // "layout/coupon_item_0" gives R.layout.coupon_item, and "foo" gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload handles layouts built from several root views; a null or empty array gives null
   * before any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
     return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed, so even a coupon layout with a tag falls through to null here.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Maps BR field ids to their names for convertBrIdToString, and holds one entry.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * Maps each tag string to its R.layout id, the inverse of the tag checks in getDataBinder; its
   * capacity of 11 matches the entries.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/coupon_activity_0", R.layout.coupon_activity);
      sKeys.put("layout/coupon_detail_calculate_discount_item_0", R.layout.coupon_detail_calculate_discount_item);
      sKeys.put("layout/coupon_fragment_0", R.layout.coupon_fragment);
      sKeys.put("layout/coupon_item_0", R.layout.coupon_item);
      sKeys.put("layout/coupon_service_dialog_0", R.layout.coupon_service_dialog);
      sKeys.put("layout/coupon_shisuan_dialog_0", R.layout.coupon_shisuan_dialog);
      sKeys.put("layout/coupon_station_dialog_0", R.layout.coupon_station_dialog);
      sKeys.put("layout/coupon_station_fragment_0", R.layout.coupon_station_fragment);
      sKeys.put("layout/coupon_station_item_0", R.layout.coupon_station_item);
      sKeys.put("layout/coupon_trial_fragment_0", R.layout.coupon_trial_fragment);
      sKeys.put("layout/coupon_voucher_activity_0", R.layout.coupon_voucher_activity);
    }

    private InnerLayoutIdLookup() {}
  }
}
