/*
 * Builds the activity_send_cost_sheet binding from an inflated tree. A static table gives each of
 * sixteen view ids a slot, the public constructor has mapBindings fill a 17-slot array, and the
 * private constructor casts those slots into the base fields, tags the root and invalidates.
 * Nothing is bound from data, so the only state afterwards is one dirty flag: invalidateAll sets
 * it and requests a pass, executeBindings only clears it, and hasPendingBindings reports whether
 * it is set.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivitySendCostSheetBindingImpl extends ActivitySendCostSheetBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot numbers must match the indices read in the private constructor. For example,
        // R.id.button_send_cost_sheet maps to 16, so bindings[16] becomes buttonSendCostSheet.
        // Changing a number here needs the matching index changed below, and the array size passed
        // to mapBindings must stay one above the highest slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.scroll_root_send_cost_sheet, 2);
        sViewsWithIds.put(R.id.text_input_subject, 3);
        sViewsWithIds.put(R.id.input_subject, 4);
        sViewsWithIds.put(R.id.input_body, 5);
        sViewsWithIds.put(R.id.linear_layout_select_scheme, 6);
        sViewsWithIds.put(R.id.text_input_select_scheme, 7);
        sViewsWithIds.put(R.id.input_select_scheme, 8);
        sViewsWithIds.put(R.id.text_input_select_payment_schedule, 9);
        sViewsWithIds.put(R.id.input_select_payment_schedule, 10);
        sViewsWithIds.put(R.id.cb_send_payment_schedule, 11);
        sViewsWithIds.put(R.id.web_cost_detail_template, 12);
        sViewsWithIds.put(R.id.web_payment_schedule_template, 13);
        sViewsWithIds.put(R.id.image_add, 14);
        sViewsWithIds.put(R.id.list_attachment, 15);
        sViewsWithIds.put(R.id.button_send_cost_sheet, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySendCostSheetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 17: the root in slot 0 plus the sixteen listed ids in slots 1 to 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivitySendCostSheetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed. Each cast throws ClassCastException
        // if the layout's view at that slot changes type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.CheckBox) bindings[11]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ScrollView) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.webkit.WebView) bindings[12]
            , (android.webkit.WebView) bindings[13]
            );
        // Slot 0 holds the root view, which here must be a LinearLayout for the cast to succeed.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Mapping is done with the root, so its tag is cleared before the binding is stored on it.
        this.mboundView0.setTag(null);
        // Records this binding on the root view, so a later lookup from that view can return it
        // instead of building a second binding.
        setRootTag(root);
        // The flag is still at its all-ones start value here. This call narrows it to 1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value is overwritten rather than ORed in, because one bit is the whole state
                // and there is nothing else to keep.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule a pending-bindings pass, which ends in executeBindings.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, including the all-ones value the field starts with before
            // the constructor's invalidateAll runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted and the value is dropped, since nothing here reads
        // variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, so an observed change never leads to a rebind. The base class was told
        // there are zero fields to observe.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared under the same lock as invalidateAll, so a set made from another thread can't be
        // lost halfway through. There are no view updates to run after it.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
