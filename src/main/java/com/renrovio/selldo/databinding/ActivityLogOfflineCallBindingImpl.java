/*
 * Connects the offline-call layout's views to the fields of ActivityLogOfflineCallBinding. A
 * static table maps 31 view ids to slots 1 to 31. The public constructor has mapBindings walk the
 * view tree into a 32-slot array, and the private constructor casts each slot into the base class
 * while keeping slot 0, a CoordinatorLayout, in its own field. No variables or observable fields
 * are bound, so the binding cycle only sets a pending flag in invalidateAll, tests it in
 * hasPendingBindings and clears it in executeBindings.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityLogOfflineCallBindingImpl extends ActivityLogOfflineCallBinding  {

    /**
     * No included layouts are declared, so mapBindings has no nested bindings to build.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots run from 1 to 31 with no gaps, and slot 0 holds the view mapBindings finds by its tag.
     * Adding an id here means raising the 32 passed to mapBindings so the array can hold it. For
     * example, button_save takes slot 31, the highest index a 32-element array allows.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.constraint_root_offline_call, 2);
        sViewsWithIds.put(R.id.text_title_duration_status, 3);
        sViewsWithIds.put(R.id.text_input_direction, 4);
        sViewsWithIds.put(R.id.input_direction, 5);
        sViewsWithIds.put(R.id.text_input_status, 6);
        sViewsWithIds.put(R.id.input_status, 7);
        sViewsWithIds.put(R.id.divider_1, 8);
        sViewsWithIds.put(R.id.text_title_when_duration, 9);
        sViewsWithIds.put(R.id.text_input_date, 10);
        sViewsWithIds.put(R.id.input_date, 11);
        sViewsWithIds.put(R.id.text_input_time, 12);
        sViewsWithIds.put(R.id.input_time, 13);
        sViewsWithIds.put(R.id.text_input_duration, 14);
        sViewsWithIds.put(R.id.input_duration, 15);
        sViewsWithIds.put(R.id.text_input_duration_unit, 16);
        sViewsWithIds.put(R.id.input_duration_unit, 17);
        sViewsWithIds.put(R.id.divider_2, 18);
        sViewsWithIds.put(R.id.text_title_note, 19);
        sViewsWithIds.put(R.id.input_note, 20);
        sViewsWithIds.put(R.id.cbx_schedule_follow_up, 21);
        sViewsWithIds.put(R.id.progress_bar, 22);
        sViewsWithIds.put(R.id.addAttachment, 23);
        sViewsWithIds.put(R.id.text_title_attachment, 24);
        sViewsWithIds.put(R.id.text_title_attachment_desc, 25);
        sViewsWithIds.put(R.id.btn_upload, 26);
        sViewsWithIds.put(R.id.linearLayout, 27);
        sViewsWithIds.put(R.id.text_file_name, 28);
        sViewsWithIds.put(R.id.image_play_recording, 29);
        sViewsWithIds.put(R.id.image_remove_recording, 30);
        sViewsWithIds.put(R.id.button_save, 31);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * Builds the slot array first and hands it to the private constructor. Java requires this(...)
     * to be the first statement, and the array feeds every argument of the super call.
     */
    public ActivityLogOfflineCallBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private ActivityLogOfflineCallBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the class the base constructor expects, so a layout view of a
        // different class fails here with a ClassCastException. For example, slot 23 becomes
        // addAttachment as a LinearLayout and slot 1 becomes imageClose as an ImageView. The 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.Button) bindings[26]
            , (android.widget.Button) bindings[31]
            , (android.widget.CheckBox) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.TextView) bindings[28]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag on the slot-0 view once mapBindings has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind lookup on that view returns this object.
        setRootTag(root);
        // Marks the binding pending and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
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
