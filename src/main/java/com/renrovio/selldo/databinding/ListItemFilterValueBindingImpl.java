/*
 * Binds one variable, the single-selection flag, to a filter value row; the flag picks which of
 * the radio button and the check box is shown. setIsSingleSelection stores the value, sets the
 * dirty bit and asks for a rebind. executeBindings later copies and clears the bits under the lock
 * and applies both visibilities. invalidateAll uses the same bit, so a full invalidate reapplies
 * the current flag.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemFilterValueBindingImpl extends ListItemFilterValueBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the ConstraintLayout root, so the three ids start at 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_label, 1);
        sViewsWithIds.put(R.id.radio_select, 2);
        sViewsWithIds.put(R.id.checkbox_select, 3);
    }

    public ListItemFilterValueBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, text_label, radio_select and checkbox_select.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemFilterValueBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Super takes slots 3, 0, 2, 1 in its parameter order: checkboxSelect,
        // constraintRootFilterList, radioSelect, textLabel.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the root's layout tag so the view's tag is free after mapping.
        this.constraintRootFilterList.setTag(null);
        setRootTag(root);
        // Runs after all fields are set, so the first bind applies the default false flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Read under the same lock as the writers, since a long is not guaranteed to be
                // read atomically.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and stores nothing, so the flag reaches the views only through
        // setIsSingleSelection.
        boolean variableSet = true;
        return variableSet;
    }

    public void setIsSingleSelection(boolean IsSingleSelection) {
        // The field is written before the bit is set, so a bind triggered by the bit always sees
        // the new value.
        this.mIsSingleSelection = IsSingleSelection;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules the bind, so two calls before it runs produce one bind using the
        // last value.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable change reaches here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing in one locked step means a setter call landing after this point
            // sets the bit again and gets its own bind.
            mDirtyFlags = 0;
        }
        boolean isSingleSelection = mIsSingleSelection;
        // For example, true gives radio VISIBLE and check box GONE; the default false gives the
        // reverse, so the first bind after construction shows the check box.
        if ((dirtyFlags & 0x1L) != 0) {
            // Single selection shows the radio button, multi selection the check box.
            this.radioSelect.setVisibility(isSingleSelection ? View.VISIBLE : View.GONE);
            this.checkboxSelect.setVisibility(isSingleSelection ? View.GONE : View.VISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
