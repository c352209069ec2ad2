/*
 * Binds an agenda-row layout whose ConstraintLayout root is itself a superclass field, together
 * with two ImageViews, seven TextViews and a separator View. mapBindings fills eleven slots, and
 * the constructor passes slot 0 and the ten id'd slots up in the superclass's parameter order.
 * Unlike the other row bindings, it keeps no private root field. The only state of its own is the
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Binding for list_item_todays_agenda with no variables. It holds views and one dirty bit.
 */
public class ListItemTodaysAgendaBindingImpl extends ListItemTodaysAgendaBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the views with ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_agenda_type, 1);
        sViewsWithIds.put(R.id.text_lead_id, 2);
        sViewsWithIds.put(R.id.text_lead_name, 3);
        sViewsWithIds.put(R.id.text_lead_stage, 4);
        sViewsWithIds.put(R.id.text_timing, 5);
        sViewsWithIds.put(R.id.text_site_visit_type, 6);
        sViewsWithIds.put(R.id.text_scheduled_by, 7);
        sViewsWithIds.put(R.id.text_status, 8);
        sViewsWithIds.put(R.id.image_confirm_status, 9);
        // The separator takes the last slot, 10, so the array needs 11 entries.
        sViewsWithIds.put(R.id.view_separator, 10);
    }

    public ListItemTodaysAgendaBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 = root at slot 0 plus the ten ids at slots 1 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ListItemTodaysAgendaBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[10]
            );
        // constraintItemAgenda was set from bindings[0] by the superclass, so the root tag is
        // cleared through that field.
        this.constraintItemAgenda.setTag(null);
        setRootTag(root);
        // Runs last, once the superclass holds every view the scheduled rebind might touch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets bit 0x1, the only one used, in place of the initial all-ones.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a rebind is still queued.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns true for every id without keeping the object.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass got a local field count of 0, so there are no observed fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The only work in a rebind; the agenda views are not written here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
