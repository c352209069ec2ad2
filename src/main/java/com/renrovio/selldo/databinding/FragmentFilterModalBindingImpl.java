/*
 * Connects the views of the filter modal layout to the typed fields of FragmentFilterModalBinding.
 * The public constructor collects the views into a 7-slot array, and the private constructor casts
 * each slot into a superclass argument. The ConstraintLayout root is slot 0, and the superclass
 * receives it as rootFilterModal. No variables or observed fields exist, so the rebind cycle only
 * moves mDirtyFlags: invalidateAll sets it to 1 and queues a rebind, executeBindings resets it to
 * 0, and hasPendingBindings reports whether it is nonzero.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentFilterModalBindingImpl extends FragmentFilterModalBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the ids below fill slots 1 to 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.image_button_close, 2);
        sViewsWithIds.put(R.id.linear_filter_fields, 3);
        sViewsWithIds.put(R.id.linear_filter_field_criteria, 4);
        sViewsWithIds.put(R.id.button_clear_all, 5);
        sViewsWithIds.put(R.id.button_apply, 6);
    }


    public FragmentFilterModalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has 7 entries, one more than the highest slot, 6, in sViewsWithIds. sIncludes
        // is null, so no included layouts are resolved.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFilterModalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            );
        // Resets the root view's tag to null once mapBindings has mapped the slots.
        this.rootFilterModal.setTag(null);
        // Records this binding on the root view, so a later bind or lookup on the same view
        // returns this instance.
        setRootTag(root);
        // This must follow the superclass call, because the rebind it queues may run only after
        // every field is assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending. 1 is the only bit this binding uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame lead to one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing for any id or value. Returning true tells the caller that the call was
        // handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields are registered, so a field change never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing needs to be written to the views. Clearing the flag is what ends the pending
            // state that invalidateAll started.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
