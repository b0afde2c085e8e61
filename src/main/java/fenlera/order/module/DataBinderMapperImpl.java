/*
 * Routes the order module's data-binding requests from layout resource ids to concrete binding
 * classes. A static table maps each of the eleven R.layout ids to a local constant starting at 1.
 * getDataBinder switches on that constant and checks the root view's tag before it constructs the
 * matching BindingImpl class. getLayoutId runs the reverse lookup from tag string to layout id.
 * collectDependencies lists the mappers of the libraries and modules this one builds on, and
 * BrNames and LayoutIds are the static tables behind the id-to-name and tag-to-layout lookups.
 */
package fenlera.order.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.order.module.databinding.OrderActivityAfterSalesBindingImpl;
import fenlera.order.module.databinding.OrderActivityDetailBindingImpl;
import fenlera.order.module.databinding.OrderActivityRefundDetailBindingImpl;
import fenlera.order.module.databinding.OrderActivityTestBindingImpl;
import fenlera.order.module.databinding.OrderDialogPayBindingImpl;
import fenlera.order.module.databinding.OrderFragmentBindingImpl;
import fenlera.order.module.databinding.OrderFragmentTypeBindingImpl;
import fenlera.order.module.databinding.OrderItemAfterSalesBindingImpl;
import fenlera.order.module.databinding.OrderItemHideButtonBindingImpl;
import fenlera.order.module.databinding.OrderItemShowButtonBindingImpl;
import fenlera.order.module.databinding.OrderPlusDialogPayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout keys start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder treats 0 as a layout outside this module.
   */
  private static final int LAYOUT_ORDERACTIVITYAFTERSALES = 1;

  private static final int LAYOUT_ORDERACTIVITYDETAIL = 2;

  private static final int LAYOUT_ORDERACTIVITYREFUNDDETAIL = 3;

  private static final int LAYOUT_ORDERACTIVITYTEST = 4;

  private static final int LAYOUT_ORDERDIALOGPAY = 5;

  private static final int LAYOUT_ORDERFRAGMENT = 6;

  private static final int LAYOUT_ORDERFRAGMENTTYPE = 7;

  private static final int LAYOUT_ORDERITEMAFTERSALES = 8;

  private static final int LAYOUT_ORDERITEMHIDEBUTTON = 9;

  private static final int LAYOUT_ORDERITEMSHOWBUTTON = 10;

  private static final int LAYOUT_ORDERPLUSDIALOGPAY = 11;

  /**
   * Keys are R.layout ids and values are the local constants above; the capacity of 11 matches the
   * eleven puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Filled once at class initialization, before any lookup. A layout added to the module needs
    // an entry here, a case in getDataBinder and a tag in LayoutIds, or this mapper never creates
    // its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_after_sales, LAYOUT_ORDERACTIVITYAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_detail, LAYOUT_ORDERACTIVITYDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_refund_detail, LAYOUT_ORDERACTIVITYREFUNDDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_activity_test, LAYOUT_ORDERACTIVITYTEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_dialog_pay, LAYOUT_ORDERDIALOGPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment, LAYOUT_ORDERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_fragment_type, LAYOUT_ORDERFRAGMENTTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_after_sales, LAYOUT_ORDERITEMAFTERSALES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_hide_button, LAYOUT_ORDERITEMHIDEBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_item_show_button, LAYOUT_ORDERITEMSHOWBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.order_plus_dialog_pay, LAYOUT_ORDERPLUSDIALOGPAY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 4 matches the four mappers added. The data binding runtime consults them for
    // layouts and BR ids that this mapper does not cover.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BrNames registers only id 0, so any other id yields null from SparseArray.get.
    return BrNames.names.get(localId);
  }

  /**
   * Returns null for a layout id outside this module. For a known id the root view's tag must be
   * exactly the string recorded for that layout, otherwise an exception is thrown instead of a
   * binding of the wrong class being built.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.order_dialog_pay gives 5, which selects the LAYOUT_ORDERDIALOGPAY case,
    // while an unknown id gives 0 and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to any layout variant, so it fails here, before the
      // switch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ORDERACTIVITYAFTERSALES: {
          // The tag must equal the same string listed in LayoutIds. Any other value, such as the
          // tag of a different layout, throws IllegalArgumentException naming the tag received.
          if ("layout/order_activity_after_sales_0".equals(tag)) {
            return new OrderActivityAfterSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_after_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYDETAIL: {
          if ("layout/order_activity_detail_0".equals(tag)) {
            return new OrderActivityDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYREFUNDDETAIL: {
          if ("layout/order_activity_refund_detail_0".equals(tag)) {
            return new OrderActivityRefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_refund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERACTIVITYTEST: {
          if ("layout/order_activity_test_0".equals(tag)) {
            return new OrderActivityTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_activity_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERDIALOGPAY: {
          if ("layout/order_dialog_pay_0".equals(tag)) {
            return new OrderDialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_dialog_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENT: {
          if ("layout/order_fragment_0".equals(tag)) {
            return new OrderFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERFRAGMENTTYPE: {
          if ("layout/order_fragment_type_0".equals(tag)) {
            return new OrderFragmentTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_fragment_type is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMAFTERSALES: {
          if ("layout/order_item_after_sales_0".equals(tag)) {
            return new OrderItemAfterSalesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_after_sales is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMHIDEBUTTON: {
          if ("layout/order_item_hide_button_0".equals(tag)) {
            return new OrderItemHideButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_hide_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERITEMSHOWBUTTON: {
          if ("layout/order_item_show_button_0".equals(tag)) {
            return new OrderItemShowButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_item_show_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDERPLUSDIALOGPAY: {
          if ("layout/order_plus_dialog_pay_0".equals(tag)) {
            return new OrderPlusDialogPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_plus_dialog_pay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, because every known id
    // either returns a binding or throws.
    return null;
  }

  /**
   * Reverse lookup from a root-view tag to its R.layout id; a null tag or a tag missing from
   * LayoutIds gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    // HashMap.get returns null for a missing key, and that null is turned into 0 here rather than
    // unboxed, which would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant: null or empty views returns null. For a layout of this module the first
   * view must carry a tag, and after that check the method returns null for every input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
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

  /**
   * Maps BR field ids to names; only id 0, named _all, is registered.
   */
  public static class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, "_all");
    }

    private BrNames() {
    }
  }

  /**
   * Tag-to-layout table read by getLayoutId. Each key is the same tag string that getDataBinder
   * compares against, so the two must be kept in step.
   */
  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(11);

    static {
      layoutIds.put("layout/order_activity_after_sales_0", R.layout.order_activity_after_sales);
      layoutIds.put("layout/order_activity_detail_0", R.layout.order_activity_detail);
      layoutIds.put("layout/order_activity_refund_detail_0", R.layout.order_activity_refund_detail);
      layoutIds.put("layout/order_activity_test_0", R.layout.order_activity_test);
      layoutIds.put("layout/order_dialog_pay_0", R.layout.order_dialog_pay);
      layoutIds.put("layout/order_fragment_0", R.layout.order_fragment);
      layoutIds.put("layout/order_fragment_type_0", R.layout.order_fragment_type);
      layoutIds.put("layout/order_item_after_sales_0", R.layout.order_item_after_sales);
      layoutIds.put("layout/order_item_hide_button_0", R.layout.order_item_hide_button);
      layoutIds.put("layout/order_item_show_button_0", R.layout.order_item_show_button);
      layoutIds.put("layout/order_plus_dialog_pay_0", R.layout.order_plus_dialog_pay);
    }

    private LayoutIds() {
    }
  }
}
