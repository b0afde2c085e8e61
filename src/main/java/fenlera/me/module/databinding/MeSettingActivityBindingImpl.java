package fenlera.me.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

/**
 * Finds the views of me_setting_activity by the ids below (slot 0 is the root, tagged "layout/me_setting_activity_0").
 */
public class MeSettingActivityBindingImpl extends MeSettingActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.me_rl_mobile, 1);
    sViewsWithIds.put(R.id.tv_phone, 2);
    sViewsWithIds.put(R.id.me_switch_push, 3);
    sViewsWithIds.put(R.id.me_rl_version_content, 4);
    sViewsWithIds.put(R.id.me_tv_version_text, 5);
    sViewsWithIds.put(R.id.me_tv_dian, 6);
    sViewsWithIds.put(R.id.me_tv_right, 7);
    sViewsWithIds.put(R.id.me_tv_line, 8);
    sViewsWithIds.put(R.id.me_tv_authority, 9);
    sViewsWithIds.put(R.id.me_tv_collect_user, 10);
    sViewsWithIds.put(R.id.me_tv_sdk, 11);
    sViewsWithIds.put(R.id.me_tv_protocol, 12);
    sViewsWithIds.put(R.id.me_tv_log_out, 13);
    sViewsWithIds.put(R.id.me_tv_quit, 14);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MeSettingActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private MeSettingActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.Switch) bindings[3]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
