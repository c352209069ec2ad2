/*
 * Links the views of one layout, found by id, to a typed binding whose superclass exposes them as
 * fields, and tracks whether a rebind is pending. A static table gives each view id a slot. The
 * public constructor has mapBindings fill an array of 53 slots, and the private constructor hands
 * those slots, cast to their widget types, to the superclass. No variables or observable fields
 * are bound, so the rebind cycle only sets and clears a dirty flag under the object's lock.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

/**
 * Concrete binding built from a root view. It is created through the public constructor, so the
 * slot array exists before the superclass receives the views.
 */
public class FragmentQuickUnitAddProjectDetailBindingImpl extends FragmentQuickUnitAddProjectDetailBinding {

    /**
     * Null because no included layouts are mapped, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Table from view id to slot index, which mapBindings reads to decide where each found view is
     * stored.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every value must be a distinct slot from 1 to 52, since a repeated slot would let one
        // view overwrite another in the array.
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, input_developer lands in slot 1, so the private constructor reads it as
        // bindings[1] and casts it to TextInputEditText.
        sViewsWithIds.put(R.id.input_developer, 1);
        sViewsWithIds.put(R.id.input_project, 2);
        sViewsWithIds.put(R.id.input_project_tower, 3);
        sViewsWithIds.put(R.id.input_property_purpose, 4);
        sViewsWithIds.put(R.id.input_status, 5);
        sViewsWithIds.put(R.id.input_measure, 6);
        sViewsWithIds.put(R.id.input_configuration, 7);
        sViewsWithIds.put(R.id.input_bathrooms, 8);
        sViewsWithIds.put(R.id.input_property_type, 9);
        sViewsWithIds.put(R.id.input_category, 10);
        sViewsWithIds.put(R.id.input_floor, 11);
        sViewsWithIds.put(R.id.input_carpet, 12);
        sViewsWithIds.put(R.id.input_saleable, 13);
        sViewsWithIds.put(R.id.input_base_rate, 14);
        sViewsWithIds.put(R.id.input_base_price, 15);
        sViewsWithIds.put(R.id.input_agreement_amount, 16);
        sViewsWithIds.put(R.id.input_inclusive_amount, 17);
        sViewsWithIds.put(R.id.input_monthly_rent, 18);
        sViewsWithIds.put(R.id.input_security_amount, 19);
        sViewsWithIds.put(R.id.input_maintenance_amount, 20);
        sViewsWithIds.put(R.id.text_input_developer, 21);
        sViewsWithIds.put(R.id.text_input_project, 22);
        sViewsWithIds.put(R.id.text_input_project_tower, 23);
        sViewsWithIds.put(R.id.text_input_unit_name, 24);
        sViewsWithIds.put(R.id.text_input_property_purpose, 25);
        sViewsWithIds.put(R.id.text_input_floor, 26);
        sViewsWithIds.put(R.id.text_input_status, 27);
        sViewsWithIds.put(R.id.text_input_measure, 28);
        sViewsWithIds.put(R.id.text_input_carpet, 29);
        sViewsWithIds.put(R.id.text_input_saleable, 30);
        sViewsWithIds.put(R.id.text_input_base_rate, 31);
        sViewsWithIds.put(R.id.text_input_base_price, 32);
        sViewsWithIds.put(R.id.text_input_agreement_amount, 33);
        sViewsWithIds.put(R.id.text_input_inclusive_amount, 34);
        sViewsWithIds.put(R.id.text_input_monthly_rent, 35);
        sViewsWithIds.put(R.id.text_input_security_amount, 36);
        sViewsWithIds.put(R.id.text_input_maintenance_amount, 37);
        sViewsWithIds.put(R.id.text_input_configuration, 38);
        sViewsWithIds.put(R.id.text_input_bathrooms, 39);
        sViewsWithIds.put(R.id.text_input_property_type, 40);
        sViewsWithIds.put(R.id.text_input_category, 41);
        sViewsWithIds.put(R.id.image_add_developer, 42);
        sViewsWithIds.put(R.id.image_add_project, 43);
        sViewsWithIds.put(R.id.image_add_project_tower, 44);
        sViewsWithIds.put(R.id.divider1, 45);
        sViewsWithIds.put(R.id.constraint_project_name, 46);
        sViewsWithIds.put(R.id.constraint_developer, 47);
        sViewsWithIds.put(R.id.constraint_unit_name, 48);
        sViewsWithIds.put(R.id.text_project_name, 49);
        sViewsWithIds.put(R.id.text_possession, 50);
        sViewsWithIds.put(R.id.text_type, 51);
        // text_locality takes the highest slot, 52, which is why the array is sized 53.
        sViewsWithIds.put(R.id.text_locality, 52);
    }

    public FragmentQuickUnitAddProjectDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 53 counts the root's slot 0 plus the 52 slots in sViewsWithIds. A smaller count would
        // leave no room for the highest slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private FragmentQuickUnitAddProjectDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, so bindings[47] comes first and
        // the root, bindings[0], comes third. Each cast must match the widget in that slot or
        // construction fails with ClassCastException. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[48]
            , (android.view.View) bindings[45]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[1]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.EditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            );
        // The root's tag is cleared after mapBindings has used it, and setRootTag then records
        // this binding on the root view.
        this.constraintRootProjectDetail.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is used, and it replaces the all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x1L;
        }
        // Runs outside the synchronized block, after the dirty bit it relies on is already set.
        requestRebind();
    }

    /**
     * Returns true from the constructor's invalidateAll until executeBindings clears the flag. The
     * read is locked to match the writes.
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

    /**
     * Stores nothing and returns true whatever variableId is given.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 no observable is registered, so no change is ever reported and
     * false is returned.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Writes nothing to the views. It only clears the dirty flag, so hasPendingBindings then turns
     * false.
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
