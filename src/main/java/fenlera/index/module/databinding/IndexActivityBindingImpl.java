/*
 * Concrete binding for index_activity. At construction mapBindings walks the view tree into a
 * 19-slot array, placing views by id through VIEWS_WITH_IDS and creating the banner binding in
 * slot 2 through INCLUDES, and the slots are handed to the superclass fields. The layout declares
 * no variables, so the only tracked state is the dirty flag word: invalidateAll marks it, a banner
 * change sets bit 1, and executeBindings clears it and then runs the banner's bindings. Every read
 * or write of the flags is synchronized on the instance.
 */
package fenlera.index.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import fenlera.index.module.BR;

public class IndexActivityBindingImpl extends IndexActivityBinding {
  @Nullable
  private static final IncludedLayouts INCLUDES;

  @Nullable
  private static final SparseIntArray VIEWS_WITH_IDS;

  static {
    // 19 slots in all: 0 is the root, 1 the content layout, 2 the banner and 3 to 18 the views
    // with ids; the include sits inside slot 1 and its binding goes to slot 2.
    INCLUDES = new IncludedLayouts(19);
    INCLUDES.setIncludes(1, 
        new String[] {"index_banner"},
        new int[] {2},
        new int[] {fenlera.index.module.R.layout.index_banner});
    VIEWS_WITH_IDS = new SparseIntArray();
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.station_iv_stretch, 3);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_refresh_layout, 4);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.coordinator_layout, 5);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_app_bar, 6);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.toolbarLayout, 7);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_ll_filter, 8);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_filter_recycle, 9);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_filter_line, 10);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_activity_recycle, 11);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_index_recycle, 12);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_suspended_rl, 13);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_index_tv_suspended, 14);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_index_iv_logo, 15);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_index_iv_search, 16);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_index_rl_message, 17);
    VIEWS_WITH_IDS.put(fenlera.index.module.R.id.index_index_iv_message, 18);
  }

  @NonNull
  private final RelativeLayout rootLayout;

  @NonNull
  private final LinearLayout contentLayout;

  /**
   * -1 sets every bit, so any check before the first invalidateAll reports pending work.
   */
  private long dirtyFlags = -1L;

  public IndexActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 19, INCLUDES, VIEWS_WITH_IDS));
  }

  private IndexActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings
      ) {
    // Local field count 1 reserves observer slot 0 for the banner, which onFieldChange handles.
    // Casts follow the superclass parameter order, for example bindings[11] becomes
    // activityRecycle and bindings[3] stretchImage.
    super(bindingComponent, root, 1
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[11]
        , (com.google.android.material.appbar.AppBarLayout) bindings[6]
        , (fenlera.index.module.databinding.IndexBannerBinding) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[16]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.TextView) bindings[14]
        , (android.widget.LinearLayout) bindings[8]
        , (fenlera.uikit.module.ERefreshLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[13]
        , (android.widget.ImageView) bindings[3]
        , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[7]
        );
    // Links the banner to this binding, so a rebind the banner requests is routed through this
    // binding.
    setContainedBinding(this.bannerBinding);
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clearing these tags drops the markers mapBindings read; setRootTag then marks the root with
    // this binding.
    this.rootLayout.setTag(null);
    this.contentLayout = (android.widget.LinearLayout) bindings[1];
    this.contentLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Sets flag value 2, kept apart from the banner-change bit 1, and invalidates the banner so both
   * rebind together.
   */
  @Override
  public void invalidateAll() {
    synchronized(this) {
          dirtyFlags = 2L;
    }
    bannerBinding.invalidateAll();
    requestRebind();
  }

  /**
   * Pending when this binding's flags are non-zero or the banner has its own pending work; the
   * lock is released before the banner is asked.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    if (bannerBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  /**
   * Accepts and ignores every variable, returning true for any id.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;

    return variableSet;
  }

  /**
   * Forwards the owner so the included banner observes with the same lifecycle.
   */
  @Override
  public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    bannerBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onBannerChanged((fenlera.index.module.databinding.IndexBannerBinding) object, fieldId);
    }
    return false;
  }
  private boolean onBannerChanged(fenlera.index.module.databinding.IndexBannerBinding Banner, int fieldId) {
    // Only a whole-object change (BR._all) marks the banner dirty; any specific field id returns
    // false.
    if (fieldId == BR._all) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  /**
   * No expressions to evaluate, so clearing the flags and then running the banner's bindings is
   * all the work.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      this.dirtyFlags = 0;
    }
    executeBindingsOn(bannerBinding);
  }
}
