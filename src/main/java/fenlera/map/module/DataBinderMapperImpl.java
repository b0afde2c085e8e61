/*
 * Data binding mapper for the map module: it turns a layout resource id plus a tagged root view
 * into the matching generated binding, and maps layout tags back to resource ids. layoutIds links
 * each of the two layouts to a local constant that drives the switch. collectDependencies lists
 * the other modules' mappers for the library to consult as well.
 */
package fenlera.map.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.map.module.databinding.MapLocationMapItemBindingImpl;
import fenlera.map.module.databinding.MapViewActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_LOCATIONITEM = 1;

  private static final int LAYOUT_VIEWACTIVITY = 2;

  /**
   * Resource id to local constant; SparseIntArray.get answers 0 for an unknown id, which is why
   * the constants start at 1.
   */
  private static final SparseIntArray layoutIds = new SparseIntArray(2);

  static {
    layoutIds.put(R.layout.map_location_map_item, LAYOUT_LOCATIONITEM);
    layoutIds.put(R.layout.map_view_activity, LAYOUT_VIEWACTIVITY);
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
    int localizedLayoutId = layoutIds.get(layoutId);
    // Layouts from other modules fall through to null here.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_LOCATIONITEM: {
          // The tag must name this layout with suffix _0; a root tagged for the other layout
          // throws rather than building the wrong binding.
          if("layout/map_location_map_item_0".equals(tag)) {
            return new MapLocationMapItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_location_map_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWACTIVITY: {
          if("layout/map_view_activity_0".equals(tag)) {
            return new MapViewActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for map_view_activity is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The switch has no cases, so a known layout returns null once its first view carries a tag,
    // and throws if it has none.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Unknown tags, like null, give 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0, mapped to _all, is known; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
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
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/map_location_map_item_0", R.layout.map_location_map_item);
      sKeys.put("layout/map_view_activity_0", R.layout.map_view_activity);
    }

    private InnerLayoutIdLookup() {
    }
  }
}
