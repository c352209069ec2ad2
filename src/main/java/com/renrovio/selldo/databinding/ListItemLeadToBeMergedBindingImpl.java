/*
 * Connects the lead-to-be-merged list item layout to its views. A static table puts 15 view ids
 * into slots 1 to 15. The constructor casts those slots, plus the root in slot 0, and passes them
 * in the superclass's parameter order. A single dirty-flag word records whether a rebind is
 * pending. Binding only clears the flag, because the layout has no variables or observed fields.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemLeadToBeMergedBindingImpl extends ListItemLeadToBeMergedBinding {

    /**
     * Null because the layout has no included layouts that would need their own binding.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot numbers are indexes into the mapBindings array. Index 0 is kept for the root
        // ConstraintLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_label_merge_lead, 1);
        sViewsWithIds.put(R.id.text_label_merge_lead_id, 2);
        sViewsWithIds.put(R.id.text_label_merge_name, 3);
        sViewsWithIds.put(R.id.text_merge_lead_id, 4);
        sViewsWithIds.put(R.id.text_merge_name, 5);
        sViewsWithIds.put(R.id.barrier_merge_lead_id, 6);
        sViewsWithIds.put(R.id.text_label_merge_phone, 7);
        sViewsWithIds.put(R.id.text_label_merge_email, 8);
        sViewsWithIds.put(R.id.text_merge_phone, 9);
        sViewsWithIds.put(R.id.text_merge_email, 10);
        sViewsWithIds.put(R.id.barrier_merge_phone, 11);
        sViewsWithIds.put(R.id.text_label_merge_requirements, 12);
        sViewsWithIds.put(R.id.text_merge_requirements, 13);
        sViewsWithIds.put(R.id.image_actions, 14);
        sViewsWithIds.put(R.id.merge_lead_card_guideline_center, 15);
    }

    public ListItemLeadToBeMergedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 16 is the 15 ids plus the root. For example, R.id.barrier_merge_lead_id
        // maps to 6, so that Barrier is read from bindings[6].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListItemLeadToBeMergedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters, not slot numbers. The barrier from slot 6 comes
        // first, the root from slot 0 is third, and the requirements text from slot 13 is last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[6]
            , (androidx.constraintlayout.widget.Barrier) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        // Clears the root's tag and then attaches this binding to the root view so it can be found
        // from there.
        this.constraintLeadToBeMerged.setTag(null);
        setRootTag(root);
        // Runs only after all references are assigned, so the scheduled rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets a single pending bit and then asks ViewDataBinding to schedule
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means pending. The field starts with every bit set, so a new instance
            // is pending from the start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and keeps nothing, because the layout has no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is ever processed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the lock, which ends the pending state until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
