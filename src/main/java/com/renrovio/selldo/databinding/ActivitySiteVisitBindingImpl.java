/*
 * Concrete binding for the site-visit layout. It walks the inflated view tree once to collect 44
 * views, casts them into the parent's fields, and keeps a single dirty flag. The layout has no
 * includes and no observed fields, so invalidation only sets bit 0x1 and schedules a pass.
 * executeBindings only clears the flag and updates no view. The id table, the array size given to
 * mapBindings and the constructor's casts must agree index by index.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivitySiteVisitBindingImpl extends ActivitySiteVisitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no included layouts, mapBindings receives null, and only the id table drives the
        // lookup.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is left for the root, so the
        // ids take slots 1 to 43.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_site_visit, 1);
        sViewsWithIds.put(R.id.text_title_schedule_site_visit, 2);
        sViewsWithIds.put(R.id.image_close, 3);
        sViewsWithIds.put(R.id.scroll_root_site_visit, 4);
        sViewsWithIds.put(R.id.text_input_project, 5);
        sViewsWithIds.put(R.id.input_project, 6);
        sViewsWithIds.put(R.id.text_input_site_visit_type, 7);
        sViewsWithIds.put(R.id.input_site_visit_type, 8);
        sViewsWithIds.put(R.id.text_input_time_zone, 9);
        sViewsWithIds.put(R.id.input_time_zone, 10);
        sViewsWithIds.put(R.id.divider_1, 11);
        sViewsWithIds.put(R.id.text_input_schedule_on, 12);
        sViewsWithIds.put(R.id.input_schedule_on, 13);
        sViewsWithIds.put(R.id.text_input_ends_on, 14);
        sViewsWithIds.put(R.id.input_ends_on, 15);
        sViewsWithIds.put(R.id.tvTimeZoneDateTime, 16);
        sViewsWithIds.put(R.id.divider_2, 17);
        sViewsWithIds.put(R.id.text_input_teams, 18);
        sViewsWithIds.put(R.id.input_teams, 19);
        sViewsWithIds.put(R.id.text_input_invitees, 20);
        sViewsWithIds.put(R.id.chip_group_invitees, 21);
        sViewsWithIds.put(R.id.input_invitees, 22);
        sViewsWithIds.put(R.id.divider_3, 23);
        sViewsWithIds.put(R.id.check_pickup, 24);
        sViewsWithIds.put(R.id.text_input_location, 25);
        sViewsWithIds.put(R.id.input_location, 26);
        sViewsWithIds.put(R.id.text_input_pickup_time, 27);
        sViewsWithIds.put(R.id.input_pick_up_time, 28);
        sViewsWithIds.put(R.id.group_pickup_location_time, 29);
        sViewsWithIds.put(R.id.divider_4, 30);
        sViewsWithIds.put(R.id.text_input_confirmation, 31);
        sViewsWithIds.put(R.id.input_confirmation, 32);
        sViewsWithIds.put(R.id.channelPartner, 33);
        sViewsWithIds.put(R.id.inputChannelPartner, 34);
        sViewsWithIds.put(R.id.input_agenda, 35);
        sViewsWithIds.put(R.id.addAttachment, 36);
        sViewsWithIds.put(R.id.text_title_attachment, 37);
        sViewsWithIds.put(R.id.image_add, 38);
        sViewsWithIds.put(R.id.list_attachment, 39);
        sViewsWithIds.put(R.id.group_confirmation, 40);
        sViewsWithIds.put(R.id.linear_custom_fields, 41);
        sViewsWithIds.put(R.id.button_schedule, 42);
        // Forty-three entries plus the root slot give the 44 passed to mapBindings. Adding a view
        // needs a new index here, a larger count and a matching cast.
        sViewsWithIds.put(R.id.progress_bar, 43);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivitySiteVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an Object[44] in which slot i holds the view whose id maps to i in
        // the table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 44, sIncludes, sViewsWithIds));
    }
    private ActivitySiteVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The casts follow the parent's
        // alphabetical parameter order, not slot order; for example, addAttachment comes first and
        // takes bindings[36], the slot of R.id.addAttachment.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[36]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.Button) bindings[42]
            , (com.google.android.material.textfield.TextInputLayout) bindings[33]
            , (android.widget.CheckBox) bindings[24]
            , (com.google.android.material.chip.ChipGroup) bindings[21]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[17]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[30]
            , (androidx.constraintlayout.widget.Group) bindings[40]
            , (androidx.constraintlayout.widget.Group) bindings[29]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (com.google.android.material.textfield.TextInputEditText) bindings[34]
            , (com.google.android.material.textfield.TextInputEditText) bindings[32]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (android.widget.AutoCompleteTextView) bindings[22]
            , (com.google.android.material.textfield.TextInputEditText) bindings[26]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[13]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.LinearLayout) bindings[41]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.ProgressBar) bindings[43]
            , (android.widget.ScrollView) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[31]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[20]
            , (com.google.android.material.textfield.TextInputLayout) bindings[25]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[5]
            , (com.google.android.material.textfield.TextInputLayout) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[16]
            );
        // bindings[0] is the root CoordinatorLayout, which mapBindings places there itself rather
        // than through the id table.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the tag used during mapping; setRootTag then stores this binding on the root view
        // for later lookups.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set all 64 bits; invalidateAll narrows them to 0x1 and
        // schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit in use, since no nested binding or observed field gives any
                // other bit a meaning.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no nested binding to ask, the flag alone decides; it stays non-zero from
            // invalidateAll until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so nothing is stored, and every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases because the parent was told of zero local fields, so every
        // notification returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass. No expression sets a view, so afterwards
            // hasPendingBindings returns false and nothing on screen changes.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
