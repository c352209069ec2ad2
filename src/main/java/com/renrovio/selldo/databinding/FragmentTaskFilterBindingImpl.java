/*
 * Fills the task filter binding's fields from the inflated tree and keeps the included buttons
 * binding in step with this one. Slot 0 is the root ConstraintLayout, slot 1 the buttons include,
 * and slots 2 and 3 the two LinearLayouts. Two dirty bits are used: 0x2 for a full invalidation
 * and 0x1 for a change reported by the include. invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each pass the call on to the include after handling this
 * binding.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.renrovio.selldo.R;

/**
 * Binding for fragment_task_filter with no variables. It holds views and one dirty bit, plus one for each include.
 */
public class FragmentTaskFilterBindingImpl extends FragmentTaskFilterBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 4 slots. The include sits under the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        // The include tag part_positive_negative_buttons under parent slot 0 is stored at slot 1
        // and inflated from that layout. As a result, mapBindings places a child binding object
        // there, not a View.
        sIncludes.setIncludes(0, 
            new String[] {"part_positive_negative_buttons"},
            new int[] {1},
            new int[] {R.layout.part_positive_negative_buttons});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids start at slot 2, because slot 1 is taken by the include.
        sViewsWithIds.put(R.id.linear_filter_attributes, 2);
        sViewsWithIds.put(R.id.linear_filter_field_criteria, 3);
    }

    public FragmentTaskFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 must match the IncludedLayouts size and cover slots 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 1 as the observed-field count: local field 0 is the include.
     */
    private FragmentTaskFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 1
            , (com.renrovio.selldo.databinding.PartPositiveNegativeButtonsBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the root's plain tag after mapping. The link to this binding is stored by
        // setRootTag.
        this.constraintRootTaskFragment.setTag(null);
        // Registers the include as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.actionButtons);
        setRootTag(root);
        // Sets the full-invalidation bit so that the first pass covers both this binding and the
        // include.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 replaces any earlier bits, including a pending 0x1.
                mDirtyFlags = 0x2L;
        }
        // The include is invalidated too, so it rebinds in the same pass.
        actionButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The include's pending work counts as well. A caller waiting on this binding therefore
        // also waits on the buttons.
        if (actionButtons.hasPendingBindings()) {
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
        // Passed on so that the include gets the same owner from this call.
        actionButtons.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is tracked. Any other id falls through to false, which means no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeActionButtons((PartPositiveNegativeButtonsBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeActionButtons(PartPositiveNegativeButtonsBinding ActionButtons, int fieldId) {
        // Only field id 0 from the include dirties this binding. Example: flags 0x0 become 0x1,
        // and returning true lets the superclass request a rebind.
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
            // Flags are cleared before the child pass, so a change raised during that pass sets a
            // fresh bit.
            mDirtyFlags = 0;
        }
        // Runs the include's pending bindings within this pass. This is the only view work done
        // here.
        executeBindingsOn(actionButtons);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
