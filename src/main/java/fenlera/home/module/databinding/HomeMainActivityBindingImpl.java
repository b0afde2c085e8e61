/*
 * Concrete binding for home_main_activity. At construction it walks the inflated tree once into an
 * array of eight slots, hands the typed slots to the parent constructor and keeps slot 1 as a
 * private container. Pending work is tracked in mDirtyFlags under the object's lock: invalidateAll
 * marks a refresh, onFieldChange marks the included location tip when it reports a full change,
 * and executeBindings clears the flags and runs the include's own pending bindings. Invalidation,
 * pending checks and the lifecycle owner are all forwarded to the include, while setVariable
 * stores nothing.
 */
package fenlera.home.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import fenlera.home.module.BR;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import fenlera.home.module.R;
import fenlera.uikit.module.MultiViewPager;

public class HomeMainActivityBindingImpl extends HomeMainActivityBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eight slots: 0 is the root, 1 the container holding the include, 2 the
        // include's binding and 3 to 7 the views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The view in slot 1 holds one include of home_location_tip, and its binding lands in slot
        // 2.
        sIncludes.setIncludes(1, 
            new String[] {"home_location_tip"},
            new int[] {2},
            new int[] {R.layout.home_location_tip});
        // Maps each view id to its slot; for example, the view with id home_rl_pic is read back as
        // bindings[5] in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 3);
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.home_rl_pic, 5);
        sViewsWithIds.put(R.id.splash_img, 6);
        sViewsWithIds.put(R.id.home_tv_time_num, 7);
    }
    @NonNull
    private final RelativeLayout container;

    public HomeMainActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings runs before the private constructor so that the array exists for the super
        // call.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeMainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field slot, id 0, which onFieldChange handles as
        // homeLocation.
        super(bindingComponent, root, 1
            , (HomeLocationTipBinding) bindings[2]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[6]
            , (SmartTabLayout) bindings[4]
            , (TextView) bindings[7]
            , (MultiViewPager) bindings[3]
            , (RelativeLayout) bindings[0]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.homeLocation);
        this.container = (RelativeLayout) bindings[1];
        // Clears the tags left on the container and root views once mapping has read them.
        this.container.setTag(null);
        this.rootView.setTag(null);
        setRootTag(root);
        // Marks a full refresh so that a first pass gets scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is set here; bit 0x1 is kept for changes reported by the include.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so that both are rebuilt on the next pass.
        homeLocation.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first, under the lock; the include is asked
            // only when none are set, and outside the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (homeLocation.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored; every id is reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the owner down lets the include observe with the same lifecycle as this binding.
        homeLocation.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 exists; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onLocationTipChanged((HomeLocationTipBinding) object, fieldId);
        }
        return false;
    }
    private boolean onLocationTipChanged(HomeLocationTipBinding binding, int fieldId) {
        // Only a full change of the include (BR._all) sets bit 0x1; a single field id is ignored
        // and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the include runs, so a change raised during that run
            // sets a fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings as part of this pass.
        ViewDataBinding.executeBindingsOn(homeLocation);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): homeLocation
        flag 1 (0x2L): null
    flag mapping end*/
}
