/*
 * Concrete binding for the booked-item card. It maps six child ids into slots 1 to 6 of a
 * seven-slot array and uses slot 0, the root ConstraintLayout, as cardClick. The row has no
 * variables and no observed fields. The dirty flag is set by invalidateAll, reported by
 * hasPendingBindings and reset by executeBindings, and no view content is written during a rebind.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemBookedDetailBindingImpl extends ListItemBookedDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Slot numbers here are what the casts in the private constructor index into. Changing one
        // without the other would hand a view to the wrong parameter or fail the cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.text_booking_id, 1);
        sViewsWithIds.put(R.id.image_action_menu, 2);
        sViewsWithIds.put(R.id.text_stage, 3);
        sViewsWithIds.put(R.id.text_customer_name, 4);
        sViewsWithIds.put(R.id.text_co_applicant_name, 5);
        sViewsWithIds.put(R.id.text_booked_on, 6);
    }

    public ListItemBookedDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 plus the six ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemBookedDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's field order. Example: textBookedOn is the third
        // argument and comes from slot 6, which the static map gives to text_booked_on.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        // The root is tag-cleared through the cardClick field, since they are the same view.
        this.cardClick.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so a first pass is pending after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flag under the instance lock, so a write from invalidateAll on another thread
        // is seen.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as set even though nothing is stored; the layout declares
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so no change ever requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; no view is updated here.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
