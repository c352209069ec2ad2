/*
 * Concrete binding for the push-to-sales screen. A static table places thirteen view ids at slots
 * 1 to 13 of a fourteen-slot array, and slot 0 holds the root LinearLayout. The private
 * constructor casts each slot to the type the superclass expects. The screen has no variables or
 * observed fields, so the remaining methods only keep a pending-rebind flag.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityPushToSalesBindingImpl extends ActivityPushToSalesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow layout order. They only need to stay unique and below the array size
        // passed to mapBindings.
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.constraint_root_push_to_sales, 2);
        sViewsWithIds.put(R.id.text_input_teams, 3);
        sViewsWithIds.put(R.id.input_teams, 4);
        sViewsWithIds.put(R.id.text_input_projects, 5);
        sViewsWithIds.put(R.id.input_projects, 6);
        sViewsWithIds.put(R.id.text_input_sales, 7);
        sViewsWithIds.put(R.id.input_sales, 8);
        sViewsWithIds.put(R.id.text_input_multi_sales, 9);
        sViewsWithIds.put(R.id.input_multi_sales, 10);
        sViewsWithIds.put(R.id.chip_group_multi_sales, 11);
        sViewsWithIds.put(R.id.progress_bar, 12);
        sViewsWithIds.put(R.id.button_push_to_sales, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPushToSalesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 is the root slot plus the thirteen mapped ids. Adding an id to the table means
        // raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPushToSalesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants its views in field-name order, so the slots are picked out of
        // order. For example, the button comes first from slot 13, and the scroll view is third
        // from slot 2.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (com.google.android.material.chip.ChipGroup) bindings[11]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ProgressBar) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing the tag removes the marker mapBindings used, and setRootTag then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single full-rebind bit and schedules executeBindings through
                // requestRebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending from construction, when the flag starts at all ones, until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Holds no variables: the arguments are ignored and true is returned for each call.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observed field exists and no change is reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, since no expressions are bound.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
