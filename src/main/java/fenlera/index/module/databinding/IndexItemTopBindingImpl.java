package fenlera.index.module.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import fenlera.index.module.R;

public class IndexItemTopBindingImpl extends IndexItemTopBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.index_activity_ad, 1);
        sViewsWithIds.put(R.id.index_index_iv_position, 2);
        sViewsWithIds.put(R.id.index_index_line, 3);
        sViewsWithIds.put(R.id.index_iv_coupon, 4);
        sViewsWithIds.put(R.id.index_iv_spike2, 5);
        sViewsWithIds.put(R.id.index_ll_ad, 6);
        sViewsWithIds.put(R.id.index_ll_ad_coupon, 7);
        sViewsWithIds.put(R.id.index_ll_navigation, 8);
        sViewsWithIds.put(R.id.index_tv_ad_coupon, 9);
        sViewsWithIds.put(R.id.index_tv_ad_coupon_text, 10);
        sViewsWithIds.put(R.id.index_tv_oil_price_tag, 11);
        sViewsWithIds.put(R.id.index_tv_price, 12);
        sViewsWithIds.put(R.id.index_tv_station_address, 13);
        sViewsWithIds.put(R.id.index_tv_station_name, 14);
    }

    private long mDirtyFlags = -1L;

    public IndexItemTopBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    private IndexItemTopBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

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
