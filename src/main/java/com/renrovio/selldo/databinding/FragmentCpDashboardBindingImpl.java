/*
 * Connects the fragment_cp_dashboard layout to FragmentCpDashboardBinding. The public constructor
 * calls mapBindings with thirteen slots, the root plus the twelve ids in sViewsWithIds, and the
 * private constructor casts each slot and passes it on in the superclass's argument order. There
 * are no variables and no observed fields, so the only state is mDirtyFlags: invalidateAll sets it
 * to 1 and schedules a rebind, hasPendingBindings reports it while nonzero, and executeBindings
 * clears it without touching any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Binding for fragment_cp_dashboard with no variables. It holds views and one dirty bit.
 */
public class FragmentCpDashboardBindingImpl extends FragmentCpDashboardBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the views with ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refresh_dashboard, 1);
        sViewsWithIds.put(R.id.layout6, 2);
        sViewsWithIds.put(R.id.selected_date_name, 3);
        sViewsWithIds.put(R.id.cp_date_filter, 4);
        sViewsWithIds.put(R.id.cp_date_filter_op1, 5);
        sViewsWithIds.put(R.id.cp_project, 6);
        sViewsWithIds.put(R.id.cp_source, 7);
        sViewsWithIds.put(R.id.cp_sales, 8);
        sViewsWithIds.put(R.id.refresh, 9);
        sViewsWithIds.put(R.id.quick_summery, 10);
        sViewsWithIds.put(R.id.tab_layout2, 11);
        sViewsWithIds.put(R.id.expandable_stats_list, 12);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentCpDashboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen covers slot 0 for the root and slots 1 to 12 from the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCpDashboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[11]
            );
        // The root ConstraintLayout fills slot 0 and has no entry in sViewsWithIds, so it is kept
        // only in this private field rather than exposed by the superclass.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there is nothing to bind; any nonzero value makes
                // hasPendingBindings return true until executeBindings runs.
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
        // Accepts any id and any value, even null, and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false for every field reports that no change needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
