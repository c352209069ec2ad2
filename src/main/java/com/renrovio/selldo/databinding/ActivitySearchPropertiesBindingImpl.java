/*
 * Concrete binding for the search properties screen, the largest layout here. A static table gives
 * 53 view ids their slots in a 54-slot array, with slot 0 left for the root LinearLayout. The
 * private constructor casts all 53 slots and passes them to the superclass in its own parameter
 * order. Most of the views are filter inputs, each wrapped by a TextInputLayout. There are no
 * variables or observed fields, so the dirty-flag methods only record that a rebind is pending,
 * and executeBindings clears it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivitySearchPropertiesBindingImpl extends ActivitySearchPropertiesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 hold the close image, a text view, the scroll root and the count text,
        // before the paired inputs start.
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.text_view4, 2);
        sViewsWithIds.put(R.id.scroll_root_search_properties, 3);
        sViewsWithIds.put(R.id.text_properties_found, 4);
        // From here to slot 50, each TextInputLayout id takes an odd slot and its input id takes
        // the even slot after it. For example, text_input_location is 5 and input_location is 6,
        // and text_input_floor_range_value is 49 and input_floor_value is 50.
        sViewsWithIds.put(R.id.text_input_location, 5);
        sViewsWithIds.put(R.id.input_location, 6);
        sViewsWithIds.put(R.id.text_input_city, 7);
        sViewsWithIds.put(R.id.input_city, 8);
        sViewsWithIds.put(R.id.text_input_property_type, 9);
        sViewsWithIds.put(R.id.input_property_type, 10);
        sViewsWithIds.put(R.id.text_input_unit_type, 11);
        sViewsWithIds.put(R.id.input_unit_type, 12);
        sViewsWithIds.put(R.id.text_input_configuration, 13);
        sViewsWithIds.put(R.id.input_configuration, 14);
        sViewsWithIds.put(R.id.text_input_interested_in, 15);
        sViewsWithIds.put(R.id.input_interested_in, 16);
        sViewsWithIds.put(R.id.text_input_project_status, 17);
        sViewsWithIds.put(R.id.input_project_status, 18);
        sViewsWithIds.put(R.id.text_input_posted_by, 19);
        sViewsWithIds.put(R.id.input_posted_by, 20);
        sViewsWithIds.put(R.id.text_input_furnishing, 21);
        sViewsWithIds.put(R.id.input_furnishing, 22);
        sViewsWithIds.put(R.id.text_input_facing, 23);
        sViewsWithIds.put(R.id.input_facing, 24);
        sViewsWithIds.put(R.id.text_input_ownership, 25);
        sViewsWithIds.put(R.id.input_ownership, 26);
        sViewsWithIds.put(R.id.text_input_building_age, 27);
        sViewsWithIds.put(R.id.input_building_age, 28);
        sViewsWithIds.put(R.id.text_input_amenities, 29);
        sViewsWithIds.put(R.id.input_amenities, 30);
        sViewsWithIds.put(R.id.text_input_min_possession, 31);
        sViewsWithIds.put(R.id.input_min_possession, 32);
        sViewsWithIds.put(R.id.text_input_max_possession, 33);
        sViewsWithIds.put(R.id.input_max_possession, 34);
        // The budget pair slots, 36 and 38, are the two inputs cast to CurrencyEditText in the
        // constructor. Every other input is cast to TextInputEditText.
        sViewsWithIds.put(R.id.text_input_min_budget, 35);
        sViewsWithIds.put(R.id.input_min_budget, 36);
        sViewsWithIds.put(R.id.text_input_max_budget, 37);
        sViewsWithIds.put(R.id.input_max_budget, 38);
        sViewsWithIds.put(R.id.text_input_min_carpet, 39);
        sViewsWithIds.put(R.id.input_min_carpet, 40);
        sViewsWithIds.put(R.id.text_input_max_carpet, 41);
        sViewsWithIds.put(R.id.input_max_carpet, 42);
        sViewsWithIds.put(R.id.text_input_min_saleable, 43);
        sViewsWithIds.put(R.id.input_min_saleable, 44);
        sViewsWithIds.put(R.id.text_input_max_saleable, 45);
        sViewsWithIds.put(R.id.input_max_saleable, 46);
        sViewsWithIds.put(R.id.text_input_floor_range, 47);
        sViewsWithIds.put(R.id.input_floor_range, 48);
        sViewsWithIds.put(R.id.text_input_floor_range_value, 49);
        sViewsWithIds.put(R.id.input_floor_value, 50);
        // Slots 51 to 53 come after the paired inputs: a LinearLayout and two buttons, passed to
        // the superclass at the start and middle of its parameter list.
        sViewsWithIds.put(R.id.linear_custom_fields, 51);
        sViewsWithIds.put(R.id.button_clear_all, 52);
        sViewsWithIds.put(R.id.button_goto_match_list, 53);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchPropertiesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 54 is the root slot plus the 53 mapped ids. A slot number equal to or above this count
        // would not fit the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    private ActivitySearchPropertiesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not slot numbers, in seven runs: two
        // buttons (slots 52, 53), the image (1), 23 inputs, the LinearLayout (51), the ScrollView
        // (3), 23 TextInputLayouts and two TextViews (4, 2). Each cast must match the view type in
        // the layout, or construction throws ClassCastException. For example, slot 38 must really
        // be a CurrencyEditText.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[52]
            , (android.widget.Button) bindings[53]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[48]
            , (com.google.android.material.textfield.TextInputEditText) bindings[50]
            , (com.google.android.material.textfield.TextInputEditText) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[38]
            , (com.google.android.material.textfield.TextInputEditText) bindings[42]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[46]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[40]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[44]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[18]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[29]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[23]
            , (com.google.android.material.textfield.TextInputLayout) bindings[47]
            , (com.google.android.material.textfield.TextInputLayout) bindings[49]
            , (com.google.android.material.textfield.TextInputLayout) bindings[21]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[37]
            , (com.google.android.material.textfield.TextInputLayout) bindings[41]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (com.google.android.material.textfield.TextInputLayout) bindings[45]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[39]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[43]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root at slot 0 is kept privately, since the superclass takes no root field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag removes the marker mapBindings used, and setRootTag then records
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The last step of construction, so a first rebind is scheduled only after every view
        // field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit. requestRebind then schedules executeBindings
                // rather than running it at once.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true from construction, when the flag starts at all ones, until
            // executeBindings resets it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables are kept: every id is accepted, the value is dropped, and the result is
        // true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields were registered, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing bound, rebinding only clears the flag under the same lock the setters
            // use.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
