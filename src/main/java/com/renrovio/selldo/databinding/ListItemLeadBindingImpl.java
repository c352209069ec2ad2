/*
 * Concrete lead row binding. A static table maps each view id of list_item_lead to a slot in an
 * array that ViewDataBinding.mapBindings fills while walking the inflated hierarchy. The private
 * constructor casts those slots into the views that ListItemLeadBinding expects. The layout has no
 * variables or expressions, so the dirty flag only records that a rebind was requested:
 * invalidateAll sets it, and executeBindings clears it.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemLeadBindingImpl extends ListItemLeadBinding {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers are indices into the bindings array, so progress_lead_hotness lands in
        // bindings[1]. Slot 0 is left for the root card, which is why mapBindings is asked for 19
        // slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.progress_lead_hotness, 1);
        sViewsWithIds.put(R.id.text_lead_hotness, 2);
        sViewsWithIds.put(R.id.text_stage, 3);
        sViewsWithIds.put(R.id.text_lead_id, 4);
        sViewsWithIds.put(R.id.leadName, 5);
        sViewsWithIds.put(R.id.dynamicLayout, 6);
        sViewsWithIds.put(R.id.quickActions, 7);
        sViewsWithIds.put(R.id.quickCall, 8);
        sViewsWithIds.put(R.id.quickEmail, 9);
        sViewsWithIds.put(R.id.quickSms, 10);
        sViewsWithIds.put(R.id.quickWhatsApp, 11);
        sViewsWithIds.put(R.id.quickFollowup, 12);
        sViewsWithIds.put(R.id.quickSv, 13);
        sViewsWithIds.put(R.id.image_followup, 14);
        sViewsWithIds.put(R.id.image_site_visit, 15);
        sViewsWithIds.put(R.id.image_call_lead, 16);
        sViewsWithIds.put(R.id.image_quick_action, 17);
        sViewsWithIds.put(R.id.guideline, 18);
    }
    /**
     * The root card view, held here because the parent class has no field for it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemLeadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root and stores each view listed in sViewsWithIds
        // at its slot, then the private constructor takes the filled array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ListItemLeadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because there are no observable fields. The casts must match
        // the widget types in the layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ProgressBar) bindings[1]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's tag, which the hierarchy walk uses to find views, before setRootTag
        // replaces it.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can find it.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because there is nothing to bind beyond the rebind
                // request itself.
                mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The lock makes reads and writes of mDirtyFlags from different threads see the same
            // value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The class has no variable fields, so every id is accepted and the value is discarded.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change can require a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // No expressions are evaluated, so a binding pass only resets the flags to 0.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then overwrites it with 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
