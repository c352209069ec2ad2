/*
 * Binds a list-item layout's root LinearLayout and four TextViews to the fields of
 * ListItemScheduledEventsBinding, and tracks one dirty flag. The public constructor has
 * mapBindings walk the view tree into a five-slot array. The private constructor casts each slot
 * into place, tags the root and calls invalidateAll. invalidateAll sets mDirtyFlags and
 * executeBindings clears it, both under this object's monitor, and hasPendingBindings reads it. A
 * rebind writes nothing to any view.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class ListItemScheduledEventsBindingImpl extends ListItemScheduledEventsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; every other view is found by its id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_lead_id, 1);
        sViewsWithIds.put(R.id.text_project, 2);
        sViewsWithIds.put(R.id.text_time_range, 3);
        sViewsWithIds.put(R.id.text_type, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemScheduledEventsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is slot 0 for the root plus slots 1 to 4 mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ListItemScheduledEventsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag; the binding itself is stored on the root by setRootTag.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones flag already counts as pending, and this call also schedules the
        // first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the flag to bit 0x1, the only bit this binding uses.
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
            // Ignores both arguments and returns true for any id.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The super call registered 0 observed fields, so no change can reach here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind, so hasPendingBindings turns false until
            // invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
