/*
 * Builds the booking detail address binding. mapBindings walks the root into fourteen slots: the
 * ScrollView root in slot 0 and thirteen views with ids in slots 1 to 13. The private constructor
 * reorders those slots into the superclass's field order. The root is a superclass field here, so
 * its tag is cleared through scrollRootBookingDetailAddress rather than through a private field.
 * invalidateAll then sets the lone dirty bit, which executeBindings clears without writing to any
 * view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentBookingDetailAddressBindingImpl extends FragmentBookingDetailAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Assigned null in the static block, as no layout is included.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run from input_address_type at 1 to input_current_address at 13, and these numbers
        // are what the constructor indexes.
        sViewsWithIds.put(R.id.input_address_type, 1);
        sViewsWithIds.put(R.id.text_input_address, 2);
        sViewsWithIds.put(R.id.input_address, 3);
        sViewsWithIds.put(R.id.text_input_street, 4);
        sViewsWithIds.put(R.id.input_street, 5);
        sViewsWithIds.put(R.id.text_input_country, 6);
        sViewsWithIds.put(R.id.input_country, 7);
        sViewsWithIds.put(R.id.input_state, 8);
        sViewsWithIds.put(R.id.text_input_city, 9);
        sViewsWithIds.put(R.id.input_city, 10);
        sViewsWithIds.put(R.id.text_input_zip, 11);
        sViewsWithIds.put(R.id.input_zip, 12);
        sViewsWithIds.put(R.id.input_current_address, 13);
    }

    public FragmentBookingDetailAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots: the root plus thirteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered to fit the parameters: input_address, slot 3, goes first,
        // input_address_type, slot 1, goes second, and the ScrollView root, slot 0, is ninth.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            );
        // The root is the superclass field, so the tag mapBindings read on it is cleared through
        // that field.
        this.scrollRootBookingDetailAddress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag; nonzero means a rebind is pending.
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
        // True for any id; the value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
