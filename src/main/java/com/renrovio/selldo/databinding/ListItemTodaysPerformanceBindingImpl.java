/*
 * Builds the concrete binding for list_item_todays_performance. The public constructor walks the
 * view tree once with mapBindings and collects views into a ten-slot array. The private
 * constructor then casts each slot into the matching base-class field. setVariable stores nothing,
 * onFieldChange reports nothing, and executeBindings only clears mDirtyFlags, so no view is ever
 * written by this class. The one shared state is mDirtyFlags: it is guarded by synchronized(this),
 * set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
 */
package com.renrovio.selldo.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

@SuppressWarnings("unchecked")
public class ListItemTodaysPerformanceBindingImpl extends ListItemTodaysPerformanceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root CardView, so ids start at 1, and mapBindings stores each
        // view carrying one of these ids at its paired index.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.text_title, 1);
        sViewsWithIds.put(R.id.text_count, 2);
        sViewsWithIds.put(R.id.text_unit, 3);
        sViewsWithIds.put(R.id.text_unit_max, 4);
        sViewsWithIds.put(R.id.text_unit_min, 5);
        sViewsWithIds.put(R.id.progress_percentage, 6);
        sViewsWithIds.put(R.id.text_percentage, 7);
        sViewsWithIds.put(R.id.group_progress, 8);
        sViewsWithIds.put(R.id.group_unit, 9);
    }
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;

    public ListItemTodaysPerformanceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 10 is the root at slot 0 plus the nine ids above. For example,
        // R.id.text_title lands in bindings[1] and becomes textTitle.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ListItemTodaysPerformanceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the index order.
        // groupProgress comes from bindings[8] and textTitle from bindings[1].
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Group) bindings[8]
            , (androidx.constraintlayout.widget.Group) bindings[9]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the root's own tag, then setRootTag stores this binding on the root so the
        // binding can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is used, and it stands for the whole binding, since nothing else is
                // tracked.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every variableId and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base was given 0 local fields, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing under the same lock as invalidateAll makes hasPendingBindings return false
            // after this pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
