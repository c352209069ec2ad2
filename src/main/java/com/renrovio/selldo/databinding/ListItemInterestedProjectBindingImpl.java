/*
 * Builds the concrete binding for list_item_interested_project. The public constructor maps the
 * view tree into a twelve-slot array; the private one casts slots 1 to 11 into the superclass view
 * fields and keeps slot 0 as the ConstraintLayout root. The layout declares no variables or
 * observables, so the rebind cycle only toggles one dirty bit. invalidateAll sets it and schedules
 * executeBindings, which clears it, and hasPendingBindings reports whether it is still set.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemInterestedProjectBindingImpl extends ListItemInterestedProjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to the slot that the private constructor casts; for example,
        // R.id.text_revenue lands in bindings[10] and becomes the textRevenue argument.
        sViewsWithIds.put(R.id.image_actions, 1);
        sViewsWithIds.put(R.id.text_deal_stage, 2);
        sViewsWithIds.put(R.id.text_expected_close_date, 3);
        sViewsWithIds.put(R.id.text_interested_shown_on, 4);
        sViewsWithIds.put(R.id.text_label_meeting, 5);
        sViewsWithIds.put(R.id.text_label_unit_of_interest, 6);
        sViewsWithIds.put(R.id.text_meeting, 7);
        sViewsWithIds.put(R.id.text_previous_activities, 8);
        sViewsWithIds.put(R.id.text_product, 9);
        sViewsWithIds.put(R.id.text_revenue, 10);
        sViewsWithIds.put(R.id.text_unit_of_interest, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemInterestedProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ListItemInterestedProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing observable is tracked. Slots 1 to 11 follow
        // the superclass parameter order, so a layout view whose type changed fails here with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag on the root once mapping has read it; setRootTag then links the
        // root back to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set every dirty bit, and leaves only bit 0 set, so
        // one scheduled pass clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0 is the only flag used. The same lock guards hasPendingBindings and
        // executeBindings, so the 64-bit value is never read while half-written.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field change ever triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass: there are no expressions to evaluate, so the
            // views keep whatever values callers set on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
