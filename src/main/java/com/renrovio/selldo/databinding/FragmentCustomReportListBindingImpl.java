/*
 * Binds fragment_custom_report_list by mapping the view tree into a 20-slot array from a static
 * id-to-slot table and passing the cast views to the abstract parent. The root CoordinatorLayout
 * at slot 0 becomes rootCustomReport. Only the LinearLayout at slot 1 has no parent field, so it
 * is kept privately. Dirty state is a single long guarded by synchronized(this). It is set by
 * invalidateAll, checked by hasPendingBindings and cleared by executeBindings, which writes no
 * view values.
 */
package com.renrovio.selldo.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrovio.selldo.R;

public class FragmentCustomReportListBindingImpl extends FragmentCustomReportListBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * For example R.id.text_search maps to 19, and bindings[19] is cast to BadgeTextView for
     * textSearch; slots 0 and 1 are missing because those views are found by tag.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 2);
        sViewsWithIds.put(R.id.textView2, 3);
        sViewsWithIds.put(R.id.totalElements, 4);
        sViewsWithIds.put(R.id.image_drawer, 5);
        sViewsWithIds.put(R.id.frame_container, 6);
        sViewsWithIds.put(R.id.searchView, 7);
        sViewsWithIds.put(R.id.noReportsError, 8);
        sViewsWithIds.put(R.id.shimmer_list_lead, 9);
        sViewsWithIds.put(R.id.reloadCRList, 10);
        sViewsWithIds.put(R.id.customReportListView, 11);
        sViewsWithIds.put(R.id.view2, 12);
        sViewsWithIds.put(R.id.linear_layout_bottom_app_bar, 13);
        sViewsWithIds.put(R.id.frame_filter, 14);
        sViewsWithIds.put(R.id.text_filter, 15);
        sViewsWithIds.put(R.id.frame_sort, 16);
        sViewsWithIds.put(R.id.text_sort, 17);
        sViewsWithIds.put(R.id.frame_search, 18);
        sViewsWithIds.put(R.id.text_search, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public FragmentCustomReportListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 is the highest slot, 19, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentCustomReportListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, not slot order: textFilter,
        // textSearch and textSort take slots 15, 19 and 17.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[14]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.FrameLayout) bindings[16]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.SearchView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[9]
            , (com.renrovio.selldo.customReports.utils.BadgeTextView) bindings[15]
            , (com.renrovio.selldo.customReports.utils.BadgeTextView) bindings[19]
            , (com.renrovio.selldo.customReports.utils.BadgeTextView) bindings[17]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[12]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The root's tag is reset through the inherited rootCustomReport field, as slot 0 has no
        // private field here.
        this.rootCustomReport.setTag(null);
        // Attaches this binding to the root view's tag so it can be found from that view later.
        setRootTag(root);
        // Marks bindings as pending from the start.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the initial all-ones value with 0x1; any nonzero value keeps
                // hasPendingBindings true.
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
        // No observable fields exist, matching the local field count of 0 given to the parent, so
        // no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xFFFFFFFFFFFFFFFFL;
}
