/*
 * Concrete binding for home_splash_screen_theme. The tree is mapped into seven slots, with the
 * ConstraintLayout root at 0 and six id-mapped views at 1 to 6, and those views are passed up in
 * the order the parent constructor declares. Nothing is observed and no variable is stored, so
 * mDirtyFlags only records that a pass is due. The constructor sets it through invalidateAll, and
 * executeBindings clears it.
 */
package fenlera.home.module.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.home.module.R;
import fenlera.uikit.module.MultiViewPager;

public class HomeSplashScreenThemeBindingImpl extends HomeSplashScreenThemeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow these entries: laucher_pager is 1, layout_dot 2, jump_to_home 3,
        // home_rl_pic 4, home_splash_img 5 and home_tv_time_num 6.
        sViewsWithIds.put(R.id.laucher_pager, 1);
        sViewsWithIds.put(R.id.layout_dot, 2);
        sViewsWithIds.put(R.id.jump_to_home, 3);
        sViewsWithIds.put(R.id.home_rl_pic, 4);
        sViewsWithIds.put(R.id.home_splash_img, 5);
        sViewsWithIds.put(R.id.home_tv_time_num, 6);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    public HomeSplashScreenThemeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private HomeSplashScreenThemeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The indexes are reordered to match the parent's parameter order, so homeRlPic takes
        // bindings[4] and laucherPager takes bindings[1].
        super(bindingComponent, root, 0
            , (RelativeLayout) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[6]
            , (TextView) bindings[3]
            , (MultiViewPager) bindings[1]
            , (LinearLayout) bindings[2]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag on the root now that slot 0 has been read.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the one refresh bit and schedules a pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No value is kept; the call returns true for any id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so any change report is ignored.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing bound, the pass only resets the flag.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
