/*
 * Maps the todays agenda tree into its seven fields and keeps the included placeholder binding in
 * step with this one. Slot 0 is the root, slot 1 the placeholder include, and slots 2 to 6 the
 * views with ids. Two dirty bits are used: 0x2 when the whole binding is invalidated and 0x1 when
 * the include reports field 0 changed. Invalidation, pending checks, lifecycle owner and the
 * rebind pass are each passed on to the include after this binding's own step.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.renrovio.selldo.R;

/**
 * Binding for fragment_todays_agenda with no variables. It holds views and one dirty bit, plus one for each include.
 */
public class FragmentTodaysAgendaBindingImpl extends FragmentTodaysAgendaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 7 slots. The include sits under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(7);
        // The include tag placeholder_empty_list under parent slot 0 goes to slot 1 and is
        // inflated from that layout. mapBindings therefore stores a child binding there.
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {1},
            new int[] {R.layout.placeholder_empty_list});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids begin at slot 2, because slot 1 holds the include.
        sViewsWithIds.put(R.id.text_missed_site_visits, 2);
        sViewsWithIds.put(R.id.text_missed_follow_ups, 3);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 4);
        sViewsWithIds.put(R.id.list_todays_agenda, 5);
        sViewsWithIds.put(R.id.fab_filter_todays_agenda, 6);
    }

    public FragmentTodaysAgendaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 must equal the IncludedLayouts size, covering slots 0 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * 1 observed field is passed: local field 0 is the include.
     */
    private FragmentTodaysAgendaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[1]
            );
        // Clears the root's plain tag after mapping. setRootTag stores the binding link.
        this.rootTodaysAgenda.setTag(null);
        // Makes the include a child, so its rebind requests go through this binding.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        // Starts with the full bit so that the first pass covers the include too.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 overwrites any pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the include as well, so it rebinds in the same pass.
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
        // Pending work in the include also counts as pending here.
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored. The method reports true for any id and value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the include the same owner as this binding.
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the include, is handled. Any other id yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewListEmpty((PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        // Only field id 0 dirties this binding. Example: flags 0x2 become 0x3, and the true result
        // lets the superclass request a rebind.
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
            // Flags are reset before the child runs, so a change raised during the child's pass
            // sets a new bit.
            mDirtyFlags = 0;
        }
        // The include's bindings run inside this pass. It is the only view work done here.
        executeBindingsOn(viewListEmpty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
