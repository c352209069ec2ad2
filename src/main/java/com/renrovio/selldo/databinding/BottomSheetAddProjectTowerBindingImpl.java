/*
 * Builds BottomSheetAddProjectTowerBinding from a view tree and tracks one dirty bit. mapBindings
 * fills a 7-slot array, with the root in slot 0 and the ids from sViewsWithIds in slots 1 to 6.
 * The private constructor casts each slot into the superclass parameter order. invalidateAll sets
 * the bit and requests a rebind, and executeBindings only clears it, as no view values are bound.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class BottomSheetAddProjectTowerBindingImpl extends BottomSheetAddProjectTowerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_project_tower_name, 1);
        sViewsWithIds.put(R.id.input_total_floors, 2);
        sViewsWithIds.put(R.id.text_input_project_tower_name, 3);
        sViewsWithIds.put(R.id.text_input_total_floors, 4);
        sViewsWithIds.put(R.id.button_save, 5);
        sViewsWithIds.put(R.id.progress_bar, 6);
    }

    public BottomSheetAddProjectTowerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 = six mapped ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddProjectTowerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: button_save is slot 5 but the first argument, and the root in
        // slot 0 is fifth.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            );
        this.rootAddProjectTower.setTag(null);
        setRootTag(root);
        // Turns the all-ones initial flag into 1 and schedules the first rebind.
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
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and the value is dropped.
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
            // After this, hasPendingBindings is false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
