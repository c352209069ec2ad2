/*
 * Concrete binding for activity_custom_report_details_view with no variables and no observed
 * fields. mapBindings walks the root once into a 12-slot array. The private constructor passes
 * slot 0 as rootCustomReportDetails, so no separate root reference is kept. invalidateAll sets the
 * dirty flag and schedules a rebind through requestRebind, and executeBindings clears the flag and
 * binds nothing else.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrovio.selldo.R;

/**
 * Binding for activity_custom_report_details_view with no variables. It holds views and one dirty bit.
 */
public class ActivityCustomReportDetailsViewBindingImpl extends ActivityCustomReportDetailsViewBinding {

    /**
     * No included layouts are mapped.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, so the views with ids are numbered from 1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.image_back, 1);
        sViewsWithIds.put(R.id.text_report_name, 2);
        sViewsWithIds.put(R.id.image_more_actions, 3);
        sViewsWithIds.put(R.id.image_delete_report, 4);
        sViewsWithIds.put(R.id.layout_date_filter, 5);
        sViewsWithIds.put(R.id.text_date_range, 6);
        sViewsWithIds.put(R.id.report_sort_dimen_data, 7);
        sViewsWithIds.put(R.id.pie_chart, 8);
        sViewsWithIds.put(R.id.pie_chart_iinfo, 9);
        sViewsWithIds.put(R.id.reports, 10);
        sViewsWithIds.put(R.id.error_layout, 11);
    }

    public ActivityCustomReportDetailsViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the root slot plus the eleven ids above; the array indices used in the private
        // constructor run from 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityCustomReportDetailsViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.github.mikephil.charting.charts.PieChart) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        // rootCustomReportDetails is the slot-0 root, so this clears the root's plain tag before
        // setRootTag stores the binding on it.
        this.rootCustomReportDetails.setTag(null);
        setRootTag(root);
        // Starts dirty so that the first pending-bindings pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit, and it marks the whole binding dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings runs, because the initial all-ones
            // value is also nonzero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variables are declared, so any id reports success and the value is dropped.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only the flag changes; the views keep what callers set on them directly.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
