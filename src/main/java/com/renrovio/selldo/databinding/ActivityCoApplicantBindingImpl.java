/*
 * Concrete binding for the co-applicant layout. A static table maps 52 view ids to slots 1 to 52
 * of a bindings array, and mapBindings fills that array by walking the inflated tree. The private
 * constructor then hands each slot to the superclass by position, keeping slot 0, the root
 * CoordinatorLayout, for itself. The layout has no variables or expressions, so the dirty-flag
 * methods only record that a rebind was requested, and executeBindings just clears the flag. Every
 * read and write of the dirty flags holds the instance lock.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityCoApplicantBindingImpl extends ActivityCoApplicantBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slot indexes in the bindings array. The root has no entry;
     * it takes slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title_bookings, 1);
        sViewsWithIds.put(R.id.image_close, 2);
        sViewsWithIds.put(R.id.constraint_root_booked_detail, 3);
        sViewsWithIds.put(R.id.text_input_salutation, 4);
        sViewsWithIds.put(R.id.input_salutation, 5);
        sViewsWithIds.put(R.id.text_input_first_name, 6);
        sViewsWithIds.put(R.id.input_first_name, 7);
        sViewsWithIds.put(R.id.text_input_last_name, 8);
        sViewsWithIds.put(R.id.input_last_name, 9);
        sViewsWithIds.put(R.id.text_input_pan_number, 10);
        sViewsWithIds.put(R.id.input_pan_number, 11);
        sViewsWithIds.put(R.id.text_input_age, 12);
        sViewsWithIds.put(R.id.input_age, 13);
        sViewsWithIds.put(R.id.text_input_email_type, 14);
        sViewsWithIds.put(R.id.input_email_type, 15);
        sViewsWithIds.put(R.id.text_input_email, 16);
        sViewsWithIds.put(R.id.input_email, 17);
        sViewsWithIds.put(R.id.linear_secondary_email, 18);
        sViewsWithIds.put(R.id.image_add_email, 19);
        sViewsWithIds.put(R.id.text_add_email, 20);
        sViewsWithIds.put(R.id.text_input_phone_type, 21);
        sViewsWithIds.put(R.id.input_phone_type, 22);
        sViewsWithIds.put(R.id.text_input_country_code, 23);
        sViewsWithIds.put(R.id.input_country_code, 24);
        sViewsWithIds.put(R.id.text_input_phone, 25);
        sViewsWithIds.put(R.id.input_phone, 26);
        sViewsWithIds.put(R.id.linear_secondary_phone, 27);
        sViewsWithIds.put(R.id.image_add_phone, 28);
        sViewsWithIds.put(R.id.text_add_phone, 29);
        sViewsWithIds.put(R.id.text_input_son_daughter_of, 30);
        sViewsWithIds.put(R.id.input_son_daughter_of, 31);
        sViewsWithIds.put(R.id.text_input_occupation, 32);
        sViewsWithIds.put(R.id.input_occupation, 33);
        sViewsWithIds.put(R.id.text_input_aadhar_number, 34);
        sViewsWithIds.put(R.id.input_aadhar_number, 35);
        sViewsWithIds.put(R.id.text_input_birthday, 36);
        sViewsWithIds.put(R.id.input_birthday, 37);
        sViewsWithIds.put(R.id.text_input_address, 38);
        sViewsWithIds.put(R.id.input_address, 39);
        sViewsWithIds.put(R.id.text_input_street, 40);
        sViewsWithIds.put(R.id.input_street, 41);
        sViewsWithIds.put(R.id.text_input_country, 42);
        sViewsWithIds.put(R.id.input_country, 43);
        sViewsWithIds.put(R.id.text_input_region, 44);
        sViewsWithIds.put(R.id.input_region, 45);
        sViewsWithIds.put(R.id.text_input_city, 46);
        sViewsWithIds.put(R.id.input_city, 47);
        sViewsWithIds.put(R.id.text_input_zip, 48);
        sViewsWithIds.put(R.id.input_zip, 49);
        sViewsWithIds.put(R.id.text_input_current_address, 50);
        sViewsWithIds.put(R.id.input_current_address, 51);
        // Slot 52 is the highest index, which is why the constructor asks mapBindings for an array
        // of 53. For example, button_add_co_applicant lands in bindings[52], which the constructor
        // casts to Button and passes as the first view argument, buttonAddCoApplicant.
        sViewsWithIds.put(R.id.button_add_co_applicant, 52);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * The array length 53 must exceed the largest slot in sViewsWithIds, or mapBindings would
     * write past the end of the array.
     */
    public ActivityCoApplicantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 53, sIncludes, sViewsWithIds));
    }
    private ActivityCoApplicantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. Each cast
        // must therefore match both the view's type in the layout and the field at that position;
        // a mismatch throws ClassCastException here. The 0 means there are no observable local
        // fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[35]
            , (android.widget.EditText) bindings[39]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[37]
            , (android.widget.EditText) bindings[47]
            , (com.google.android.material.textfield.TextInputEditText) bindings[43]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.EditText) bindings[51]
            , (android.widget.EditText) bindings[17]
            , (android.widget.AutoCompleteTextView) bindings[15]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[33]
            , (android.widget.EditText) bindings[11]
            , (android.widget.EditText) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[45]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.EditText) bindings[31]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[49]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[38]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[46]
            , (com.google.android.material.textfield.TextInputLayout) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[44]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (com.google.android.material.textfield.TextInputLayout) bindings[40]
            , (com.google.android.material.textfield.TextInputLayout) bindings[48]
            , (android.widget.TextView) bindings[1]
            );
        // The root is kept privately because the abstract class exposes no field for it.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the root's tag, which carried the layout marker read during mapping, so the tag
        // is free before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        // Links root to this binding, so DataBindingUtil.getBinding(root) can return it later.
        setRootTag(root);
        // By this point the field initializer has already set mDirtyFlags to all ones. This call
        // overwrites it with 0x1 and schedules a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags against overlapping invalidateAll, hasPendingBindings and
        // executeBindings calls.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit means a rebind is still owed, and the 0x1 from invalidateAll is
            // enough to trigger that.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No binding variables exist. The method ignores both arguments and returns true for every
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is observed, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There are no expressions to evaluate, so binding amounts to clearing the flags. After
        // this, hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
