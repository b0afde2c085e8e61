/*
 * Maps the web module's five data-binding layouts to their binding classes. A layout resource id
 * is first turned into a local code 1 to 5 through INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag
 * is then checked against the expected "layout/<name>_0" string before the matching Impl class is
 * built. InnerLayoutIdLookup gives the reverse path from tag to layout id, and collectDependencies
 * supplies the mappers of the libraries and modules this one builds on.
 */
package fenlera.web.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.web.module.databinding.WebCallMobileDialogBindingImpl;
import fenlera.web.module.databinding.WebMaskActivityBindingImpl;
import fenlera.web.module.databinding.WebOrderPayBindingImpl;
import fenlera.web.module.databinding.WebPlusActivityBindingImpl;
import fenlera.web.module.databinding.WebStaticActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_WEBCALLMOBILEDIALOG = 1;

  private static final int LAYOUT_WEBMASKACTIVITY = 2;

  private static final int LAYOUT_WEBORDERPAY = 3;

  private static final int LAYOUT_WEBPLUSACTIVITY = 4;

  private static final int LAYOUT_WEBSTATICACTIVITY = 5;

  /**
   * The capacity of 5 matches the five layouts. SparseIntArray returns 0 for a missing key, which
   * is why the local codes start at 1.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_call_mobile_dialog, LAYOUT_WEBCALLMOBILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_mask_activity, LAYOUT_WEBMASKACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_order_pay, LAYOUT_WEBORDERPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_plus_activity, LAYOUT_WEBPLUSACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.web_static_activity, LAYOUT_WEBSTATICACTIVITY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module yields 0 and falls through to return null. Example:
    // R.layout.web_order_pay gives 3, so case 3 checks for the tag "layout/web_order_pay_0" and
    // builds a WebOrderPayBindingImpl.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is what tells which layout the view came from, so a view of a known layout without
      // a tag throws here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Any other tag on a view of a known layout throws
      // an IllegalArgumentException that names the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_WEBCALLMOBILEDIALOG: {
          if ("layout/web_call_mobile_dialog_0".equals(tag)) {
            return new WebCallMobileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_call_mobile_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBMASKACTIVITY: {
          if ("layout/web_mask_activity_0".equals(tag)) {
            return new WebMaskActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_mask_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBORDERPAY: {
          if ("layout/web_order_pay_0".equals(tag)) {
            return new WebOrderPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_order_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBPLUSACTIVITY: {
          if ("layout/web_plus_activity_0".equals(tag)) {
            return new WebPlusActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_plus_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_WEBSTATICACTIVITY: {
          if ("layout/web_static_activity_0".equals(tag)) {
            return new WebStaticActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web_static_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-view overload returns null for a null or empty array. For this module's layouts it
    // also requires a tag on the first view. It builds no binding in any case.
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

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all". Any other id is absent from the SparseArray and yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Four mappers are added: androidx base adapters, com.chad.library, and the common and uikit
    // modules. The initial capacity matches that count.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, so a renamed layout
     * needs both places changed together.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/web_call_mobile_dialog_0", R.layout.web_call_mobile_dialog);
      sKeys.put("layout/web_mask_activity_0", R.layout.web_mask_activity);
      sKeys.put("layout/web_order_pay_0", R.layout.web_order_pay);
      sKeys.put("layout/web_plus_activity_0", R.layout.web_plus_activity);
      sKeys.put("layout/web_static_activity_0", R.layout.web_static_activity);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
