/*
 * Builds the personal-detail form's binding from an inflated view tree. A static table gives each
 * view id a slot, and the public constructor has mapBindings fill a 59-slot array. The private
 * constructor then passes slots 1 to 58 to the superclass in its parameter order and keeps the
 * root ScrollView from slot 0 in mboundView0. No observable fields are tracked and executeBindings
 * assigns nothing to the views, so the dirty flag only records whether a scheduled pass has run.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class FragmentAddLeadPersonalDetailBindingImpl extends FragmentAddLeadPersonalDetailBinding  {

    /**
     * Null tells mapBindings there are no included layouts to turn into nested bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot, with slots running from 1 to 58. Slot 0 holds the root and so
     * is not listed.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.root_add_lead_personal_detail, 1);
        sViewsWithIds.put(R.id.text_gender, 2);
        sViewsWithIds.put(R.id.radio_group_gender, 3);
        sViewsWithIds.put(R.id.radio_male, 4);
        sViewsWithIds.put(R.id.radio_female, 5);
        sViewsWithIds.put(R.id.radio_transgender, 6);
        sViewsWithIds.put(R.id.text_input_age, 7);
        sViewsWithIds.put(R.id.input_age, 8);
        sViewsWithIds.put(R.id.text_input_birthday, 9);
        sViewsWithIds.put(R.id.input_birthday, 10);
        sViewsWithIds.put(R.id.switch_married, 11);
        sViewsWithIds.put(R.id.text_married, 12);
        sViewsWithIds.put(R.id.text_input_anniversary, 13);
        sViewsWithIds.put(R.id.input_anniversary, 14);
        sViewsWithIds.put(R.id.input_industry, 15);
        // Resource id names are case-sensitive, so this one must keep its capital S to match
        // R.id.input_Spinner_industry.
        sViewsWithIds.put(R.id.input_Spinner_industry, 16);
        sViewsWithIds.put(R.id.divider_1, 17);
        sViewsWithIds.put(R.id.text_address, 18);
        sViewsWithIds.put(R.id.text_input_address, 19);
        sViewsWithIds.put(R.id.input_address, 20);
        sViewsWithIds.put(R.id.text_input_street, 21);
        sViewsWithIds.put(R.id.input_street, 22);
        sViewsWithIds.put(R.id.text_input_country, 23);
        sViewsWithIds.put(R.id.input_country, 24);
        sViewsWithIds.put(R.id.text_input_region, 25);
        sViewsWithIds.put(R.id.input_region, 26);
        sViewsWithIds.put(R.id.text_input_city, 27);
        sViewsWithIds.put(R.id.input_city, 28);
        sViewsWithIds.put(R.id.text_input_zip, 29);
        sViewsWithIds.put(R.id.input_zip, 30);
        sViewsWithIds.put(R.id.linear_address, 31);
        sViewsWithIds.put(R.id.image_add_address, 32);
        sViewsWithIds.put(R.id.text_add_address, 33);
        sViewsWithIds.put(R.id.divider_2, 34);
        sViewsWithIds.put(R.id.text_url, 35);
        sViewsWithIds.put(R.id.linear_url, 36);
        sViewsWithIds.put(R.id.image_add_url, 37);
        sViewsWithIds.put(R.id.text_add_url, 38);
        sViewsWithIds.put(R.id.divider_3, 39);
        sViewsWithIds.put(R.id.text_education, 40);
        sViewsWithIds.put(R.id.linear_education, 41);
        sViewsWithIds.put(R.id.image_add_education, 42);
        sViewsWithIds.put(R.id.text_add_education, 43);
        sViewsWithIds.put(R.id.divider_4, 44);
        sViewsWithIds.put(R.id.text_title_and_company, 45);
        sViewsWithIds.put(R.id.linear_company, 46);
        sViewsWithIds.put(R.id.image_add_company, 47);
        sViewsWithIds.put(R.id.text_add_company, 48);
        sViewsWithIds.put(R.id.divider_5, 49);
        sViewsWithIds.put(R.id.text_income, 50);
        sViewsWithIds.put(R.id.linear_income, 51);
        sViewsWithIds.put(R.id.image_add_income, 52);
        sViewsWithIds.put(R.id.text_add_income, 53);
        sViewsWithIds.put(R.id.divider_6, 54);
        sViewsWithIds.put(R.id.text_bank_n_loan, 55);
        sViewsWithIds.put(R.id.linear_bank_n_loan, 56);
        sViewsWithIds.put(R.id.image_add_bank_n_loan, 57);
        sViewsWithIds.put(R.id.text_add_bank_n_loan, 58);
    }
    /**
     * The superclass has no field for the root ScrollView, so it is held here.
     */
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Public entry point: it finds the views and then delegates to the private constructor for the
     * wiring.
     */
    public FragmentAddLeadPersonalDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slots 0 through 58 need 59 entries. An id added at slot 59 requires this count to become
        // 60.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 59, sIncludes, sViewsWithIds));
    }
    private FragmentAddLeadPersonalDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments reach the superclass purely by position. For example, slot 17 becomes divider1
        // and slot 34 becomes divider2, and swapping two same-typed entries compiles but mis-wires
        // the fields. The 0 is the count of observable local fields.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[34]
            , (android.view.View) bindings[39]
            , (android.view.View) bindings[44]
            , (android.view.View) bindings[49]
            , (android.view.View) bindings[54]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.EditText) bindings[20]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (android.widget.MultiAutoCompleteTextView) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.EditText) bindings[22]
            , (android.widget.EditText) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[56]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioGroup) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[11]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[50]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[35]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that mapBindings used to recognise the root view.
        this.mboundView0.setTag(null);
        // Records this binding on the root so it can be found from the view later.
        setRootTag(root);
        // Runs last, after every field is set, because it schedules a pass against this object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag used, and it replaces the all-ones start value.
                mDirtyFlags = 0x1L;
        }
        // Outside the lock; the framework runs executeBindings later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the all-ones start value, means a pass is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, since this class has no variable fields.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so nothing ever marks the binding dirty from here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // A pass only clears the flags, after which hasPendingBindings reports false until the
            // next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
