package fenlera.me.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

/**
 * Finds the views of me_fragment by the ids below (slot 0 is the root, tagged "layout/me_fragment_0").
 */
public class MeFragmentBindingImpl extends MeFragmentBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(22);
    sIncludes.setIncludes(9, new String[] {"me_plus_layout"}, new int[] {10}, new int[] {R.layout.me_plus_layout});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.me_tv_title, 1);
    sViewsWithIds.put(R.id.me_tv_contact_service, 2);
    sViewsWithIds.put(R.id.me_nsv_content, 3);
    sViewsWithIds.put(R.id.me_rl_info, 4);
    sViewsWithIds.put(R.id.me_iv_info, 5);
    sViewsWithIds.put(R.id.me_tv_name, 6);
    sViewsWithIds.put(R.id.me_tv_data, 7);
    sViewsWithIds.put(R.id.me_tv_per_info, 8);
    sViewsWithIds.put(R.id.me_tv_consume_thrift, 11);
    sViewsWithIds.put(R.id.me_tv_consume_total, 12);
    sViewsWithIds.put(R.id.me_tv_consume_count, 13);
    sViewsWithIds.put(R.id.me_rl_message, 14);
    sViewsWithIds.put(R.id.me_rl_coupon, 15);
    sViewsWithIds.put(R.id.me_tv_coupon_count, 16);
    sViewsWithIds.put(R.id.me_rl_collect, 17);
    sViewsWithIds.put(R.id.me_tv_collect_count, 18);
    sViewsWithIds.put(R.id.me_fl_ad, 19);
    sViewsWithIds.put(R.id.me_tv_setting, 20);
    sViewsWithIds.put(R.id.me_tv_about_us, 21);
  }

  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public MeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
  }

  private MeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.RelativeLayout) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (fenlera.me.module.databinding.MePlusLayoutBinding) bindings[10]
        , (fenlera.uikit.module.MultiTextView) bindings[11]
        , (fenlera.uikit.module.MultiTextView) bindings[12]
        , (fenlera.uikit.module.MultiTextView) bindings[13]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.widget.RelativeLayout) bindings[15]
        , (fenlera.uikit.module.MultiTextView) bindings[16]
        , (android.widget.RelativeLayout) bindings[17]
        , (fenlera.uikit.module.MultiTextView) bindings[18]
        , (android.widget.FrameLayout) bindings[19]
        , (android.widget.TextView) bindings[20]
        , (android.widget.TextView) bindings[21]
        );
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.meRlData.setTag(null);
    setContainedBinding(this.mePlus);
    setRootTag(root);
    invalidateAll();
  }

  private long mDirtyFlags = 0xffffffffffffffffL;

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    mePlus.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return mePlus.hasPendingBindings();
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
    executeBindingsOn(mePlus);
  }
}
