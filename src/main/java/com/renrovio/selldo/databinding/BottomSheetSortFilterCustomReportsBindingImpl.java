/*
 * Builds the sort filter sheet binding. A static table assigns eight view ids to slots 1 to 8, and
 * mapBindings fills a nine-slot array from the root, with slot 0 holding the root itself. The
 * private constructor casts those slots into the parent's fields. The layout declares no variables
 * or observed fields, so the dirty flag only records whether a rebind is pending, and
 * executeBindings has nothing to apply except clearing it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class BottomSheetSortFilterCustomReportsBindingImpl extends BottomSheetSortFilterCustomReportsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers here must match the indexes the private constructor reads. For example,
        // closeFilter goes to slot 2 and is cast to ImageView from bindings[2], and button_apply
        // goes to slot 8 and becomes buttonApply.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_add_project_tower_details, 1);
        sViewsWithIds.put(R.id.closeFilter, 2);
        sViewsWithIds.put(R.id.text_input_sorting_column, 3);
        sViewsWithIds.put(R.id.input_sorting_column, 4);
        sViewsWithIds.put(R.id.text_input_sorting_order, 5);
        sViewsWithIds.put(R.id.input_sorting_order, 6);
        sViewsWithIds.put(R.id.button_clear_all, 7);
        sViewsWithIds.put(R.id.button_apply, 8);
    }

    public BottomSheetSortFilterCustomReportsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array size: slot 0 for the root plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BottomSheetSortFilterCustomReportsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            );
        // The root's tag is cleared, then setRootTag records this binding on the root, so a later
        // lookup on that view finds this instance.
        this.rootAddProjectTower.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, because there is no variable or field needing a bit of
                // its own.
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
        // Reports any variable id as set without storing anything, since the layout has nothing to
        // receive it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags under the same lock as the other methods is the whole binding
            // step. After it, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
