/*
 * Maps the login module's data-binding layouts to their binding classes. layoutCodes turns a
 * layout resource id into a local code from 1 to 5. getDataBinder then checks the view's tag
 * against the expected "layout/<name>_0" string before it builds the binding. InnerLayoutIdLookup
 * works the other way, from a tag to a resource id. collectDependencies names the mappers of the
 * other modules and libraries that this one depends on.
 */
package fenlera.login.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.login.module.databinding.LoginGetCodeBindingImpl;
import fenlera.login.module.databinding.LoginLoginActivityBindingImpl;
import fenlera.login.module.databinding.LoginMainActivityBindingImpl;
import fenlera.login.module.databinding.LoginMobileBindingImpl;
import fenlera.login.module.databinding.LoginProtocolDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the layout
   * is not one of this module's.
   */
  private static final int LAYOUT_ID_LOGIN_GET_CODE = 1;

  private static final int LAYOUT_ID_LOGIN_LOGIN_ACTIVITY = 2;

  private static final int LAYOUT_ID_LOGIN_MAIN_ACTIVITY = 3;

  private static final int LAYOUT_ID_LOGIN_MOBILE = 4;

  private static final int LAYOUT_ID_LOGIN_PROTOCOL_DIALOG = 5;

  /**
   * Sized for the five layouts registered below.
   */
  private static final SparseIntArray layoutCodes = new SparseIntArray(5);

  static {
    layoutCodes.put(R.layout.login_get_code, LAYOUT_ID_LOGIN_GET_CODE);
    layoutCodes.put(R.layout.login_login_activity, LAYOUT_ID_LOGIN_LOGIN_ACTIVITY);
    layoutCodes.put(R.layout.login_main_activity, LAYOUT_ID_LOGIN_MAIN_ACTIVITY);
    layoutCodes.put(R.layout.login_mobile, LAYOUT_ID_LOGIN_MOBILE);
    layoutCodes.put(R.layout.login_protocol_dialog, LAYOUT_ID_LOGIN_PROTOCOL_DIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the four mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.login_mobile gives 4, while an id from another module gives 0 and
    // falls through to return null.
    int localizedLayoutId = layoutCodes.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag throws here instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ID_LOGIN_GET_CODE: {
          // Each case accepts only its exact tag; any other tag throws IllegalArgumentException
          // naming the layout and the tag received.
          if ("layout/login_get_code_0".equals(tag)) {
            return new LoginGetCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_get_code is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_LOGIN_LOGIN_ACTIVITY: {
          if ("layout/login_login_activity_0".equals(tag)) {
            return new LoginLoginActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_login_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_LOGIN_MAIN_ACTIVITY: {
          if ("layout/login_main_activity_0".equals(tag)) {
            return new LoginMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_LOGIN_MOBILE: {
          if ("layout/login_mobile_0".equals(tag)) {
            return new LoginMobileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_mobile is invalid. Received: " + tag);
        }
        case  LAYOUT_ID_LOGIN_PROTOCOL_DIALOG: {
          if ("layout/login_protocol_dialog_0".equals(tag)) {
            return new LoginProtocolDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login_protocol_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, so any other id gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutCodes.get(layoutId);
    // Only the first view's tag is checked, and only for null; every path through this method
    // returns null.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 maps to the name "_all".
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * The keys are the same tag strings that getDataBinder compares against, each mapped back to
     * its layout resource id.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/login_get_code_0", R.layout.login_get_code);
      sKeys.put("layout/login_login_activity_0", R.layout.login_login_activity);
      sKeys.put("layout/login_main_activity_0", R.layout.login_main_activity);
      sKeys.put("layout/login_mobile_0", R.layout.login_mobile);
      sKeys.put("layout/login_protocol_dialog_0", R.layout.login_protocol_dialog);
    }

    private InnerLayoutIdLookup() {}
  }
}
