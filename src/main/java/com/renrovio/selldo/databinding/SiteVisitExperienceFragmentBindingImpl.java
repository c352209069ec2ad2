/*
 * Wires the site-visit screen's views and its included empty-list binding into
 * SiteVisitExperienceFragmentBinding, and keeps that child binding in step. mapBindings fills nine
 * slots and, from sIncludes, creates the child binding at slot 1. The constructor registers the
 * child as observed local field 0. invalidateAll, hasPendingBindings, executeBindings and
 * setLifecycleOwner each act on this binding first and then forward to the child. mDirtyFlags uses
 * two bits: 0x1 when the child reports a change and 0x2 after invalidateAll.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.renrovio.selldo.R;

/**
 * Binding for site_visit_experience_fragment with no variables. It holds views and one dirty bit, plus one for each include.
 */
public class SiteVisitExperienceFragmentBindingImpl extends SiteVisitExperienceFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 9 slots. The include sits under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Parent slot 0, the root, holds one include: placeholder_empty_list goes to slot 1 with
        // its layout id.
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {1},
            new int[] {R.layout.placeholder_empty_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain ids start at slot 2 because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.image_drawer, 2);
        sViewsWithIds.put(R.id.text_title_project, 3);
        sViewsWithIds.put(R.id.shimmer_site_visit_list_lead, 4);
        sViewsWithIds.put(R.id.swipe_refresh_site_visit_list_lead, 5);
        sViewsWithIds.put(R.id.site_visit_lead_list, 6);
        sViewsWithIds.put(R.id.button_back_to_top, 7);
        sViewsWithIds.put(R.id.fab_scan_qr_code, 8);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SiteVisitExperienceFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 = root at 0, include at 1 and seven ids at 2 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SiteVisitExperienceFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[1]
            );
        // Slot 0 is kept privately; the superclass has no root field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the child as observed field 0, so its change notifications arrive in
        // onFieldChange with localFieldId 0.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        // Safe to call here because viewListEmpty was already assigned by the super call from
        // bindings[1].
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 marks a full invalidation; 0x1 is kept for changes reported by the
                // child.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the child too, so its views are refreshed in the same pass.
        viewListEmpty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The child's pending state counts as well, so a clean parent with a dirty child still
        // reports true.
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same owner down so the child observes LiveData with this screen's lifecycle.
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is registered; any other id falls through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewListEmpty((PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        // Only fieldId 0 sets bit 0x1 and returns true; any other fieldId changes nothing.
        // Example: after invalidateAll the flags are 0x2, and a fieldId 0 change makes them 0x3.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the child runs, so a change reported during that run sets a
            // fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the child's pending bindings as part of this pass.
        executeBindingsOn(viewListEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
