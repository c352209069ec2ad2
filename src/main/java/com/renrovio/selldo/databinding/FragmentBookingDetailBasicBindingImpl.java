/*
 * Fills the basic-booking binding. It maps sixteen id-bearing views and the root ScrollView into a
 * seventeen-slot array, then passes each slot to the superclass constructor. The layout has no
 * variables or observables, so the dirty-flag methods only track whether a scheduled rebind has
 * run. invalidateAll sets the flag, executeBindings clears it, and hasPendingBindings reports it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentBookingDetailBasicBindingImpl extends FragmentBookingDetailBasicBinding {

    /**
     * Null because no other binding layout is included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from 1 to 16; slot 0 is reserved for the root ScrollView.
        sViewsWithIds.put(R.id.text_input_project, 1);
        sViewsWithIds.put(R.id.input_project, 2);
        sViewsWithIds.put(R.id.input_stage, 3);
        sViewsWithIds.put(R.id.text_input_booking_name, 4);
        sViewsWithIds.put(R.id.input_booking_name, 5);
        sViewsWithIds.put(R.id.text_input_booking_date, 6);
        sViewsWithIds.put(R.id.input_booking_date, 7);
        sViewsWithIds.put(R.id.text_input_booking_amount, 8);
        sViewsWithIds.put(R.id.input_booking_amount, 9);
        sViewsWithIds.put(R.id.text_input_phone_number, 10);
        sViewsWithIds.put(R.id.input_phone_number, 11);
        sViewsWithIds.put(R.id.text_input_email_address, 12);
        sViewsWithIds.put(R.id.input_email_address, 13);
        sViewsWithIds.put(R.id.text_campaign, 14);
        sViewsWithIds.put(R.id.text_publisher, 15);
        sViewsWithIds.put(R.id.text_sub_campaign, 16);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBookingDetailBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the sixteen ids plus the root, so it must equal the largest slot plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not slot order. For example,
        // inputBookingAmount comes first as slot 9 because R.id.input_booking_amount maps to 9,
        // then inputBookingDate as slot 7. Swapping two same-typed slots runs but wires the wrong
        // view to a field. A mismatched type throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            );
        // The root is not in sViewsWithIds but arrives at slot 0, and its tag is cleared here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later bind returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit, since no variable or observable has a bit of its own.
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With nothing to bind, clearing the flag under the lock is the entire pass.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
