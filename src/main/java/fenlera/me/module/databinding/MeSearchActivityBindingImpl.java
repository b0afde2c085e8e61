package fenlera.me.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.me.module.R;

/**
 * Finds the views of me_search_activity by the ids below (slot 0 is the root, tagged "layout/me_search_activity_0").
 */
public class MeSearchActivityBindingImpl extends MeSearchActivityBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.me_et_search, 1);
    sViewsWithIds.put(R.id.me_frame_history_layout, 2);
    sViewsWithIds.put(R.id.me_frame_station_layout, 3);
    sViewsWithIds.put(R.id.me_iv_search_back, 4);
    sViewsWithIds.put(R.id.me_iv_search_icon, 5);
    sViewsWithIds.put(R.id.me_iv_search_clear, 6);
    sViewsWithIds.put(R.id.me_tv_label_first, 7);
    sViewsWithIds.put(R.id.me_tv_label_second, 8);
    sViewsWithIds.put(R.id.me_tv_label_third, 9);
    sViewsWithIds.put(R.id.me_tv_label_fourth, 10);
    sViewsWithIds.put(R.id.me_tv_label_fifth, 11);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public MeSearchActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  private MeSearchActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatEditText) bindings[1]
        , (android.widget.FrameLayout) bindings[2]
        , (android.widget.FrameLayout) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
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
