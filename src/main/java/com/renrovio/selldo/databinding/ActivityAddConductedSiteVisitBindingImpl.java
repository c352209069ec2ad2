/*
 * Concrete binding for activity_add_conducted_site_visit. A static table gives each view id a slot
 * number, mapBindings fills a 16-slot array from the inflated root, and the private constructor
 * casts those slots into the parent's final fields. The layout declares no variables and no
 * observed fields, so the only state is mDirtyFlags, guarded by this object's lock. invalidateAll
 * sets the flag, hasPendingBindings reads it, and executeBindings clears it without updating any
 * view. Construction always ends by marking the binding dirty and requesting a rebind.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityAddConductedSiteVisitBindingImpl extends ActivityAddConductedSiteVisitBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts, so mapBindings has no nested bindings to create.
        sIncludes = null;
        // Slot 0 is kept for the root view and the 15 ids take slots 1 through 15. That is why the
        // constructor asks mapBindings for 16 slots. A new id needs the next free slot and a
        // larger count.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.text_title_add_conducted_site_visit, 2);
        sViewsWithIds.put(R.id.scroll_root_add_conducted_site_visit, 3);
        sViewsWithIds.put(R.id.text_input_project, 4);
        sViewsWithIds.put(R.id.input_project, 5);
        sViewsWithIds.put(R.id.text_input_site_visit_type, 6);
        sViewsWithIds.put(R.id.input_site_visit_type, 7);
        sViewsWithIds.put(R.id.text_input_conducted_on, 8);
        sViewsWithIds.put(R.id.input_conducted_on, 9);
        sViewsWithIds.put(R.id.channelPartner, 10);
        sViewsWithIds.put(R.id.inputChannelPartner, 11);
        sViewsWithIds.put(R.id.input_site_visit_note, 12);
        sViewsWithIds.put(R.id.linear_custom_fields, 13);
        sViewsWithIds.put(R.id.progress_bar, 14);
        sViewsWithIds.put(R.id.button_submit, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddConductedSiteVisitBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id is in
        // sViewsWithIds at that id's slot. Only after that does the private constructor unpack the
        // array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityAddConductedSiteVisitBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast into the parent's alphabetical parameter order. For example,
        // R.id.button_submit maps to 15, so bindings[15] becomes the first argument, buttonSubmit.
        // The 0 means there are no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[15]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[12]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ScrollView) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[8]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout sits in slot 0 and has no field in the parent, so it is kept here.
        // If the layout root is not a LinearLayout, the cast throws ClassCastException.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag once mapBindings has read it. setRootTag then attaches this
        // binding to the root view so it can be looked up from that view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the first binding pass sees a fully built
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value counts as pending. Bit 0x1 is the only bit this layout uses.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings through the base class instead of running it on this thread
        // right away.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Read under the same lock that invalidateAll and executeBindings use to write, so a
            // change made on another thread is seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored for any id or value, and true is returned in every case.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed (the local field count is 0), so no change notice ever triggers a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole binding pass, because the layout has no expressions
            // to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
