package fenlera.me.module;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.databinding.MeAboutActivityBindingImpl;
import fenlera.me.module.databinding.MeAgreementCenterDialogBindingImpl;
import fenlera.me.module.databinding.MeAuthorityItemBindingImpl;
import fenlera.me.module.databinding.MeAuthorityManagementActivityBindingImpl;
import fenlera.me.module.databinding.MeBindMobileActivityBindingImpl;
import fenlera.me.module.databinding.MeCollectActivityBindingImpl;
import fenlera.me.module.databinding.MeDialogBirthdayPickerBindingImpl;
import fenlera.me.module.databinding.MeDialogPhotoPickerBindingImpl;
import fenlera.me.module.databinding.MeDialogSexPickerBindingImpl;
import fenlera.me.module.databinding.MeDialogWechatBindingImpl;
import fenlera.me.module.databinding.MeFragmentBindingImpl;
import fenlera.me.module.databinding.MeLogoutActivityBindingImpl;
import fenlera.me.module.databinding.MeLogoutDialogBindingImpl;
import fenlera.me.module.databinding.MeMainActivityBindingImpl;
import fenlera.me.module.databinding.MeMessageConterFragmentBindingImpl;
import fenlera.me.module.databinding.MeMessageConterFragmentItemBindingImpl;
import fenlera.me.module.databinding.MeMessageContertActivityBindingImpl;
import fenlera.me.module.databinding.MePerInfoActivityBindingImpl;
import fenlera.me.module.databinding.MePlusLayoutBindingImpl;
import fenlera.me.module.databinding.MePushDialogBindingImpl;
import fenlera.me.module.databinding.MeSearchActivityBindingImpl;
import fenlera.me.module.databinding.MeSearchHistoryFragmentBindingImpl;
import fenlera.me.module.databinding.MeSearchHistoryFragmentItemBindingImpl;
import fenlera.me.module.databinding.MeSearchStationFragmentBindingImpl;
import fenlera.me.module.databinding.MeSettingActivityBindingImpl;
import fenlera.me.module.databinding.MeUMobileDialogBindingImpl;
import fenlera.me.module.databinding.MeUpgradeDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the me module's layout ids to their binding classes (the module mapper home's mapper collects).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_MEABOUTACTIVITY = 1;

  private static final int LAYOUT_MEAGREEMENTCENTERDIALOG = 2;

  private static final int LAYOUT_MEAUTHORITYITEM = 3;

  private static final int LAYOUT_MEAUTHORITYMANAGEMENTACTIVITY = 4;

  private static final int LAYOUT_MEBINDMOBILEACTIVITY = 5;

  private static final int LAYOUT_MECOLLECTACTIVITY = 6;

  private static final int LAYOUT_MEDIALOGBIRTHDAYPICKER = 7;

  private static final int LAYOUT_MEDIALOGPHOTOPICKER = 8;

  private static final int LAYOUT_MEDIALOGSEXPICKER = 9;

  private static final int LAYOUT_MEDIALOGWECHAT = 10;

  private static final int LAYOUT_MEFRAGMENT = 11;

  private static final int LAYOUT_MELOGOUTACTIVITY = 12;

  private static final int LAYOUT_MELOGOUTDIALOG = 13;

  private static final int LAYOUT_MEMAINACTIVITY = 14;

  private static final int LAYOUT_MEMESSAGECONTERFRAGMENT = 15;

  private static final int LAYOUT_MEMESSAGECONTERFRAGMENTITEM = 16;

  private static final int LAYOUT_MEMESSAGECONTERTACTIVITY = 17;

  private static final int LAYOUT_MEPERINFOACTIVITY = 18;

  private static final int LAYOUT_MEPLUSLAYOUT = 19;

  private static final int LAYOUT_MEPUSHDIALOG = 20;

  private static final int LAYOUT_MESEARCHACTIVITY = 21;

  private static final int LAYOUT_MESEARCHHISTORYFRAGMENT = 22;

  private static final int LAYOUT_MESEARCHHISTORYFRAGMENTITEM = 23;

  private static final int LAYOUT_MESEARCHSTATIONFRAGMENT = 24;

  private static final int LAYOUT_MESETTINGACTIVITY = 25;

  private static final int LAYOUT_MEUMOBILEDIALOG = 26;

  private static final int LAYOUT_MEUPGRADEDIALOG = 27;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_about_activity, LAYOUT_MEABOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_agreement_center_dialog, LAYOUT_MEAGREEMENTCENTERDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_authority_item, LAYOUT_MEAUTHORITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_authority_management_activity, LAYOUT_MEAUTHORITYMANAGEMENTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_bind_mobile_activity, LAYOUT_MEBINDMOBILEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_collect_activity, LAYOUT_MECOLLECTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_dialog_birthday_picker, LAYOUT_MEDIALOGBIRTHDAYPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_dialog_photo_picker, LAYOUT_MEDIALOGPHOTOPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_dialog_sex_picker, LAYOUT_MEDIALOGSEXPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_dialog_wechat, LAYOUT_MEDIALOGWECHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_fragment, LAYOUT_MEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_logout_activity, LAYOUT_MELOGOUTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_logout_dialog, LAYOUT_MELOGOUTDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_main_activity, LAYOUT_MEMAINACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_message_conter_fragment, LAYOUT_MEMESSAGECONTERFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_message_conter_fragment_item, LAYOUT_MEMESSAGECONTERFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_message_contert_activity, LAYOUT_MEMESSAGECONTERTACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_per_info_activity, LAYOUT_MEPERINFOACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_plus_layout, LAYOUT_MEPLUSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_push_dialog, LAYOUT_MEPUSHDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_search_activity, LAYOUT_MESEARCHACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_search_history_fragment, LAYOUT_MESEARCHHISTORYFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_search_history_fragment_item, LAYOUT_MESEARCHHISTORYFRAGMENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_search_station_fragment, LAYOUT_MESEARCHSTATIONFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_setting_activity, LAYOUT_MESETTINGACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_u_mobile_dialog, LAYOUT_MEUMOBILEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.me_upgrade_dialog, LAYOUT_MEUPGRADEDIALOG);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new fenlera.common.module.DataBinderMapperImpl());
    result.add(new fenlera.uikit.module.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    return BrNames.names.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch (localizedLayoutId) {
        case LAYOUT_MEABOUTACTIVITY: {
          if ("layout/me_about_activity_0".equals(tag)) {
            return new MeAboutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_about_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MEAGREEMENTCENTERDIALOG: {
          if ("layout/me_agreement_center_dialog_0".equals(tag)) {
            return new MeAgreementCenterDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_agreement_center_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_MEAUTHORITYITEM: {
          if ("layout/me_authority_item_0".equals(tag)) {
            return new MeAuthorityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_authority_item is invalid. Received: " + tag);
        }
        case LAYOUT_MEAUTHORITYMANAGEMENTACTIVITY: {
          if ("layout/me_authority_management_activity_0".equals(tag)) {
            return new MeAuthorityManagementActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_authority_management_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MEBINDMOBILEACTIVITY: {
          if ("layout/me_bind_mobile_activity_0".equals(tag)) {
            return new MeBindMobileActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_bind_mobile_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MECOLLECTACTIVITY: {
          if ("layout/me_collect_activity_0".equals(tag)) {
            return new MeCollectActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_collect_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MEDIALOGBIRTHDAYPICKER: {
          if ("layout/me_dialog_birthday_picker_0".equals(tag)) {
            return new MeDialogBirthdayPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_dialog_birthday_picker is invalid. Received: " + tag);
        }
        case LAYOUT_MEDIALOGPHOTOPICKER: {
          if ("layout/me_dialog_photo_picker_0".equals(tag)) {
            return new MeDialogPhotoPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_dialog_photo_picker is invalid. Received: " + tag);
        }
        case LAYOUT_MEDIALOGSEXPICKER: {
          if ("layout/me_dialog_sex_picker_0".equals(tag)) {
            return new MeDialogSexPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_dialog_sex_picker is invalid. Received: " + tag);
        }
        case LAYOUT_MEDIALOGWECHAT: {
          if ("layout/me_dialog_wechat_0".equals(tag)) {
            return new MeDialogWechatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_dialog_wechat is invalid. Received: " + tag);
        }
        case LAYOUT_MEFRAGMENT: {
          if ("layout/me_fragment_0".equals(tag)) {
            return new MeFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MELOGOUTACTIVITY: {
          if ("layout/me_logout_activity_0".equals(tag)) {
            return new MeLogoutActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_logout_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MELOGOUTDIALOG: {
          if ("layout/me_logout_dialog_0".equals(tag)) {
            return new MeLogoutDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_logout_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_MEMAINACTIVITY: {
          if ("layout/me_main_activity_0".equals(tag)) {
            return new MeMainActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_main_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MEMESSAGECONTERFRAGMENT: {
          if ("layout/me_message_conter_fragment_0".equals(tag)) {
            return new MeMessageConterFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_message_conter_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MEMESSAGECONTERFRAGMENTITEM: {
          if ("layout/me_message_conter_fragment_item_0".equals(tag)) {
            return new MeMessageConterFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_message_conter_fragment_item is invalid. Received: " + tag);
        }
        case LAYOUT_MEMESSAGECONTERTACTIVITY: {
          if ("layout/me_message_contert_activity_0".equals(tag)) {
            return new MeMessageContertActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_message_contert_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MEPERINFOACTIVITY: {
          if ("layout/me_per_info_activity_0".equals(tag)) {
            return new MePerInfoActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_per_info_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MEPLUSLAYOUT: {
          if ("layout/me_plus_layout_0".equals(tag)) {
            return new MePlusLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_plus_layout is invalid. Received: " + tag);
        }
        case LAYOUT_MEPUSHDIALOG: {
          if ("layout/me_push_dialog_0".equals(tag)) {
            return new MePushDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_push_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_MESEARCHACTIVITY: {
          if ("layout/me_search_activity_0".equals(tag)) {
            return new MeSearchActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_search_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MESEARCHHISTORYFRAGMENT: {
          if ("layout/me_search_history_fragment_0".equals(tag)) {
            return new MeSearchHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_search_history_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MESEARCHHISTORYFRAGMENTITEM: {
          if ("layout/me_search_history_fragment_item_0".equals(tag)) {
            return new MeSearchHistoryFragmentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_search_history_fragment_item is invalid. Received: " + tag);
        }
        case LAYOUT_MESEARCHSTATIONFRAGMENT: {
          if ("layout/me_search_station_fragment_0".equals(tag)) {
            return new MeSearchStationFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_search_station_fragment is invalid. Received: " + tag);
        }
        case LAYOUT_MESETTINGACTIVITY: {
          if ("layout/me_setting_activity_0".equals(tag)) {
            return new MeSettingActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_setting_activity is invalid. Received: " + tag);
        }
        case LAYOUT_MEUMOBILEDIALOG: {
          if ("layout/me_u_mobile_dialog_0".equals(tag)) {
            return new MeUMobileDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_u_mobile_dialog is invalid. Received: " + tag);
        }
        case LAYOUT_MEUPGRADEDIALOG: {
          if ("layout/me_upgrade_dialog_0".equals(tag)) {
            return new MeUpgradeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for me_upgrade_dialog is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  public static class BrNames {
    public static final SparseArray<String> names = new SparseArray<String>(1);
    static {
      names.put(0, "_all");
    }
  }

  public static class LayoutIds {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(27);

    static {
      layoutIds.put("layout/me_about_activity_0", R.layout.me_about_activity);
      layoutIds.put("layout/me_agreement_center_dialog_0", R.layout.me_agreement_center_dialog);
      layoutIds.put("layout/me_authority_item_0", R.layout.me_authority_item);
      layoutIds.put("layout/me_authority_management_activity_0", R.layout.me_authority_management_activity);
      layoutIds.put("layout/me_bind_mobile_activity_0", R.layout.me_bind_mobile_activity);
      layoutIds.put("layout/me_collect_activity_0", R.layout.me_collect_activity);
      layoutIds.put("layout/me_dialog_birthday_picker_0", R.layout.me_dialog_birthday_picker);
      layoutIds.put("layout/me_dialog_photo_picker_0", R.layout.me_dialog_photo_picker);
      layoutIds.put("layout/me_dialog_sex_picker_0", R.layout.me_dialog_sex_picker);
      layoutIds.put("layout/me_dialog_wechat_0", R.layout.me_dialog_wechat);
      layoutIds.put("layout/me_fragment_0", R.layout.me_fragment);
      layoutIds.put("layout/me_logout_activity_0", R.layout.me_logout_activity);
      layoutIds.put("layout/me_logout_dialog_0", R.layout.me_logout_dialog);
      layoutIds.put("layout/me_main_activity_0", R.layout.me_main_activity);
      layoutIds.put("layout/me_message_conter_fragment_0", R.layout.me_message_conter_fragment);
      layoutIds.put("layout/me_message_conter_fragment_item_0", R.layout.me_message_conter_fragment_item);
      layoutIds.put("layout/me_message_contert_activity_0", R.layout.me_message_contert_activity);
      layoutIds.put("layout/me_per_info_activity_0", R.layout.me_per_info_activity);
      layoutIds.put("layout/me_plus_layout_0", R.layout.me_plus_layout);
      layoutIds.put("layout/me_push_dialog_0", R.layout.me_push_dialog);
      layoutIds.put("layout/me_search_activity_0", R.layout.me_search_activity);
      layoutIds.put("layout/me_search_history_fragment_0", R.layout.me_search_history_fragment);
      layoutIds.put("layout/me_search_history_fragment_item_0", R.layout.me_search_history_fragment_item);
      layoutIds.put("layout/me_search_station_fragment_0", R.layout.me_search_station_fragment);
      layoutIds.put("layout/me_setting_activity_0", R.layout.me_setting_activity);
      layoutIds.put("layout/me_u_mobile_dialog_0", R.layout.me_u_mobile_dialog);
      layoutIds.put("layout/me_upgrade_dialog_0", R.layout.me_upgrade_dialog);
    }
  }
}
