/*
 * Builds the concrete binding for fragment_add_project_unit_stage_4 by walking the inflated tree
 * once and handing each view it finds to the abstract superclass. A static table gives each view
 * id a slot in a 64-entry array, and slot 0 is the root ScrollView. mapBindings fills that array,
 * the private constructor casts each slot and passes it on in parameter order, and the root is
 * then tagged with this binding. The layout declares no variables or observables, so the
 * invalidateAll, requestRebind and executeBindings cycle only sets and clears one flag bit and
 * changes no view.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentAddProjectUnitStage4BindingImpl extends FragmentAddProjectUnitStage4Binding  {

    /**
     * No included layouts exist here, so mapBindings gets null and creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view resource id to its slot in the bindings array, from 1 to 63. The private
        // constructor reads the slots by these numbers; for example, R.id.action_align_center is
        // put at 55, so bindings[55] becomes actionAlignCenter. Adding a view needs a new entry
        // here, a larger slot count in the public constructor and a matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.propOwnerLayout, 1);
        sViewsWithIds.put(R.id.propertyName, 2);
        sViewsWithIds.put(R.id.view3, 3);
        sViewsWithIds.put(R.id.text_input_search_property_owner, 4);
        sViewsWithIds.put(R.id.input_search_property_owner, 5);
        sViewsWithIds.put(R.id.propertyOwnerLayout, 6);
        sViewsWithIds.put(R.id.tvPropertyOwnerDetails, 7);
        sViewsWithIds.put(R.id.text_input_salutation, 8);
        sViewsWithIds.put(R.id.input_salutation, 9);
        sViewsWithIds.put(R.id.text_input_first_name, 10);
        sViewsWithIds.put(R.id.input_first_name, 11);
        sViewsWithIds.put(R.id.text_input_last_name, 12);
        sViewsWithIds.put(R.id.input_last_name, 13);
        sViewsWithIds.put(R.id.text_input_country_code, 14);
        sViewsWithIds.put(R.id.input_country_code, 15);
        sViewsWithIds.put(R.id.text_input_phone_number, 16);
        sViewsWithIds.put(R.id.input_phone_number, 17);
        sViewsWithIds.put(R.id.text_input_email, 18);
        sViewsWithIds.put(R.id.input_email, 19);
        sViewsWithIds.put(R.id.text_input_alternative_country_code, 20);
        sViewsWithIds.put(R.id.input_alternative_country_code, 21);
        sViewsWithIds.put(R.id.text_input_alternative_phone_number, 22);
        sViewsWithIds.put(R.id.input_alternative_phone_number, 23);
        sViewsWithIds.put(R.id.text_input_alternative_email, 24);
        sViewsWithIds.put(R.id.input_alternative_email, 25);
        sViewsWithIds.put(R.id.linearLayout2, 26);
        sViewsWithIds.put(R.id.text_input_facing, 27);
        sViewsWithIds.put(R.id.input_facing, 28);
        sViewsWithIds.put(R.id.text_input_sub_type, 29);
        sViewsWithIds.put(R.id.input_sub_type, 30);
        sViewsWithIds.put(R.id.text_input_floor_number, 31);
        sViewsWithIds.put(R.id.input_floor_number, 32);
        sViewsWithIds.put(R.id.linearLayout3, 33);
        sViewsWithIds.put(R.id.text_input_brokerage_type, 34);
        sViewsWithIds.put(R.id.input_brokerage_type, 35);
        sViewsWithIds.put(R.id.text_input_brokerage_value, 36);
        sViewsWithIds.put(R.id.input_brokerage_value, 37);
        sViewsWithIds.put(R.id.lay6, 38);
        sViewsWithIds.put(R.id.editor, 39);
        sViewsWithIds.put(R.id.horizontalScrollView, 40);
        sViewsWithIds.put(R.id.action_undo, 41);
        sViewsWithIds.put(R.id.action_redo, 42);
        sViewsWithIds.put(R.id.action_bold, 43);
        sViewsWithIds.put(R.id.action_italic, 44);
        sViewsWithIds.put(R.id.action_underline, 45);
        sViewsWithIds.put(R.id.action_heading1, 46);
        sViewsWithIds.put(R.id.action_heading2, 47);
        sViewsWithIds.put(R.id.action_heading3, 48);
        sViewsWithIds.put(R.id.action_heading4, 49);
        sViewsWithIds.put(R.id.action_heading5, 50);
        sViewsWithIds.put(R.id.action_heading6, 51);
        sViewsWithIds.put(R.id.action_indent, 52);
        sViewsWithIds.put(R.id.action_outdent, 53);
        sViewsWithIds.put(R.id.action_align_left, 54);
        sViewsWithIds.put(R.id.action_align_center, 55);
        sViewsWithIds.put(R.id.action_align_justify, 56);
        sViewsWithIds.put(R.id.action_align_right, 57);
        sViewsWithIds.put(R.id.action_insert_bullets, 58);
        sViewsWithIds.put(R.id.action_insert_numbers, 59);
        sViewsWithIds.put(R.id.action_blockquote, 60);
        sViewsWithIds.put(R.id.preview, 61);
        sViewsWithIds.put(R.id.customFieldsLayout, 62);
        sViewsWithIds.put(R.id.linear_custom_fields, 63);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    // dirty flag bits, all set until the first rebind
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point when the layout is inflated. The slot count 64 is one for the root plus the 63
     * ids in sViewsWithIds, so it covers slots 0 to 63.
     */
    public FragmentAddProjectUnitStage4BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 64, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because nothing is observed, and each cast must match the view's class
     * in the layout. Arguments follow the superclass parameter order rather than the slot numbers:
     * the first is bindings[55] (action_align_center) and the second is bindings[56]
     * (action_align_justify).
     */
    private FragmentAddProjectUnitStage4BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[60]
            , (android.widget.ImageView) bindings[43]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[51]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[59]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.LinearLayout) bindings[62]
            , (com.github.onecode369.wysiwyg.WYSIWYG) bindings[39]
            , (android.widget.HorizontalScrollView) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (android.widget.EditText) bindings[25]
            , (android.widget.EditText) bindings[23]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.EditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (android.widget.EditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[24]
            , (com.google.android.material.textfield.TextInputLayout) bindings[22]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.google.android.material.textfield.TextInputLayout) bindings[36]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            );
        // Slot 0 is the root ScrollView, which is held privately because the superclass has no
        // field for it.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the root's tag before setRootTag records this binding on the root view, so the
        // binding can be looked up from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings. With no variables this
        // only resets the flag, but hasPendingBindings stays true until that pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flags are read and written under this instance's lock, so invalidateAll,
        // hasPendingBindings and executeBindings each see one consistent value.
        synchronized(this) {
                // Overwrites the initial all-ones value with the single bit this layout uses; any
                // non-zero value counts as pending.
                mDirtyFlags = 0x1L;
        }
        // Asks ViewDataBinding to schedule executeBindings instead of running it at once.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction or invalidateAll until executeBindings clears the flags;
        // for example, right after the constructor mDirtyFlags is 1, so this returns true.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are declared, so the id and value are ignored and true is reported for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields no observable is registered, so no change can mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to bind, so clearing the flags is the whole rebind and makes
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
}
