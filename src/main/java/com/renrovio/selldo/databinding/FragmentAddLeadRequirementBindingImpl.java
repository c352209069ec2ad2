/*
 * Binds the add-lead requirement form, whose root is a ScrollView, by finding its 35 identified
 * views once and handing them to the parent binding class as typed references. The static table
 * gives each view ID a slot in the array that mapBindings fills from the inflated hierarchy. The
 * private constructor then casts each slot to its widget type. The class holds no binding
 * variables or observed fields, so the dirty-flag cycle only records that a rebind was requested
 * and clears it again without touching any view.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Concrete subclass of FragmentAddLeadRequirementBinding. The parent receives every view reference
 * through its constructor, so this class supplies only the lookup table and the rebind
 * bookkeeping.
 */
public class FragmentAddLeadRequirementBindingImpl extends FragmentAddLeadRequirementBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null tells mapBindings there are no included sub-layouts that need bindings of their
        // own.
        sIncludes = null;
        // Maps each view ID to its slot in the bindings array. Slot 0 is kept for the root
        // ScrollView, so the listed views occupy slots 1 to 35 and the array needs 36 entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_add_lead_requirement, 1);
        sViewsWithIds.put(R.id.text_purpose, 2);
        sViewsWithIds.put(R.id.radio_group_purpose, 3);
        sViewsWithIds.put(R.id.radio_end_use, 4);
        sViewsWithIds.put(R.id.radio_investor, 5);
        sViewsWithIds.put(R.id.radio_seller, 6);
        sViewsWithIds.put(R.id.switch_nri, 7);
        sViewsWithIds.put(R.id.divider_1, 8);
        sViewsWithIds.put(R.id.text_input_min_budget, 9);
        sViewsWithIds.put(R.id.input_min_budget, 10);
        sViewsWithIds.put(R.id.text_input_max_budget, 11);
        sViewsWithIds.put(R.id.input_max_budget, 12);
        sViewsWithIds.put(R.id.text_input_min_possession, 13);
        sViewsWithIds.put(R.id.input_min_possession, 14);
        sViewsWithIds.put(R.id.text_input_max_possession, 15);
        sViewsWithIds.put(R.id.input_max_possession, 16);
        sViewsWithIds.put(R.id.text_input_interested_in, 17);
        sViewsWithIds.put(R.id.input_interested_in, 18);
        sViewsWithIds.put(R.id.text_input_area, 19);
        sViewsWithIds.put(R.id.input_area, 20);
        sViewsWithIds.put(R.id.text_input_funding_source, 21);
        sViewsWithIds.put(R.id.input_funding_source, 22);
        sViewsWithIds.put(R.id.text_input_transaction_type, 23);
        sViewsWithIds.put(R.id.input_transaction_type, 24);
        sViewsWithIds.put(R.id.text_input_property_types, 25);
        sViewsWithIds.put(R.id.input_property_types, 26);
        sViewsWithIds.put(R.id.text_input_configuration, 27);
        sViewsWithIds.put(R.id.input_configuration, 28);
        sViewsWithIds.put(R.id.text_input_bathroom_preference, 29);
        sViewsWithIds.put(R.id.input_bathroom_preference, 30);
        sViewsWithIds.put(R.id.text_input_furnishing, 31);
        sViewsWithIds.put(R.id.input_furnishing, 32);
        sViewsWithIds.put(R.id.text_input_facing, 33);
        sViewsWithIds.put(R.id.input_facing, 34);
        // Slot 35 is the highest index, which is why the constructor asks mapBindings for 36
        // slots. Adding a view here means raising that count as well.
        sViewsWithIds.put(R.id.input_location_preference, 35);
    }
    // views
    @NonNull
    private final ScrollView mboundView0;

    /**
     * mapBindings walks the root's view hierarchy once and returns an array indexed by the slots
     * in sViewsWithIds. The private constructor below unpacks that array.
     */
    public FragmentAddLeadRequirementBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentAddLeadRequirementBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which matches onFieldChange never
        // reporting a change. The casts follow the parent constructor's parameter order, not slot
        // order (divider_1 from slot 8 comes first), so each cast must stay paired with the right
        // slot and type.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[8]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (android.widget.MultiAutoCompleteTextView) bindings[35]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag the root ScrollView carried from the layout. setRootTag then stores this
        // binding on the root view so it can later be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so that a first binding pass is scheduled once construction
        // finishes.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class sets. Assigning it instead of OR-ing it in
                // is enough because no other bits are defined here.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. requestRebind schedules executeBindings for later rather than
        // running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock that invalidateAll and executeBindings use for their writes,
        // so a flag set on another thread is seen.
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
        // No field is observed, because the constructor registers 0 local fields, so no field
        // change can ever call for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables to apply, executing the bindings reduces to clearing the flags.
            // After this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
