/*
 * Turns an inflated activity_follow_up view tree into the typed binding. A static table gives each
 * of the 28 id-bearing views a slot, mapBindings fills a 29-slot array with slot 0 for the root,
 * and the private constructor casts the slots into the parent's fields in name order. The root
 * CoordinatorLayout, which has no parent field, stays in mboundView0. No variables or observed
 * fields exist, so invalidateAll, hasPendingBindings and executeBindings only set, test and clear
 * a single dirty flag.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityFollowUpBindingImpl extends ActivityFollowUpBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No includes, so mapBindings resolves only plain ids.
        sIncludes = null;
        // Slots run 1 through 28 in the order listed here; slot 0 is reserved for the root, so the
        // array size passed below is 29.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_follow_up, 1);
        sViewsWithIds.put(R.id.text_title_schedule_follow_up, 2);
        sViewsWithIds.put(R.id.image_close, 3);
        sViewsWithIds.put(R.id.scroll_root_follow_up, 4);
        sViewsWithIds.put(R.id.constraint_root_follow_up, 5);
        sViewsWithIds.put(R.id.layout_to_avoid_hide_issue, 6);
        sViewsWithIds.put(R.id.text_input_followup_project, 7);
        sViewsWithIds.put(R.id.input_followup_project, 8);
        sViewsWithIds.put(R.id.text_input_subject, 9);
        sViewsWithIds.put(R.id.input_subject, 10);
        sViewsWithIds.put(R.id.text_input_type, 11);
        sViewsWithIds.put(R.id.input_type, 12);
        sViewsWithIds.put(R.id.text_input_time_zone, 13);
        sViewsWithIds.put(R.id.input_time_zone, 14);
        sViewsWithIds.put(R.id.input_agenda, 15);
        sViewsWithIds.put(R.id.divider_1, 16);
        sViewsWithIds.put(R.id.text_title_schedule_on, 17);
        sViewsWithIds.put(R.id.text_input_follow_up_date, 18);
        sViewsWithIds.put(R.id.input_follow_up_date, 19);
        sViewsWithIds.put(R.id.text_input_follow_up_time, 20);
        sViewsWithIds.put(R.id.input_follow_up_time, 21);
        sViewsWithIds.put(R.id.tvTimeZoneDateTime, 22);
        sViewsWithIds.put(R.id.followupCount, 23);
        sViewsWithIds.put(R.id.divider_2, 24);
        sViewsWithIds.put(R.id.linear_custom_fields, 25);
        sViewsWithIds.put(R.id.divider_3, 26);
        sViewsWithIds.put(R.id.progress_bar, 27);
        sViewsWithIds.put(R.id.button_schedule, 28);
    }
    /**
     * The root from slot 0; the parent declares no field for it, and this class uses it only to
     * clear its tag.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityFollowUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: R.id.button_schedule is slot 28, so bindings[28] is cast to Button and passed
        // second, as buttonSchedule, right after the app bar from slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityFollowUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts run in the parent's field order, not slot order: divider1, divider2 and divider3
        // come from slots 16, 24 and 26. A cast that does not match the layout's view type throws
        // ClassCastException during construction.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[28]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[26]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.ProgressBar) bindings[27]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[13]
            , (com.google.android.material.textfield.TextInputLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag leaves this binding attached to the
        // root, so later lookups of that view return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // 0x1 is the only bit used, and the write shares the lock that executeBindings clears
        // under.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Flags are non-zero from construction, so this returns true until executeBindings first
        // runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable ids exist for this layout; any id and value are accepted without being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever marks the binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flags and touches no view, since there are no expressions to evaluate.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
