/*
 * Fills the unit binding. The public constructor has mapBindings walk the root view into a
 * twenty-two-slot array guided by sViewsWithIds, and the private one passes every slot, the root
 * ScrollView included, to the abstract parent. The binding has no variables and no observed
 * fields, so its cycle only moves mDirtyFlags: invalidateAll sets it to 1 and requests a rebind,
 * hasPendingBindings reports whether it is non-zero, and executeBindings clears it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentBookingDetailUnitBindingImpl extends FragmentBookingDetailUnitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each TextInputLayout takes an odd slot and its input the next even one, from 1 and 2 for
        // the unit number up to 19 and 20 for parking. input_offer alone takes 21, and slot 0 is
        // left for the root ScrollView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_input_unit_number, 1);
        sViewsWithIds.put(R.id.input_unit_number, 2);
        sViewsWithIds.put(R.id.text_input_building_name, 3);
        sViewsWithIds.put(R.id.input_building_name, 4);
        sViewsWithIds.put(R.id.text_input_floor_number, 5);
        sViewsWithIds.put(R.id.input_floor_number, 6);
        sViewsWithIds.put(R.id.text_input_unit_type, 7);
        sViewsWithIds.put(R.id.input_unit_type, 8);
        sViewsWithIds.put(R.id.text_input_booking_bedroom_preferences, 9);
        sViewsWithIds.put(R.id.input_booking_bedroom_preferences, 10);
        sViewsWithIds.put(R.id.text_input_carpet_area, 11);
        sViewsWithIds.put(R.id.input_carpet_area, 12);
        sViewsWithIds.put(R.id.text_input_saleable_area, 13);
        sViewsWithIds.put(R.id.input_saleable_area, 14);
        sViewsWithIds.put(R.id.text_input_basic_rate, 15);
        sViewsWithIds.put(R.id.input_basic_rate, 16);
        sViewsWithIds.put(R.id.text_input_effective_rate, 17);
        sViewsWithIds.put(R.id.input_effective_rate, 18);
        sViewsWithIds.put(R.id.text_input_parking_number, 19);
        sViewsWithIds.put(R.id.input_parking_number, 20);
        sViewsWithIds.put(R.id.input_offer, 21);
    }

    public FragmentBookingDetailUnitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest mapped slot, 21, plus one for slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentBookingDetailUnitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical field order, not slot order. For example,
        // inputBasicRate takes bindings[16], its wrapper textInputBasicRate takes bindings[15],
        // and scrollRootBookingDetailUnit takes bindings[0].
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            );
        // The tag is cleared and the binding recorded on root before invalidateAll, so the first
        // requested pass finds the binding fully set up.
        this.scrollRootBookingDetailUnit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any pending pass is merged into one flag value of 1, since the binding tracks nothing finer.
     */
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
     * Returns true for any id while storing nothing, as this binding declares no variables.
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
     * The only work of a pass is resetting mDirtyFlags to 0, since no view here takes a bound
     * value.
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
