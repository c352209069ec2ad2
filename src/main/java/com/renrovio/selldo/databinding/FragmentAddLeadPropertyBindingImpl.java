/*
 * Concrete binding for fragment_add_lead_property. A static table gives each view id in the layout
 * a slot number. mapBindings walks the inflated tree and fills a 47-slot array by that table, and
 * the private constructor casts each slot to its widget type and passes it to
 * FragmentAddLeadPropertyBinding. No binding expressions or variables are evaluated here, so the
 * rebind cycle only tracks a dirty flag: invalidateAll sets it and schedules a pass,
 * executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentAddLeadPropertyBindingImpl extends FragmentAddLeadPropertyBinding {

    /**
     * Null because there are no included layouts, so mapBindings has no include entries to
     * resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps an R.id value to its index in the bindings array. Numbering starts at 1 because index 0
     * holds the root view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers must be unique and smaller than the array size of 47 passed to mapBindings.
        // Changing a slot here means changing the matching bindings index in the private
        // constructor.
        sViewsWithIds.put(R.id.card_purpose_nri, 1);
        sViewsWithIds.put(R.id.text_label_purpose, 2);
        sViewsWithIds.put(R.id.text_label_nri, 3);
        sViewsWithIds.put(R.id.radio_group_purpose, 4);
        sViewsWithIds.put(R.id.radio_end_use, 5);
        sViewsWithIds.put(R.id.radio_investor, 6);
        sViewsWithIds.put(R.id.switch_nri, 7);
        sViewsWithIds.put(R.id.card_budget, 8);
        sViewsWithIds.put(R.id.text_label_budget, 9);
        sViewsWithIds.put(R.id.text_input_min_budget, 10);
        // For example, R.id.input_min_budget gets slot 11. mapBindings stores that view in
        // bindings[11], and the constructor passes it as the inputMinBudget argument, where it is
        // cast to EditText.
        sViewsWithIds.put(R.id.input_min_budget, 11);
        sViewsWithIds.put(R.id.text_input_max_budget, 12);
        sViewsWithIds.put(R.id.input_max_budget, 13);
        sViewsWithIds.put(R.id.text_input_spinner_min_budget, 14);
        sViewsWithIds.put(R.id.input_spinner_min_budget, 15);
        sViewsWithIds.put(R.id.text_input_spinner_max_budget, 16);
        sViewsWithIds.put(R.id.input_spinner_max_budget, 17);
        sViewsWithIds.put(R.id.constraint_group_input_budget, 18);
        sViewsWithIds.put(R.id.constraint_group_spinner_budget, 19);
        sViewsWithIds.put(R.id.card_possession, 20);
        sViewsWithIds.put(R.id.text_label_possession, 21);
        sViewsWithIds.put(R.id.text_input_min_possession, 22);
        sViewsWithIds.put(R.id.input_min_possession, 23);
        sViewsWithIds.put(R.id.text_input_max_possession, 24);
        sViewsWithIds.put(R.id.input_max_possession, 25);
        sViewsWithIds.put(R.id.card_property_types, 26);
        sViewsWithIds.put(R.id.text_input_interested_in, 27);
        sViewsWithIds.put(R.id.input_interested_in, 28);
        sViewsWithIds.put(R.id.text_input_area, 29);
        sViewsWithIds.put(R.id.input_area, 30);
        sViewsWithIds.put(R.id.text_input_funding_source, 31);
        sViewsWithIds.put(R.id.input_funding_source, 32);
        sViewsWithIds.put(R.id.text_input_transaction_type, 33);
        sViewsWithIds.put(R.id.input_transaction_type, 34);
        sViewsWithIds.put(R.id.text_input_property_types, 35);
        sViewsWithIds.put(R.id.input_property_types, 36);
        sViewsWithIds.put(R.id.text_input_bedroom_preference, 37);
        sViewsWithIds.put(R.id.input_bedroom_preference, 38);
        sViewsWithIds.put(R.id.text_input_bathroom_preference, 39);
        sViewsWithIds.put(R.id.input_bathroom_preference, 40);
        sViewsWithIds.put(R.id.text_input_furnishing, 41);
        sViewsWithIds.put(R.id.input_furnishing, 42);
        sViewsWithIds.put(R.id.text_input_facing, 43);
        sViewsWithIds.put(R.id.input_facing, 44);
        sViewsWithIds.put(R.id.text_input_location_preference, 45);
        sViewsWithIds.put(R.id.input_location_preference, 46);
    }

    public FragmentAddLeadPropertyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 47 is the highest slot, 46, plus one. mapBindings puts the root at index 0 and each view
        // whose id appears in sViewsWithIds at its mapped index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 47, sIncludes, sViewsWithIds));
    }
    private FragmentAddLeadPropertyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the parameter order of the superclass constructor, not the slot order.
        // For example, bindings[8] comes first and becomes cardBudget. A slot whose view has a
        // different class makes its cast throw ClassCastException here.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (androidx.cardview.widget.CardView) bindings[26]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.constraintlayout.widget.Group) bindings[18]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.ScrollView) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the plain tag the root view carried after inflation. setRootTag then records this
        // binding on the root under the library's own key, so the binding can be looked up again
        // from the view.
        this.scrollRootAddLeadProperty.setTag(null);
        setRootTag(root);
        // Schedules the first bind pass. Until executeBindings runs, mDirtyFlags is non-zero, so
        // hasPendingBindings reports true right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps this write consistent with the reads and the reset in hasPendingBindings
        // and executeBindings, which may run on another thread. requestRebind is called outside
        // the lock.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True after construction and after each invalidateAll, until a pass of executeBindings resets
     * the flags to 0.
     */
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
        // No variables are held, so any variableId and any value, including null, is accepted
        // without being stored, and the result is always true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the superclass was given a field count of 0,
        // so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so a pass only replaces the flags with 0: the
        // all-ones starting value, or the 0x1 that invalidateAll sets. This reset is what makes
        // hasPendingBindings return false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
