/*
 * Builds the report card binding by finding the card's views once and keeping the bookkeeping for
 * pending rebinds. At construction, mapBindings walks the root view and fills a nine-slot array:
 * slot 0 holds the root CardView, and slots 1 to 8 hold the views listed in sViewsWithIds. The
 * private constructor then casts each slot to the type the parent constructor expects. A dirty
 * flag records whether a rebind is pending; invalidateAll sets it and requestRebind schedules
 * executeBindings, which clears it. The binding assigns no values to views.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrovio.selldo.R;
import com.github.mikephil.charting.charts.PieChart;

public class ListItemCustomDashboardReportsBindingImpl extends ListItemCustomDashboardReportsBinding  {

    /**
     * Null because this layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; for example R.id.changeDate goes to
        // slot 2, which the constructor casts to ImageView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tvReportName, 1);
        sViewsWithIds.put(R.id.changeDate, 2);
        sViewsWithIds.put(R.id.openCR, 3);
        sViewsWithIds.put(R.id.pieChart, 4);
        sViewsWithIds.put(R.id.pieChartIInfo, 5);
        sViewsWithIds.put(R.id.reportDate, 6);
        sViewsWithIds.put(R.id.reports, 7);
        sViewsWithIds.put(R.id.errorLayout, 8);
    }

    public ListItemCustomDashboardReportsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 9 covers the root in slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ListItemCustomDashboardReportsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the local field count, meaning no observable fields are tracked, which is
        // why onFieldChange always returns false. The argument order follows the parent
        // constructor, not the slot numbers; tvReportName is slot 1 but comes last.
        super(bindingComponent, root, 0
            , (CardView) bindings[0]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[8]
            , (ImageView) bindings[3]
            , (PieChart) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (RecyclerView) bindings[7]
            , (TextView) bindings[1]
            );
        // Clears the CardView's own tag so that only setRootTag below marks the root as belonging
        // to this binding.
        this.cardItemExternal.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, replacing it with 0x1
        // and scheduling the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is read and written inside synchronized(this) in each of these methods, so
        // updates from different threads stay consistent.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value means executeBindings has not yet run since the last
            // invalidation; it is 0x1 after invalidateAll and 0 after executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flag to 0, so hasPendingBindings returns false afterwards; no view is
        // updated here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
