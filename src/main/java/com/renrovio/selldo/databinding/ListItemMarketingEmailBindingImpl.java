/*
 * Connects the marketing email item's views to the parent's typed fields without binding any data.
 * A static table assigns each child id a slot, and mapBindings fills a 16-slot array from the
 * root. The private constructor casts those slots into the parent's fields in its parameter order.
 * Rebind state is a single flag word, set by invalidateAll, cleared by executeBindings and read by
 * hasPendingBindings, each under the instance lock.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

public class ListItemMarketingEmailBindingImpl extends ListItemMarketingEmailBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included layouts are mapped.
        sIncludes = null;
        // Slot 0 holds the root, so ids take slots 1 to 15 in the order listed; text_bounced gets
        // 10, and bindings[10] is later passed as textBounced.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_name, 1);
        sViewsWithIds.put(R.id.text_description, 2);
        sViewsWithIds.put(R.id.text_label_sent_on, 3);
        sViewsWithIds.put(R.id.text_sent_on, 4);
        sViewsWithIds.put(R.id.text_label_sent, 5);
        sViewsWithIds.put(R.id.text_sent, 6);
        sViewsWithIds.put(R.id.text_label_delivered, 7);
        sViewsWithIds.put(R.id.text_delivered, 8);
        sViewsWithIds.put(R.id.text_label_bounced, 9);
        sViewsWithIds.put(R.id.text_bounced, 10);
        sViewsWithIds.put(R.id.text_label_opens, 11);
        sViewsWithIds.put(R.id.text_opens, 12);
        sViewsWithIds.put(R.id.text_label_clicks, 13);
        sViewsWithIds.put(R.id.text_clicks, 14);
        sViewsWithIds.put(R.id.guideline_1, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ListItemMarketingEmailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the root plus 15 mapped ids, so the highest slot, 15 for guideline_1, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ListItemMarketingEmailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent parameter order (guideline1, textBounced, textClicks, ...), so
        // slots appear as 15, 10, 14 rather than ascending; each slot must match the id put at
        // that number above.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The root layout's tag is cleared before setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value means pending; one bit covers the single dirty state.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag starts with all bits set, so the binding counts as pending until a rebind
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as set, though nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Without observed fields, no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The rebind only resets the flag, since nothing writes to the views here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
