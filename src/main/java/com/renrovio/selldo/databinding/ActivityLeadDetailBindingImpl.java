/*
 * Maps the views of activity_lead_detail into the ActivityLeadDetailBinding fields and keeps one
 * dirty bit, since it has no variables, observed fields or includes. The public constructor runs
 * mapBindings over sixteen slots; the private one casts each slot to its superclass parameter,
 * clears the root's plain tag, tags the root with this binding and calls invalidateAll.
 * invalidateAll sets mDirtyFlags and requests a rebind, hasPendingBindings reads it, and
 * executeBindings clears it under the same lock without touching any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ActivityLeadDetailBindingImpl extends ActivityLeadDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.constraint_select_stage, 1);
        sViewsWithIds.put(R.id.country_flag, 2);
        sViewsWithIds.put(R.id.image_arrow, 3);
        sViewsWithIds.put(R.id.image_button_back, 4);
        sViewsWithIds.put(R.id.list_stages, 5);
        sViewsWithIds.put(R.id.progress_lead_hotness, 6);
        sViewsWithIds.put(R.id.refresh_lead, 7);
        sViewsWithIds.put(R.id.text_lead_hotness, 8);
        sViewsWithIds.put(R.id.text_lead_id, 9);
        sViewsWithIds.put(R.id.text_lead_name, 10);
        sViewsWithIds.put(R.id.text_no_is_mine, 11);
        sViewsWithIds.put(R.id.text_no_phone_email_message, 12);
        sViewsWithIds.put(R.id.text_owner, 13);
        sViewsWithIds.put(R.id.text_stage, 14);
        sViewsWithIds.put(R.id.text_status, 15);
    }

    public ActivityLeadDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: the root plus the fifteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLeadDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0. Slots 1 to 7 fill the first seven parameters, slot 0 goes to
        // rootLeadDetail, and slots 8 to 15 fill the rest, for example slot 7 to refreshLead and
        // slot 8 to textLeadHotness.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ProgressBar) bindings[6]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            );
        // rootLeadDetail is slot 0; its plain tag is cleared before setRootTag stores this binding
        // on it.
        this.rootLeadDetail.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The only bit used; hasPendingBindings reports true until executeBindings clears
                // it.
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
        // Accepts any id and value, stores nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so every call returns false and nothing is marked dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view values are set here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
