/*
 * Concrete binding for bottom_sheet_add_channel_partner. The public constructor has mapBindings
 * collect the root and 23 views with ids into a 24-slot array, and the private constructor casts
 * each slot to its field type and hands them to the abstract parent in its parameter order.
 * Nothing is bound to the views, so the only state is a dirty bit in mDirtyFlags. invalidateAll
 * sets it and asks for a rebind, hasPendingBindings reports it, and executeBindings clears it.
 * Construction ends with invalidateAll, so a new instance has one pending pass that writes to no
 * view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class BottomSheetAddChannelPartnerBindingImpl extends BottomSheetAddChannelPartnerBinding  {

    /**
     * There are no included layouts, so mapBindings gets a null include table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 23. The 24 passed to mapBindings below is the highest slot plus one
        // for the root in slot 0.
        sViewsWithIds.put(R.id.button_save, 1);
        sViewsWithIds.put(R.id.image_button_close, 2);
        sViewsWithIds.put(R.id.input_alternative_country_code, 3);
        sViewsWithIds.put(R.id.input_alternative_email, 4);
        sViewsWithIds.put(R.id.input_alternative_phone_number, 5);
        sViewsWithIds.put(R.id.input_anniversary, 6);
        sViewsWithIds.put(R.id.input_birthday, 7);
        sViewsWithIds.put(R.id.input_channel_partner_name, 8);
        sViewsWithIds.put(R.id.input_country_code, 9);
        sViewsWithIds.put(R.id.input_designation, 10);
        sViewsWithIds.put(R.id.input_email_address, 11);
        sViewsWithIds.put(R.id.input_first_name, 12);
        sViewsWithIds.put(R.id.input_last_name, 13);
        sViewsWithIds.put(R.id.input_pan_number, 14);
        sViewsWithIds.put(R.id.input_phone_number, 15);
        sViewsWithIds.put(R.id.input_salutation, 16);
        sViewsWithIds.put(R.id.progress_bar, 17);
        sViewsWithIds.put(R.id.text_input_channel_partner_name, 18);
        sViewsWithIds.put(R.id.text_input_email_address, 19);
        sViewsWithIds.put(R.id.text_input_first_name, 20);
        sViewsWithIds.put(R.id.text_input_last_name, 21);
        sViewsWithIds.put(R.id.text_input_phone_number, 22);
        sViewsWithIds.put(R.id.text_input_salutation, 23);
    }

    public BottomSheetAddChannelPartnerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Each view with an id that is found in the tree lands in its slot, and slot 0 receives
        // the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private BottomSheetAddChannelPartnerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order: slots 1 to 17 go first, then slot 0 as
        // rootAddChannelPartner, then slots 18 to 23. The local field count is 0, so no
        // observables are registered.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            );
        // Clears the root's plain tag after mapping. setRootTag then records this binding on the
        // root.
        this.rootAddChannelPartner.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones starting flags with 0x1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough, because there is no variable or observable to track
                // separately. Before this call the flags hold all ones.
                mDirtyFlags = 0x1L;
        }
        // Schedules a later pass that runs executeBindings instead of binding now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // For example, the flags are 0x1 right after construction and 0 once executeBindings
            // has run, until invalidateAll sets them again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and value without storing it, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there is no field to react to, so this returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
