/*
 * Maps this module's data-binding layouts to their binding classes. A layout resource id is first
 * turned into a small local index through INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then checks the
 * root view's tag against the expected "layout/<name>_0" string and constructs the matching
 * binding. getLayoutId goes the other way, from tag string to resource id through
 * InnerLayoutIdLookup, and convertBrIdToString resolves variable ids through InnerBrLookup.
 * collectDependencies returns the mappers of the other modules this one depends on.
 */
package fenlera.common.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.common.module.databinding.CommonBaseWebActivityBindingImpl;
import fenlera.common.module.databinding.CommonDialogLoadingBindingImpl;
import fenlera.common.module.databinding.CommonEmptyLoadingBindingImpl;
import fenlera.common.module.databinding.FilterItemPopupsBindingImpl;
import fenlera.common.module.databinding.FilterItemSuspendItemBindingImpl;
import fenlera.common.module.databinding.LoadingIosDialogBindingImpl;
import fenlera.common.module.databinding.NavigationMapFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to
   * mean "not a layout of this module".
   */
  private static final int LAYOUT_COMMONBASEWEBACTIVITY = 1;

  private static final int LAYOUT_COMMONDIALOGLOADING = 2;

  private static final int LAYOUT_COMMONEMPTYLOADING = 3;

  private static final int LAYOUT_FILTERITEMPOPUPS = 4;

  private static final int LAYOUT_FILTERITEMSUSPENDITEM = 5;

  private static final int LAYOUT_LOADINGIOSDIALOG = 6;

  private static final int LAYOUT_NAVIGATIONMAPFRAGMENT = 7;

  /**
   * Keys are R.layout ids and values are the local indices above; the capacity of 7 matches the
   * seven entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  static {
    // Adding a layout needs an entry here, a new index constant, a switch case with its tag string
    // and a matching InnerLayoutIdLookup key, all kept in step.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_base_web_activity, LAYOUT_COMMONBASEWEBACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_loading, LAYOUT_COMMONDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_empty_loading, LAYOUT_COMMONEMPTYLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_popups, LAYOUT_FILTERITEMPOPUPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_item_suspend_item, LAYOUT_FILTERITEMSUSPENDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_ios_dialog, LAYOUT_LOADINGIOSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.navigation_map_fragment, LAYOUT_NAVIGATIONMAPFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id yields 0 here, skips the tag check and the switch, and falls through to
    // the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A binding root is identified by its tag, so a known layout on an untagged view is a hard
      // failure rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its layout's exact "_0" tag. For example, common_dialog_loading
      // needs "layout/common_dialog_loading_0"; any other tag throws IllegalArgumentException
      // naming the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_COMMONBASEWEBACTIVITY: {
          if ("layout/common_base_web_activity_0".equals(tag)) {
            return new CommonBaseWebActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_base_web_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGLOADING: {
          if ("layout/common_dialog_loading_0".equals(tag)) {
            return new CommonDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONEMPTYLOADING: {
          if ("layout/common_empty_loading_0".equals(tag)) {
            return new CommonEmptyLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_empty_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEMPOPUPS: {
          if ("layout/filter_item_popups_0".equals(tag)) {
            return new FilterItemPopupsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item_popups is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERITEMSUSPENDITEM: {
          if ("layout/filter_item_suspend_item_0".equals(tag)) {
            return new FilterItemSuspendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_item_suspend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGIOSDIALOG: {
          if ("layout/loading_ios_dialog_0".equals(tag)) {
            return new LoadingIosDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_ios_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVIGATIONMAPFRAGMENT: {
          if ("layout/navigation_map_fragment_0".equals(tag)) {
            return new NavigationMapFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navigation_map_fragment is invalid. Received: " + tag);
        }
      }
    }
    // Null means the layout id is not one of the seven handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup or tag check.
    if (views == null || views.length == 0) {
      return null;
    }
    // For a known layout only the first view's tag is checked, and a missing tag throws. Every
    // path that gets past this check still returns null.
    if (INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // The full tag string is the key; for example, "layout/filter_item_popups_0" gives
    // R.layout.filter_item_popups. The null check before unboxing turns an unknown tag into 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all", so any other id returns SparseArray's null for a missing
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added, and each call builds new instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  public static class InnerLayoutIdLookup {
    /**
     * These keys must be the same strings getDataBinder compares view tags against; a layout added
     * in one place but not the other makes the two directions disagree.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      sKeys.put("layout/common_base_web_activity_0", R.layout.common_base_web_activity);
      sKeys.put("layout/common_dialog_loading_0", R.layout.common_dialog_loading);
      sKeys.put("layout/common_empty_loading_0", R.layout.common_empty_loading);
      sKeys.put("layout/filter_item_popups_0", R.layout.filter_item_popups);
      sKeys.put("layout/filter_item_suspend_item_0", R.layout.filter_item_suspend_item);
      sKeys.put("layout/loading_ios_dialog_0", R.layout.loading_ios_dialog);
      sKeys.put("layout/navigation_map_fragment_0", R.layout.navigation_map_fragment);
    }

    private InnerLayoutIdLookup() {}
  }
}
