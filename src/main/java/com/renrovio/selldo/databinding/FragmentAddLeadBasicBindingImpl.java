/*
 * Binds the add-lead form layout, which has no binding expressions, to typed view references.
 * Creating it runs mapBindings over the inflated root. That call places each view listed in
 * sViewsWithIds into the slot given there and puts the root in slot 0. The private constructor
 * then casts those slots and hands them to the superclass in its parameter order. Because no
 * variables or observable fields exist, the dirty-flag cycle only records that a rebind was
 * requested: invalidateAll sets a bit, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set, with every flag access synchronized on the instance.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class FragmentAddLeadBasicBindingImpl extends FragmentAddLeadBasicBinding  {

    /**
     * Null because the layout has no included layouts, so mapBindings has no nested bindings to
     * create.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view resource id to its slot in the array that mapBindings fills; ids not in this map
     * get no slot, and slot 0 is left for the root view.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, the view with id card_name is stored at bindings[1], which the private
        // constructor casts to CardView and passes as the fourth view argument to the superclass.
        sViewsWithIds.put(R.id.card_name, 1);
        sViewsWithIds.put(R.id.text_label_name, 2);
        sViewsWithIds.put(R.id.text_input_salutation, 3);
        sViewsWithIds.put(R.id.input_salutation, 4);
        sViewsWithIds.put(R.id.text_input_first_name, 5);
        sViewsWithIds.put(R.id.input_first_name, 6);
        sViewsWithIds.put(R.id.text_input_last_name, 7);
        sViewsWithIds.put(R.id.input_last_name, 8);
        sViewsWithIds.put(R.id.card_email, 9);
        sViewsWithIds.put(R.id.text_label_email, 10);
        sViewsWithIds.put(R.id.image_add_secondary_email, 11);
        sViewsWithIds.put(R.id.spinner_email_type, 12);
        sViewsWithIds.put(R.id.text_input_email, 13);
        sViewsWithIds.put(R.id.input_email, 14);
        sViewsWithIds.put(R.id.linear_secondary_email, 15);
        sViewsWithIds.put(R.id.card_phone, 16);
        sViewsWithIds.put(R.id.text_label_phone, 17);
        sViewsWithIds.put(R.id.image_add_secondary_phone, 18);
        sViewsWithIds.put(R.id.spinner_phone_type, 19);
        sViewsWithIds.put(R.id.text_input_country_code, 20);
        sViewsWithIds.put(R.id.input_country_code, 21);
        sViewsWithIds.put(R.id.text_input_phone, 22);
        sViewsWithIds.put(R.id.input_phone, 23);
        sViewsWithIds.put(R.id.linear_secondary_phone, 24);
        sViewsWithIds.put(R.id.card_schedule_and_conduct_site_visit, 25);
        sViewsWithIds.put(R.id.text_label_schedule_site_visit, 26);
        sViewsWithIds.put(R.id.text_input_schedule_and_conduct_site_visit, 27);
        sViewsWithIds.put(R.id.input_schedule_and_conduct_site_visit, 28);
        sViewsWithIds.put(R.id.text_input_site_visit_date, 29);
        sViewsWithIds.put(R.id.input_site_visit_date, 30);
        sViewsWithIds.put(R.id.text_input_site_visit_time, 31);
        sViewsWithIds.put(R.id.input_site_visit_time, 32);
        sViewsWithIds.put(R.id.card_follow_up, 33);
        sViewsWithIds.put(R.id.text_label_add_follow_up, 34);
        sViewsWithIds.put(R.id.text_input_follow_up_date, 35);
        sViewsWithIds.put(R.id.input_follow_up_date, 36);
        sViewsWithIds.put(R.id.text_input_follow_up_time, 37);
        sViewsWithIds.put(R.id.input_follow_up_time, 38);
        sViewsWithIds.put(R.id.card_notes, 39);
        sViewsWithIds.put(R.id.text_label_notes, 40);
        sViewsWithIds.put(R.id.input_notes, 41);
        sViewsWithIds.put(R.id.check_push_to_sales, 42);
        sViewsWithIds.put(R.id.card_teams, 43);
        sViewsWithIds.put(R.id.text_label_other, 44);
        sViewsWithIds.put(R.id.text_input_teams, 45);
        sViewsWithIds.put(R.id.input_teams, 46);
        sViewsWithIds.put(R.id.text_input_assign_to, 47);
        sViewsWithIds.put(R.id.input_assign_to, 48);
        sViewsWithIds.put(R.id.text_input_campaign, 49);
        sViewsWithIds.put(R.id.input_campaign, 50);
        sViewsWithIds.put(R.id.text_input_source, 51);
        sViewsWithIds.put(R.id.input_source, 52);
        sViewsWithIds.put(R.id.text_input_channel_partner, 53);
        sViewsWithIds.put(R.id.input_channel_partner, 54);
        sViewsWithIds.put(R.id.image_add_channel_partner, 55);
        sViewsWithIds.put(R.id.text_input_sub_source, 56);
        sViewsWithIds.put(R.id.input_sub_source, 57);
        sViewsWithIds.put(R.id.text_input_project, 58);
        sViewsWithIds.put(R.id.input_project, 59);
        sViewsWithIds.put(R.id.text_input_stage, 60);
        sViewsWithIds.put(R.id.input_stage, 61);
        sViewsWithIds.put(R.id.text_input_stage_status_reason, 62);
        sViewsWithIds.put(R.id.input_stage_status_reason, 63);
        sViewsWithIds.put(R.id.card_custom_fields, 64);
        // The highest slot is 65, so with the root at slot 0 the array needs 66 entries, the count
        // the public constructor passes; an index of 66 or more here would not fit an array of
        // that size.
        sViewsWithIds.put(R.id.linear_custom_fields, 65);
    }

    /**
     * Entry point for a root view that has already been inflated; the binding component may be
     * null.
     */
    public FragmentAddLeadBasicBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and returns an Object array of 66 slots, filled
        // according to the id map above, which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 66, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; being private, it can only be reached through the mapping
     * step in the public constructor.
     */
    private FragmentAddLeadBasicBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observable local fields. The view arguments follow the
        // superclass parameter order, not slot order, so each cast must match both the view type
        // in the layout and the parameter at that position; otherwise construction fails with a
        // ClassCastException or a view ends up under the wrong field.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[64]
            , (androidx.cardview.widget.CardView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[33]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[16]
            , (androidx.cardview.widget.CardView) bindings[25]
            , (androidx.cardview.widget.CardView) bindings[43]
            , (android.widget.CheckBox) bindings[42]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[54]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.EditText) bindings[14]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[36]
            , (android.widget.EditText) bindings[38]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[41]
            , (android.widget.EditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[59]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.EditText) bindings[30]
            , (android.widget.EditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[52]
            , (com.google.android.material.textfield.TextInputEditText) bindings[61]
            , (com.google.android.material.textfield.TextInputEditText) bindings[63]
            , (android.widget.AutoCompleteTextView) bindings[57]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.ScrollView) bindings[0]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.Spinner) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[53]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[58]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[51]
            , (com.google.android.material.textfield.TextInputLayout) bindings[60]
            , (com.google.android.material.textfield.TextInputLayout) bindings[62]
            , (com.google.android.material.textfield.TextInputLayout) bindings[56]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[26]
            );
        // Clears the tag that mapBindings used to identify the root ScrollView, now that its slot
        // has been filled.
        this.scrollRootAddLeadBasic.setTag(null);
        // Attaches this binding to the root view so it can later be retrieved from that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, replacing the all-ones initial value
        // of mDirtyFlags with a single bit.
        invalidateAll();
    }

    /**
     * Sets the one dirty bit while holding the instance lock, then calls requestRebind after
     * releasing it, so scheduling never runs under the lock.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true between invalidateAll and the next executeBindings, because after construction
     * those are the only two methods in this class that write mDirtyFlags.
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
     * No variable is stored: every id and value, including null, is ignored and the method returns
     * true.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * The local field count passed to the superclass is zero, so no observable field is registered
     * and a change notification never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * There are no expressions to evaluate, so a bind pass only clears mDirtyFlags, and
     * hasPendingBindings then returns false until invalidateAll runs again.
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
