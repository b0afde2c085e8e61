/*
 * Maps layout ids and tags to bindings for this module, and chains four other mappers through
 * collectDependencies. Its own tables are empty or hold a single entry. Tag lookups therefore
 * yield 0, and the only BR name is "_all" at id 0. Both getDataBinder overloads end in null after
 * an optional tag check.
 */
package fenlera.push.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final SparseIntArray tagRequiredIds;

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added, and the list keeps the order in which they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is stored, so any other id gets null from the SparseArray.
    return BrIdMap.brNames.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // tagRequiredIds is empty, so get returns its default 0 for every layoutId and this branch is
    // never taken.
    if (tagRequiredIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
    // layoutIds starts empty, so every tag misses. The null check turns that miss into 0 instead
    // of failing on unboxing.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Checked first so that views[0] below is never read from a null or empty array.
    if (views == null || views.length == 0) {
      return null;
    }
    if (tagRequiredIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  public static class BrIdMap {
    public static final SparseArray<String> brNames;

    static {
      brNames = new SparseArray<String>(1);
      brNames.put(0, "_all");
    }

    private BrIdMap() {
    }
  }

  public static class LayoutIdMap {
    public static final HashMap<String,Integer> layoutIds;

    static {
      layoutIds = new HashMap<String, Integer>(0);
    }

    private LayoutIdMap() {
    }
  }

  static {
    tagRequiredIds = new SparseIntArray(0);
  }
}
