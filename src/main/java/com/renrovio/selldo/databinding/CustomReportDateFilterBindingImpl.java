/*
 * Binds the custom report date filter layout, which declares no variables. The constructor walks
 * the inflated view tree once with mapBindings, using sViewsWithIds to put each view that has an
 * id into a 17-slot array. It then hands those views, cast to their types, to the superclass
 * fields. Because nothing is observed, mDirtyFlags only records whether a binding pass is still
 * pending. invalidateAll, hasPendingBindings and executeBindings share that flag under the
 * instance lock.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class CustomReportDateFilterBindingImpl extends CustomReportDateFilterBinding  {

    /**
     * No include tags exist in this layout, so null is passed to mapBindings for the included
     * layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so these slots
        // run from 1 to 16, which is why mapBindings is asked for 17 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.linearLayout4, 1);
        sViewsWithIds.put(R.id.ivCloseFilter, 2);
        sViewsWithIds.put(R.id.text_input_task_title, 3);
        sViewsWithIds.put(R.id.input_filter_name, 4);
        sViewsWithIds.put(R.id.text_input_date_range, 5);
        sViewsWithIds.put(R.id.input_date_operator, 6);
        sViewsWithIds.put(R.id.text_input_start_date, 7);
        sViewsWithIds.put(R.id.input_start_date, 8);
        sViewsWithIds.put(R.id.text_input_from_time, 9);
        sViewsWithIds.put(R.id.input_from_time, 10);
        sViewsWithIds.put(R.id.text_input_follow_up_date, 11);
        sViewsWithIds.put(R.id.input_end_date, 12);
        sViewsWithIds.put(R.id.text_to_time, 13);
        sViewsWithIds.put(R.id.input_to_time, 14);
        sViewsWithIds.put(R.id.btn_cancel, 15);
        sViewsWithIds.put(R.id.btn_apply, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, but the constructor replaces it at once through invalidateAll
     * with 0x1, the only bit this binding uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CustomReportDateFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the root plus the sixteen views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private CustomReportDateFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the first view is slot
        // 16 (btn_apply), the second is slot 15 (btn_cancel), and slot 6 is an
        // AutoCompleteTextView. Reordering these would put views into the wrong fields. A local
        // field count of 0 means nothing is observed.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (android.widget.EditText) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            );

        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag on the root, then setRootTag records this binding on the root so later
        // bind calls on the same view can find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, so hasPendingBindings reports true until
        // the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind request is made after leaving the lock.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports any variable id as accepted and ignores the value, since no variables exist.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No view receives a value; clearing the flag is the whole pass, after which
            // hasPendingBindings returns false.
            mDirtyFlags = 0;
        }
    }
}
