/*
 * Binds the campaign list item's views to typed fields without applying any data. A static table
 * gives each child view id a slot number. The public constructor asks mapBindings to fill a
 * 14-slot array from the root, and the private constructor passes those slots to the parent's view
 * fields. mDirtyFlags is the only mutable state: invalidateAll sets it and asks for a rebind,
 * executeBindings clears it, both under the instance lock, and hasPendingBindings reads it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class ListItemMarketingCampaignsBindingImpl extends ListItemMarketingCampaignsBinding  {

    /**
     * Null because no included layouts need mapping.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the index in the bindings array that receives the view with that id. Slot
        // 0 is kept for the root, so ids start at 1; for example text_cpl maps to 3, so
        // bindings[3] is the view cast to TextView below.
        sViewsWithIds.put(R.id.text_name, 1);
        sViewsWithIds.put(R.id.text_label_cpl, 2);
        sViewsWithIds.put(R.id.text_cpl, 3);
        sViewsWithIds.put(R.id.text_label_leads, 4);
        sViewsWithIds.put(R.id.text_leads, 5);
        sViewsWithIds.put(R.id.text_label_conversations, 6);
        sViewsWithIds.put(R.id.text_conversations, 7);
        sViewsWithIds.put(R.id.text_label_target_achieved, 8);
        sViewsWithIds.put(R.id.text_target_achieved, 9);
        sViewsWithIds.put(R.id.progress_percentage_target_achieved, 10);
        sViewsWithIds.put(R.id.text_label_returning_leads, 11);
        sViewsWithIds.put(R.id.text_returning_leads, 12);
        sViewsWithIds.put(R.id.guideline_1, 13);
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemMarketingCampaignsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots hold the root at 0 plus the 13 mapped ids at 1 to 13; a smaller count would
        // leave no room for guideline_1 at slot 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ListItemMarketingCampaignsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields. The slots are cast in the parent constructor's parameter order,
        // not in slot order, so reordering these arguments would hand views to the wrong fields.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            , (android.widget.ProgressBar) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // The root card's tag is cleared, and setRootTag then stores this binding on the root so
        // the view can be mapped back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit is enough because there is a single dirty state; any nonzero value
                // counts as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The field starts with all bits set, so this is true from construction until
            // executeBindings clears the flag, and again after each invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every variable id without storing anything, so callers always see success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound to the views, so clearing the flag is the whole rebind; view
            // contents are left to whoever holds the fields.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
