/*
 * Holds the six text views of a custom report list item plus its LinearLayout root. The public
 * constructor asks mapBindings for seven slots. The private constructor hands slots 1 to 6 to the
 * superclass and keeps slot 0 as mboundView0. A single dirty bit then records whether a bind is
 * due. Because no view has a bound expression, executeBindings only clears that bit and never sets
 * any text.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Binding for list_item_custom_report with no variables. It holds views and one dirty bit.
 */
public class ListItemCustomReportBindingImpl extends ListItemCustomReportBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the views with ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_name, 1);
        sViewsWithIds.put(R.id.report_type, 2);
        sViewsWithIds.put(R.id.chart_type, 3);
        sViewsWithIds.put(R.id.entity_type, 4);
        sViewsWithIds.put(R.id.report_created_by_me, 5);
        sViewsWithIds.put(R.id.report_date, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ListItemCustomReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root at 0 and report_name through report_date at 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    /**
     * The super arguments take slots 3, 4, 5, 6, 1, 2, which are chart_type, entity_type,
     * report_created_by_me, report_date, report_name and report_type; changing a slot number in
     * the map moves a view to a different superclass parameter.
     */
    private ListItemCustomReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag so the view's tag is free after mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after all fields are set, and sets the flag to 1, so hasPendingBindings stays
        // true until the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, as there are no variables to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                // Taken under the lock because a long is not guaranteed to be read atomically.
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value and stores nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist (count 0 in super), so false is always returned and nothing
        // triggers a rebind.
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
