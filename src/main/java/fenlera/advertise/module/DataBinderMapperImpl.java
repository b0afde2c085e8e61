package fenlera.advertise.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.advertise.module.databinding.AdIndexDialogBindingImpl;
import fenlera.advertise.module.databinding.AdMeAdvertiseFragmentBindingImpl;
import fenlera.advertise.module.databinding.AdPayAdvertiseFragmentBindingImpl;
import fenlera.advertise.module.databinding.AdPayDialogBindingImpl;
import fenlera.advertise.module.databinding.AdStationAdvertiseFragmentBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ADINDEXDIALOG = 1;

  private static final int LAYOUT_ADMEADVERTISEFRAGMENT = 2;

  private static final int LAYOUT_ADPAYADVERTISEFRAGMENT = 3;

  private static final int LAYOUT_ADPAYDIALOG = 4;

  private static final int LAYOUT_ADSTATIONADVERTISEFRAGMENT = 5;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(5);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_index_dialog, LAYOUT_ADINDEXDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_me_advertise_fragment, LAYOUT_ADMEADVERTISEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_pay_advertise_fragment, LAYOUT_ADPAYADVERTISEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_pay_dialog, LAYOUT_ADPAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ad_station_advertise_fragment, LAYOUT_ADSTATIONADVERTISEFRAGMENT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADINDEXDIALOG: {
          if ("layout/ad_index_dialog_0".equals(tag)) {
            return new AdIndexDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_index_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADMEADVERTISEFRAGMENT: {
          if ("layout/ad_me_advertise_fragment_0".equals(tag)) {
            return new AdMeAdvertiseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_me_advertise_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPAYADVERTISEFRAGMENT: {
          if ("layout/ad_pay_advertise_fragment_0".equals(tag)) {
            return new AdPayAdvertiseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_pay_advertise_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_ADPAYDIALOG: {
          if ("layout/ad_pay_dialog_0".equals(tag)) {
            return new AdPayDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_pay_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_ADSTATIONADVERTISEFRAGMENT: {
          if ("layout/ad_station_advertise_fragment_0".equals(tag)) {
            return new AdStationAdvertiseFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ad_station_advertise_fragment is invalid. Received: " + tag);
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
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(5);

    static {
      sKeys.put("layout/ad_index_dialog_0", R.layout.ad_index_dialog);
      sKeys.put("layout/ad_me_advertise_fragment_0", R.layout.ad_me_advertise_fragment);
      sKeys.put("layout/ad_pay_advertise_fragment_0", R.layout.ad_pay_advertise_fragment);
      sKeys.put("layout/ad_pay_dialog_0", R.layout.ad_pay_dialog);
      sKeys.put("layout/ad_station_advertise_fragment_0", R.layout.ad_station_advertise_fragment);
    }
  }
}
