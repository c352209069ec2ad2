/*
 * Builds the view binding for a scrollable form. The static table gives 63 view ids the slots 1 to
 * 63. The public constructor has mapBindings walk the root view once and fill a 64-slot array. The
 * private constructor then casts every slot from 1 to 63 to its widget type and passes it to the
 * superclass, keeping slot 0, the root ScrollView, for itself. No variables or observables are
 * bound: invalidateAll only sets one dirty bit and schedules a rebind, and executeBindings just
 * clears the flags, so the binding's only real work is finding the views.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class FragmentAddLeadBasicProfileBindingImpl extends FragmentAddLeadBasicProfileBinding {

    /**
     * Null means the layout pulls in no included layouts, so mapBindings has no nested bindings to
     * create and every slot holds a plain view.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left out of the
     * table because mapBindings puts the tagged root view there. A view whose id is not listed
     * here gets no slot and no field, even if it has an id in the layout.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // For example, input_email goes to slot 16, so bindings[16] is the view the constructor
        // casts to EditText. A view added to the table needs a new, unused slot and a matching
        // cast in the constructor.
        sViewsWithIds.put(R.id.root_add_lead_basic, 1);
        sViewsWithIds.put(R.id.text_name, 2);
        sViewsWithIds.put(R.id.text_input_bp_category, 3);
        sViewsWithIds.put(R.id.input_bp_category, 4);
        sViewsWithIds.put(R.id.text_input_salutation, 5);
        sViewsWithIds.put(R.id.input_salutation, 6);
        sViewsWithIds.put(R.id.text_input_first_name, 7);
        sViewsWithIds.put(R.id.input_first_name, 8);
        sViewsWithIds.put(R.id.text_input_last_name, 9);
        sViewsWithIds.put(R.id.input_last_name, 10);
        sViewsWithIds.put(R.id.divider_1, 11);
        sViewsWithIds.put(R.id.text_communication, 12);
        sViewsWithIds.put(R.id.text_input_email_type, 13);
        sViewsWithIds.put(R.id.input_email_type, 14);
        sViewsWithIds.put(R.id.text_input_email, 15);
        sViewsWithIds.put(R.id.input_email, 16);
        sViewsWithIds.put(R.id.linear_secondary_email, 17);
        sViewsWithIds.put(R.id.image_add_email, 18);
        sViewsWithIds.put(R.id.text_add_email, 19);
        sViewsWithIds.put(R.id.text_input_phone_type, 20);
        sViewsWithIds.put(R.id.input_phone_type, 21);
        sViewsWithIds.put(R.id.text_input_country_code, 22);
        sViewsWithIds.put(R.id.input_country_code, 23);
        sViewsWithIds.put(R.id.text_input_phone, 24);
        sViewsWithIds.put(R.id.input_phone, 25);
        sViewsWithIds.put(R.id.linear_secondary_phone, 26);
        sViewsWithIds.put(R.id.image_add_phone, 27);
        sViewsWithIds.put(R.id.text_add_phone, 28);
        sViewsWithIds.put(R.id.divider_2, 29);
        sViewsWithIds.put(R.id.text_input_time_zone, 30);
        sViewsWithIds.put(R.id.input_time_zone, 31);
        sViewsWithIds.put(R.id.text_input_country_name, 32);
        sViewsWithIds.put(R.id.input_country_name, 33);
        sViewsWithIds.put(R.id.linearTeamsLayout, 34);
        sViewsWithIds.put(R.id.text_input_teams, 35);
        sViewsWithIds.put(R.id.input_teams, 36);
        sViewsWithIds.put(R.id.text_input_assign_to, 37);
        sViewsWithIds.put(R.id.input_assign_to, 38);
        sViewsWithIds.put(R.id.text_input_campaign, 39);
        sViewsWithIds.put(R.id.input_campaign, 40);
        sViewsWithIds.put(R.id.text_input_source, 41);
        sViewsWithIds.put(R.id.input_source, 42);
        sViewsWithIds.put(R.id.text_input_sub_source, 43);
        sViewsWithIds.put(R.id.input_sub_source, 44);
        // 63 is the highest slot, so the array passed to mapBindings needs 64 entries: these 63
        // plus the root at slot 0.
        sViewsWithIds.put(R.id.text_input_interested_projects, 45);
        sViewsWithIds.put(R.id.input_interested_projects, 46);
        sViewsWithIds.put(R.id.text_input_channel_partner, 47);
        sViewsWithIds.put(R.id.input_channel_partner, 48);
        sViewsWithIds.put(R.id.image_add_channel_partner, 49);
        sViewsWithIds.put(R.id.text_add_channel_partner, 50);
        sViewsWithIds.put(R.id.divider_3, 51);
        sViewsWithIds.put(R.id.group_detail, 52);
        sViewsWithIds.put(R.id.linearScheduleConductSiteVisit, 53);
        sViewsWithIds.put(R.id.text_schedule_conduct_site_visit, 54);
        sViewsWithIds.put(R.id.text_input_site_visit_project, 55);
        sViewsWithIds.put(R.id.input_site_visit_project, 56);
        sViewsWithIds.put(R.id.text_input_site_visit_date, 57);
        sViewsWithIds.put(R.id.input_site_visit_date, 58);
        sViewsWithIds.put(R.id.text_input_site_visit_time, 59);
        sViewsWithIds.put(R.id.input_site_visit_time, 60);
        sViewsWithIds.put(R.id.tvTimeZoneDateTime, 61);
        sViewsWithIds.put(R.id.divider_4, 62);
        sViewsWithIds.put(R.id.linear_custom_fields, 63);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    /**
     * Walks the view tree under root once, before any field is set, and gives the resulting array
     * to the private constructor. The size 64 must stay one more than the highest slot in the
     * table, or mapBindings has no room for the last view.
     */
    public FragmentAddLeadBasicProfileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled array and assigns it once. Every field stays final after this point.
     */
    private FragmentAddLeadBasicProfileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed to super is the number of observable fields to track, and none are tracked.
        // The views are passed in alphabetical order of their field names, not in slot order, so
        // the order here does not follow the table. Each cast must match the widget the layout
        // puts at that id, because a mismatch throws ClassCastException when the binding is built.
        // For example, slot 4 must be an AutoCompleteTextView while slot 6 must be a
        // TextInputEditText.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[51]
            , (android.view.View) bindings[62]
            , (androidx.constraintlayout.widget.Group) bindings[52]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[27]
            , (com.google.android.material.textfield.TextInputEditText) bindings[38]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[33]
            , (android.widget.EditText) bindings[16]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.EditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (android.widget.EditText) bindings[10]
            , (android.widget.EditText) bindings[25]
            , (android.widget.AutoCompleteTextView) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (android.widget.EditText) bindings[58]
            , (com.google.android.material.textfield.TextInputEditText) bindings[56]
            , (android.widget.EditText) bindings[60]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (android.widget.AutoCompleteTextView) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[31]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[32]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[57]
            , (com.google.android.material.textfield.TextInputLayout) bindings[55]
            , (com.google.android.material.textfield.TextInputLayout) bindings[59]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[61]
            );
        // Slot 0 holds the root view that mapBindings found. It is kept here and not in the
        // superclass.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the tag that marked this view as the layout root, so the view carries no binding
        // marker of its own.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so later lookups of the binding from that view
        // return this instance.
        setRootTag(root);
        // Field initializers run after super returns, so mDirtyFlags starts with all bits set.
        // This call then narrows it to the single 0x1 bit and schedules the first executeBindings.
        invalidateAll();
    }

    /**
     * Sets the only dirty bit the binding uses, 0x1, under the same lock that hasPendingBindings
     * and executeBindings use. It then asks for a rebind, which runs executeBindings later and not
     * during this call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Any nonzero flag means executeBindings has not yet run since the last invalidation. The flag
     * is read under the lock so it is not read halfway through a write.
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
     * Nothing is stored. The method returns true for any variableId and any value, including null.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observable fields registered, no change can mark the binding dirty, so this always
     * returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the dirty flags, which makes hasPendingBindings return false afterwards. No view
     * is changed, because this binding sets no data on its views.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffff_ffff_ffff_ffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
