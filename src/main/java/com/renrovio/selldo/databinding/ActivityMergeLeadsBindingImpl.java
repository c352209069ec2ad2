/*
 * Connects the merge-leads layout's views to ActivityMergeLeadsBinding. Twenty ids map to slots 1
 * to 20, and mapBindings fills a 21-slot array from the view tree. The private constructor casts
 * each slot into the base class and keeps slot 0, a CoordinatorLayout, in its own field. With no
 * variables or observable fields, invalidateAll, hasPendingBindings and executeBindings only set,
 * test and clear one flag word under the object's lock.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityMergeLeadsBindingImpl extends ActivityMergeLeadsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // The 20 ids plus slot 0 give the 21 passed to mapBindings. For example,
        // list_lead_to_be_merge takes slot 20, the last valid index.
        sViewsWithIds.put(R.id.image_close, 1);
        sViewsWithIds.put(R.id.constraint_root_merge_leads, 2);
        sViewsWithIds.put(R.id.input_lead_search, 3);
        sViewsWithIds.put(R.id.constraint_current_lead_detail, 4);
        sViewsWithIds.put(R.id.text_label_current_lead, 5);
        sViewsWithIds.put(R.id.text_label_current_lead_id, 6);
        sViewsWithIds.put(R.id.text_label_current_name, 7);
        sViewsWithIds.put(R.id.text_current_lead_id, 8);
        sViewsWithIds.put(R.id.text_current_name, 9);
        sViewsWithIds.put(R.id.barrier_current_lead_id, 10);
        sViewsWithIds.put(R.id.text_label_current_phone, 11);
        sViewsWithIds.put(R.id.text_label_current_email, 12);
        sViewsWithIds.put(R.id.text_current_phone, 13);
        sViewsWithIds.put(R.id.text_current_email, 14);
        sViewsWithIds.put(R.id.barrier_current_phone, 15);
        sViewsWithIds.put(R.id.text_label_current_requirement, 16);
        sViewsWithIds.put(R.id.text_current_requirement, 17);
        sViewsWithIds.put(R.id.current_lead_card_guideline_center, 18);
        sViewsWithIds.put(R.id.divider_line, 19);
        sViewsWithIds.put(R.id.list_lead_to_be_merge, 20);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public ActivityMergeLeadsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityMergeLeadsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 10 and 15 are both Barriers, going to barrierCurrentLeadId and barrierCurrentPhone
        // in that order. Swapping same-typed arguments would compile but misplace the views.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[10]
            , (androidx.constraintlayout.widget.Barrier) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[18]
            , (android.view.View) bindings[19]
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        // Clears the slot-0 view's tag after mapBindings has located it.
        this.mboundView0.setTag(null);
        // Stores this binding on root, so a later bind lookup on that view returns this object.
        setRootTag(root);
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
