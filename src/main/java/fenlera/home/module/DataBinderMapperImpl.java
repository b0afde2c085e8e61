/*
 * Resolves layout resource ids and layout tags of the home module to their binding classes.
 * getDataBinder turns a resource id into a local number from 1 to 13 through
 * INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's tag and constructs the matching binding.
 * getLayoutId does the reverse lookup from tag to resource id through InnerLayoutIdLookup.
 * collectDependencies lists the mappers of other modules and libraries, and a layout unknown here
 * yields null or 0 instead of an error.
 */
package fenlera.home.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.databinding.HomeLauncherDialogBindingImpl;
import fenlera.home.module.databinding.HomeLauncherFragmentBindingImpl;
import fenlera.home.module.databinding.HomeLauncherMainActivityBindingImpl;
import fenlera.home.module.databinding.HomeLauncherOpeningActivityBindingImpl;
import fenlera.home.module.databinding.HomeLocationTipBindingImpl;
import fenlera.home.module.databinding.HomeMainActivityBindingImpl;
import fenlera.home.module.databinding.HomeMenuLayoutBindingImpl;
import fenlera.home.module.databinding.HomeNotifyDialogBindingImpl;
import fenlera.home.module.databinding.HomePrivacyDialogBindingImpl;
import fenlera.home.module.databinding.HomeSplashScreenThemeBindingImpl;
import fenlera.home.module.databinding.HomeSplashThemeActivityBindingImpl;
import fenlera.home.module.databinding.HomeTokenDialogBindingImpl;
import fenlera.home.module.databinding.HomeUpgradeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can mean
   * the layout is not in this module.
   */
  private static final int LAYOUT_HOMELAUNCHERDIALOG = 1;

  private static final int LAYOUT_HOMELAUNCHERFRAGMENT = 2;

  private static final int LAYOUT_HOMELAUNCHERMAINACTIVITY = 3;

  private static final int LAYOUT_HOMELAUNCHEROPENINGACTIVITY = 4;

  private static final int LAYOUT_HOMELOCATIONTIP = 5;

  private static final int LAYOUT_HOMEMAINACTIVITY = 6;

  private static final int LAYOUT_HOMEMENULAYOUT = 7;

  private static final int LAYOUT_HOMENOTIFYDIALOG = 8;

  private static final int LAYOUT_HOMEPRIVACYDIALOG = 9;

  private static final int LAYOUT_HOMESPLASHSCREENTHEME = 10;

  private static final int LAYOUT_HOMESPLASHTHEMEACTIVITY = 11;

  private static final int LAYOUT_HOMETOKENDIALOG = 12;

  private static final int LAYOUT_HOMEUPGRADEDIALOG = 13;

  /**
   * The initial capacity of 13 matches the number of layouts registered below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    // Each layout added here also needs a case in getDataBinder and a tag entry in
    // InnerLayoutIdLookup; without them its lookups end in null or 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_launcher_dialog, LAYOUT_HOMELAUNCHERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_launcher_fragment, LAYOUT_HOMELAUNCHERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_launcher_main_activity, LAYOUT_HOMELAUNCHERMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_launcher_opening_activity, LAYOUT_HOMELAUNCHEROPENINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_location_tip, LAYOUT_HOMELOCATIONTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_main_activity, LAYOUT_HOMEMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_menu_layout, LAYOUT_HOMEMENULAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_notify_dialog, LAYOUT_HOMENOTIFYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_privacy_dialog, LAYOUT_HOMEPRIVACYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_splash_screen_theme, LAYOUT_HOMESPLASHSCREENTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_splash_theme_activity, LAYOUT_HOMESPLASHTHEMEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_token_dialog, LAYOUT_HOMETOKENDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_upgrade_dialog, LAYOUT_HOMEUPGRADEDIALOG);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id not in the table gives 0, which skips the switch and returns null, leaving the layout
    // to another mapper.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A mapped layout whose root has no tag cannot be checked against its variant, so it fails
      // with an exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_HOMELAUNCHERDIALOG: {
          // The tag must equal the string exactly; only the _0 variant is listed for each layout,
          // so any other tag throws IllegalArgumentException.
          if("layout/home_launcher_dialog_0".equals(tag)) {
            return new HomeLauncherDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_launcher_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAUNCHERFRAGMENT: {
          if("layout/home_launcher_fragment_0".equals(tag)) {
            return new HomeLauncherFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_launcher_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAUNCHERMAINACTIVITY: {
          if("layout/home_launcher_main_activity_0".equals(tag)) {
            return new HomeLauncherMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_launcher_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELAUNCHEROPENINGACTIVITY: {
          if("layout/home_launcher_opening_activity_0".equals(tag)) {
            return new HomeLauncherOpeningActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_launcher_opening_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMELOCATIONTIP: {
          if("layout/home_location_tip_0".equals(tag)) {
            return new HomeLocationTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_location_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMAINACTIVITY: {
          if("layout/home_main_activity_0".equals(tag)) {
            return new HomeMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_main_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEMENULAYOUT: {
          if("layout/home_menu_layout_0".equals(tag)) {
            return new HomeMenuLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_menu_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMENOTIFYDIALOG: {
          if("layout/home_notify_dialog_0".equals(tag)) {
            return new HomeNotifyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_notify_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPRIVACYDIALOG: {
          if("layout/home_privacy_dialog_0".equals(tag)) {
            return new HomePrivacyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_privacy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESPLASHSCREENTHEME: {
          if("layout/home_splash_screen_theme_0".equals(tag)) {
            return new HomeSplashScreenThemeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_splash_screen_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMESPLASHTHEMEACTIVITY: {
          if("layout/home_splash_theme_activity_0".equals(tag)) {
            return new HomeSplashThemeActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_splash_theme_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETOKENDIALOG: {
          // Example: R.layout.home_token_dialog maps to 12 in the lookup table, and a root tagged
          // "layout/home_token_dialog_0" yields a HomeTokenDialogBindingImpl.
          if("layout/home_token_dialog_0".equals(tag)) {
            return new HomeTokenDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_token_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEUPGRADEDIALOG: {
          if("layout/home_upgrade_dialog_0".equals(tag)) {
            return new HomeUpgradeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_upgrade_dialog is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids missing from the table, because each case either returns a binding or
    // throws.
    return null;
  }

  /**
   * Serves layouts built from several root views; no layout here has a case for that, so after the
   * checks every call returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so no index is read from it.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and an untagged first view throws even though null
      // would be returned anyway.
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
    // Example: "layout/home_main_activity_0" returns R.layout.home_main_activity, while an
    // unlisted tag finds null in the map and becomes 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 16 matches the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(16);
    // A new mapper instance is built for each entry on every call; the library base adapters come
    // first, followed by the other libraries and modules.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.advertise.module.DataBinderMapperImpl());
    result.add(new fenlera.aop.module.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.coupon.module.DataBinderMapperImpl());
    result.add(new fenlera.index.module.DataBinderMapperImpl());
    result.add(new fenlera.login.module.DataBinderMapperImpl());
    result.add(new fenlera.map.module.DataBinderMapperImpl());
    result.add(new fenlera.me.module.DataBinderMapperImpl());
    result.add(new fenlera.order.module.DataBinderMapperImpl());
    result.add(new fenlera.pay.module.DataBinderMapperImpl());
    result.add(new fenlera.push.module.DataBinderMapperImpl());
    result.add(new fenlera.station.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    result.add(new fenlera.web.module.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder classes are initialized only on first access, so each table is built the first
   * time it is read.
   */
  public static class InnerBrLookup {
    /**
     * Maps local binding ids to their names; the single entry for 0 is the only one.
     */
    public static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }

    private InnerBrLookup() {
    }
  }

  public static class InnerLayoutIdLookup {
    /**
     * Reverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag string; its 13 keys must match the tags
     * tested in getDataBinder, or a tag resolved here fails when binding.
     */
    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Example: this entry lets getLayoutId turn "layout/home_launcher_dialog_0" into
      // R.layout.home_launcher_dialog, which getDataBinder then maps to local number 1.
      sKeys.put("layout/home_launcher_dialog_0", R.layout.home_launcher_dialog);
      sKeys.put("layout/home_launcher_fragment_0", R.layout.home_launcher_fragment);
      sKeys.put("layout/home_launcher_main_activity_0", R.layout.home_launcher_main_activity);
      sKeys.put("layout/home_launcher_opening_activity_0", R.layout.home_launcher_opening_activity);
      sKeys.put("layout/home_location_tip_0", R.layout.home_location_tip);
      sKeys.put("layout/home_main_activity_0", R.layout.home_main_activity);
      sKeys.put("layout/home_menu_layout_0", R.layout.home_menu_layout);
      sKeys.put("layout/home_notify_dialog_0", R.layout.home_notify_dialog);
      sKeys.put("layout/home_privacy_dialog_0", R.layout.home_privacy_dialog);
      sKeys.put("layout/home_splash_screen_theme_0", R.layout.home_splash_screen_theme);
      sKeys.put("layout/home_splash_theme_activity_0", R.layout.home_splash_theme_activity);
      sKeys.put("layout/home_token_dialog_0", R.layout.home_token_dialog);
      sKeys.put("layout/home_upgrade_dialog_0", R.layout.home_upgrade_dialog);
    }

    /**
     * The private constructor keeps the holder from being created; only its static map is used.
     */
    private InnerLayoutIdLookup() {
    }
  }
}
