/*
 * Backs the inventory-unit binding. Its constructor maps the inflated view tree into six slots,
 * passes them to the abstract parent as typed fields, and links the included empty-list
 * placeholder as a child binding. One long, mDirtyFlags, guarded by synchronized(this), records
 * pending work. invalidateAll and onFieldChange set bits in it, hasPendingBindings reads it, and
 * executeBindings clears it. Each of those rebind calls, and setLifecycleOwner, is also passed on
 * to viewListEmpty, so the included layout is refreshed together with this one.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentInventoryUnitBindingImpl extends FragmentInventoryUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Six slots: 0 is the root, 1 the inner LinearLayout, 2 the included placeholder, 3 to 5
        // the id-only views registered below; the include is declared as a child of slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"placeholder_empty_list"},
            new int[] {2},
            new int[] {R.layout.placeholder_empty_list});
        // Maps resource ids to slot indices for views that have an id but no binding expression,
        // e.g. R.id.list_units ends up in slot 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_unit_count, 3);
        sViewsWithIds.put(R.id.shimmer_list_unit, 4);
        sViewsWithIds.put(R.id.list_units, 5);
    }
    /**
     * The LinearLayout in slot 1 is kept privately because the public parent has no field for it.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentInventoryUnitBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns a 6-element array indexed by slot, which the
        // private constructor casts piece by piece.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInventoryUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 matches the single observed child, viewListEmpty, which
        // onFieldChange sees as local field id 0.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) bindings[2]
            );
        // The slots were located through tags set on these views; clearing them leaves getTag()
        // returning null for other code.
        this.constraintRootUnit.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the child binding lets changes in the placeholder reach this binding.
        setContainedBinding(this.viewListEmpty);
        setRootTag(root);
        // Runs last so the first pass binds both layouts; it replaces the all-ones initial
        // mDirtyFlags with 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing also drops the child bit 0x1, which is fine because
                // the child is invalidated directly just below.
                mDirtyFlags = 0x2L;
        }
        viewListEmpty.invalidateAll();
        // Schedules a later binding pass instead of running executeBindings here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked under the lock; the child is asked only after the lock is
        // released.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (viewListEmpty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included layout gets the same lifecycle owner so any lifecycle-aware values in it
        // follow this fragment.
        viewListEmpty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0 exists; any other id falls through and returns false, so no
                // rebind is requested.
                return onChangeViewListEmpty((com.renrovio.selldo.databinding.PlaceholderEmptyListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewListEmpty(com.renrovio.selldo.databinding.PlaceholderEmptyListBinding ViewListEmpty, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Example: after construction the flags hold 0x2; a whole-child change makes
                    // them 0x2 | 0x1 = 0x3 until the next executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class the change matters and a rebind should be
            // requested.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before work starts, so a change raised while binding sets them
            // again and is not lost.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own; the only work is flushing the child's pending
        // bindings.
        executeBindingsOn(viewListEmpty);
    }
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass reads it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewListEmpty
        flag 1 (0x2L): null
    flag mapping end*/
}
