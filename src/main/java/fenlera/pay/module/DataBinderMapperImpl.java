/*
 * Maps the pay module's nine layout resource ids to their binding classes. getDataBinder turns a
 * resource id into a small local constant through INTERNAL_LAYOUT_ID_LOOKUP. It then compares the
 * root view's tag with the expected string before building the matching BindingImpl. getLayoutId
 * goes the other way, from tag to resource id, through InnerLayoutIdLookup. collectDependencies
 * lists four further mappers, which cover layouts and ids this one does not.
 */
package fenlera.pay.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.pay.module.databinding.PayActivityBindingImpl;
import fenlera.pay.module.databinding.PayChangeDialogBindingImpl;
import fenlera.pay.module.databinding.PayEplusBuyDialogBindingImpl;
import fenlera.pay.module.databinding.PayEplusBuyItemBindingImpl;
import fenlera.pay.module.databinding.PayItemBindingImpl;
import fenlera.pay.module.databinding.PayMainActivityBindingImpl;
import fenlera.pay.module.databinding.PayPayingDialogBindingImpl;
import fenlera.pay.module.databinding.PayTipDialogBindingImpl;
import fenlera.pay.module.databinding.PayWebBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean the layout is not in this module.
   */
  private static final int LAYOUT_PAYACTIVITY = 1;

  private static final int LAYOUT_PAYCHANGEDIALOG = 2;

  private static final int LAYOUT_PAYEPLUSBUYDIALOG = 3;

  private static final int LAYOUT_PAYEPLUSBUYITEM = 4;

  private static final int LAYOUT_PAYITEM = 5;

  private static final int LAYOUT_PAYMAINACTIVITY = 6;

  private static final int LAYOUT_PAYPAYINGDIALOG = 7;

  private static final int LAYOUT_PAYTIPDIALOG = 8;

  private static final int LAYOUT_PAYWEB = 9;

  /**
   * Capacity 9, one slot for each layout below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_activity, LAYOUT_PAYACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_change_dialog, LAYOUT_PAYCHANGEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_eplus_buy_dialog, LAYOUT_PAYEPLUSBUYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_eplus_buy_item, LAYOUT_PAYEPLUSBUYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_item, LAYOUT_PAYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_main_activity, LAYOUT_PAYMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_paying_dialog, LAYOUT_PAYPAYINGDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_tip_dialog, LAYOUT_PAYTIPDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pay_web, LAYOUT_PAYWEB);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table gives 0, which skips the switch and falls through to
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout's root must carry a tag; a view without one throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_PAYACTIVITY: {
          // Only this exact string is accepted. Any other tag on a known layout throws
          // IllegalArgumentException naming the layout and the tag received, and every case below
          // follows the same rule.
          if("layout/pay_activity_0".equals(tag)) {
            return new PayActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYCHANGEDIALOG: {
          if("layout/pay_change_dialog_0".equals(tag)) {
            return new PayChangeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_change_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYEPLUSBUYDIALOG: {
          if("layout/pay_eplus_buy_dialog_0".equals(tag)) {
            return new PayEplusBuyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_eplus_buy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYEPLUSBUYITEM: {
          if("layout/pay_eplus_buy_item_0".equals(tag)) {
            return new PayEplusBuyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_eplus_buy_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYITEM: {
          if("layout/pay_item_0".equals(tag)) {
            return new PayItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYMAINACTIVITY: {
          if("layout/pay_main_activity_0".equals(tag)) {
            return new PayMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYPAYINGDIALOG: {
          if("layout/pay_paying_dialog_0".equals(tag)) {
            return new PayPayingDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_paying_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYTIPDIALOG: {
          if("layout/pay_tip_dialog_0".equals(tag)) {
            return new PayTipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_tip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYWEB: {
          if("layout/pay_web_0".equals(tag)) {
            return new PayWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_web is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for resource ids that are not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null from the HashMap, which is turned into 0; a found Integer is
    // unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is present, mapping to "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup.
    if (views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. A missing tag still throws, but a known layout with
      // a tag gets null, because no case here builds a binding from several root views.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Maps variable ids to names; it holds only "_all" at 0.
   */
  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  /**
   * The keys are the same tag strings that getDataBinder compares. Adding a layout therefore needs
   * a constant, an INTERNAL_LAYOUT_ID_LOOKUP entry, a switch case and an entry here, all kept in
   * step.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/pay_activity_0", R.layout.pay_activity);
      sKeys.put("layout/pay_change_dialog_0", R.layout.pay_change_dialog);
      sKeys.put("layout/pay_eplus_buy_dialog_0", R.layout.pay_eplus_buy_dialog);
      sKeys.put("layout/pay_eplus_buy_item_0", R.layout.pay_eplus_buy_item);
      sKeys.put("layout/pay_item_0", R.layout.pay_item);
      sKeys.put("layout/pay_main_activity_0", R.layout.pay_main_activity);
      sKeys.put("layout/pay_paying_dialog_0", R.layout.pay_paying_dialog);
      sKeys.put("layout/pay_tip_dialog_0", R.layout.pay_tip_dialog);
      sKeys.put("layout/pay_web_0", R.layout.pay_web);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
