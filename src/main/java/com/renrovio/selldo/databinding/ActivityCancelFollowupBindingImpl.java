/*
 * Builds the activity_cancel_followup binding from an inflated tree of 20 slots: the root plus 19
 * id views. There are no includes, variables or observed fields. The 19 id slots go to the
 * superclass in its alphabetical parameter order. The root LinearLayout in slot 0 has no
 * superclass field, so this class keeps it privately and clears its tag. A single dirty bit,
 * guarded by the instance lock, is set by invalidateAll and cleared by executeBindings.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityCancelFollowupBindingImpl extends ActivityCancelFollowupBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No include tags in this layout, so mapBindings returns only views.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 1);
        // The ScrollView sits at slot 2, below the root at slot 0.
        sViewsWithIds.put(R.id.constraint_root_cancel_followup, 2);
        sViewsWithIds.put(R.id.text_cancel_followup_message, 3);
        sViewsWithIds.put(R.id.text_cancel_current_followup_message, 4);
        sViewsWithIds.put(R.id.text_input_reason, 5);
        sViewsWithIds.put(R.id.input_reason, 6);
        sViewsWithIds.put(R.id.input_notes, 7);
        sViewsWithIds.put(R.id.constraint_add_new_followup, 8);
        sViewsWithIds.put(R.id.image_arrow, 9);
        sViewsWithIds.put(R.id.constraint_add_new_followup_fields, 10);
        sViewsWithIds.put(R.id.input_follow_up_date, 11);
        sViewsWithIds.put(R.id.input_follow_up_time, 12);
        // The only id here written in camelCase; it must match the id in the layout exactly, or
        // slot 13 stays null.
        sViewsWithIds.put(R.id.followupCount, 13);
        sViewsWithIds.put(R.id.input_time_zone, 14);
        sViewsWithIds.put(R.id.tv_time_zone_date_time, 15);
        sViewsWithIds.put(R.id.input_agenda, 16);
        sViewsWithIds.put(R.id.linear_custom_fields, 17);
        sViewsWithIds.put(R.id.progress_bar, 18);
        sViewsWithIds.put(R.id.button_cancel_followup, 19);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityCancelFollowupBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty slots: root 0 plus ids 1 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private ActivityCancelFollowupBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 to 19 go to the superclass; slot 0 is handled after the call. Casts follow the
        // superclass parameter order, so slot 19 (button_cancel_followup) comes first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[19]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.ProgressBar) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            );
        // Takes the root from slot 0 and clears its tag before setRootTag stores this binding on
        // the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves the bit set and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit, since the binding tracks no variables or fields.
                mDirtyFlags = 0x1L;
        }
        // Defers the pass to executeBindings instead of running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // No variables exist; any id and value yield true.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A local field count of 0 means nothing is observed, so no change requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flags; no view is updated from data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
