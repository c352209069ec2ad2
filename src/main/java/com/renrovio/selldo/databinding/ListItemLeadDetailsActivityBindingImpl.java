/*
 * Fills the lead-details activity bindings from the inflated layout. A static id table assigns
 * each named view a slot. The constructor collects the views, casts them and passes them up in the
 * superclass's parameter order. A single dirty-flag word is the only binding state, and
 * executeBindings just clears it, because nothing in the layout is observed or bound to a
 * variable.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemLeadDetailsActivityBindingImpl extends ListItemLeadDetailsActivityBinding {

    /**
     * Null because no included layouts need their own bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root ConstraintLayout, so the 16 ids here take slots 1 to 16.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_icon, 1);
        sViewsWithIds.put(R.id.text_content, 2);
        sViewsWithIds.put(R.id.note_copy, 3);
        sViewsWithIds.put(R.id.star, 4);
        sViewsWithIds.put(R.id.text_general, 5);
        sViewsWithIds.put(R.id.divider_line, 6);
        sViewsWithIds.put(R.id.text_date, 7);
        sViewsWithIds.put(R.id.text_user_name, 8);
        sViewsWithIds.put(R.id.text_status_first, 9);
        sViewsWithIds.put(R.id.text_status_second, 10);
        sViewsWithIds.put(R.id.text_custom_field, 11);
        sViewsWithIds.put(R.id.text_view_location, 12);
        sViewsWithIds.put(R.id.text_join_google_meeting, 13);
        sViewsWithIds.put(R.id.text_join_zoom_meeting, 14);
        sViewsWithIds.put(R.id.text_join_ms_365_meeting, 15);
        sViewsWithIds.put(R.id.text_error_url_resync, 16);
    }

    public ListItemLeadDetailsActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: 16 ids plus the root. For example, R.id.text_view_location maps to 12, and
        // that slot becomes the last argument below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ListItemLeadDetailsActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot numbers. For example, the divider
        // from slot 6 comes first, and the root from slot 0 is fourth as rootActivity.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the tag on the root view and then attaches this binding to it so it can be looked
        // up from the view.
        this.rootActivity.setTag(null);
        setRootTag(root);
        // Comes after every field is set, so the first scheduled rebind finds all references in
        // place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets one pending bit and then asks ViewDataBinding to schedule a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means pending, including the all-ones starting value and the 1
            // from invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id without storing anything, since no variables exist.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to 0 under the lock makes hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
