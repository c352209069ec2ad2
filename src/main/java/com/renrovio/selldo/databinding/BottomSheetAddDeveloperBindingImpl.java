/*
 * Turns a mapped view tree into the typed fields of BottomSheetAddDeveloperBinding and keeps one
 * dirty bit. The public constructor has mapBindings collect the root and 17 views with ids into an
 * array, and the private one casts each slot and passes it up. invalidateAll sets the bit and
 * requests a rebind, and hasPendingBindings reports it. executeBindings only clears the bit, since
 * no view values are bound.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class BottomSheetAddDeveloperBindingImpl extends BottomSheetAddDeveloperBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers, not put order, decide placement: input_country_code maps to 8, so it is read
     * back as bindings[8].
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_developer_name, 1);
        sViewsWithIds.put(R.id.input_developer_description, 2);
        sViewsWithIds.put(R.id.input_salutation, 3);
        sViewsWithIds.put(R.id.input_first_name, 4);
        sViewsWithIds.put(R.id.input_last_name, 5);
        sViewsWithIds.put(R.id.input_phone_number, 6);
        sViewsWithIds.put(R.id.input_email_address, 7);
        sViewsWithIds.put(R.id.input_country_code, 8);
        sViewsWithIds.put(R.id.text_input_developer_name, 9);
        sViewsWithIds.put(R.id.text_input_developer_description, 10);
        sViewsWithIds.put(R.id.text_input_salutation, 11);
        sViewsWithIds.put(R.id.text_input_first_name, 12);
        sViewsWithIds.put(R.id.text_input_last_name, 13);
        sViewsWithIds.put(R.id.text_input_phone_number, 14);
        sViewsWithIds.put(R.id.text_input_email_address, 15);
        sViewsWithIds.put(R.id.button_save, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
    }

    public BottomSheetAddDeveloperBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots: the 17 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddDeveloperBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so bindings[16]
        // (button_save) comes first and bindings[0] is the ConstraintLayout root. The 0 is the
        // local field count, matching an onFieldChange that observes nothing.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        // The root's tag is cleared after mapping, then setRootTag records this binding on the
        // root view.
        this.rootAddDeveloper.setTag(null);
        setRootTag(root);
        // Runs last, once every field is set; it replaces the all-ones initial flag with 1 and
        // requests the first rebind.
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

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the bit makes hasPendingBindings return false until invalidateAll runs again.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
