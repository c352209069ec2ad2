/*
 * Supplies the concrete binding for the edit-interested-project layout. A static table assigns
 * each id-bearing view a slot, mapBindings fills a 13-slot array by walking the view tree, and the
 * constructor casts each slot into the typed field of the parent class. The layout declares no
 * variables or observables, so the dirty-flag cycle of invalidateAll, hasPendingBindings and
 * executeBindings runs but never changes a view.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityEditInterestedProjectBindingImpl extends ActivityEditInterestedProjectBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings has no include entries to resolve.
        sIncludes = null;
        // Slot numbers start at 1 because slot 0 holds the root view, which the constructor reads
        // from bindings[0]; 12 ids plus the root give the array size of 13 used below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_edit_project, 1);
        sViewsWithIds.put(R.id.text_title_edit_project, 2);
        sViewsWithIds.put(R.id.image_close, 3);
        sViewsWithIds.put(R.id.scroll_root_edit_interested_project, 4);
        sViewsWithIds.put(R.id.text_input_stage, 5);
        sViewsWithIds.put(R.id.input_stage, 6);
        sViewsWithIds.put(R.id.text_input_closed_date, 7);
        sViewsWithIds.put(R.id.input_closed_date, 8);
        sViewsWithIds.put(R.id.text_input_value, 9);
        sViewsWithIds.put(R.id.input_value, 10);
        sViewsWithIds.put(R.id.progress_bar, 11);
        sViewsWithIds.put(R.id.button_submit, 12);
    }

    public ActivityEditInterestedProjectBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.input_value maps to 10, so after mapBindings bindings[10] holds that view
        // and the private constructor casts it to CurrencyEditText for inputValue.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityEditInterestedProjectBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields are passed since nothing is observed; each cast must match the view
        // type in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.renrovio.selldo.utils.currencyView.CurrencyEditText) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // After the slots are filled, the root's tag is cleared, and setRootTag then attaches this
        // binding to the root view so later lookups on that view return this instance.
        this.rootEditInterestedProject.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit 0x1 is the only flag used, and it is written under the same lock executeBindings
        // clears it under.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true from construction until executeBindings next runs, because the flags start
        // non-zero and only executeBindings sets them to 0.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any id and value are accepted without being
        // stored and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so returning false means no field change ever marks
        // the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags: with no variables or expressions there is nothing to write to the
        // views.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
