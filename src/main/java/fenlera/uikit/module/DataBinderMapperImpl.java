/*
 * Maps layout resource ids and root view tags to the binding classes for the two dialog layouts in
 * this module. getDataBinder turns a layout resource id into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the view's tag against the one expected string and
 * builds the matching binding. getLayoutId works the other way, from tag string to layout resource
 * id, through InnerLayoutIdLookup. collectDependencies adds one further mapper from the data
 * binding library's base adapters.
 */
package fenlera.uikit.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.uikit.module.databinding.EnsdDialogBindingImpl;
import fenlera.uikit.module.databinding.EnsdDialogEditTextBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout that is not in the table.
   */
  private static final int LAYOUT_ENSDDIALOG = 1;

  private static final int LAYOUT_ENSDDIALOGEDITTEXT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ensd_dialog, LAYOUT_ENSDDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ensd_dialog_edit_text, LAYOUT_ENSDDIALOGEDITTEXT);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    final ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.ensd_dialog gives 1, while any other layout id gives 0 and falls
    // through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // A known layout without a tag on its root view throws instead of returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ENSDDIALOG: {
          // Only this exact tag is accepted; any other tag throws an IllegalArgumentException that
          // names the tag it received.
          if ("layout/ensd_dialog_0".equals(tag)) {
            return new EnsdDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ensd_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ENSDDIALOGEDITTEXT: {
          if ("layout/ensd_dialog_edit_text_0".equals(tag)) {
            return new EnsdDialogEditTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ensd_dialog_edit_text is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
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
    // An unknown tag gives 0, the same value as a null tag; "layout/ensd_dialog_0" gives
    // R.layout.ensd_dialog.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all"; every other id gives null from SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  public static class InnerBrLookup {
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {}
  }

  /**
   * The keys must match the tag strings that getDataBinder compares against, so a new layout needs
   * an entry here and a case there.
   */
  public static class InnerLayoutIdLookup {
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/ensd_dialog_0", R.layout.ensd_dialog);
      sKeys.put("layout/ensd_dialog_edit_text_0", R.layout.ensd_dialog_edit_text);
    }

    private InnerLayoutIdLookup() {}
  }
}
