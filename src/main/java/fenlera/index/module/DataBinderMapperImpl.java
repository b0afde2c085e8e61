/*
 * Maps this module's layout resources to their binding classes for Android data binding. A layout
 * resource id is first turned into a small local number (1 to 11) through LAYOUT_IDS; the root
 * view's tag must then equal that layout's "layout/<name>_0" string before the matching binding is
 * built, and a wrong or missing tag throws. getLayoutId goes the other way, from tag to resource
 * id through LayoutIdMap. collectDependencies names the mappers of other libraries and modules so
 * their layouts resolve too, and BrIdMap turns binding variable ids into names.
 */
package fenlera.index.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.databinding.IndexActivityBindingImpl;
import fenlera.index.module.databinding.IndexActivityItemBindingImpl;
import fenlera.index.module.databinding.IndexBannerBindingImpl;
import fenlera.index.module.databinding.IndexFragmentBindingImpl;
import fenlera.index.module.databinding.IndexItemContentBindingImpl;
import fenlera.index.module.databinding.IndexItemContentTagBindingImpl;
import fenlera.index.module.databinding.IndexItemContentTagImgBindingImpl;
import fenlera.index.module.databinding.IndexItemTopBindingImpl;
import fenlera.index.module.databinding.IndexMainActivityBindingImpl;
import fenlera.index.module.databinding.IndexMenuItemBindingImpl;
import fenlera.index.module.databinding.IndexPositionConfirmDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 means
   * the layout does not belong to this module.
   */
  private static final int LAYOUT_INDEX_ACTIVITY = 1;

  private static final int LAYOUT_INDEX_ACTIVITY_ITEM = 2;

  private static final int LAYOUT_INDEX_BANNER = 3;

  private static final int LAYOUT_INDEX_FRAGMENT = 4;

  private static final int LAYOUT_INDEX_ITEM_CONTENT = 5;

  private static final int LAYOUT_INDEX_ITEM_CONTENT_TAG = 6;

  private static final int LAYOUT_INDEX_ITEM_CONTENT_TAG_IMG = 7;

  private static final int LAYOUT_INDEX_ITEM_TOP = 8;

  private static final int LAYOUT_INDEX_MAIN_ACTIVITY = 9;

  private static final int LAYOUT_INDEX_MENU_ITEM = 10;

  private static final int LAYOUT_INDEX_POSITION_CONFIRM_DIALOG = 11;

  /**
   * Resource id to local layout number, sized for the 11 layouts put in below.
   */
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(11);

  static {
    // A layout added here also needs a case in getDataBinder and an entry in LayoutIdMap; without
    // the case its binding comes back null, and without the entry its tag resolves to 0.
    LAYOUT_IDS.put(R.layout.index_activity, LAYOUT_INDEX_ACTIVITY);
    LAYOUT_IDS.put(R.layout.index_activity_item, LAYOUT_INDEX_ACTIVITY_ITEM);
    LAYOUT_IDS.put(R.layout.index_banner, LAYOUT_INDEX_BANNER);
    LAYOUT_IDS.put(R.layout.index_fragment, LAYOUT_INDEX_FRAGMENT);
    LAYOUT_IDS.put(R.layout.index_item_content, LAYOUT_INDEX_ITEM_CONTENT);
    LAYOUT_IDS.put(R.layout.index_item_content_tag, LAYOUT_INDEX_ITEM_CONTENT_TAG);
    LAYOUT_IDS.put(R.layout.index_item_content_tag_img, LAYOUT_INDEX_ITEM_CONTENT_TAG_IMG);
    LAYOUT_IDS.put(R.layout.index_item_top, LAYOUT_INDEX_ITEM_TOP);
    LAYOUT_IDS.put(R.layout.index_main_activity, LAYOUT_INDEX_MAIN_ACTIVITY);
    LAYOUT_IDS.put(R.layout.index_menu_item, LAYOUT_INDEX_MENU_ITEM);
    LAYOUT_IDS.put(R.layout.index_position_confirm_dialog, LAYOUT_INDEX_POSITION_CONFIRM_DIALOG);
  }

  /**
   * Returns four mappers from other libraries and modules, which the data binding framework
   * consults for layouts this mapper does not know; the capacity of 4 matches the entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Only id 0 ("_all") is registered, so any other id gives null from the SparseArray.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return BrIdMap.BR_NAMES.get(localId);
  }

  /**
   * Single-root variant. Example: R.layout.index_fragment maps to 4, the tag must equal
   * "layout/index_fragment_0", and an IndexFragmentBindingImpl wrapping view is returned. A layout
   * id missing from LAYOUT_IDS yields 0 and the method returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // A root without a tag cannot be checked against the expected layout, so the lookup fails at
      // once instead of building a binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout; any other tag throws
      // IllegalArgumentException naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_INDEX_ACTIVITY: {
          if ("layout/index_activity_0".equals(tag)) {
            return new IndexActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_ACTIVITY_ITEM: {
          if ("layout/index_activity_item_0".equals(tag)) {
            return new IndexActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_BANNER: {
          if ("layout/index_banner_0".equals(tag)) {
            // The banner binding takes a View array even here, so the single view is wrapped in a
            // one-element array.
            return new IndexBannerBindingImpl(component, new View[]{view});
          }
          throw new IllegalArgumentException("The tag for index_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_FRAGMENT: {
          if ("layout/index_fragment_0".equals(tag)) {
            return new IndexFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_ITEM_CONTENT: {
          if ("layout/index_item_content_0".equals(tag)) {
            return new IndexItemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_item_content is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_ITEM_CONTENT_TAG: {
          if ("layout/index_item_content_tag_0".equals(tag)) {
            return new IndexItemContentTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_item_content_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_ITEM_CONTENT_TAG_IMG: {
          if ("layout/index_item_content_tag_img_0".equals(tag)) {
            return new IndexItemContentTagImgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_item_content_tag_img is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_ITEM_TOP: {
          if ("layout/index_item_top_0".equals(tag)) {
            return new IndexItemTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_item_top is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_MAIN_ACTIVITY: {
          if ("layout/index_main_activity_0".equals(tag)) {
            return new IndexMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_MENU_ITEM: {
          if ("layout/index_menu_item_0".equals(tag)) {
            return new IndexMenuItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_menu_item is invalid. Received: " + tag);
        }
        case  LAYOUT_INDEX_POSITION_CONFIRM_DIALOG: {
          if ("layout/index_position_confirm_dialog_0".equals(tag)) {
            return new IndexPositionConfirmDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for index_position_confirm_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not one of this module's layouts, since every local number 1
    // to 11 has a case that returns or throws.
    return null;
  }

  /**
   * Reverse lookup from a root tag to the layout resource id; a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LAYOUT_IDS_BY_TAG.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Multi-root variant in which only index_banner is built. Null or empty arrays return null, and
   * any other of this module's layouts also returns null once its first view has a tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first root's tag is checked; the other views are passed on as they are.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_INDEX_BANNER: {
          if ("layout/index_banner_0".equals(tag)) {
            return new IndexBannerBindingImpl(component, views);
          }
          throw new IllegalArgumentException("The tag for index_banner is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  /**
   * Binding variable ids to names; only id 0, "_all", is present.
   */
  public static class BrIdMap {
    public static final SparseArray<String> BR_NAMES = new SparseArray<String>(1);

    static {
      BR_NAMES.put(0, "_all");
    }

    private BrIdMap() {

    }
  }

  /**
   * Tag to resource id for getLayoutId; its keys must match the tags checked in getDataBinder.
   */
  public static class LayoutIdMap {
    public static final HashMap<String, Integer> LAYOUT_IDS_BY_TAG = new HashMap<String, Integer>(11);

    static {
      LAYOUT_IDS_BY_TAG.put("layout/index_activity_0", R.layout.index_activity);
      LAYOUT_IDS_BY_TAG.put("layout/index_activity_item_0", R.layout.index_activity_item);
      LAYOUT_IDS_BY_TAG.put("layout/index_banner_0", R.layout.index_banner);
      LAYOUT_IDS_BY_TAG.put("layout/index_fragment_0", R.layout.index_fragment);
      LAYOUT_IDS_BY_TAG.put("layout/index_item_content_0", R.layout.index_item_content);
      LAYOUT_IDS_BY_TAG.put("layout/index_item_content_tag_0", R.layout.index_item_content_tag);
      LAYOUT_IDS_BY_TAG.put("layout/index_item_content_tag_img_0", R.layout.index_item_content_tag_img);
      LAYOUT_IDS_BY_TAG.put("layout/index_item_top_0", R.layout.index_item_top);
      LAYOUT_IDS_BY_TAG.put("layout/index_main_activity_0", R.layout.index_main_activity);
      LAYOUT_IDS_BY_TAG.put("layout/index_menu_item_0", R.layout.index_menu_item);
      LAYOUT_IDS_BY_TAG.put("layout/index_position_confirm_dialog_0", R.layout.index_position_confirm_dialog);
    }

    private LayoutIdMap() {

    }
  }
}
