/*
 * Fills the other-detail binding. mapBindings walks the root view into a twelve-slot array guided
 * by sViewsWithIds. The private constructor hands eleven slots to the abstract parent and keeps
 * the root ScrollView in mboundView0. The binding has no variables or observed fields, so
 * invalidateAll sets mDirtyFlags to 1 and requests a rebind, and executeBindings only clears the
 * flag to 0 without touching any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentBookingDetailOtherBindingImpl extends FragmentBookingDetailOtherBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a slot from 1 to 11. The layout and edit text of each wrapped input sit in
        // adjacent slots, such as 1 and 2 for PAN, and slot 0 stays for the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_input_pan_number, 1);
        sViewsWithIds.put(R.id.input_pan_number, 2);
        sViewsWithIds.put(R.id.text_input_aadhar_number, 3);
        sViewsWithIds.put(R.id.input_aadhar_number, 4);
        sViewsWithIds.put(R.id.text_input_gstin_number, 5);
        sViewsWithIds.put(R.id.input_gstin_number, 6);
        sViewsWithIds.put(R.id.input_occupation, 7);
        sViewsWithIds.put(R.id.input_son_daughter_of, 8);
        sViewsWithIds.put(R.id.cb_cancel_schedule, 9);
        sViewsWithIds.put(R.id.cb_cancel_unattended, 10);
        sViewsWithIds.put(R.id.linear_custom_fields, 11);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentBookingDetailOtherBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the eleven mapped slots plus slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailOtherBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order. For example,
        // cbCancelSchedule takes bindings[9], and the last argument, textInputPanNumber, takes
        // bindings[1].
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[9]
            , (android.widget.CheckBox) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.LinearLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            );
        // The root ScrollView has no public handle in the parent, so it is kept here.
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

    /**
     * Accepts any id, stores nothing and reports success.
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
     * mDirtyFlags starts as all ones but is set to 1 by the constructor's invalidateAll. Clearing
     * it here makes hasPendingBindings false until the next invalidateAll.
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
