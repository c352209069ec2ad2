/*
 * Maps the bottom_sheet_add_project view tree into the typed fields of
 * BottomSheetAddProjectBinding and tracks a single dirty bit. mapBindings fills a 30-slot array
 * from the root and the 29 ids in sViewsWithIds. The private constructor casts each slot to its
 * field's type and passes them up in the superclass's alphabetical parameter order. invalidateAll
 * marks the binding dirty and requests a rebind; executeBindings clears the bit without setting
 * any view value. As a result, hasPendingBindings is true from an invalidateAll until the next
 * executeBindings.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class BottomSheetAddProjectBindingImpl extends BottomSheetAddProjectBinding {

    /**
     * Null because no included layouts are resolved; only id lookups fill slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 29 follow the put values, not the superclass field order: constraint_address
        // is 28 and text_add_project_details is 29.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_developer_name, 1);
        sViewsWithIds.put(R.id.input_project_address, 2);
        sViewsWithIds.put(R.id.input_sales, 3);
        sViewsWithIds.put(R.id.input_pre_sales, 4);
        sViewsWithIds.put(R.id.input_project_name, 5);
        sViewsWithIds.put(R.id.input_locality, 6);
        sViewsWithIds.put(R.id.input_latitude, 7);
        sViewsWithIds.put(R.id.input_longitude, 8);
        sViewsWithIds.put(R.id.input_street, 9);
        sViewsWithIds.put(R.id.input_city, 10);
        sViewsWithIds.put(R.id.input_state, 11);
        sViewsWithIds.put(R.id.input_country, 12);
        sViewsWithIds.put(R.id.input_zip, 13);
        sViewsWithIds.put(R.id.input_address, 14);
        sViewsWithIds.put(R.id.text_input_developer_name, 15);
        sViewsWithIds.put(R.id.text_input_project_name, 16);
        sViewsWithIds.put(R.id.text_input_project_address, 17);
        sViewsWithIds.put(R.id.text_input_locality, 18);
        sViewsWithIds.put(R.id.text_input_latitude, 19);
        sViewsWithIds.put(R.id.text_input_longitude, 20);
        sViewsWithIds.put(R.id.text_input_street, 21);
        sViewsWithIds.put(R.id.text_input_city, 22);
        sViewsWithIds.put(R.id.text_input_state, 23);
        sViewsWithIds.put(R.id.text_input_country, 24);
        sViewsWithIds.put(R.id.text_input_zip, 25);
        sViewsWithIds.put(R.id.button_save, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.constraint_address, 28);
        sViewsWithIds.put(R.id.text_add_project_details, 29);
    }

    public BottomSheetAddProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 = 29 mapped ids + slot 0 for the ConstraintLayout root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example of the reordering: the second parameter, constraintAddress, takes bindings[28],
        // while rootAddProject, the eighteenth view argument, takes bindings[0]. A wrong index
        // fails at runtime with a ClassCastException if the types differ, or silently if they
        // match.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[26]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.EditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.ProgressBar) bindings[27]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            );
        // Clearing the tag and then calling setRootTag leaves this binding recorded on the root
        // view.
        this.rootAddProject.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags from its all-ones initial value to 1 and schedules the first rebind.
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
        // Reads under the same lock that invalidateAll and executeBindings use to write the flag.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so this never triggers a
        // rebind.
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
