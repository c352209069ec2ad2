/*
 * Connects the personal-details lead form to its binding, building typed view handles from an
 * inflated view tree. A static table gives each view id a slot, the public constructor has
 * mapBindings fill a 48-slot array, and the private constructor hands those slots to the
 * superclass fields in its parameter order. No observable fields are tracked and executeBindings
 * sets no view values, so the dirty-flag cycle of invalidateAll, requestRebind and executeBindings
 * only sets and clears one bit. The flag is read and written under the object's lock.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class FragmentAddLeadPersonalBindingImpl extends FragmentAddLeadPersonalBinding  {

    /**
     * Null tells mapBindings there are no included layouts to bind as nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array, with slots running from 1 to 47. Slot 0
     * is not listed because the constructor reads the root ScrollView from it.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.card_age_birthday, 1);
        sViewsWithIds.put(R.id.text_input_age, 2);
        sViewsWithIds.put(R.id.input_age, 3);
        sViewsWithIds.put(R.id.text_input_birthday, 4);
        sViewsWithIds.put(R.id.input_birthday, 5);
        sViewsWithIds.put(R.id.text_gender, 6);
        sViewsWithIds.put(R.id.radio_group_gender, 7);
        sViewsWithIds.put(R.id.radio_male, 8);
        sViewsWithIds.put(R.id.radio_female, 9);
        sViewsWithIds.put(R.id.text_marital_status, 10);
        sViewsWithIds.put(R.id.linear_married, 11);
        sViewsWithIds.put(R.id.switch_married, 12);
        sViewsWithIds.put(R.id.text_married, 13);
        sViewsWithIds.put(R.id.text_input_anniversary, 14);
        sViewsWithIds.put(R.id.input_anniversary, 15);
        sViewsWithIds.put(R.id.text_input_industry, 16);
        sViewsWithIds.put(R.id.input_industry, 17);
        sViewsWithIds.put(R.id.card_address, 18);
        sViewsWithIds.put(R.id.text_label_address, 19);
        sViewsWithIds.put(R.id.text_input_address, 20);
        sViewsWithIds.put(R.id.input_address, 21);
        sViewsWithIds.put(R.id.text_input_street, 22);
        sViewsWithIds.put(R.id.input_street, 23);
        sViewsWithIds.put(R.id.text_input_country, 24);
        sViewsWithIds.put(R.id.input_country, 25);
        sViewsWithIds.put(R.id.text_input_region, 26);
        sViewsWithIds.put(R.id.input_region, 27);
        sViewsWithIds.put(R.id.text_input_city, 28);
        sViewsWithIds.put(R.id.input_city, 29);
        sViewsWithIds.put(R.id.text_input_zip, 30);
        sViewsWithIds.put(R.id.input_zip, 31);
        sViewsWithIds.put(R.id.card_income, 32);
        sViewsWithIds.put(R.id.text_label_income, 33);
        sViewsWithIds.put(R.id.image_add_income, 34);
        sViewsWithIds.put(R.id.spinner_income_type, 35);
        sViewsWithIds.put(R.id.text_input_income, 36);
        sViewsWithIds.put(R.id.input_income, 37);
        sViewsWithIds.put(R.id.linear_income, 38);
        sViewsWithIds.put(R.id.card_bank_n_loan, 39);
        sViewsWithIds.put(R.id.text_label_bank_n_loan, 40);
        sViewsWithIds.put(R.id.image_add_bank_n_loan, 41);
        sViewsWithIds.put(R.id.spinner_loan_type, 42);
        sViewsWithIds.put(R.id.text_input_amount, 43);
        sViewsWithIds.put(R.id.input_amount, 44);
        sViewsWithIds.put(R.id.text_input_bank_name, 45);
        sViewsWithIds.put(R.id.input_bank_name, 46);
        sViewsWithIds.put(R.id.linear_bank_n_loan, 47);
    }

    /**
     * Public entry point: it finds the views and then delegates to the private constructor, which
     * does the wiring.
     */
    public FragmentAddLeadPersonalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 48 is the highest slot plus one (47 + 1). An id added to sViewsWithIds at slot 48
        // would not fit unless this count is raised to 49.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private FragmentAddLeadPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass fields by position only. Many share a type, such as the
        // fourteen TextInputLayouts, so swapping two indices still compiles but wires the wrong
        // view to a field. The leading 0 is the number of observable local fields.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[18]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[32]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.EditText) bindings[21]
            , (android.widget.EditText) bindings[3]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[44]
            , (android.widget.EditText) bindings[15]
            , (android.widget.EditText) bindings[46]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[25]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[27]
            , (android.widget.EditText) bindings[23]
            , (android.widget.EditText) bindings[31]
            , (android.widget.LinearLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioButton) bindings[9]
            , (android.widget.RadioGroup) bindings[7]
            , (android.widget.RadioButton) bindings[8]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Spinner) bindings[35]
            , (android.widget.Spinner) bindings[42]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[26]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the tag that mapBindings used to recognise the root view.
        this.scrollRootAddLeadPersonal.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // Must come last, after every field is set, because it schedules a pass that may run
        // against this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag this class uses. Here it replaces the all-ones start
                // value that the field initializer gave.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock. It asks the framework to run executeBindings later instead of
        // running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No value is stored, since this class has no variable fields to hold one.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * With a local field count of 0 no observable is registered, so this never marks the binding
     * dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to read or apply, a pass only clears the flags, after which
            // hasPendingBindings returns false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
