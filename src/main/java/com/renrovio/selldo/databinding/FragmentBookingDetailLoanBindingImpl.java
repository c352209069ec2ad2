/*
 * Fills the loan binding. The public constructor has mapBindings walk the root view and collect
 * nine views into an array, placing each id-bearing view by sViewsWithIds. The private constructor
 * passes eight of them to the abstract parent and keeps the root ScrollView itself. With no
 * variables or observed fields, a binding pass only resets mDirtyFlags: invalidateAll sets it to 1
 * and requests a rebind, and executeBindings clears it to 0.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentBookingDetailLoanBindingImpl extends FragmentBookingDetailLoanBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 go to the eight inputs, and slot 0 stays for the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_bank_name, 1);
        sViewsWithIds.put(R.id.input_branch, 2);
        sViewsWithIds.put(R.id.input_loan_type, 3);
        sViewsWithIds.put(R.id.input_loan_account_no, 4);
        sViewsWithIds.put(R.id.input_amount, 5);
        sViewsWithIds.put(R.id.input_sanction_date, 6);
        sViewsWithIds.put(R.id.input_bank_contact_person, 7);
        sViewsWithIds.put(R.id.input_bank_contact_number, 8);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBookingDetailLoanBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the eight mapped slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailLoanBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's field order, not slot order. For example, inputAmount
        // takes bindings[5], the slot given to R.id.input_amount, and inputBankName takes
        // bindings[1].
        super(bindingComponent, root, 0
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            );
        // The parent has no public field for the root ScrollView, so it is held here.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Returns true for any id and stores nothing, since this binding declares no variables.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
