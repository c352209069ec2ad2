/*
 * Binds activity_add_task to a fixed set of views, with no variables and no observed fields. A
 * static table maps each view id to a slot. The public constructor uses mapBindings to fill a
 * 21-slot array from the inflated tree, then hands the slots to the superclass in its parameter
 * order. Bookkeeping uses a single dirty bit, guarded by the instance lock. invalidateAll sets the
 * bit and schedules a pass. executeBindings clears it without touching any view, and
 * hasPendingBindings reports whether it is set.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Binding for activity_add_task with no variables. It holds views and one dirty bit.
 */
public class ActivityAddTaskBindingImpl extends ActivityAddTaskBinding {

    /**
     * Null because the layout has no include tags, so mapBindings produces no nested bindings for
     * this class.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each R.id to its slot in the bindings array; mapBindings stores the view carrying that
     * id at that index.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the views with ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.text_title_add_task, 2);
        sViewsWithIds.put(R.id.text_input_task_title, 3);
        sViewsWithIds.put(R.id.input_task_title, 4);
        sViewsWithIds.put(R.id.text_input_task_description, 5);
        sViewsWithIds.put(R.id.input_task_description, 6);
        sViewsWithIds.put(R.id.text_input_due_date, 7);
        sViewsWithIds.put(R.id.input_due_date, 8);
        sViewsWithIds.put(R.id.text_input_priority, 9);
        sViewsWithIds.put(R.id.input_priority, 10);
        sViewsWithIds.put(R.id.text_input_status, 11);
        sViewsWithIds.put(R.id.input_status, 12);
        sViewsWithIds.put(R.id.text_input_assignee, 13);
        sViewsWithIds.put(R.id.input_assignee, 14);
        sViewsWithIds.put(R.id.text_input_attachment_folder, 15);
        sViewsWithIds.put(R.id.input_attachment_folder, 16);
        sViewsWithIds.put(R.id.text_input_attachment, 17);
        sViewsWithIds.put(R.id.input_attachment, 18);
        sViewsWithIds.put(R.id.text_attachments, 19);
        sViewsWithIds.put(R.id.button_save, 20);
    }

    /**
     * The slot count of 21 is one more than the highest slot in sViewsWithIds (20), so
     * bindings[20] exists. Adding a view id with a higher slot would need this count raised to
     * match.
     */
    public ActivityAddTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast must match the view class in the layout, or construction fails with a
     * ClassCastException. For example, slot 20 (button_save) must be a Button.
     */
    private ActivityAddTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[20]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[14]
            , (android.widget.AutoCompleteTextView) bindings[18]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (android.widget.AutoCompleteTextView) bindings[10]
            , (android.widget.AutoCompleteTextView) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[17]
            , (com.google.android.material.textfield.TextInputLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tag on the root view, which is slot 0. setRootTag then stores this binding on
        // the root, so the binding can be found again from the view.
        this.rootAddTask.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Shares the lock with hasPendingBindings and executeBindings, so a read never sees a
        // half-made update from another thread.
        synchronized(this) {
                // Plain assignment, not OR. With no variables, bit 0x1 is the only state this
                // binding tracks.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings for later instead of running it here, so several invalidations
        // before the next pass collapse into one.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones value the field starts
            // with.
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
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
