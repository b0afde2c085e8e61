package fenlera.me.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

/**
 * Finds the views of me_upgrade_dialog by the ids below (slot 0 is the root, tagged "layout/me_upgrade_dialog_0").
 */
public class MeUpgradeDialogBindingImpl extends MeUpgradeDialogBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.me_iv_upgrade_close, 1);
    sViewsWithIds.put(R.id.me_ll_upgrade, 2);
    sViewsWithIds.put(R.id.me_tv_upgrade_version, 3);
    sViewsWithIds.put(R.id.me_tv_upgrade_instruction, 4);
    sViewsWithIds.put(R.id.me_ll_upgrade_progress, 5);
    sViewsWithIds.put(R.id.me_tv_upgrade_percent, 6);
    sViewsWithIds.put(R.id.me_pb_upgrade, 7);
    sViewsWithIds.put(R.id.me_v_upgrade_line, 8);
    sViewsWithIds.put(R.id.me_tv_upgrade_again, 9);
    sViewsWithIds.put(R.id.me_ll_upgrade_buttons, 10);
    sViewsWithIds.put(R.id.me_bt_upgrade, 11);
    sViewsWithIds.put(R.id.me_tv_upgrade_market, 12);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public MeUpgradeDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private MeUpgradeDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ProgressBar) bindings[7]
        , (android.view.View) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.Button) bindings[11]
        , (android.widget.TextView) bindings[12]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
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
